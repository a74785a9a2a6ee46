/*
 * Null-tolerant string checks plus an EAN-13 barcode validator that weights the first twelve
 * digits alternately 1 and 3 and compares the derived check digit with the last.
 */
package app.image2

object StringUtils {
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(str: CharSequence?): Boolean = !str.isNullOrEmpty()

    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean = str.isNullOrBlank()

    /**
     * Null on either side gives false rather than throwing.
     */
    @JvmStatic
    fun contains(str: CharSequence?, other: CharSequence?, ignoreCase: Boolean): Boolean =
        str != null && other != null && str.contains(other, ignoreCase)

    /** True when input holds prefix starting at index. */
    @JvmStatic
    fun startsWithAt(index: Int, input: String, prefix: String, ignoreCase: Boolean): Boolean =
        input.startsWith(prefix, index, ignoreCase)

    @JvmStatic
    fun toIntOrNull(str: String?): Int? = str?.toIntOrNull()

    @JvmStatic
    fun isRemoteUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    @JvmStatic
    fun isValidBarcode(barcode: String): Boolean {
        // Anything other than exactly 13 characters fails before any digit is read.
        if (barcode.length != 13) {
            return false
        }
        val digits = barcode.substring(0, 12)
        val weightedDigits = ArrayList<Int>(digits.length)
        for (index in digits.indices) {
            // A non-digit returns false.
            weightedDigits.add(digits[index].toString().toIntOrNull() ?: return false)
        }

        var checksum = 0
        for ((index, digit) in weightedDigits.withIndex()) {
            checksum += if (index % 2 == 0) digit else digit * 3
        }

        // For example, 400638133393 sums to 89, so the check digit is (10 - 9) % 10 = 1; a sum of
        // 90 gives 0 through the outer modulo.
        val checkDigit = (10 - checksum % 10) % 10
        return checkDigit == (barcode.last().digitToIntOrNull() ?: return false)
    }
}
