package notification

import android.view.View
import app.feedback.NotificationHandler
import app.ui.handlers.ClickActionLambda
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.SelectNotificationFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

/**
 * The reminder picker opened from the main list's batch bar: [notificationId] is the reminder all
 * selected goods share (null when they differ). Leaving with another reminder picked asks to set
 * it on every selected goods (ClickActionLambda case 7).
 */
class NotificationCallback : NotificationHandler {
    /**
     * The caller sets these fields before the picker opens; they are plain fields so Java code can
     * reach them.
     */
    @JvmField
    var notificationId: Long? = null

    @JvmField
    var anchor: View? = null

    @JvmField
    var mainFragment: MainFragment? = null

    @JvmField
    var selectFragment: SelectNotificationFragment? = null

    /** True (the back press is held) while the change is being confirmed. */
    override fun shouldShowNotification(data: NotificationBean): Boolean {
        // The picked reminder is the one already shared, so nothing changes and the back press
        // goes on.
        if (data.id == notificationId) return false
        // If the picker is not wired up or its fragment is detached, the back press goes on
        // without asking.
        val main = mainFragment ?: return false
        val fragment = selectFragment ?: return false
        val context = fragment.context ?: return false
        // The title is formatted with the number of selected goods. Cancel only dismisses the
        // dialog, and confirm runs case 7.
        TipsDialog(
            context, ButtonStyle.DOUBLE,
            getLocalizedString(R.string.batch_notification_title).format(main.selectedItems.size),
            getLocalizedString(R.string.batch_change_prompt),
            getLocalizedString(R.string.button_cancel), { it.dismiss() },
            getLocalizedString(R.string.button_confirm), ClickActionLambda(fragment, main, data, 7)
        ).show()
        return true
    }

    /** The pick is read when the picker is left. */
    override fun onNotificationClick(data: NotificationBean) {
    }
}
