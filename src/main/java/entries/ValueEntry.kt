/*
 * An entry type whose one method reports whether it is fixed.
 */
package entries

interface ValueEntry {
    fun isFixed(): Boolean
}
