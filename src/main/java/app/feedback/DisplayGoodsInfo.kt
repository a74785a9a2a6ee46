package app.feedback

/**
 * Data class, so equality and copy() cover all four fields.
 */
data class DisplayGoodsInfo(
    val expiredDate: Long,
    val remainingDay: Int,
    val stockCount: Int,
    val goodsData: DisplayGoodsInfoData
)
