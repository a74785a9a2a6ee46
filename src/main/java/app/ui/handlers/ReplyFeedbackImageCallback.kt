/*
 * Fills one slot of a reply's image URL list when an upload result arrives. The reply is submitted
 * once no slot is blank.
 */
package app.ui.handlers

import app.toast.ToastMessenger as Toaster
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment

class ReplyFeedbackImageCallback(
    private val urls: ArrayList<String>,
    private val index: Int,
    private val fragment: ReplyFeedbackFragment
) : (String, Boolean) -> Unit {

    override fun invoke(p1: String, p2: Boolean) {
        if (!p1.isBlank()) {
            if (p2) {
                urls[index] = p1
                // For example, with three slots and one still blank, count is 1, so submission
                // waits.
                val count = urls.count { url -> url.isBlank() }
                if (count <= 0) {
                    ReplyFeedbackFragment.submitReply(fragment, urls)
                }
            }
        }
        // A blank URL combined with a true p2 shows the failure toast.
        if (p2 && p1.isBlank()) {
            Toaster.getInstance().showText(getLocalizedString(R.string.data_submission_failed))
        }
    }
}
