/*
 * Row click callback that hands the item's info to the adapter's listener when one is set; nothing
 * happens otherwise.
 */
package app.feedback

import android.view.View
import app.feedback.DisplayGoodsInfo as GoodsItem
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter

class GoodsClickHandler(private val adapter: DisplayGoodsAdapter, private val item: GoodsItem, private val index: Int) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        adapter.listener?.addItem(item.info)
    }
}
