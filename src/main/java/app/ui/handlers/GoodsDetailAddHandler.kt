/*
 * Opens the add-items screen for the goods shown in a GoodsDetailFragment, as a callback taking
 * one flag. With true it goes straight to AddGoodsItemsFragment, passing the fragment's goodsId
 * and an empty bringData. With false it first counts the rows held by the detail list's adapter
 * and, at or above Limits.MAX_ITEMS, posts a VipEvent on the default EventBus instead of opening
 * anything. Both paths build the same arguments and attach the new fragment through
 * BaseActivity.attachFragment.
 */
package app.ui.handlers

import android.os.Bundle
import org.greenrobot.eventbus.EventBus as AppContainer
import app.event.ToastEvent
import app.net.Limits
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment

class GoodsDetailAddHandler(private val detailFragment: GoodsDetailFragment) : (Boolean) -> Unit {
    override fun invoke(skipLimitCheck: Boolean) {
        if (skipLimitCheck) {
            // When the fragment has no base activity, nothing is opened and the call ends
            // silently.
            detailFragment.baseActivity?.also { activity ->
                val targetId = detailFragment.goodsId
                AddGoodsItemsFragment().apply {
                    arguments = Bundle().apply {
                        putLong("goodsId", targetId)
                        putString("bringData", "")
                    }
                    // 跳转到添加商品页面
                    BaseActivity.attachFragment(activity, this)
                }
            }
        } else {
            // Assumes the fragment's binding is a GoodsDetailFragmentBinding; any other binding
            // type throws a ClassCastException here.
            val recyclerView = (detailFragment.binding as GoodsDetailFragmentBinding).reviewList
            val adapter = recyclerView.adapter
            // If the list has no adapter yet, or its adapter is another type, neither the event
            // nor the add screen happens.
            if (adapter != null && adapter is GoodsDetailItemAdapter) {
                // At or above Limits.MAX_ITEMS (members skip this count) the membership dialog is
                // asked for with the limit as its title and no add screen opens; for
                // example, with a limit of 500, the 500th existing item blocks further adds.
                if (adapter.items.size >= Limits.MAX_ITEMS) {
                    AppContainer.getDefault().post(event.VipEvent(getLocalizedString(R.string.items_limit_500)))
                } else {
                    detailFragment.baseActivity?.also { activity ->
                        val targetId = detailFragment.goodsId
                        AddGoodsItemsFragment().apply {
                            arguments = Bundle().apply {
                                putLong("goodsId", targetId)
                                putString("bringData", "")
                            }
                            // 跳转到添加商品页面
                            BaseActivity.attachFragment(activity, this)
                        }
                    }
                }
            }
        }
    }

}
