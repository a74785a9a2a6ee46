/*
 * Binds swipeable rows of GoodsCategoryData, each showing the name and a selection icon that
 * compares the row with selectedCategory by id. Swiping and the thumbnail are enabled only for
 * rows whose id is above zero. Payload binds refresh just the icon (imagePayload) or just the name
 * (namePayload), so callers can update one part without a full rebind. The callback and remove
 * members hand dataHolder and removeItem to the delete action, and the click handlers on the
 * content, stock and price views act on the holder they were given.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.feedback.GoodsCategoryClickHandler
import app.color.ColorUtils
import app.media.DataHolder
import app.popup.ClickHandlerLambda
import app.ui.handlers.GoodsCategoryListener
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.telbevo.remember.R
import com.telbevo.remember.databinding.SkuUnitItemBinding
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import listeners.SlideStateListener

/**
 * 单位Adapter
 *
 */
class GoodsCategoryAdapter(context: Context, val listener: GoodsCategoryListener?) :
    BaseDataAdapter(context) {
    /**
     * Rows match this selection by id: a null selection matches every row whose id is also null.
     */
    var selectedCategory: GoodsCategoryData? = null

    /** dataHolder (the screen's fragment, context and adapter, as GoodsTagAdapter.callback) under the name the delete action checks. */
    val callback: DataHolder?
        get() = dataHolder

    /** removeItem under the name the delete action uses. */
    fun remove(index: Int) = removeItem(index)

    var dataHolder: DataHolder? = null
    var selectedPosition = 0

    /**
     * Payload values: imagePayload refreshes only the selection icon, and namePayload refreshes
     * only the name text.
     */
    val imagePayload = 0x1
    val namePayload = 0x3
    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val vh = holder
        val data = getItem(vh) as GoodsCategoryData
        val binding = vh.binding as SkuUnitItemBinding
        binding.slideLayout.apply {
            // A new slide listener is set on each bind, so a recycled row never keeps its earlier
            // one.
            listener = SlideStateListener(this@GoodsCategoryAdapter, 6)
            // A null id counts as 0, so a row whose id is null or not above zero hides the
            // thumbnail and cannot be swiped; id 5 shows it and allows swiping.
            val isShow = (data.id ?: 0L) > 0L
            ViewUtils2.setFadeVisible(binding.thumbImage, isShow, 0L)
            // Swiping follows the thumbnail's visibility as read right after setFadeVisible, with
            // zero duration, has set it.
            binding.root.setSwipeEnable(binding.thumbImage.visibility == View.VISIBLE)
        }

        // This is the same test as in the imagePayload branch; the full bind and the payload bind
        // must stay in step.
        binding.deleteIcon.setImageResource(if (selectedCategory?.id == data.id) R.drawable.icon_popup_selected_1 else R.drawable.icon_popup_select_default)
        binding.unitText.text = data.name

        binding.contentLayout.let { view ->
            ViewUtils3.applyRippleBackground(view, Color.WHITE, ColorUtils.darken(Color.WHITE), 0)
            ViewUtils3.setDebouncedClickListener(view, GoodsCategoryClickHandler(this, vh, data))
        }

        binding.stockText.let { view ->
            ViewUtils3.setDebouncedClickListener(view, GoodsCategoryClickHandler(vh, this, data))
        }

        binding.priceText.let { view ->
            ViewUtils3.setDebouncedClickListener(view, ClickHandlerLambda(18, this, vh))
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewBindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val vh = holder
        if (!payloads.isEmpty()) {
            val data = getItem(vh) as GoodsCategoryData
            payloads.forEach {
                // Each unrecognised payload value calls the superclass with the whole payload
                // list, so the superclass may be called more than once in one bind.
                if (it == imagePayload) {
                    val binding = vh.binding as SkuUnitItemBinding
                    binding.deleteIcon.setImageResource(if (selectedCategory?.id == data.id) R.drawable.icon_popup_selected_1 else R.drawable.icon_popup_select_default)
                } else if (it == namePayload) {
                    val binding = vh.binding as SkuUnitItemBinding
                    binding.unitText.text = data.name
                } else super.onBindViewHolder(vh, position, payloads)
            }
        } else super.onBindViewHolder(vh, position, payloads)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = SkuUnitItemBinding.inflate(LayoutInflater.from(context), parent)
        binding.root.onlyScrollItem = true
        binding.apply {
            ViewUtils2.fadeOut(highlightView)
            // The selection icon is shown only when the adapter was built with a listener.
            ViewUtils2.setFadeVisible(deleteIcon, listener != null, 0L)
            // The highlight starts hidden and uses a 4 dp rounded background at 20% alpha.
            highlightView.background = ViewUtils3.createRoundedDrawable(
                ColorUtils.withAlpha(0x7E68D4, 0.2f),
                ViewUtils2.dipToPx(context, 4f)
            )
        }
        return binding
    }
}
