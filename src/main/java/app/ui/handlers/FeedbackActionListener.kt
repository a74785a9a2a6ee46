/*
 * Acts as both the click listener on a feedback item and the confirm action of the delete dialog
 * that the click opens. The click path builds a second instance over the same fragment, context
 * and bean. That second instance's invoke sends the /feedback/delete request carrying the bean's
 * id.
 */
package app.ui.handlers

import app.api.ShopApi
import app.image2.RequestParams
import android.content.Context
import android.view.View
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.FeedbackDetailBean
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

// Mode 1 asks for confirmation on a view click; mode 0 deletes the feedback from the confirm dialog.
class FeedbackActionListener : (Any) -> Unit {

	private val mode: Int
	private val context: Context
	private val fragment: MyFeedbackFragment
	private val bean: FeedbackDetailBean

	constructor(context: Context , fragment: MyFeedbackFragment , bean: FeedbackDetailBean) {
		this.mode = 1
		this.context = context
		this.fragment = fragment
		this.bean = bean
	}

	/**
	 * Only the order of the first two arguments separates this constructor from the one above, so
	 * swapping them selects the other mode.
	 */
	constructor(fragment: MyFeedbackFragment , context: Context , bean: FeedbackDetailBean) {
		this.mode = 0
		this.fragment = fragment
		this.context = context
		this.bean = bean
	}

	override fun invoke(it: Any) {
		if (mode == 0) {
			// In this mode the argument must be the TipsDialog, or the cast throws.
			val dialog = it as TipsDialog
			fragment.getLoadingDialog(context)?.show2()
			val shopApi = ShopApi.instance
			shopApi.request("/feedback/delete",
				RequestParams.buildParams(arrayOf("id",bean.id),true),
				MyFeedbackRequestCallback(fragment,context,0)
			)
			// The dialog is dismissed as soon as request() returns, not from
			// MyFeedbackRequestCallback.
			dialog.dismiss()
		} else {
			it as View
			// The confirm action passes fragment before context, so it is a mode 0 instance that
			// performs the delete.
			TipsDialog(
				context, ButtonStyle.DOUBLE, null,
				getLocalizedString(R.string.feedback_alert_text),
				getLocalizedString(R.string.feedback_alert_desc), 0,
				getLocalizedString(R.string.dialog_button_no),
				DialogDismissAction.DISMISS_0,
				getLocalizedString(R.string.feedback_delete),
				FeedbackActionListener(fragment,context,bean)
			).show()
		}
	}

}
