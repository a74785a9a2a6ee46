/*
 * Receives the result of a goods detail request. On success it ends selection mode on the item
 * adapter and posts a kind-5 EventMessage carrying the fragment's goodsId. Errors are shown as a
 * toast, and the fragment's loading dialog is closed when the request finishes.
 */
package app.ui.handlers

import org.greenrobot.eventbus.EventBus as AppContainer
import app.event.EventMessage

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.image2.ToastUtil
import app.openapi.base.AbstractDataHolder
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment

class GoodsDetailRequestCallback2(
    private val adapter: RecyclerView.Adapter<*>?,
    private val fragment: GoodsDetailFragment,
    private val context: Context,
) : AbstractDataHolder<BaseResp>(BaseResp::class.java) {
    override fun onSuccess(resp: BaseResp) {
        // A null adapter or an adapter of another type skips the selection reset, but the event is
        // still posted.
        if (adapter is GoodsDetailItemAdapter) {
            // 成功后，取消选择模式
            adapter.setSelectable(false)
        }
        AppContainer.getDefault().post(EventMessage(goodsId = fragment.goodsId, kind = 5))
    }

    override fun onErrorMessage(msg: String) {
        ToastUtil.instance().showMessage(msg)
    }

    override fun onFinish() {
        // ✅ 取消 loading
        fragment.getLoadingDialog(context)?.dismiss2()
    }
}
