/*
 * Handles the reply to a shopping-list goods request for ShoppingListFragment. A reply counts only
 * if its key still equals fragment.sessionId, so a superseded request touches neither the list nor
 * the loading flag. On success, page 1 replaces the adapter's rows and later pages append to them.
 * The empty view and the list then fade to match the row count.
 */
package app.ui.handlers

import app.openapi.base.AbstractDataHolder
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.ShoppingListFragmentBinding
import com.telbevo.remember.net.data.GoodsListBean
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.ShoppingListFragment

class ShoppingListResponseCallback(
    private val requestKey: String?,
    private val fragment: ShoppingListFragment,
    private val page: Int,
    private val cursor: Long?
) : AbstractDataHolder<GoodsListBean?>(GoodsListBean::class.java) {

    override fun onSuccess(data: GoodsListBean?) {
        if (requestKey == fragment.sessionId) {
            // Throws NullPointerException if onSuccess receives null data.
            val responseData = data!!
            val adapter = (fragment.binding as ShoppingListFragmentBinding)
                .itemList.adapter
                
            if (adapter != null && adapter is DisplayGoodsAdapter) {
                if (page == 1) {
                    adapter.replaceData(responseData.list)
                } else {
                    adapter.addData(responseData.list)
                }
                
                ViewUtils2.setFadeVisible(
                    (fragment.binding as ShoppingListFragmentBinding).emptyLayout,
                    adapter.data.size == 0,
                    150
                )
                
                ViewUtils2.setFadeVisible(
                    (fragment.binding as ShoppingListFragmentBinding).itemList,
                    adapter.data.size != 0,
                    150
                )
                
                // The tab bar fades out only when the request had no cursor and no rows remain.
                if (cursor == null && adapter.data.size == 0) {
                    ViewUtils2.fadeOut(
                        (fragment.binding as ShoppingListFragmentBinding).tabLayout,
                        0L,
                        null,
                        7
                    )
                }
            }
            
            // An empty page sets isRequesting even when the adapter is missing.
            if (responseData.list.isEmpty()) {
                fragment.requesting = true
            }
        }
    }

    override fun onFinish() {
        // Only the current session clears isLoading, so a late older request cannot mark a newer
        // one done.
        if (requestKey == fragment.sessionId) {
            fragment.isLoading = false
        }
    }
}

// The list's rows and the screen's "no more pages" flag, as this callback names them.
private val DisplayGoodsAdapter.data: List<Any?>
    get() = items

private var ShoppingListFragment.requesting: Boolean
    get() = isRequesting
    set(value) {
        isRequesting = value
    }
