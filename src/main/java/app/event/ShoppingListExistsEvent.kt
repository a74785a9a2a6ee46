package app.event

/** Posted after a goods was added to (exists) or removed from the shopping list. */
data class ShoppingListExistsEvent(val goodsId: Long, val exists: Boolean)
