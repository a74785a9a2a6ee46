/*
 * Changes the slide view's count by one on each click: index 0 lowers it but not below 1, and any
 * other index raises it up to 99999999.
 */
package app.slide

import android.view.View

class CounterClickListener(
    val owner: StockpileSlideView,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (caseIndex == 0) {
            val count = owner.adjustCount
            if (count > 1) owner.adjustBy(count - 1)
        } else {
            val count = owner.adjustCount
            if (count < 99999999) owner.adjustBy(count + 1)
        }
    }
}
