package app.slide2

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Whether a drag that starts on the panel's content may move the panel. Mode 1 always lets it;
 * mode 0 lets it only when no view under the finger can still scroll up.
 */
class TouchSlideFunction(private val panel: SlidePanel<*>, private val mode: Int) : (MotionEvent) -> Boolean {
    override fun invoke(ev: MotionEvent): Boolean {
        if (mode != 0) return true
        return !canScrollUpAt(panel.binding.root, ev.rawX, ev.rawY)
    }

    private fun canScrollUpAt(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        if (x < location[0] || x > location[0] + view.width || y < location[1] || y > location[1] + view.height) return false
        if (view.canScrollVertically(-1)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (canScrollUpAt(view.getChildAt(i), x, y)) return true
            }
        }
        return false
    }
}
