package app.ui.handlers

import android.os.Bundle
import android.view.View
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import app.util2.checkFeedbackUnread

/**
 * Click callback for the goods detail page.
 *
 * The [type] parameter determines which action is performed:
 * - 0: goes back
 * - 1: opens [AddObjFragment] to edit this goods
 * - any other value: runs [checkFeedbackUnread] with a [GoodsDetailAddHandler]
 */
class GoodsDetailClickHandler(
    private val fragment: GoodsDetailFragment,
    private val type: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            // Type 0 goes back through the host activity; nothing happens when the fragment has no
            // host.
            0 -> fragment.baseActivity?.onBackPressed()
            1 -> {
                // Without a host activity the edit page is not opened and the click does nothing.
                val host = fragment.baseActivity ?: return
                BaseActivity.attachFragment(host, AddObjFragment().apply {
                    arguments = Bundle().apply {
                        // The current goods id goes under "editGoodsId" so AddObjFragment opens in
                        // edit mode for it.
                        putLong("editGoodsId", fragment.goodsId)
                    }
                })
            }
            else -> checkFeedbackUnread(GoodsDetailAddHandler(fragment))
        }
    }
}
