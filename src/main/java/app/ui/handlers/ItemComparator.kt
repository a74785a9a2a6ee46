package app.ui.handlers

import app.collections.ArrayUtils
import app.feedback.GoodsItem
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
