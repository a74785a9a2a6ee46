/*
 * Handles picks from search results, with the mode deciding what happens. Modes 0 and 1 clear the
 * activity's whole back stack and open AddGoodsItemsFragment for the picked goods. Any other mode
 * opens GoodsDetailFragment on top of the current stack. No item is ever reported as selected. Tag
 * selections go to the server through fastUpdateGoods only in mode 2; onTagsUpdated does nothing.
 */
package app.ui.handlers

import app.api.ShopApi
import app.feedback.DisplayGoodsInfoData
import app.feedback.GoodsSelectionCallback
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import android.os.Bundle
import androidx.fragment.app.FragmentManager

class SearchResultListener(private val searchFragment: SearchFragment, private val mode: Int) : GoodsSelectionCallback {

    override fun isItemSelected(displayData: DisplayGoodsInfoData?): Boolean {
        return false
    }

    fun onTagsUpdated(goodsId: Long, tags: ArrayList<GoodsTagData>) {
        // do nothing
    }

    override fun addItem(item: DisplayGoodsInfoData) {
        when (mode) {
            0 -> {
                searchFragment.baseActivity?.apply {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so
                    // the add screen starts on an empty stack.
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val bundle = Bundle().apply {
                        putLong("goodsId", item.goodsId)
                        putString("bringData", "")
                    }
                    val addFrag = AddGoodsItemsFragment().apply {
                        setArguments(bundle)
                    }
                    BaseActivity.attachFragment(this, addFrag)
                }
            }
            1 -> {
                searchFragment.baseActivity?.apply {
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val bundle = Bundle().apply {
                        putLong("goodsId", item.goodsId)
                        putString("bringData", "")
                    }
                    val addFrag = AddGoodsItemsFragment().apply {
                        setArguments(bundle)
                    }
                    BaseActivity.attachFragment(this, addFrag)
                }
            }
            else -> {
                // Unlike modes 0 and 1, the back stack is kept, so going back returns to the
                // search screen.
                searchFragment.baseActivity?.also { activity ->
                    BaseActivity.attachFragment(activity, GoodsDetailFragment().apply {
                        arguments = Bundle().apply { putLong("goodsId", item.goodsId) }
                    })
                }
            }
        }
    }

    /**
     * The JVM name differs from the override below because both erase to (long, ArrayList) and
     * would otherwise clash.
     */
    @JvmName("updateTagSelection")
    fun updateSelection(goodsId: Long, tags: ArrayList<GoodsTagData>) {
        // Modes other than 2 drop the selection without a request.
        when (mode) {
            2 -> {
                ShopApi.instance.fastUpdateGoods(
                    goodsId,
                    tags.mapNotNull { it.getId() }.joinToString(","),
                    JsonResponseParser(BaseResp::class.java, 1)
                )
            }
        }
    }

    /** The adapter hands over the goods' picked tags (GoodsTagData). */
    @Suppress("UNCHECKED_CAST")
    override fun updateSelection(id: Long, selectedList: ArrayList<*>) =
        updateSelection(id, selectedList as ArrayList<GoodsTagData>)
}
