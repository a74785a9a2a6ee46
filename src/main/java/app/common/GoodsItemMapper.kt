package app.common

import app.feedback.DisplayGoodsInfo
import app.feedback.DisplayGoodsInfoData
import com.telbevo.remember.net.data.GoodsData
import com.telbevo.remember.net.data.ItemDetailData
import display.displayRow
import display.mapGoodsItem

/** Turns the server's goods and item records into the main list's display data. */
object GoodsItemMapper {
    /** A goods row's display data (its id is the goods id). */
    fun map(goods: GoodsData): DisplayGoodsInfoData = goods.mapGoodsItem()

    /** An item row of the list, its deadline and remaining days counted from [nowMillis]. */
    fun map(item: ItemDetailData, nowMillis: Long): DisplayGoodsInfo =
        displayRow(item.mapGoodsItem(), item.openExpType, item.isNaturalTime, nowMillis)
}
