/*
 * Checks the dialog's date field and sends the edited open record to "/goods/item/update-rcd",
 * passing a shown loading dialog and the dialog to ApiResponseHandler. When the panel is shifted,
 * the keyboard is hidden first and a 50 ms pause follows before parsing.
 */
package app.slide

import app.api.ShopApi
import app.image2.RequestParams
import app.image2.StatusBarUtils
import app.toast.ToastMessenger
import ui.dialog.LoadingDialog
import app.ui.handlers.ApiResponseHandler
import app.util2.getLocalizedString
import com.telbevo.remember.R
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Locale

class SubmitOpenRecord(private val view: ModifyOpenRecordDialog) {

    suspend fun submit() {
        // A nonzero translationY leads to hiding the keyboard, then a 50 ms suspension before
        // anything else runs.
        if (view.binding.root.translationY != 0f) {
            StatusBarUtils.hideKeyboard(view.activity, view.activity.window)
            delay(50)
        }
        var dateTime: Long? = null
        try {
            // Parsed with the default locale and time zone; the result is midnight of that day,
            // sent as epoch milliseconds in open_time.
            dateTime = SimpleDateFormat(
                "yyyy.MM.dd",
                Locale.getDefault()
            ).parse(view.binding.updateOpenRecordSlideViewEditText3.text.toString())?.time
        } catch (ex: Exception) {
            // an unparsable date leaves dateTime null
        }
        // A parse failure leaves null, so a toast is shown and the method returns before any
        // dialog or request.
        if (dateTime == null) {
            ToastMessenger.getInstance().showText(getLocalizedString(R.string.please_select_the_date_and_time))
            return
        }
        val dialog = LoadingDialog(view.context)
        dialog.show2()
        // The array alternates keys and values; the counts come from the dialog's current fields.
        ShopApi.instance.request(
            "/goods/item/update-rcd",
            RequestParams.buildParams(
                arrayOf<Any?>(
                    "goodsId", view.goodsId,
                    "itemId", view.itemId,
                    "openId", view.recordId,
                    "open_count", view.currentOpenedCount,
                    "used_count", view.currentUsedCount,
                    "open_time", dateTime
                ),
                true
            ),
            ApiResponseHandler(view, dialog)
        )
    }
}
