package app.event

/** Posted after /shoppingList/check: whether the goods is on the shopping list. */
data class GoodsCheckEvent(val goodsId: Long, val exists: Boolean)
