package app.slide2

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Whether a touch may drag the panel. Mode 1 allows every touch; mode 0 leaves the touch to an
 * inner view under it that can still scroll up.
 */
class TouchSlideFunction(
    private val panel: SlidePanel<*>,
    private val mode: Int,
) : (MotionEvent) -> Boolean {

    override fun invoke(ev: MotionEvent): Boolean = when (mode) {
        // Raw screen coordinates, to compare with getLocationOnScreen below.
        0 -> !canScrollUpAt(panel, ev.rawX.toInt(), ev.rawY.toInt())
        else -> true
    }

    private fun canScrollUpAt(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val inside = x >= location[0] && x < location[0] + view.width && y >= location[1] && y < location[1] + view.height
        // A view outside the touch point, or one that is not VISIBLE, is skipped with its
        // children.
        if (!inside || view.visibility != View.VISIBLE) return false
        // The panel itself never claims the touch. canScrollVertically(-1) means the view is not
        // at its top.
        if (view !== panel && view.canScrollVertically(-1)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Depth first: any descendant under the finger that can scroll up is enough.
                if (canScrollUpAt(view.getChildAt(i), x, y)) return true
            }
        }
        return false
    }
}
