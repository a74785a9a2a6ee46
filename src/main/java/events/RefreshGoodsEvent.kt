package events

/**
 * Posted when a reminder template changed: goodsId is the template's id (0 reloads the whole
 * list); a non-null enabled, title or removeItem updates that row.
 */
data class RefreshGoodsEvent(
    val goodsId: Long,
    val enabled: Boolean? = null,
    val title: String? = null,
    val removeItem: Boolean? = null,
)
