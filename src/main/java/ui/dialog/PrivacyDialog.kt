/*
 * Builds a privacy consent dialog whose setup all happens in init. It gives the container and
 * title rounded backgrounds and wires the confirm button and the title to DialogActionHandler with
 * indexes 0 and 1. It fills the content text from a localized template combined with two clickable
 * localized spans. The dialog's size comes from the width and height overrides, and its view tree
 * comes from createBinding.
 */
package ui.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.slide2.SlideActions
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.PrivacyDialogBinding
import com.telbevo.remember.ui.base.BaseActivity
import app.text.LinkSpan

class PrivacyDialog(activity: BaseActivity<*>, val onAgree: (Boolean) -> Unit) : AnimatedDialog(activity) {
    init {
        val container = (binding as PrivacyDialogBinding).root
        container.background = ViewUtils3.createRoundedDrawable(Color.WHITE, ViewUtils2.dipToPx(activity, 10f))

        val remember = (binding as PrivacyDialogBinding).titleText
        ViewUtils3.setRoundedBackground(remember, 0xFF7E68D4.toInt(), ViewUtils2.dpToPx(activity, 6f))

        val confirmButton = (binding as PrivacyDialogBinding).confirmButton
        // The confirm button and the title use the same handler type and differ only by the index
        // passed: 0 here, 1 below.
        ViewUtils3.setDebouncedClickListener(confirmButton, DialogActionHandler(this, 0))

        // This is the same titleText view that got the rounded background above, so the title
        // itself also reacts to taps.
        val rememberButton = (binding as PrivacyDialogBinding).titleText
        ViewUtils3.setDebouncedClickListener(rememberButton, DialogActionHandler(this, 1))

        val usageNotice = (binding as PrivacyDialogBinding).contentText
        // Without LinkMovementMethod the TextView does not route taps to clickable spans, so the
        // links set below would not respond.
        usageNotice.movementMethod = LinkMovementMethod.getInstance()
        // A zero highlight color is fully transparent, so a tapped link shows no selection
        // highlight.
        usageNotice.highlightColor = 0

        val noticeView = (binding as PrivacyDialogBinding).contentText
        val privacyTemplate = getLocalizedString(R.string.privacy)
        // Each span covers the whole localized string, from 0 to its length. The policy text uses
        // SlideActions 2 and the user agreement uses 3.
        val policySpannable = SpannableString(getLocalizedString(R.string.policy)).apply {
            setSpan(LinkSpan(activity, 0xCC7E68D4.toInt(), SlideActions(activity,2)), 0, length, 33)
        }
        val serviceSpannable = SpannableString(getLocalizedString(R.string.user_agreement)).apply {
            setSpan(LinkSpan(activity, 0xCC7E68D4.toInt(), SlideActions(activity,3)), 0, length, 33)
        }
        // The message is built from the template and both spans, passed in order with the policy
        // first and the user agreement second.
        val msg = com.bumptech.glide.liiilil.iIi1I11l(privacyTemplate, *arrayOf(policySpannable, serviceSpannable))
        noticeView.text = msg
    }

    /**
     * All view setup lives in init, so this hook is left empty.
     */
    override fun inflateContent() {}

    override fun getContentWidth() = ViewUtils2.dpToPx(context, 300f)

    override fun getContentHeight() = ViewUtils2.dpToPx(context, 250f)

    override fun createBinding(): ViewBinding {
        return PrivacyDialogBinding.inflate(LayoutInflater.from(context))
    }
}
