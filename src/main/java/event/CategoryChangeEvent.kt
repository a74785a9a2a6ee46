package event

/** What the user did to a goods category. */
enum class CategoryAction { ADD, RENAME, REMOVE }

/** A goods category changed: [action] on the category [id], now named [name]. */
class CategoryChangeEvent(val action: CategoryAction, val id: Long?, val name: String?)
