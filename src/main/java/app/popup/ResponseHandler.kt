package app.popup

import app.event.ShoppingListExistsEvent
import app.openapi.base.AbstractDataHolder
import app.toast.ToastMessenger as Toaster
import com.telbevo.remember.net.data.BaseResp
import org.greenrobot.eventbus.EventBus

/**
 * Handles the reply to a shopping-list request made from the goods popup; variant picks which
 * state change the success event reports.
 */
internal class ResponseHandler(
    val popup: GoodsMorePopup,
    val variant: Int
) : AbstractDataHolder<BaseResp>(BaseResp::class.java) {
    override fun onSuccess(data: BaseResp) {
        Toaster.getInstance().showText(data.msg)
        // Variant 0 reports the goods as added to the shopping list, any other as removed
        EventBus.getDefault().post(ShoppingListExistsEvent(popup.goodsId, variant == 0))
    }

    /**
     * Failures only show the message; no event is posted, so the popup keeps its previous state.
     */
    override fun onErrorMessage(msg: String) {
        Toaster.getInstance().showMessage(msg)
    }
}
