/*
 * Reacts to a popup being dismissed, with the behaviour chosen by index. For indexes 0 to 3,
 * onDismissed clears the host's reference to its keyboard view, keyboard target or dialog. For
 * index 3, onDismiss also posts SlideViewRunnable onto the host activity's UI thread. The lambda
 * constructor stores the lambda as fragment with index 4, so onDismissed returns without doing
 * anything and onDismiss invokes the lambda.
 */
package app.ui.handlers

import app.slide.SlideViewRunnable
import app.slide2.DismissObserver
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.telbevo.remember.ui.slideview.ScanSlideView

class DismissCallback(@JvmField val fragment: Any?, @JvmField val index: Int) : DismissObserver {

    constructor(callback: () -> Unit) : this(callback, 4)

    private fun emptyCustomSoundDismiss() {}

    private fun emptySoundDismiss() {}

    private fun emptyUserInfoDismiss() {}

    private fun emptyScanDismiss() {}

    override fun onDismissed() {
        when (index) {
            0 -> (fragment as NotificationAndSoundCustomFragment).keyboardView = null
            1 -> (fragment as NotificationAndSoundFragment).keyboardTarget = null
            2 -> (fragment as UserInfoFragment).keyboardTarget = null
            3 -> (fragment as ScanSlideView).dialog = null
            else -> return
        }
    }

    override fun onDismiss() {
        when (index) {
            0, 1, 2 -> {}
            3 -> {
                val view = fragment as ScanSlideView
                // The runnable is posted through runOnUiThread, so this also works when the
                // dismissal is reported from another thread.
                view.hostActivity.runOnUiThread(SlideViewRunnable(view, 0))
            }
            else -> (fragment as Function0<*>).invoke()
        }
    }
}
