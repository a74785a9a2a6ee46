/*
 * Shows one goods item's detail screen. initView checks the goodsId and itemId arguments, styles
 * the layout, then starts three ShopApi requests whose results come back through callback objects
 * that hold this fragment. EventBus subscribers run on the main thread: they set
 * goodsShoppingListExists, shift keyboardTarget for the soft keyboard, and relaunch scrollRecord
 * for the comment list when a matching EventMessage arrives. The shopping-list flag is reached
 * through one method: a null call starts the check request, while a posted event sets the flag
 * directly.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.ItemDetailFragmentBinding
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.decoration.SpaceItemDecoration
import app.api.ShopApi
import app.image2.RequestParams
import app.color.ColorUtils
import app.coroutines.CoroutineLauncher
import drawable.DrawableStroke
import drawable.GradientStyle
import org.greenrobot.eventbus.Subscribe
import events.EventMessage
import app.event.ShoppingListExistsEvent
import events.KeyboardEvent
import app.ui.handlers.ItemDetailCallback
import app.ui.handlers.ItemDetailClickListener
import app.ui.handlers.ItemDetailRequestCallback
import app.ui.handlers.scrollRecord
import org.greenrobot.eventbus.ThreadMode
import app.slide2.SlidePanel
import app.util2.applyRippleCorners
import app.util2.createRoundedDrawableRadii
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.setDebouncedClickListener

class ItemDetailFragment : BaseFragment<ItemDetailFragmentBinding>() {
    /** Rounded ripple background in [color] with corners of [radius] px. */
    private fun android.view.View.applyRippleCorners(color: Int, radius: Number) =
        app.util2.applyRippleCorners(this, color, radius)

    /**
     * Panel that keyboardListener moves when the keyboard opens or closes; while null, keyboard
     * events change nothing.
     */
    var keyboardTarget: SlidePanel<*>? = null

    /**
     * Set from a ShoppingListExistsEvent whose goodsId matches this screen.
     */
    var goodsShoppingListExists = false
    var goodsInList = false
    var mode = 1
    var cachedGoodsId = -1

    /** Whether the detail rows are expanded (ItemDetailClickListener keeps this in goodsInList). */
    val home: Boolean
        get() = goodsInList

    /**
     * Read from the arguments on every access; it is -1 only when the fragment has no arguments
     * Bundle.
     */
    val goodsId: Long
        get() = arguments?.getLong("goodsId") ?: -1L

    val itemId: Long
        get() = arguments?.getLong("itemId") ?: -1L

    override fun inflateBinding(): ViewBinding {
        return ItemDetailFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        // Both ids are required; if either is -1, the view stays unstyled and no request is sent.
        if (goodsId == -1L) return
        if (itemId == -1L) return
        // 先将这些区域设为透明
        binding.footerLayout.alpha = 0f
        binding.infoLayout.alpha = 0f
        binding.replyLayout.alpha = 0f
        // 列表间距
        binding.photoList.addItemDecoration(
            SpaceItemDecoration(dpToPx(context, 8f),
                0,
                0xb,
                Rect(dpToPx(context, 15f), 0, 0, 0),
                Rect(0, 0, dpToPx(context, 15f), 0))
        )
        // 第一条分割线渐变
        val topDividerGd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                ColorUtils.withAlpha(0xffffffff.toInt(), 0.5f),
                ColorUtils.withAlpha(0xffdadada.toInt(), 0.5f),
                ColorUtils.withAlpha(0xffffffff.toInt(), 0.5f)
            )
        )
        binding.divider1.background = topDividerGd
        // 第二条分割线渐变
        val bottomDividerGd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                ColorUtils.withAlpha(0xffffffff.toInt(), 0.5f),
                ColorUtils.withAlpha(0xffdadada.toInt(), 0.5f),
                ColorUtils.withAlpha(0xffffffff.toInt(), 0.5f)
            )
        )
        binding.divider2.background = bottomDividerGd
        // Grows bottomLayout by the status bar height and then uses that same height as its top
        // padding, so the content below keeps its size. This needs a fixed layout height, since
        // MATCH_PARENT and WRAP_CONTENT are negative constants.
        binding.bottomLayout.apply {
            val lp = layoutParams
            lp.height += ImmersionBar.getStatusBarHeight(this@ItemDetailFragment)
            layoutParams = lp
        }
        binding.bottomLayout.apply {
            // Replaces the top padding rather than adding to it, so calling initView again does
            // not stack the padding.
            setPadding(paddingLeft, ImmersionBar.getStatusBarHeight(this@ItemDetailFragment), paddingRight, paddingBottom)
        }

        binding.subtitleText.applyRippleCorners(0xfff1f1f1.toInt(), dpToPx(context, 4f))
        // White fill with 10dp corners and a 1dp light-grey stroke; bottomDivider gets a separate
        // instance of the same style.
        val btnDrawable = GradientStyle(
            Color.WHITE, dipToPx(context, 10f),
            *arrayOf(DrawableStroke(0xfff1f1f1.toInt(), dipToPx(context, 1f)))
        )
        binding.footerText.applyRippleCorners(0xff7e68d4.toInt(), dpToPx(context, 4f))
        binding.footerLayout.background = btnDrawable

        binding.replyLayout.background = createRoundedDrawableRadii(
            Color.WHITE, FloatArray(8).apply {
                // Indices 0–3 get 10dp and indices 4–7 get 0.
                for (i in indices) this[i] = if (i > 3) 0f else dipToPx(context, 10f)
            }
        )
        binding.bottomDivider.background = GradientStyle(
            Color.WHITE, dipToPx(context, 10f),
            *arrayOf(DrawableStroke(0xfff1f1f1.toInt(), dipToPx(context, 1f)))
        )

        binding.coverImage.setDebouncedClickListener(ItemDetailClickListener(this, 1))

        // Passing null takes the request branch, so the shopping-list check starts alongside the
        // two detail requests.
        getGoodsShoppingListExists(null)

        // This call and the shopping-list check share ItemDetailRequestCallback and differ only in
        // the number passed with this fragment.
        ShopApi.instance.getGoodsDetail(goodsId, ItemDetailRequestCallback(this, 2))
        ShopApi.instance.getGoodsItemDetail(
            goodsId,
            itemId,
            ItemDetailCallback(this, context)
        )
    }

    /**
     * With an event, it only copies exists when goodsId matches and sends no request. Events for
     * other goods are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGoodsShoppingListExists(event: ShoppingListExistsEvent?) {
        if (event != null) {
            if (goodsId == event.goodsId) goodsShoppingListExists = event.exists
            return
        }
        ShopApi.instance.request(
            "/shoppingList/check",
            RequestParams.buildParams(arrayOf<Any>("id", goodsId), true),
            ItemDetailRequestCallback(this, 1)
        )
    }

    /**
     * Consumes back only when slideViews is empty and the comment adapter is in selection mode,
     * which it then leaves. A null slideViews or activity returns false.
     */
    override fun onBackPressed(): Boolean {
        if (baseActivity?.slideViews?.isEmpty() == true) {
            binding.commentList.adapter.let {
                if (it is OpenRecordAdapter && it.selectionMode) {
                    it.setSelectionMode(false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * The branches depend on enum ordinals, so reordering the KeyboardEvent type constants changes
     * which branch runs. Ordinal 1 resets the panel only when visible is false; any other ordinal
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardListener(event: KeyboardEvent) {
        // 按事件类型的序号处理
        when (event.type.ordinal) {
            1 -> {
                if (!event.visible) {
                    keyboardTarget?.apply {
                        translationY = 0f
                    }
                }
            }
            2 -> {
                keyboardTarget?.apply {
                    // A negative translation lifts the panel; for example, height 600 gives
                    // translationY -600.
                    translationY = -event.height.toFloat()
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshGoodsItem(event: EventMessage) {
        // Only events for this goodsId trigger a refresh, and a detached fragment with a null
        // context skips it.
        if (event.goodsId == goodsId) {
            val context = context ?: return
            CoroutineLauncher.launch(
                CoroutineLauncher.scope(),
                block = { scrollRecord(binding.commentList.adapter, this@ItemDetailFragment, context) }
            )
        }
    }
}
