/*
 * Acts as the confirm button of the batch-delete dialog. It shows the fragment's loading dialog
 * and posts the goods id and selected item ids to the batch delete endpoint, with a callback that
 * holds the adapter, fragment and context. It then closes the dialog.
 */
package app.ui.handlers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.image2.RequestParams
import app.api.ShopApi
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import ui.dialog.TipsDialog
import kotlin.jvm.internal.Lambda

/**
 * 商品详情 — 批量删除确认后的动作：显示加载框并提交批量删除请求。
 */
class GoodsBatchDeleteAction(
    val context: Context,
    val adapter: RecyclerView.Adapter<*>?,
    val fragment: GoodsDetailFragment,
    val selectedIds: ArrayList<Any>
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        val dialog = p1 as TipsDialog
        fragment.getLoadingDialog(context)?.show2()

        val api: ShopApi = ShopApi.instance
        val body = RequestParams.buildParams(
            arrayOf<Any?>("goodsId", fragment.goodsId, "itemId", selectedIds.joinToString(",")), true)
        api.request("/goods/item/delete-batch", body, GoodsDetailRequestCallback2(adapter, fragment, context))
        dialog.dismiss()
    }
}
