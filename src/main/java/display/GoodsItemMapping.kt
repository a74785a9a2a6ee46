package display

import app.feedback.DisplayGoodsInfo
import app.feedback.DisplayGoodsInfoData
import app.util2.daysBetween
import com.telbevo.remember.net.data.GoodsData
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.net.data.ItemDetailData
import util.PriceUtils
import kotlin.math.max
import kotlin.math.min

/** The display data of a goods row; a goods row's id is the goods id. */
fun GoodsData.mapGoodsItem(): DisplayGoodsInfoData = DisplayGoodsInfoData(
    id, id, name, image, tags, unit, categoryId, notificationId, count, usedCount, isOpen,
    dateOfManufacture, dateOfExpired, newestOpenTime, oldestOpenTime, oldestExpiredItemCount,
    openExpiredTime, lastUpdateTime
)

/** The display data of an item row (one batch of a goods); the row's id is the item id. */
fun ItemDetailData.mapGoodsItem(): DisplayGoodsInfoData = DisplayGoodsInfoData(
    item.id, item.withGoodsId, name, images, tags, unit, categoryId, null, item.count, item.usedCount,
    item.openCount > 0, item.dateOfManufacture ?: 0L, item.dateOfExpired ?: 0L, item.newestOpenedTime,
    item.oldestOpenedTime, item.oldestExpiredItemCount, if (enableOpen == 1) openExpTime else null, lastUpdateTime
)

/** The display data of a single item read back from /goods/item/detail; null without its item. */
fun ItemDetailBean.mapGoodsItem(): DisplayGoodsInfoData? {
    // Without its item there is no row; callers get null.
    val item = item ?: return null
    return DisplayGoodsInfoData(
        item.id, item.withGoodsId, name, images, tags, unit, categoryId, null, item.count, item.usedCount,
        item.openCount > 0, item.dateOfManufacture ?: 0L, item.dateOfExpired ?: 0L, item.newestOpenedTime,
        item.oldestOpenedTime, item.oldestExpiredItemCount, if (enableOpen == 1) openExpTime else null, lastUpdateTime
    )
}

/**
 * A list row for [info]: its deadline is the earlier of the printed expiry and, for opened goods,
 * the open shelf life counted from the oldest opening; days are counted to it from [nowMillis].
 */
fun displayRow(info: DisplayGoodsInfoData, openExpType: Int, isNaturalTime: Boolean, nowMillis: Long): DisplayGoodsInfo {
    // The open shelf life counts only for an opened row that has one; a missing oldest opening
    // counts as 0.
    val opened = if (info.isOpen && info.openExpiredTime != null) {
        PriceUtils.expiredTime(info.oldestOpenTime ?: 0L, openExpType, info.openExpiredTime, isNaturalTime)
    } else {
        info.dateOfExpired
    }
    // A dateOfExpired of 0 (items map a missing date to 0) means no printed expiry; an unopened
    // row has opened equal to it.
    val timestamp = if (info.dateOfExpired == 0L) opened else min(opened, info.dateOfExpired)
    // The count left is never below 0: count 3 with 5 used gives 0.
    return DisplayGoodsInfo(timestamp, daysBetween(timestamp, nowMillis), max(0, info.count - info.usedCount), info)
}
