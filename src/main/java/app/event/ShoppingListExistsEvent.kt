package app.event

/**
 * Whether a goods is on the shopping list: posted after /shoppingList/check, and after the goods
 * was added to (exists) or removed from it.
 */
data class ShoppingListExistsEvent(val goodsId: Long, val exists: Boolean)
