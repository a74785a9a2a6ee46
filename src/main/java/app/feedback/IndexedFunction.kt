/*
 * Supplies a fixed table of one-argument function objects, told apart by id, and text styles built
 * from them. invoke switches on the id: ids 6, 10 and 12 return a constant 0.5 value whatever
 * number they get, and every other id hands the number to an outside helper. asTextStyle turns an
 * entry into a function from a space's ordinal to a TextSpan whose width is that entry's result,
 * and the style fields below are built that way.
 */
package app.feedback

import app.callbacks.Callback
import app.text.TextSpan
import app.values.FloatValue
import com.umeng.analytics.pro.iIi1I11l_2
import kotlin.jvm.internal.Lambda

class IndexedFunction(arity: Int, val id: Int) : Lambda<Any?>(arity), Callback {

    /**
     * Thirty shared entries with ids 0 to 29, all of arity 1; no entry reads another, so their
     * order among themselves does not matter.
     */
    companion object {
        @JvmField val ENTRY_1 = IndexedFunction(1, 1)
        @JvmField val ENTRY_10 = IndexedFunction(1, 10)
        @JvmField val ENTRY_11 = IndexedFunction(1, 11)
        @JvmField val ENTRY_12 = IndexedFunction(1, 12)
        @JvmField val ENTRY_13 = IndexedFunction(1, 13)
        @JvmField val ENTRY_14 = IndexedFunction(1, 14)
        @JvmField val ENTRY_15 = IndexedFunction(1, 15)
        @JvmField val ENTRY_16 = IndexedFunction(1, 16)
        @JvmField val ENTRY_17 = IndexedFunction(1, 17)
        @JvmField val ENTRY_18 = IndexedFunction(1, 18)
        @JvmField val ENTRY_19 = IndexedFunction(1, 19)
        @JvmField val ENTRY_2 = IndexedFunction(1, 2)
        @JvmField val ENTRY_20 = IndexedFunction(1, 20)
        @JvmField val ENTRY_21 = IndexedFunction(1, 21)
        @JvmField val ENTRY_22 = IndexedFunction(1, 22)
        @JvmField val ENTRY_23 = IndexedFunction(1, 23)
        @JvmField val ENTRY_24 = IndexedFunction(1, 24)
        @JvmField val ENTRY_25 = IndexedFunction(1, 25)
        @JvmField val ENTRY_26 = IndexedFunction(1, 26)
        @JvmField val ENTRY_27 = IndexedFunction(1, 27)
        @JvmField val ENTRY_28 = IndexedFunction(1, 28)
        @JvmField val ENTRY_29 = IndexedFunction(1, 29)
        @JvmField val ENTRY_3 = IndexedFunction(1, 3)
        @JvmField val ENTRY_4 = IndexedFunction(1, 4)
        @JvmField val ENTRY_5 = IndexedFunction(1, 5)
        @JvmField val ENTRY_6 = IndexedFunction(1, 6)
        @JvmField val ENTRY_7 = IndexedFunction(1, 7)
        @JvmField val ENTRY_8 = IndexedFunction(1, 8)
        @JvmField val ENTRY_9 = IndexedFunction(1, 9)
        /**
         * All entries must stay declared above the style fields: companion properties initialize
         * top to bottom, so a style placed above ENTRY_6, ENTRY_10 or ENTRY_12 would call
         * asTextStyle on a still-null entry.
         */
        @JvmField val ENTRY_0 = IndexedFunction(1, 0)

        /*
         * Text styles (see TextStyles.styled): the entries that give every space the same relative
         * width, 0.5, so a count and its unit sit close together, e.g. "In stock 5 pcs".
         * Style 1 and 2 are the detail list's two layouts, A to C the goods list's.
         */
        @JvmField val STYLE1_STOCK = ENTRY_6.asTextStyle()
        @JvmField val STYLE1_OPEN = ENTRY_6.asTextStyle()
        @JvmField val STYLE1_USED_UP = ENTRY_6.asTextStyle()
        /**
         * ENTRY_10, like ENTRY_6 and ENTRY_12, returns 0.5, so every style field yields the same
         * width; each asTextStyle call still builds a separate function object, so these fields
         * are not the same reference.
         */
        @JvmField val STYLE1_REMAINING_DEFAULT = ENTRY_10.asTextStyle()
        @JvmField val STYLE1_REMAINING = ENTRY_10.asTextStyle()
        @JvmField val STYLE1_TODAY = ENTRY_10.asTextStyle()
        @JvmField val STYLE1_EXPIRED = ENTRY_10.asTextStyle()
        @JvmField val STYLE2_STOCK = ENTRY_6.asTextStyle()
        @JvmField val STYLE2_OPEN = ENTRY_6.asTextStyle()
        @JvmField val STYLE2_USED_UP = ENTRY_6.asTextStyle()
        @JvmField val STYLE2_REMAINING_DEFAULT = ENTRY_10.asTextStyle()
        @JvmField val STYLE2_REMAINING = ENTRY_10.asTextStyle()
        @JvmField val STYLE2_TODAY = ENTRY_10.asTextStyle()
        @JvmField val STYLE2_EXPIRED = ENTRY_10.asTextStyle()
        @JvmField val STYLE_A_USED_OUT = ENTRY_12.asTextStyle()
        @JvmField val STYLE_A_EXPIRING = ENTRY_12.asTextStyle()
        @JvmField val STYLE_A_REMAINING = ENTRY_12.asTextStyle()
        @JvmField val STYLE_A_DUE = ENTRY_12.asTextStyle()
        @JvmField val STYLE_A_OVERDUE = ENTRY_12.asTextStyle()
        @JvmField val STYLE_A_USAGE = ENTRY_12.asTextStyle()
        @JvmField val STYLE_B_USED_OUT = ENTRY_12.asTextStyle()
        @JvmField val STYLE_B_REMAINING = ENTRY_12.asTextStyle()
        @JvmField val STYLE_B_DUE = ENTRY_12.asTextStyle()
        @JvmField val STYLE_B_OVERDUE = ENTRY_12.asTextStyle()
        @JvmField val STYLE_B_USAGE = ENTRY_12.asTextStyle()
        @JvmField val STYLE_B_SUBCONTRACTING = ENTRY_12.asTextStyle()
        @JvmField val STYLE_C_USAGE = ENTRY_12.asTextStyle()
    }

    /** This entry as a text style: the space with ordinal n gets the relative width invoke(n). */
    fun asTextStyle(): (Int) -> TextSpan? = { ordinal -> TextSpan((invoke(ordinal) as Number).toFloat()) }

    /**
     * The argument must be a Number for every id; anything else makes the cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // For these ids the toInt call only forces the Number cast and its value is dropped,
            // so an ordinal of 0 or 7 both give FloatValue(0.5f).
            6, 10, 12 -> {
                (p1 as Number).toInt()
                FloatValue(0.5f)
            }
            else -> iIi1I11l_2.lllii1i1(p1 as Number)
        }
    }
}
