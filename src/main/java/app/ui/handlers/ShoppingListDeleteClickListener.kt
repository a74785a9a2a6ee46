/*
 * Deletes the shopping-list goods selected in edit mode. It returns early unless the list's
 * adapter is a DisplayGoodsAdapter in edit mode with a nonempty selection. Otherwise it sends one
 * remove request per selected id, removes the matching rows from the adapter, and leaves
 * multi-select mode, showing a loading dialog for the length of the call.
 */
package app.ui.handlers

import app.feedback.DisplayGoodsInfo
import android.view.View
import app.api.ShopApi
import app.image2.RequestParams
import com.telbevo.remember.databinding.ShoppingListFragmentBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.ShoppingListFragment

class ShoppingListDeleteClickListener(private val fragment: ShoppingListFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val adapter = (fragment.binding as ShoppingListFragmentBinding).itemList.adapter
        val displayAdapter = adapter as? DisplayGoodsAdapter ?: return
        if (!displayAdapter.editMode) return
        val selectedGoods = fragment.selectedGoods
        if (selectedGoods.isEmpty()) return
        fragment.getLoadingDialog(view.context)?.show2()
        // Each selected id is sent in its own request, and each response is parsed by a
        // JsonResponseParser with code 3.
        for (id in selectedGoods) {
            ShopApi.instance.request(
                "/shoppingList/remove",
                RequestParams.buildParams(arrayOf("id", id), true),
                JsonResponseParser(BaseResp::class.java, 3)
            )
        }
        val gridAdapter = (fragment.binding as ShoppingListFragmentBinding).itemList.adapter
        if (gridAdapter is DisplayGoodsAdapter) {
            for (selectedItemValue in selectedGoods) {
                // The position is searched afresh for every id, because each removal shifts later
                // rows; for example, after removing index 2, the row at index 4 moves to 3. The
                // result is -1 when no item's info.id matches.
                val index = run {
                    val items = gridAdapter.items
                    val iterator = items.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if ((item as DisplayGoodsInfo).info.id == selectedItemValue) {
                            return@run index
                        }
                        index++
                    }
                    -1
                }
                gridAdapter.removeItem(index)
            }
        }
        // Multi-select ends only after the rows are removed, and the loading dialog is dismissed
        // within the same call.
        fragment.setMultiSelect(false)
        fragment.getLoadingDialog(view.context)?.dismiss2()
    }
}
