/*
 * Dispatches on the fixed type to one notification-setting action. Type 0 and any value above 3
 * pass a NotificationCustomFragmentHandler, in mode 0 or 1, to checkFeedbackUnread. Type 1 opens a
 * time picker. Types 2 and 3 read an Int from the argument and apply it to both the server and the
 * fragment.
 */
package app.ui.handlers

import app.api.ShopApi
import app.slide.TimeSelectSlideView
import app.util2.getLocalizedString
import app.util2.checkFeedbackUnread
import com.telbevo.remember.R
import com.telbevo.remember.databinding.NotificationSoundCustomFragmentBinding
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment

/**
 * Handles the custom notification settings actions chosen by [type]: opening the editors,
 * picking a time and saving the alert type (the sound dialog's choice) or the reminder sound.
 */
class NotificationSettingClickListener(
    private val fragment: NotificationAndSoundCustomFragment,
    private val bean: NotificationBean,
    private val type: Int
) : (Any?) -> Any? {

    /**
     * Fixes type 2, the sound dialog's alert type; fragment and bean come in swapped order.
     */
    constructor(
        bean: NotificationBean,
        fragment: NotificationAndSoundCustomFragment
    ) : this(fragment, bean, 2)
    override fun invoke(p1: Any?): Any? {
        when(type) {
            // When the fragment has no baseActivity, the let block is skipped and nothing happens.
            0 -> fragment.baseActivity?.let {
                checkFeedbackUnread(
                    NotificationCustomFragmentHandler(
                        fragment,
                        it,
                        bean,
                        0
                    )
                )
            }
            1 -> fragment.baseActivity?.let {
                // The picker starts at the fragment's current hour and minute, and
                // NotificationSettingCallback receives the chosen time.
                TimeSelectSlideView(
                    context = it,
                    initialHour = fragment.hour,
                    initialMinute = fragment.minute,
                    listener = NotificationSettingCallback(bean, fragment)
                ).show()
            }
            2 -> {
                // Types 2 and 3 require p1 to be an Int; any other argument throws
                // ClassCastException here.
                val state = p1 as Int
                ShopApi.instance.updateNotification(
                    notificationId = bean.id,
                    alert = state
                )
                // The fragment keeps the new alert value so that its own state matches the request
                // just sent; the label shows one text for 1 and another for every other value.
                fragment.enabledState = state
                (fragment.binding as NotificationSoundCustomFragmentBinding).textView3.text =
                    getLocalizedString(if (state == 1) R.string.usage_intro else R.string.so_far_so_good)
            }
            3 -> {
                val typeInt = p1 as Int
                // The type list is refreshed before reminderSound is stored and before the
                // request, and only notifyType is passed to updateNotification.
                fragment.showNotificationTypes(typeInt);
                fragment.reminderSound = typeInt
                ShopApi.instance.updateNotification(
                    notificationId = bean.id,
                    notifyType = typeInt
                )
            }
            else -> fragment.baseActivity?.let {
                checkFeedbackUnread(
                    NotificationCustomFragmentHandler(
                        fragment,
                        it,
                        bean,
                        1
                    )
                )
            }

        }
        // Because the listener is typed (Any?) -> Any?, every branch ends by returning Unit.
        return Unit
    }



}
