/*
 * Handles a click on a feedback entry, with clickType choosing what to do with the item passed in.
 * Type 1 opens a reply screen through the host activity. Type 0 and every other type load the
 * feedback detail for replyId.
 */
package app.ui.handlers

import android.os.Bundle
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment

/**
 * 反馈点击Lambda
 */
class FeedbackLambda(
    private val fragment: MyFeedbackFragment,
    private val replyId: Long,
    private val clickType: Int
) : (Any?) -> Unit {
    override operator fun invoke(information: Any?) {
        when (clickType) {
            0 -> {
                // The cast throws if information is a non-null object of another type. A null
                // item, or a fragment no longer attached to a context, ends the click with nothing
                // done.
                val bean = information as UserInfoBean?
                if (bean != null) {
                    val context = fragment.context
                    if (context != null) {
                        MyFeedbackFragment.loadFeedbackDetail(replyId, context, bean, fragment)
                    }
                }
            }
            1 -> {
                val activity = fragment.baseActivity
                if (activity != null) {
                    // A replyId of zero or less opens the reply screen with no arguments. A
                    // positive one, such as 42, is passed under the "reply_id" key.
                    BaseActivity.attachFragment(activity, if (replyId <= 0) ReplyFeedbackFragment() else {
                        val rf = ReplyFeedbackFragment()
                        val b = Bundle()
                        b.putLong("reply_id", replyId)
                        rf.arguments = b
                        rf
                    })
                }
            }
            else -> {
                val bean = information as UserInfoBean?
                if (bean != null) {
                    val context = fragment.context
                    if (context != null) {
                        MyFeedbackFragment.loadFeedbackDetail(replyId, context, bean, fragment)
                    }
                }
            }
        }
    }
}
