/*
 * Turns off select mode on the goods-detail review list's adapter when invoked with the clicked
 * view. It does nothing if that adapter is not a GoodsDetailItemAdapter.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment

class CollapseItemsAction(
    val fragment: GoodsDetailFragment,
) : Function1<View, Unit> {

    override fun invoke(button: View) {
        val recyclerView = fragment.binding.reviewList
        val adapter = recyclerView.adapter as? GoodsDetailItemAdapter ?: return
        adapter.toggleSelectMode(false)
    }
}
