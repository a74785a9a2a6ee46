/*
 * Handles the result of the add-object request. On success it shows a "created" toast, pops
 * AddObjFragment and posts a REFRESH_GOODS EventBus message carrying `objId`. An error shows the
 * server's message, and `onFinish` closes the fragment's loading dialog.
 */
package app.ui.handlers

import android.content.Context
import app.openapi.base.AbstractDataHolder
import app.toast.ToastMessenger
import app.util2.getLocalizedString
import org.greenrobot.eventbus.EventBus
import com.telbevo.remember.R
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.ui.fragment.AddObjFragment
import event.GoodsEvent
import app.event.EventMessage
import app.event.GoodsAction

class AddObjRequestCallback(
    private val fragment: AddObjFragment,
    private val objId: Long,
    private val context: Context
) : AbstractDataHolder<BaseResp?>(BaseResp::class.java) {

    override fun onSuccess(resp: BaseResp?) {
        ToastMessenger.getInstance().showText(getLocalizedString(R.string.tips_created))
        // If `baseActivity` is null, nothing is popped, but the refresh event below is still
        // posted.
        fragment.baseActivity?.popFragment(AddObjFragment::class.java)
        // 发布objId事件
        EventBus.getDefault().post(EventMessage(GoodsAction.REFRESH_GOODS, objId))
    }

    override fun onErrorMessage(msg: String) {
        ToastMessenger.getInstance().showMessage(msg)
    }

    /**
     * Dismissal lives here, apart from both outcome handlers. A null dialog from
     * `getLoadingDialog` is skipped.
     */
    override fun onFinish() {
        fragment.getLoadingDialog(context)?.dismiss2()
    }
}
