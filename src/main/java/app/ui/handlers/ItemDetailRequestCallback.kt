/*
 * Handles three requests from ItemDetailFragment, chosen by kind; kind also picks the response
 * class the base holder parses into. Kind 0 posts a goods change event and leaves the page. Kind 1
 * publishes whether the item is on the shopping list and stores that value on the fragment. Kind 2
 * fades in the comment avatar and gives it a click handler holding the loaded detail. Only kind 0
 * shows its own error toast and closes the loading dialog.
 */
package app.ui.handlers

import app.event.EventMessage
import org.greenrobot.eventbus.EventBus as AppContainer

import app.event.ShoppingListExistsEvent
import app.openapi.base.AbstractDataHolder
import app.popup.ClickHandlerLambda
import app.image2.ToastUtil
import app.util2.fadeIn
import app.util2.setDebouncedClickListener
import com.telbevo.remember.databinding.ItemDetailFragmentBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.BoolBaseResp
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.fragment.ItemDetailFragment

private const val KEY_WHAT_1 = 0

private const val KEY_WHAT_2 = 1

private const val KEY_WHAT_3 = 2

class ItemDetailRequestCallback(
    private val fragment: ItemDetailFragment,
    private val kind: Int,
) : AbstractDataHolder<BaseResp>(
    when (kind) {
        /**
         * The class chosen here is what onSuccess later casts resp to, so each kind and its class
         * must stay paired.
         */
        KEY_WHAT_1 -> BaseResp::class.java
        KEY_WHAT_2 -> BoolBaseResp::class.java
        KEY_WHAT_3 -> GoodsDetailBean::class.java
        else -> BaseResp::class.java
    }
) {
    override fun onSuccess(resp: BaseResp) {
        when (kind) {
            KEY_WHAT_1 -> {
                // This page's item is gone: it stops listening, so the event reloads only the goods page.
                AppContainer.getDefault().unregister(fragment)
                // Kind 5 is the same event GoodsDetailRequestCallback2 posts, carrying this page's
                // goodsId.
                AppContainer.getDefault().post(EventMessage(goodsId = fragment.goodsId, kind = 5))

                // ✅ 返回上一页
                fragment.baseActivity?.onBackPressed()
            }
            KEY_WHAT_2 -> {
                resp as BoolBaseResp
                val eventMsg = ShoppingListExistsEvent(fragment.goodsId, resp.bool)
                AppContainer.getDefault().post(eventMsg)
                // The posted event and the fragment's field hold the same bool taken from the
                // response.
                fragment.goodsShoppingListExists = resp.bool
            }
            else -> {
                resp as GoodsDetailBean

                val b = fragment.binding as ItemDetailFragmentBinding
                b.commentAvatar.fadeIn()

                b.commentAvatar.setDebouncedClickListener(ClickHandlerLambda(
                    10,
                    fragment,
                    resp
                ))
            }
        }
    }

    // Kinds other than 0 fall back to the base class's error handling.
    override fun onErrorMessage(s: String) {
        when (kind) {
            KEY_WHAT_1 -> {
                ToastUtil.instance().showMessage(s)
            }
            else -> super.onErrorMessage(s)
        }
    }

    // Kinds 1 and 2 leave any loading dialog untouched.
    override fun onFinish() {
        when (kind) {
            KEY_WHAT_1 -> {
                fragment.getLoadingDialog(fragment.context)?.dismiss2()
            }
        }
    }
}
