package app.goods.ui

import android.os.Bundle
import app.api.ShopApi
import app.feedback.DisplayGoodsInfoData
import app.feedback.GoodsSelectionCallback
import app.ui.handlers.JsonResponseParser
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.ShoppingListFragment

/**
 * The shopping list's row callbacks: a long press starts multi-select with the pressed goods; in multi-select a tap selects or deselects a
 * goods (kept in the screen's selectedGoods, which its delete button removes) and deselecting the
 * last one ends multi-select; otherwise a tap opens the goods detail. Tags picked for a row are
 * saved at once.
 */
class ShoppingListSelection(
    private val fragment: ShoppingListFragment,
    private val adapter: DisplayGoodsAdapter
) : GoodsSelectionCallback {

    override fun isItemSelected(info: DisplayGoodsInfoData): Boolean {
        // Already in multi-select: returns false and changes nothing.
        if (fragment.isMultiSelect) return false
        fragment.setMultiSelect(true)
        fragment.selectedGoods.add(info.goodsId)
        adapter.toggleSelection(info)
        return true
    }

    override fun addItem(info: DisplayGoodsInfoData) {
        if (fragment.isMultiSelect) {
            // remove returns false when the id is absent, so this one line toggles membership.
            if (!fragment.selectedGoods.remove(info.goodsId)) fragment.selectedGoods.add(info.goodsId)
            adapter.toggleSelection(info)
            if (fragment.selectedGoods.isEmpty()) fragment.setMultiSelect(false)
            return
        }
        val activity = fragment.baseActivity ?: return
        val args = Bundle()
        args.putLong("goodsId", info.goodsId)
        BaseActivity.attachFragment(activity, GoodsDetailFragment().also { it.arguments = args })
    }

    override fun updateSelection(goodsId: Long, selectedList: ArrayList<*>?) {
        // Tags without an id are dropped; e.g. ids 3 and 7 give "3,7", and none gives an empty
        // string.
        val tags = selectedList.orEmpty().mapNotNull { (it as GoodsTagData).id }.joinToString(",")
        // Sent on every change, even when the tag list is empty.
        ShopApi.instance.fastUpdateGoods(goodsId, tags, JsonResponseParser(BaseResp::class.java, 2))
    }
}
