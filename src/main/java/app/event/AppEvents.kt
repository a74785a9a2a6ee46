package app.event

import event.GoodsEvent

/** The events that screens post on the EventBus when a goods or one of its item records changed. */
object AppEvents {
    enum class GoodsAction { REFRESH_GOODS, REFRESH_ITEM, REMOVED_GOODS, REMOVED_ITEM }

    /**
     * A goods changed ([action] says how; null: refreshed). [id] is the goods, or the item record with
     * [goodsId] given; screens that show [goodsId] reload it, and the goods list (a GoodsEvent subscriber)
     * refreshes or drops the row. [kind] tells who posted it.
     */
    class EventMessage(val action: GoodsAction? = null, id: Long = 0L, goodsId: Long = id, val kind: Int = 0) :
        GoodsEvent(listTypeOf(action), goodsId, id) {
        /**
         * Single-id form: the goods id and the record id are the same value.
         */
        constructor(action: GoodsAction?, id: Long, kind: Int) : this(action, id, id, kind)
    }

    /** The goods list's name for each change. */
    private fun listTypeOf(action: GoodsAction?): GoodsEvent.Type = when (action) {
        // A null action is handled as a goods refresh.
        null, GoodsAction.REFRESH_GOODS -> GoodsEvent.Type.Favorite
        GoodsAction.REMOVED_GOODS -> GoodsEvent.Type.PreviewUpdate
        GoodsAction.REFRESH_ITEM -> GoodsEvent.Type.ListView
        GoodsAction.REMOVED_ITEM -> GoodsEvent.Type.FavoriteRemove
    }
}

/**
 * Aliases so callers can name these without the AppEvents prefix.
 */
typealias EventMessage = AppEvents.EventMessage
typealias GoodsAction = AppEvents.GoodsAction
