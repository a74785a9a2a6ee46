package app.common

/**
 * How many entries one list may hold. The app states only one figure (items_limit_500: "You can
 * add up to 500 items"); tags, units and categories are held to the same figure.
 */
object Limits {
    const val MAX_ITEMS = 500

    /**
     * Same figure as MAX_ITEMS, so changing that changes this too.
     */
    @JvmField
    val maxTagCount = MAX_ITEMS

    @JvmField
    val maxUnitCount = MAX_ITEMS
}
