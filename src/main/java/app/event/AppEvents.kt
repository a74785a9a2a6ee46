package app.event

/** The events that screens post on the EventBus when a goods or one of its item records changed. */
object AppEvents {
    enum class GoodsAction { REFRESH_GOODS, REFRESH_ITEM, REMOVED_GOODS, REMOVED_ITEM }

    /**
     * A goods changed ([action] says how; null: refreshed). [id] is the goods, or the item record with
     * [goodsId] given; screens that show [goodsId] reload it. [kind] tells who posted it.
     */
    class EventMessage(val action: GoodsAction? = null, val id: Long = 0L, val goodsId: Long = id, val kind: Int = 0) {
        constructor(action: GoodsAction?, id: Long, kind: Int) : this(action, id, id, kind)
    }
}

typealias EventMessage = AppEvents.EventMessage
typealias GoodsAction = AppEvents.GoodsAction
