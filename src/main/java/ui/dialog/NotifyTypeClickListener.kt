package ui.dialog

import android.view.View
import android.widget.ImageView
import app.lifecycle.NotifyChannel
import com.telbevo.remember.R
import com.telbevo.remember.databinding.NotificationTypesDialogBinding

/**
 * A channel row of NotificationTypesDialog: 0 SMS, 1 in-app, 2 WeChat, 3 email. A tap switches the
 * channel in selectedTypes and its check icon; rows the dialog greys out (channels for VIP only,
 * email or WeChat not bound) stay as they are.
 */
class NotifyTypeClickListener(private val dialog: NotificationTypesDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = dialog.binding as NotificationTypesDialogBinding
        // Index 1, in-app, is always allowed; any index past 2 acts as email.
        val (channel, icon: ImageView, allowed) = when (index) {
            0 -> Triple(NotifyChannel.SMS, binding.closeIcon, dialog.channelsEnabled)
            1 -> Triple(NotifyChannel.IN_APP, binding.fourthOptionIcon, true)
            2 -> Triple(NotifyChannel.WECHAT_GZH, binding.secondOptionIcon, dialog.channelsEnabled && dialog.iconEnabled)
            else -> Triple(NotifyChannel.EMAIL, binding.firstOptionIcon, dialog.channelsEnabled && dialog.textEnabled)
        }
        // A greyed-out row returns before anything changes, so its bit and icon stay as they are.
        if (!allowed) return
        // xor flips only this channel's bit and leaves the other channels' choices.
        dialog.selectedTypes = dialog.selectedTypes xor channel.flag
        // The icon follows the bit just set, so repeated taps stay in step.
        icon.setImageResource(
            if (dialog.selectedTypes and channel.flag != 0) R.drawable.icon_dialog_options_checked
            else R.drawable.icon_dialog_options_unchecked
        )
    }
}
