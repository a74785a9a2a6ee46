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
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.MainFragment

/**
 * The goods list's row callbacks, as GoodsDisplayHandler's MainFragment role has them (that file's
 * other roles keep it out of the build). A long press starts multi-select with the pressed row; in
 * multi-select a tap selects or deselects a row (keyed by goods id for goods rows, item id for item
 * rows) and leaving the last one ends multi-select; otherwise a tap opens the goods or item detail.
 * Tags picked for a row are saved at once.
 */
class MainListSelection(private val fragment: MainFragment, private val adapter: DisplayGoodsAdapter) : GoodsSelectionCallback {

    private fun key(info: DisplayGoodsInfoData): Long = if (adapter.appendEnabled) info.goodsId else info.id

    override fun isItemSelected(info: DisplayGoodsInfoData): Boolean {
        if (fragment.multiSelectMode) return false
        fragment.setMultiSelectMode(true)
        fragment.selectedItems[key(info)] = info
        adapter.toggleSelection(info)
        showCount()
        return true
    }

    override fun addItem(info: DisplayGoodsInfoData) {
        if (fragment.multiSelectMode) {
            val key = key(info)
            if (fragment.selectedItems[key] == info) fragment.selectedItems.remove(key) else fragment.selectedItems[key] = info
            adapter.toggleSelection(info)
            if (fragment.selectedItems.isEmpty()) fragment.setMultiSelectMode(false) else showCount()
            return
        }
        val activity = fragment.baseActivity ?: return
        val args = Bundle()
        args.putLong("goodsId", info.goodsId)
        if (adapter.appendEnabled) {
            BaseActivity.attachFragment(activity, GoodsDetailFragment().also { it.arguments = args })
        } else {
            args.putLong("itemId", info.id)
            BaseActivity.attachFragment(activity, ItemDetailFragment().also { it.arguments = args })
        }
    }

    override fun updateSelection(goodsId: Long, selectedList: ArrayList<*>?) {
        val tags = selectedList.orEmpty().mapNotNull { (it as GoodsTagData).id }.joinToString(",")
        ShopApi.instance.fastUpdateGoods(goodsId, tags, JsonResponseParser(BaseResp::class.java, 2))
    }

    private fun showCount() {
        val count = fragment.selectedItems.size.toString()
        fragment.binding.textView1.text = count
        fragment.binding.textView2.text = count
    }
}
