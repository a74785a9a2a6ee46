package app.ui.handlers

import app.feedback.DisplayGoodsInfoData
import app.collections.ArrayUtils
import app.feedback.DisplayGoodsInfo as GoodsItem
import java.nio.charset.Charset

/**
 * 物品比较器
 */
class ItemComparator(private val comparatorType: Int) : Comparator<GoodsItem> {
    // types 5..9 sort in the reverse order of types 0..4
    override fun compare(o1: GoodsItem, o2: GoodsItem): Int {
        return when (comparatorType) {
            0 -> {
                // Names are ordered only by the first byte of their GBK encoding, so names sharing
                // a first byte compare equal and keep their relative order under a stable sort.
                val ba = ArrayUtils.firstByte(o1.goods.name.toByteArray(Charset.forName("GBK")))
                val bb = ArrayUtils.firstByte(o2.goods.name.toByteArray(Charset.forName("GBK")))
                compareValues(ba, bb)
            }
            1 -> {
                // compareValues treats null as less than any value, so null fields sort first here
                // and last in the reversed types.
                compareValues(o1.count, o2.count)
            }
            2 -> {
                compareValues(o1.goods.price, o2.goods.price)
            }
            3 -> {
                compareValues(o1.goods.date, o2.goods.date)
            }
            4 -> {
                compareValues(o1.sortKey, o2.sortKey)
            }
            // Types 5 to 8 swap o1 and o2 to reverse types 0 to 3; any other value falls to the
            // else branch and reverses sortKey.
            5 -> {
                val ba = ArrayUtils.firstByte(o2.goods.name.toByteArray(Charset.forName("GBK")))
                val bb = ArrayUtils.firstByte(o1.goods.name.toByteArray(Charset.forName("GBK")))
                compareValues(ba, bb)
            }
            6 -> {
                compareValues(o2.count, o1.count)
            }
            7 -> {
                compareValues(o2.goods.price, o1.goods.price)
            }
            8 -> {
                compareValues(o2.goods.date, o1.goods.date)
            }
            else -> {
                compareValues(o2.sortKey, o1.sortKey)
            }
        }
    }
}

/*
 * The search list's rows under the names this comparator sorts by: goods is the row's goods data,
 * count its expiry time (sorts 1 and 6), goods.price its id, which grows with creation (sorts 2
 * and 7), goods.date its last update (sorts 3 and 8) and sortKey the units left (sorts 4 and 9).
 */
private val GoodsItem.goods: DisplayGoodsInfoData
    get() = info

private val GoodsItem.count: Long
    get() = timestamp

private val DisplayGoodsInfoData.price: Long
    get() = id

private val DisplayGoodsInfoData.date: Long?
    get() = lastUpdateTime

private val GoodsItem.sortKey: Int
    get() = remainingCount
