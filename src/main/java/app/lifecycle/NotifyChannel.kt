package app.lifecycle

import app.util2.getLocalizedString
import com.telbevo.remember.R

/** The ways a reminder reaches the user; a template's notificationType is a mask of these flags. */
enum class NotifyChannel(val flag: Int, private val labelRes: Int) {
    /**
     * Each flag is a distinct power of two, so a mask can hold any combination; new channels must
     * keep this.
     */
    SMS(1, R.string.notify_channel_sms),
    IN_APP(2, R.string.notify_channel_in_app),
    WECHAT_GZH(4, R.string.notify_channel_wechat_gzh),
    EMAIL(8, R.string.notify_channel_email);

    val label: String
        get() = getLocalizedString(labelRes)
}
