package app.popup

import app.openapi.base.AbstractDataHolder
import app.toast.ToastMessenger
import com.telbevo.remember.net.data.BaseResp
import event.RefreshCategoryEvent
import org.greenrobot.eventbus.EventBus

/**
 * Answer to "/goods/category/remove" for the category with categoryId (sent from the category
 * list's delete button, ClickHandlerLambda case 18). The row is already gone from the list; once
 * the server has removed it, the main list's category tabs are read again.
 */
class CategoryRemoveCallback(val categoryId: Long) : AbstractDataHolder<BaseResp>(BaseResp::class.java) {

    /**
     * The row was already removed before the request, so success only asks the category tabs to
     * reload.
     */
    override fun onSuccess(baseResp: BaseResp) {
        EventBus.getDefault().post(RefreshCategoryEvent())
    }

    /**
     * On failure the server's message is shown and no refresh event is posted.
     */
    override fun onErrorMessage(msg: String) {
        ToastMessenger.getInstance().showMessage(msg)
    }
}
