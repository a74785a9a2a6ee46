package app.image2

object StringUtils {
    fun isValidBarcode(barcode: String): Boolean {
        if (barcode.length != 13) {
            return false
        }
        val digits = barcode.substring(0, 12)
        val weightedDigits = ArrayList<Int>(digits.length)
        for (index in digits.indices) {
            // A non-digit throws NumberFormatException instead of returning false.
            weightedDigits.add(digits[index].toString().toInt())
        }

        var checksum = 0
        for ((index, digit) in weightedDigits.withIndex()) {
            checksum += if (index % 2 == 0) digit else digit * 3
        }

        // A sum of 89 gives 1; a sum ending in 0 gives 0, not 10.
        val checkDigit = (10 - checksum % 10) % 10
        return checkDigit == barcode.last().digitToInt()
    }
}
