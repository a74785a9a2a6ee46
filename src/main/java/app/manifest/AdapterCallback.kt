package app.manifest

/**
 * Ties a list adapter to the screen that owns it, for the adapter's row handlers: kind 4 the tag
 * list (owner GoodsTagFragment), kind 5 the shopping list (owner ShoppingListFragment).
 */
class AdapterCallback(val kind: Int, val owner: Any?, val adapter: Any?)
