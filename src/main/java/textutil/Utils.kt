/*
 * Gives true for null, empty or whitespace-only text, and Java can call it statically.
 */
package textutil

object Utils {
    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s == null || s.isBlank()
}
