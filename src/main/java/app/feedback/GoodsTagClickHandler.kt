/*
 * Handles a tap on a goods item's tag view. In the adapter's edit mode, the tap is passed on as a
 * click on the tag layout's parent so the whole item responds. Otherwise it opens a
 * GoodsTagFragment whose sort listener is a GoodsListUpdater for this goods id, layout and
 * adapter.
 */
package app.feedback

import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.telbevo.remember.app.RememberApplication as AppContext
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import goods.GoodsListUpdater

class GoodsTagClickHandler(
    private val goodsId: Long,
    private val layout: FlexboxLayout, // 标签布局
    private val adapter: DisplayGoodsAdapter
) : (View) -> Unit {

    override fun invoke(tagItemView: View) {
        // 编辑模式触发item整体的点击
        val isEditMode = adapter.editMode
        if (isEditMode) {
            (layout.parent as? ViewGroup)?.callOnClick()
            return
        }

        val application = AppContext.instance
        // If the app has no current activity, the tap does nothing.
        val activity = application.currentActivity ?: return
        val goodsTagFragment = GoodsTagFragment()
        goodsTagFragment.sortListener = GoodsListUpdater(goodsId, layout, adapter)
        BaseActivity.attachFragment(activity, goodsTagFragment)
    }
}
