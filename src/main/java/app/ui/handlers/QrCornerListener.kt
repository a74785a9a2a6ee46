/*
 * Performs one fixed action per actionType. The actions are a version-check request, copying text
 * to the clipboard, showing the contact dialog, restyling an image item, logging out, and opening
 * a mail app. Some branches cast the argument to a specific type, so callers must pass the
 * matching object. Every branch returns Unit.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.api.ShopApi
import app.image2.RequestParams
import app.util2.FeedbackActions
import app.util2.ViewUtils2
import app.util2.buildContactDialog
import app.util2.clearUserCredentials
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.AddImageItemBinding
import com.telbevo.remember.net.data.BaseResp
import ui.dialog.TipsDialog

/**
 * Runs the action chosen by [actionType]: version check, copying text, contact dialog,
 * image item styling, logout or writing a mail.
 */
class QrCornerListener(private val context: Context, private val actionType: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any actionType above 7, or below 0, falls through to the mail branch.
        when(actionType) {
            // The response goes to a ResponseCallback bound to this context.
            0 -> ShopApi.instance.request("/app/version-check", RequestParams.buildDefaultParams(false), ResponseCallback(context))
            1 -> ViewUtils2.copyToClipboard(context, getLocalizedString(R.string.complielled), FeedbackActions.TOAST_FIRST)
            2 -> buildContactDialog(context).show()
            3 -> {
                (p1 as AddImageItemBinding).overlayIcon.setBackgroundColor(-526345)
                val clipImage = p1.clipImage
                // This cast throws if the clip image's parent does not supply margin layout
                // params.
                val layoutParams = clipImage.layoutParams as ViewGroup.MarginLayoutParams
                val margin = ViewUtils2.dpToPx(context, 1f)
                layoutParams.setMargins(margin, margin, margin, margin)
                // Reassigning the params makes the view apply the new margins.
                clipImage.layoutParams = layoutParams
            }
            // Types 2, 4 and 6 all show the same contact dialog.
            4 -> buildContactDialog(context).show()
            5 -> {
                // Type 5 requires p1 to be the TipsDialog that triggered it, and closes that
                // dialog first.
                val dialog = p1 as TipsDialog
                dialog.dismiss()
                ShopApi.instance.request("/user/logout", RequestParams.buildDefaultParams(true), JsonResponseParser(BaseResp::class.java, 10))
                // Local credentials are cleared as soon as the request call returns, so no
                // response is awaited.
                clearUserCredentials(context)
            }
            6 -> buildContactDialog(context).show()
            7 -> ViewUtils2.copyToClipboard(context, "contact@mailbox.example", FeedbackActions.TOAST_FIRST)
            else -> {
                // If no app handles the mailto URI, startActivity throws; the catch then copies
                // the address and shows TOAST_SECOND instead.
                try {
                    val sendTo = Intent("android.intent.action.VIEW")
                    sendTo.action = "android.intent.action.VIEW"
                    sendTo.data = Uri.parse("mailto:contact@mailbox.example")
                    context.startActivity(sendTo)
                } catch (e: Exception) {
                    ViewUtils2.copyToClipboard(context, "contact@mailbox.example", FeedbackActions.TOAST_SECOND)
                }
            }
        }
        return Unit
    }
}
