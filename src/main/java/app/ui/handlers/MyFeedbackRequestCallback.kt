/*
 * Receives the result of a feedback request from MyFeedbackFragment. Kind 0 also leaves the page
 * on success, and every success posts FeedbackRedDotBean(-1) on the event bus. Errors are shown as
 * a toast, and the loading dialog is closed when the request finishes.
 */
package app.ui.handlers

import org.greenrobot.eventbus.EventBus as AppContainer

import android.content.Context
import app.toast.ToastMessenger
import app.openapi.base.AbstractDataHolder
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.ui.fragment.MyFeedbackFragment

class MyFeedbackRequestCallback(
    private val fragment: MyFeedbackFragment,
    private val context: Context,
    private val kind: Int,
) : AbstractDataHolder<BaseResp>(BaseResp::class.java) {
    override fun onSuccess(resp: BaseResp) {
        if (kind == 0) {
            // ✅ 返回上一页
            fragment.baseActivity?.onBackPressed()
        }
        AppContainer.getDefault().post(FeedbackRedDotBean(-1))
    }

    override fun onErrorMessage(s: String) {
        ToastMessenger.getInstance().showMessage(s)
    }

    override fun onFinish() {
        fragment.getLoadingDialog(context)?.dismiss2()
    }
}
