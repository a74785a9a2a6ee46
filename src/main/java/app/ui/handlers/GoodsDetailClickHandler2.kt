/*
 * Serves two actions on a goods detail screen, and kind chooses between them. Kind 0 treats its
 * argument as an anchor View and shows a GoodsMorePopup at that view's screen position. Every
 * other kind treats the argument as a TipsDialog, sends a delete request for the bean's goods and
 * closes the dialog.
 */
package app.ui.handlers

import android.view.View
import app.image2.ApiClient
import app.image2.RequestParams
import app.popup.GoodsMorePopup
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import ui.dialog.TipsDialog

class GoodsDetailClickHandler2(
    val fragment: GoodsDetailFragment,
    val bean: GoodsDetailBean,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val anchor = p1 as View
                val activity = fragment.baseActivity
                // If the fragment has no activity, the click is ignored.
                if (activity != null) {
                    val goodsId = fragment.goodsId
                    val shoppingListExists = fragment.shoppingListExists
                    val goodsMorePopup = GoodsMorePopup(activity, goodsId, null, bean, shoppingListExists)
                    val location = IntArray(2)
                    // getLocationOnScreen fills the array with the anchor's x and y in screen
                    // coordinates, and these become the popup's position.
                    anchor.getLocationOnScreen(location)
                    goodsMorePopup.showAtLocation(anchor, 0, location[0], location[1])
                    return
                }
                return
            }

            else -> {
                val dialog = p1 as TipsDialog
                val goodsId = bean.id
                val api = ApiClient.client()
                val callback = GoodsRemovedCallback(fragment, goodsId)
                api.request("/goods/delete", RequestParams.buildParams(arrayOf("goods_id", goodsId), true), callback)
                // The dialog is dismissed in this same call, not from GoodsRemovedCallback, so it
                // closes whatever the request's outcome is.
                dialog.dismiss()
                return
            }
        }
    }
}
