/*
 * Holders that report whether they are empty and expose a mutable list.
 */
package values

interface ValueHolder {
    fun isEmpty2(): Boolean
    fun getList(): MutableList<Any>
}
