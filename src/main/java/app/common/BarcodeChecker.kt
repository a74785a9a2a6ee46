package app.common

import app.image2.StringUtils

/** Whether a string is a barcode the detail screens can draw (the EAN-13 check of StringUtils). */
object BarcodeChecker {
    /**
     * Only delegates; the rule itself lives in StringUtils.isValidBarcode.
     */
    @JvmStatic
    fun isValid(barcode: String): Boolean = StringUtils.isValidBarcode(barcode)
}
