/*
 * Runs one of two actions from a notification's popup menu, with the action set by index: index 0
 * makes a quick copy of the notification and any other index asks before removing it. Both
 * branches dismiss the popup first. They then read the fragment, the context and the
 * NotificationBean from the popup's owner, which must be a LogStore or the cast throws. The copy
 * path sends its request at once and passes the response to ApiResponseHandler. The remove path
 * hands the removal to NotificationActionHandler behind a confirmation dialog.
 */
package app.popup

import app.api.ShopApi
import app.image2.RequestParams
import android.view.View
import app.diag.LogStore
import app.ui.handlers.ApiResponseHandler
import app.ui.handlers.DialogDismissAction
import app.ui.handlers.NotificationActionHandler
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import kotlin.jvm.internal.Lambda
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

internal class NotificationDialogAction(
    private val dialog: CustomPopup,
    private val index: Int
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                dialog.dismiss()
                val helper = dialog.owner as LogStore
                val fragment = helper.holder as NotificationAndSoundCustomFragment
                val ctx = helper.context as android.content.Context
                val progress = fragment.getLoadingDialog(ctx)
                // The loading dialog is shown only when getLoadingDialog returns non-null; with
                // null it is skipped and the copy request is still sent.
                progress?.show2()
                val notificationId = (helper.payload as NotificationBean).id
                // The copy name is the formatted title cut to at most 10 characters, so a
                // 14-character result keeps only its first 10 and shorter ones stay unchanged.
                val name = String.format(getLocalizedString(R.string.copy_notification_title), fragment.title).take(10)
                // The response goes to ApiResponseHandler, which is built with the same fragment
                // and context that produced the loading dialog.
                ShopApi.instance.request(
                    "/notification/fast-copy",
                    RequestParams.buildParams(arrayOf<Any>("notification_id", notificationId, "name", name), true),
                    ApiResponseHandler(fragment, ctx)
                )
            }
            else -> {
                dialog.dismiss()
                val helper = dialog.owner as LogStore
                val fragment = helper.holder as NotificationAndSoundCustomFragment
                val ctx = helper.context as android.content.Context
                val notification = helper.payload as NotificationBean
                // The left button (delete_confirmation: "Cancel") only closes the dialog; the
                // right button (cancel_action: "Delete") removes the reminder through
                // NotificationActionHandler.
                TipsDialog(
                    ctx,
                    ButtonStyle.DOUBLE,
                    null,
                    getLocalizedString(R.string.remove_notification_title),
                    String.format(getLocalizedString(R.string.remove_notification_content), notification.name),
                    0,
                    getLocalizedString(R.string.delete_confirmation),
                    DialogDismissAction.DISMISS_0,
                    getLocalizedString(R.string.cancel_action),
                    NotificationActionHandler(fragment, ctx, notification)
                ).show()
            }
        }
    }
}
