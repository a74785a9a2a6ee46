/*
 * Handles four actions on the item detail page, chosen by action at construction. It toggles the
 * photo area open or closed with an animated height, goes back, sends a delete request for the
 * current item, or opens the edit fragment for that item. Only the delete branch reads its
 * argument, which must then be a TipsDialog.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.os.Bundle
import app.image2.RequestParams
import app.api.ShopApi
import com.telbevo.remember.databinding.ItemDetailFragmentBinding
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import ui.dialog.TipsDialog
import anim.AnimationInterpolators
import app.util2.getLocalizedString
import kotlin.jvm.internal.Lambda

/**
 * 商品详情项页的点击/确认处理。
 * @param action 0=展开/收起详情区域，1=返回，2=确认删除商品项，其他=打开 AddGoodsItemsFragment 编辑商品项
 */
class ItemDetailClickListener(
    val fragment: ItemDetailFragment,
    val action: Int
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                val binding = fragment.binding as ItemDetailFragmentBinding
                // 保存最大高度用于动画
                if (fragment.cachedGoodsId == -1) {
                    // cachedGoodsId holds the expanded height, and -1 means it has not been
                    // measured yet. The first toggle records photoLayout's measured height, and
                    // later toggles reuse it.
                    fragment.cachedGoodsId = binding.photoLayout.measuredHeight
                }
                val newState = !fragment.goodsInList
                fragment.goodsInList = newState
                // Opening animates to the stored height and turns the icon to -180 degrees.
                // Closing animates to 1 pixel, not 0, and turns the icon back to 0.
                val targetHeight = if (newState) {
                    binding.priceText.text = getLocalizedString(2131820667)
                    binding.priceIcon.animate().rotation(-180f).setDuration(100L).start()
                    fragment.cachedGoodsId
                } else {
                    binding.priceText.text = getLocalizedString(2131820769)
                    binding.priceIcon.animate().rotation(0f).setDuration(100L).start()
                    1
                }
                // The start value is read from the current layout params on each click. The
                // animation runs for 300 ms and decelerates.
                ValueAnimator.ofInt(binding.photoLayout.layoutParams.height, targetHeight).apply {
                    addUpdateListener(HeightAnimatorListener(fragment, 0))
                    duration = 300L
                    interpolator = AnimationInterpolators.DECELERATE
                    start()
                }
                return
            }
            1 -> {
                fragment.baseActivity?.onBackPressed()
                return
            }
            2 -> {
                val dialog = p1 as TipsDialog
                fragment.getLoadingDialog(fragment.context)?.show2()
                val api: ShopApi = ShopApi.instance
                // The goods id and item id name the single item to delete;
                // ItemDetailRequestCallback with code 0 receives the response. The dialog is
                // dismissed as soon as the request call returns.
                val params = RequestParams.buildParams(
                    arrayOf<Any?>("goodsId", fragment.goodsId, "itemId", fragment.itemId), true)
                api.request("/goods/item/delete", params, ItemDetailRequestCallback(fragment, 0))
                dialog.dismiss()
                return
            }
            else -> {
                // If the fragment has no activity, the click is dropped; otherwise both ids go
                // into the new fragment's arguments as Long values.
                val activity = fragment.baseActivity ?: return
                val goodsId = fragment.goodsId
                val itemId = fragment.itemId
                BaseActivity.attachFragment(activity, AddGoodsItemsFragment().apply {
                    arguments = Bundle().apply {
                        putLong("goodsId", goodsId)
                        putLong("itemId", itemId)
                    }
                })
                return
            }
        }
    }
}
