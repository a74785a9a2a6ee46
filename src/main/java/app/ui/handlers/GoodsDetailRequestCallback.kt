/*
 * Turns the reply to a request made from the goods detail screen into UI updates. On success it
 * leaves the adapter's selection mode and posts EventBus messages: first one for the whole goods,
 * then one REFRESH_ITEM per affected id. Errors are shown as a toast, and onFinish closes the
 * fragment's loading dialog.
 */
package app.ui.handlers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import app.event.GoodsAction
import org.greenrobot.eventbus.EventBus as AppContainer
import app.openapi.base.AbstractDataHolder
import app.toast.ToastMessenger as Toaster
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment

class GoodsDetailRequestCallback(
    @JvmField val context: Context,
    @JvmField val adapter: RecyclerView.Adapter<*>?,
    @JvmField val fragment: GoodsDetailFragment,
    @JvmField val ids: ArrayList<Number>
) : AbstractDataHolder<BaseResp>(BaseResp::class.java) {
    override fun onSuccess(result: BaseResp) {
        // Only a GoodsDetailItemAdapter has a selection mode to turn off; a null or different
        // adapter is skipped.
        if (adapter != null && adapter is GoodsDetailItemAdapter) {
            adapter.setSelectionMode(false)
        }
        AppContainer.getDefault().post(EventMessage(id = fragment.goodsId))
        // With an empty ids list only the goods-level event is posted; each Number is narrowed
        // with toLong.
        for (id in ids) {
            AppContainer.getDefault().post(
                EventMessage(GoodsAction.REFRESH_ITEM, id.toLong(), fragment.goodsId)
            )
        }
    }

    override fun onErrorMessage(message: String) {
        Toaster.getInstance().showMessage(message)
    }

    override fun onFinish() {
        fragment.getLoadingDialog(context)?.dismiss2()
    }
}
