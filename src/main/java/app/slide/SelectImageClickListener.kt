/*
 * A click listener for a SelectImageSlideView. Mode 0 cycles the timer mode 0 to 1 to 2 and back
 * to 0, then refreshes the timer text; a timer mode outside 0 to 2 is left unchanged. Any other
 * mode clears the thumbnail list's selection when its adapter is an ImagePickerAdapter.
 */
package app.slide

import android.view.View
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.slideview.SelectImageSlideView

class SelectImageClickListener(
    private val view: SelectImageSlideView,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                when (view.timerMode) {
                    1 -> view.timerMode = 2
                    0 -> view.timerMode = 1
                    2 -> view.timerMode = 0
                }
                view.updateTimerText()
            }

            else -> {
                (view.binding.thumbList.adapter as? ImagePickerAdapter)?.clearSelection()
            }
        }
    }
}
