/*
 * After suspending 300 ms, fades in the select-image view's toolbar and, when the view is
 * editable, posts SelectImageRunnable with code 0 to the activity's UI thread.
 */
package app.slide

import app.util2.ViewUtils2
import com.telbevo.remember.databinding.SelectImageSlideViewBinding
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import kotlinx.coroutines.delay

class SelectImageDelayTask(private val view: SelectImageSlideView) {

    suspend fun run() {
        delay(300)
        ViewUtils2.fadeIn((view.binding as SelectImageSlideViewBinding).toolbar)
        if (view.isEditable) {
            val runnable = SelectImageRunnable(view, 0)
            view.activity.runOnUiThread(runnable)
        }
    }
}
