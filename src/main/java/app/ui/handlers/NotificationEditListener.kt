/*
 * Handles edits to one NotificationBean on a notification settings screen, and kind picks the
 * action. The actions are opening a time picker, saving the alert value, saving the notify type,
 * checking unread feedback before a click action, and opening the custom notification fragment.
 * Kinds 1 and 2 receive the new value as a Number, send it to the server through ShopApi and copy
 * it into the fragment's fields. The other kinds ignore their argument and do nothing when the
 * fragment has no activity.
 */
package app.ui.handlers

import android.os.Bundle
import app.api.ShopApi
import app.slide.TimeSelectSlideView
import app.util2.checkFeedbackUnread
import app.util2.getLocalizedString
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import app.util2.GsonFactory

class NotificationEditListener(
    val fragment: NotificationAndSoundFragment,
    val bean: NotificationBean,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * This constructor fixes kind 1, so instances built this way always handle the alert value.
     */
    constructor(bean: NotificationBean, fragment: NotificationAndSoundFragment) : this(fragment, bean, 1)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = fragment.baseActivity
                if (activity != null) {
                    val timeSelectSlideView = TimeSelectSlideView(
                        activity,
                        fragment.sendTypeMask,
                        fragment.selectedItemIndex,
                        ImageReadyCallback(0, bean, fragment),
                    )
                    timeSelectSlideView.show()
                    return
                }
                return
            }

            1 -> {
                // Any Number type is accepted; a fractional value is truncated by toInt.
                val state = (p1 as Number).toInt()
                val api = ShopApi.instance
                api.updateNotification(bean.id, alert = state)
                // Only state 1 selects the first string; every other value, including 0, shows the
                // second.
                fragment.binding.textView3.text = getLocalizedString(if (state == 1) 2131821020 else 2131821119)
                fragment.alertType = state
                return
            }

            2 -> {
                val state2 = (p1 as Number).toInt()
                // The summary text is refreshed before the update request is issued.
                NotificationAndSoundFragment.refreshSummaryText(fragment, state2)
                val api2 = ShopApi.instance
                api2.updateNotification(bean.id, notifyType = state2)
                fragment.listLayoutState = state2
                return
            }

            3 -> {
                val activity2 = fragment.baseActivity
                if (activity2 != null) {
                    // The click action is passed in as the callback, so it runs through
                    // checkFeedbackUnread rather than directly.
                    checkFeedbackUnread(ClickActionLambda(activity2, fragment, bean, 9))
                    return
                }
                return
            }

            else -> {
                val activity3 = fragment.baseActivity
                if (activity3 != null) {
                    val boolean = fragment.keyboardVisible
                    val z = fragment.smsEnabledFlag
                    val notificationAndSoundCustomFragment = NotificationAndSoundCustomFragment()
                    // The bean is passed as a JSON string from GsonFactory.DEFAULT.
                    // keyboardVisible travels under the key userHasEmail, and smsEnabledFlag
                    // travels under userHasGzh.
                    notificationAndSoundCustomFragment.setArguments(Bundle().apply {
                        putString("notification", GsonFactory.DEFAULT().toJson(bean))
                        putBoolean("userHasEmail", boolean)
                        putBoolean("userHasGzh", z)
                    })
                    BaseActivity.attachFragment(activity3, notificationAndSoundCustomFragment)
                    return
                }
                return
            }
        }
    }
}
