package listeners

import app.ui.animation.IntCallback
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.adapter.SkuUnitAdapter

/**
 * Swipe state of one row (SlideItemViewGroup reports its drawer offset): the adapter counts the
 * rows whose drawer is open, and its list allows dragging only while none is. kind 3 is the tag
 * list, 6 the category list, 9 the unit list.
 */
class SlideStateListener(private val adapter: Any, private val kind: Int) : IntCallback {
    private var open = false

    override fun onIndexChanged(index: Int) {
        val nowOpen = index != 0
        // Only real open/close transitions count, so repeated offsets don't change the tally.
        if (nowOpen == open) return
        open = nowOpen
        val change = if (nowOpen) 1 else -1
        when (kind) {
            // The count never drops below 0. For these adapters selectedPosition holds the count
            // of open rows.
            3 -> (adapter as GoodsTagAdapter).let { it.selectedPosition = maxOf(0, it.selectedPosition + change) }
            6 -> (adapter as GoodsCategoryAdapter).let { it.selectedPosition = maxOf(0, it.selectedPosition + change) }
            else -> (adapter as SkuUnitAdapter).let { it.selectionCount = maxOf(0, it.selectionCount + change) }
        }
    }
}
