package slideview

import android.content.Context
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * A panel laid over an activity's content. The activity keeps the open ones (BaseActivity.slideViews)
 * and hands them the back press while they are expanded.
 */
abstract class BaseSlideView<T : ViewBinding>(context: Context) : FrameLayout(context) {

    /** Shown and not closing. */
    open var expanded: Boolean = false

    abstract fun onDismiss()

    /** Back press while expanded: the panel closes; true when it took the press. */
    open fun handleBackPressed(): Boolean {
        onDismiss()
        return true
    }
}
