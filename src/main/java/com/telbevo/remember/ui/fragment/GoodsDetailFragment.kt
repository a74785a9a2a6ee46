/*
 * Shows the detail page for one goods item, chosen by the Long goodsId in the fragment arguments.
 * initView styles the layout, starts a shopping-list check and loads the goods detail, passing the
 * fragment to each callback. loadGoodsItems takes a GoodsDetailBean, requests the item list and
 * binds the action buttons to that bean. Two EventBus subscribers run on the main thread: one
 * reloads when a matching refresh message arrives, and one records whether a shopping list exists.
 * When the view is destroyed, the fragment posts an event with its goodsId.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.decoration.SpaceItemDecoration
import app.api.ShopApi
import app.color.ColorUtils
import app.image2.RequestParams
import drawable.DrawableStroke
import drawable.GradientStyle
import event.EventMessage
import event.GoodsPageClosedEvent
import app.event.ShoppingListExistsEvent as NotifyTypeDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.handlers.CollapseItemsAction
import app.ui.handlers.DispatchLambda
import app.ui.handlers.GoodsDetailActionClickListener as FavoriteClickListener
import app.ui.handlers.GoodsDetailCallback2
import app.ui.handlers.GoodsDetailClickHandler
import app.ui.handlers.GoodsDetailClickListener
import app.ui.handlers.GoodsItemsCallback
import app.ui.handlers.ResponseCallback
import org.greenrobot.eventbus.ThreadMode
import app.util2.ViewUtils2 as ViewUtils
import app.util2.setDebouncedClickListener
import utils.setShadowInfo

class GoodsDetailFragment : BaseFragment<GoodsDetailFragmentBinding>() {

    /**
     * Starts false and changes only when a shopping-list event carries this page's goodsId.
     */
    var shoppingListExists = false
    /**
     * Sent as "items_sort" with every /goods/items request, starting at 1.
     */
    var itemsSort = 1

    /**
     * Returns true, consuming the back press, only to leave edit mode in the review adapter. In
     * every other case it returns false.
     */
    override fun onBackPressed(): Boolean {
        val reviewAdapter = binding.reviewList.adapter
        if (reviewAdapter is GoodsDetailItemAdapter && reviewAdapter.isEditing) {
            reviewAdapter.setEditing(false)
            return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshGoodsItem(event: EventMessage) {
        // Events for other goods are ignored. A detached fragment has no context, so nothing
        // reloads.
        if (event.goodsId == goodsId) {
            context?.let { context ->
                getGoodsShoppingListExists()
                ShopApi.instance.getGoodsDetail(goodsId, GoodsDetailCallback2(this, context))
            }
        }
    }

    /**
     * Gives -1 only when arguments are null. Because Bundle.getLong defaults to 0, a Bundle
     * without the "goodsId" key yields 0, not -1.
     */
    val goodsId: Long
        get() = arguments?.getLong("goodsId") ?: -1L

    override fun inflateBinding(): ViewBinding {
        return GoodsDetailFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        // Without arguments, the views stay unstyled and no request is made.
        if (goodsId == -1L) {
            return
        }
        // These three layouts start fully transparent.
        binding.bottomLayout.alpha = 0f
        binding.reviewLayout.alpha = 0f
        binding.sellerLayout.alpha = 0f
        binding.specList.addItemDecoration(
            SpaceItemDecoration(
                ViewUtils.dpToPx(context, 8f), 0, 11,
                Rect(ViewUtils.dpToPx(context, 15f), 0, 0, 0),
                Rect(0, 0, ViewUtils.dpToPx(context, 15f), 0)
            )
        )
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // Draws a top-to-bottom gradient from half-transparent white through a middle colour and
        // back to white. separatorView below gets the same gradient.
        binding.dividerView.background = GradientDrawable(orientation,
            intArrayOf(
                ColorUtils.withAlpha(Color.WHITE, 0.5f),
                ColorUtils.withAlpha(-2434342, 0.5f),
                ColorUtils.withAlpha(Color.WHITE, 0.5f),
            )
        )
        binding.separatorView.background = GradientDrawable(orientation,
            intArrayOf(
                ColorUtils.withAlpha(Color.WHITE, 0.5f),
                ColorUtils.withAlpha(-2434342, 0.5f),
                ColorUtils.withAlpha(Color.WHITE, 0.5f),
            )
        )
        // Make room for the status bar
        binding.footerLayout.let { view ->
            val layoutParams = view.layoutParams
            // The height grows by the status bar height, and the top padding equals that height.
            // The content area below the bar therefore keeps its original height.
            layoutParams.height += ImmersionBar.getStatusBarHeight(this)
            view.layoutParams = layoutParams
            view.setPadding(view.paddingLeft,
                ImmersionBar.getStatusBarHeight(this),
                view.paddingRight, view.paddingBottom)
        }
        binding.stockText.setShadowInfo(-921103, ViewUtils.dpToPx(context, 4f))
        binding.titleText.setShadowInfo(-8492844, ViewUtils.dpToPx(context, 4f))
        binding.bottomLayout.background = GradientStyle(Color.WHITE, ViewUtils.dipToPx(context, 10f),
            *arrayOf(DrawableStroke(-921103, ViewUtils.dipToPx(context, 1f)))
        )
        binding.reviewDivider.background = GradientStyle(Color.WHITE, ViewUtils.dipToPx(context, 10f),
            *arrayOf(DrawableStroke(-921103, ViewUtils.dipToPx(context, 1f)))
        )
        // All three click targets share one handler class and are told apart only by the index 0,
        // 1 or 2.
        binding.bannerImage.setDebouncedClickListener(GoodsDetailClickHandler(this, 0))
        binding.buyImage.setDebouncedClickListener(GoodsDetailClickHandler(this, 1))
        // This repeats the two requests made in refreshGoodsItem, in the same order.
        getGoodsShoppingListExists()
        ShopApi.instance.getGoodsDetail(goodsId, GoodsDetailCallback2(this, context))
        binding.titleText.setDebouncedClickListener(GoodsDetailClickHandler(this, 2))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGoodsShoppingListExists(event: NotifyTypeDialog? = null) {
        if (event != null) {
            if (goodsId == event.goodsId) {
                shoppingListExists = event.exists
            }
            return
        }
        ShopApi.instance.request("/shoppingList/check", RequestParams.buildParams(arrayOf<Any>("id", goodsId), true), ResponseCallback(this))
    }

    fun loadGoodsItems(context: Context, bean: GoodsDetailBean, dispatch: DispatchLambda?) {
        val specUnit = bean.specUnit
        // Falls back to an empty string when images is null or empty.
        val mainImage = bean.images?.firstOrNull() ?: ""
        val expiredTime = bean.expiredTime
        // The open expiry time only counts when it is enabled and positive
        val openExpTime = if (bean.openExpStatus == 1 && bean.openExpTime > 0) bean.openExpTime else null
        ShopApi.instance.request(
            "/goods/items",
            RequestParams.buildParams(arrayOf<Any>("goods_id", goodsId, "items_sort", itemsSort), true),
            GoodsItemsCallback(this, specUnit, context, mainImage, expiredTime, openExpTime, bean, dispatch)
        )
        // Each call rebinds these three buttons to the bean and context passed in that call.
        binding.collapseButton.setDebouncedClickListener(CollapseItemsAction(this))
        binding.favoriteButton.setDebouncedClickListener(FavoriteClickListener(bean, context, this))
        binding.detailButton.setDebouncedClickListener(GoodsDetailClickListener(bean, context, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted after the superclass teardown, with goodsId so subscribers can tell which page
        // closed.
        EventBus.getDefault().post(GoodsPageClosedEvent(goodsId))
    }

}
