/*
 * Holds the sixteen lowercase hexadecimal digits, each at the index of its value.
 */
package text

object CharTable {
    @JvmField
    val chars: CharArray = "0123456789abcdef".toCharArray()
}
