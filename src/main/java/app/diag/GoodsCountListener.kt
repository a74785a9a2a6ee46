package app.diag

import android.content.Context
import android.os.Bundle
import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment

/**
 * Ties the goods detail screen's item list to the screen (set by GoodsItemsCallback once the
 * items are loaded): items is the loaded item list, whose size the heading count shows again
 * when select mode is left. In select mode the heading count follows the number of checked
 * items, and the last one unchecked leaves select mode (as the open-record list of the item
 * detail screen does). Outside select mode a click on an item record opens its item detail.
 */
class GoodsCountListener(
    @JvmField val fragment: GoodsDetailFragment,
    @JvmField val items: List<GoodsItemData>,
    @JvmField val context: Context,
    @JvmField val adapter: GoodsDetailItemAdapter,
    @JvmField val kind: Int
) {

    /** The number of checked items changed (a tap in select mode). */
    fun onSelectCountChanged(count: Int) {
        // Zero or a negative count both leave select mode.
        if (count <= 0) {
            // Leaving select mode restores the heading, the item count and the bar buttons.
            adapter.toggleSelectMode(false)
        } else {
            // Shows only the number, e.g. 3 as "(3)"; String.format uses the default locale for
            // the digits.
            fragment.binding.specTitle.text = String.format("(%d)", count)
        }
    }

    /** The long click that entered select mode checked its item. */
    fun onCountChanged(count: Int) = onSelectCountChanged(count)

    /** Opens the item detail of the tapped record. */
    fun onItemClick(data: GoodsItemData) {
        // Nothing opens while baseActivity is null.
        val activity = fragment.baseActivity ?: return
        val args = Bundle()
        // goodsId is taken from the tapped record itself, alongside its own id.
        args.putLong("goodsId", data.withGoodsId)
        args.putLong("itemId", data.id)
        val detailFragment = ItemDetailFragment()
        detailFragment.arguments = args
        BaseActivity.attachFragment(activity, detailFragment)
    }
}
