package event

/**
 * A goods or item of the list changed. [goodsId] is the goods; [id] the item, for item rows.
 * Favorite: a goods changed (a goods id of 0 or less reloads the list); PreviewUpdate: a goods was
 * removed; ListView: an item changed; FavoriteRemove: an item was removed.
 */
open class GoodsEvent(val type: Type, val goodsId: Long, val id: Long = 0L) {
    /**
     * Read each constant by the class comment above; the names alone don't tell it.
     */
    enum class Type {
        Favorite,
        PreviewUpdate,
        ListView,
        FavoriteRemove
    }
}
