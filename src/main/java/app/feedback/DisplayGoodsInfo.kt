/*
 * Holds a goods record with a timestamp and two remaining-amount counters.
 */
package app.feedback

data class DisplayGoodsInfo(
    val timestamp: Long,
    val remainingDays: Int,
    val remainingCount: Int,
    val info: DisplayGoodsInfoData
)
