/*
 * Handles taps on the two entries of the goods popup, with the branch set by index: index 0 opens
 * the goods history screen and any other index toggles whether the goods is on the shopping list.
 * Both branches read their data from the GoodsMorePopup holder. On the history path the holder is
 * dismissed before the fragment is attached; on the shopping-list path it is dismissed after the
 * request is sent. The view passed to invoke is never read.
 */
package app.popup

import app.api.ShopApi
import app.image2.RequestParams
import app.util2.GsonFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import app.util2.getLocalizedString
import app.util2.trackEvent
import com.telbevo.remember.R
import com.telbevo.remember.databinding.TipsDialogBinding
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import kotlin.jvm.internal.Lambda
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

/**
 * Instances act as a one-argument function from View to Unit, so one class serves both menu
 * entries, and the index fixed at construction picks the branch on every tap.
 */
class GoodsHistoryAction(
    private val holder: GoodsMorePopup,
    private val index: Int
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                trackEvent("goods_history")
                // A missing createTime becomes 0, which is below the cutoff, so goods with no
                // creation time always get the error dialog.
                val createTime = holder.goods.createTime ?: 0L
                // Goods created before this cutoff get an error dialog instead of the history screen
                if (createTime < 1729440000000L) {
                    TipsDialog(
                        holder.activity,
                        ButtonStyle.SINGLE,
                        title = getLocalizedString(R.string.data_structure_error_title),
                        content = getLocalizedString(R.string.data_structure_error_message),
                        rightButtonText = getLocalizedString(R.string.confirm_title),
                        rightListener = DismissListener.INSTANCE
                    ).apply {
                        // The title is set to 16sp only when the dialog's binding is a
                        // TipsDialogBinding; otherwise the default size stays.
                        if (binding is TipsDialogBinding) {
                            (binding as TipsDialogBinding).titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        }
                    }.show()
                    // Returning here leaves the popup open behind the error dialog, because
                    // dismiss is reached only on the history path.
                    return
                }
                holder.dismiss()
                BaseActivity.attachFragment(
                    holder.activity,
                    HistoryActionFragment().apply {
                        // The fragment gets the goods id, the list id under item_id (left out when
                        // listId is null), and the whole goods as JSON from the default Gson.
                        arguments = Bundle().apply {
                            putLong("goods_id", holder.goodsId)
                            holder.listId?.let { putLong("item_id", it) }
                            putString("goods_detail", GsonFactory.DEFAULT().toJson(holder.goods))
                        }
                    }
                )
            }
            else -> {
                val isInShoppingList = holder.shoppingListExists
                // The flag is flipped before any response arrives, so the popup's state shows the
                // new membership at once.
                holder.shoppingListExists = !isInShoppingList
                val goodsId = holder.goodsId
                // The old value picks the endpoint: goods not yet on the list are added with
                // ResponseHandler mode 0, otherwise they are removed with mode 1, and both
                // requests carry the same id parameter.
                if (!isInShoppingList) {
                    ShopApi.instance.request(
                        "/shoppingList/add",
                        RequestParams.buildParams(arrayOf<Any>("id", goodsId), true),
                        ResponseHandler(holder, 0)
                    )
                } else {
                    ShopApi.instance.request(
                        "/shoppingList/remove",
                        RequestParams.buildParams(arrayOf<Any>("id", goodsId), true),
                        ResponseHandler(holder, 1)
                    )
                }
                holder.dismiss()
            }
        }
    }
}
