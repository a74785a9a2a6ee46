package event

/**
 * Posted when a goods detail page has closed (its view is destroyed). [goodsId] is the goods it
 * showed. The shopping list then drops the goods that left the list while the page was open.
 */
class GoodsPageClosedEvent(val goodsId: Long)
