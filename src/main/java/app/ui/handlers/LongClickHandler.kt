/*
 * Copies a feedback row's text on a long press. The holder is used to look up the row's item in
 * MyFeedbackAdapter, and that item must be FeedbackData.
 */
package app.ui.handlers

import android.view.View
import app.feedback.FeedbackData
import app.util2.copyToClipboard
import com.telbevo.remember.ui.adapter.MyFeedbackAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

/** Kind 2: a long press on a feedback row copies its text. */
class LongClickHandler(
    private val kind: Int,
    private val adapter: MyFeedbackAdapter,
    private val holder: BaseViewBindingViewHolder,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val data = adapter.getItem(holder) as FeedbackData
        copyToClipboard(v.context, data.content) {}
        // Returning true consumes the press, so no click follows it.
        return true
    }
}
