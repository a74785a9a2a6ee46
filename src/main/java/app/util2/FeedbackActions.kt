/*
 * Turns an integer kind into one callable action. Kind 0 posts its argument on the default
 * EventBus. Kind 1 shows the remember_feedback_toast text and any other kind shows
 * remember_feedback_toast2, each through ToastMessenger.
 */
package app.util2

import org.greenrobot.eventbus.EventBus as AppContainer
import app.toast.ToastMessenger as Toaster
import com.telbevo.remember.R
import com.telbevo.remember.net.data.FeedbackRedDotBean

class FeedbackActions(private val kind: Int) : Function1<Any?, Unit> {
    companion object {
        val FEEDBACK_HANDLER = FeedbackActions(0)
        val TOAST_FIRST = FeedbackActions(1)
        val TOAST_SECOND = FeedbackActions(2)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a FeedbackRedDotBean; null or any other type throws at this
                // cast before anything is posted.
                AppContainer.getDefault().post(p1 as FeedbackRedDotBean)
            }
            1 -> Toaster.getInstance().showText(getLocalizedString(R.string.remember_feedback_toast))
            else -> Toaster.getInstance().showText(getLocalizedString(R.string.remember_feedback_toast2))
        }
    }
}
