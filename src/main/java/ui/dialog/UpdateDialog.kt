/*
 * Shows an app update prompt from a CheckUpdateBean, with all setup done in inflateContent on the
 * binding made by createBinding. It puts the installed version in the title and the new version in
 * the confirm button's secondary text. It shows the update notes, or a localized fallback, and
 * hooks the confirm and cancel views to their handlers. forceUpdate decides whether the dialog can
 * be dismissed at all.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.animation.ClickHandler
import app.ui.handlers.ClickDispatcher
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import app.color.ColorUtils
import com.telbevo.remember.R
import com.telbevo.remember.databinding.UpdateDialogBinding
import com.telbevo.remember.net.data.CheckUpdateBean

class UpdateDialog(context: Context, val bean: CheckUpdateBean) : AnimatedDialog(context) {

    override fun createBinding(): ViewBinding {
        return UpdateDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun inflateContent() {
        // With forceUpdate true, neither touching outside nor pressing back closes the dialog.
        setCanceledOnTouchOutside(!bean.forceUpdate)
        setCancelable(!bean.forceUpdate)
        val confirmButton = (binding as UpdateDialogBinding).dialogConfirmPrimaryText
        val color = 0xFF7E68D4.toInt()
        // The base color and its darkened form are both passed to the ripple background, along
        // with a 6 dip radius converted to pixels.
        val darkerColor = ColorUtils.darken(color)
        val cornerRadius = ViewUtils2.dipToPx(context, 6f)
        ViewUtils3.applyRippleBackground(confirmButton, color, darkerColor, cornerRadius)
        (binding as UpdateDialogBinding).dialogContentLayout.background = ViewUtils3.createRoundedDrawable(0xFFFFFFFF.toInt(), ViewUtils2.dipToPx(context, 10f))
        val titleView = (binding as UpdateDialogBinding).dialogTitleText
        val appVersionName = ViewUtils2.getAppVersionName(context)
        // For an installed version name of 2.1, the title reads V 2.1.
        titleView.text = String.format("V %s", appVersionName)
        val versionView = (binding as UpdateDialogBinding).dialogConfirmSecondaryText
        val newAppVersion = bean.newAppVersion
        versionView.text = String.format("V %s", newAppVersion)
        val messageView = (binding as UpdateDialogBinding).dialogMessageText
        var updateContent = bean.updateContent
        // A null updateContent falls back to the localized f1 string, so the message view always
        // gets some text.
        if (updateContent == null) {
            updateContent = getLocalizedString(R.string.f1)
        }
        messageView.text = updateContent
        // Confirm uses a debounced ClickHandler with index 2, while cancel below gets a plain
        // ClickDispatcher with index 17.
        ViewUtils3.setDebouncedClickListener(confirmButton, ClickHandler(this, 2))
        (binding as UpdateDialogBinding).dialogCancelText.setOnClickListener(ClickDispatcher(this, 17))
        // A forced update offers no way to dismiss the dialog
        ViewUtils2.setFadeVisible((binding as UpdateDialogBinding).dialogCancelText, !bean.forceUpdate, 0L)
    }
}
