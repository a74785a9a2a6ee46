package app.ui.handlers

import app.slide.NotifyDaysSlideView
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import ui.dialog.NotificationTypesDialog

/**
 * Both branches cast the invoke argument to Boolean, so it must be a non-null animation flag.
 */
class NotificationCustomFragmentHandler(private val fragment: NotificationAndSoundCustomFragment, private val activity: BaseActivity<*>, private val bean: NotificationBean, private val type: Int) : (Any?) -> Unit {
    override fun invoke(animate: Any?) {
        when (type) {
            0 -> {
                val slideView = NotifyDaysSlideView(activity, fragment.repeatDays, NotificationSettingCallback(fragment, bean), animate as Boolean)
                // Clearing keyboardView on dismiss stops the fragment holding a closed slide view.
                slideView.addDismissListener {
                    fragment.keyboardView = null
                }
                // Stored before show so the fragment can reach the view while it is open.
                fragment.keyboardView = slideView
                slideView.show()
            }
            else -> {
                val isAnimate = animate as Boolean
                // Opens with the fragment's current sound, vibration and type. The choice returns
                // through callback type 3.
                NotificationTypesDialog(
                    activity,
                    isAnimate,
                    fragment.hasEmail,
                    fragment.hasGzh,
                    fragment.reminderSound,
                    NotificationSettingClickListener(fragment, bean, 3)
                ).show()
            }
        }
    }
}
