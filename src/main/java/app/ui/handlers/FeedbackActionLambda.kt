/*
 * Runs the two steps of deleting one feedback entry from the feedback list screen. The constructor
 * used fixes the mode. The context-first constructor gives mode 1, which opens a confirmation
 * TipsDialog when a view is clicked. The fragment-first constructor gives mode 0, which the dialog
 * runs on confirm. Mode 0 shows the loading dialog, posts the delete request and dismisses the
 * dialog. So each click builds a second instance of this class that carries the same fragment,
 * context and entry.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import app.api.ShopApi
import app.image2.RequestParams
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.FeedbackDetailData
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

class FeedbackActionLambda : (Any?) -> Unit {

    private val context: Context
    private val fragment: MyFeedbackFragment
    private val detailData: FeedbackDetailData
    private val type: Int

    /**
     * Context-first argument order selects mode 1, the click handler that opens the confirmation
     * dialog.
     */
    constructor(context: Context, fragment: MyFeedbackFragment, detailData: FeedbackDetailData) {
        this.context = context
        this.fragment = fragment
        this.detailData = detailData
        this.type = 1
    }

    /**
     * Fragment-first order selects mode 0. The two constructors differ only in parameter order, so
     * swapping the first two arguments changes what the callback does.
     */
    constructor(fragment: MyFeedbackFragment, context: Context, detailData: FeedbackDetailData) {
        this.fragment = fragment
        this.context = context
        this.detailData = detailData
        this.type = 0
    }

    /**
     * arg is cast by mode: it must be a TipsDialog in mode 0 and a View in mode 1, or a
     * ClassCastException is thrown.
     */
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val dialog = arg as TipsDialog
                val loadingDialog = this.fragment.getLoadingDialog(this.context)
                // If the fragment returns no loading dialog, the delete request is still sent
                // without one.
                if (loadingDialog != null) {
                    loadingDialog.show2()
                }
                // The entry's id is the only request parameter; the response goes to
                // MyFeedbackRequestCallback with the fragment, context and the value 1.
                ShopApi.instance.request(
                    "/feedback/delete",
                    RequestParams.buildParams(arrayOf<Any?>("id", detailData.id), true),
                    MyFeedbackRequestCallback(this.fragment, this.context, 1)
                )
                // The dialog closes as soon as the request is queued, not when the response
                // arrives.
                dialog.dismiss()
            }
            else -> {
                val view = arg as View
                val fragment = this.fragment
                val context = this.context
                val detail = this.detailData
                val header = getLocalizedString(R.string.dialog_title_remove_feedback)
                val content = getLocalizedString(R.string.dialog_content_remove_feedback)
                val period = getLocalizedString(2131820642)
                val period2 = getLocalizedString(2131820727)
                val action = DialogDismissAction.DISMISS_5
                // The last argument is a new mode-0 instance, built fragment-first, so confirming
                // in this dialog runs the delete branch above.
                TipsDialog(
                    context,
                    ButtonStyle.DOUBLE,
                    null,
                    header,
                    content,
                    0,
                    period,
                    action,
                    period2,
                    FeedbackActionLambda(fragment, context, detail)
                ).show()
            }
        }
    }
}
