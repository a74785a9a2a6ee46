/*
 * Dialog confirm action that shows the loading dialog and posts goodsId with the item ids to the
 * used-batch endpoint. The result goes to GoodsDetailRequestCallback. The dialog is dismissed
 * right after the request is sent.
 */
package app.ui.handlers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.api.ShopApi
import app.image2.RequestParams
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import ui.dialog.TipsDialog

class UsedBatchSubmitAction(private val context: Context,
                            private val adapter: RecyclerView.Adapter<*>,
                            private val fragment: GoodsDetailFragment,
                            private val items: ArrayList<*>
) : (TipsDialog) -> Unit {

    override fun invoke(dialog: TipsDialog) {
        fragment.getLoadingDialog(context)?.show2()
        ShopApi.instance.request("/goods/item/used-batch", RequestParams.buildParams( arrayOf(
            "goodsId", fragment.goodsId,
            "itemId", items.joinToString(",")),
            true),
            GoodsDetailRequestCallback(context, adapter, fragment, items as ArrayList<Number>))
        dialog.dismiss()
    }
}
