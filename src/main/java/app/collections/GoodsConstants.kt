package app.collections

/** Shared empty lists: nothing selected, no units, a store that holds nothing. */
object GoodsConstants {
    @JvmField
    val items: List<Any> = emptyList()

    @JvmField
    val EMPTY_LIST: List<String> = emptyList()

    /**
     * One shared mutable instance; every caller sees the same list.
     */
    @JvmField
    val EMPTY: ArrayList<Any?> = ArrayList()
}
