/*
 * Shows a list of unit strings. Each row has its text, a check icon, a name label visible only for
 * the row matching selectedSku, and three click targets. The check icon follows selectedSku when
 * selectionHelper is null and selectedCode otherwise, so one adapter serves two selection modes. A
 * payloadKey rebind updates just the icon and fades the label over 200 ms. A full bind sets
 * everything instantly and attaches the slide listener and click handlers. After changing
 * selectedSku or selectedCode, callers can notify rows with payloadKey to get the animated update.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import listeners.SlideStateListener
import app.feedback.SkuUnitClickListener

import app.popup.ClickHandlerLambda
import listener.SkuUnitListener
import app.color.ColorUtils
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.telbevo.remember.R
import com.telbevo.remember.databinding.SkuUnitItemBinding
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.xiaomi.push.service.l1IIi11i

class SkuUnitAdapter(context: Context, val selectionHelper: l1IIi11i?)
    : BaseDataAdapter(context) {
    // Payload that only refreshes the selection state of an item
    val payloadKey = 1
    var listener: SkuUnitListener? = null
    /**
     * This is compared with each unit by string equality, and it is read only when selectionHelper
     * is non-null.
     */
    var selectedCode: String = ""
    /**
     * This controls the name label in both modes, and the icon only when selectionHelper is null.
     */
    var selectedSku: String = ""
    var selectionCount: Int = 0

    /** The unit names, in list order (the adapter's items). */
    @Suppress("UNCHECKED_CAST")
    val units: ArrayList<String>
        get() = items as ArrayList<String>

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val item = getItem(holder) as String
        fun <VB: ViewBinding>VB.asType() = (this as SkuUnitItemBinding)
        holder.binding.asType().apply {
            val slideLayout = this.slideLayout
            // Each bind installs a fresh SlideStateListener, which replaces any listener left from
            // the row's previous item.
            slideLayout.listener = SlideStateListener(this@SkuUnitAdapter, 9)
            unitText.text = item
            // A duration of 0 makes the label show or hide at once on a full bind, while the
            // payload path fades it over 200 ms.
            ViewUtils2.setFadeVisible(nameText, selectedSku == item, 0L)
            ViewUtils2.fadeIn(deleteIcon, 0L, null, 15)
            // Without a selection helper the icon follows the selected sku, otherwise the selected code
            if (selectionHelper == null) {
                deleteIcon.setImageResource(
                    if (selectedSku == item) R.drawable.selected_box
                    else R.drawable.unchecked_box
                )
            } else {
                deleteIcon.setImageResource(
                    if (selectedCode == item) R.drawable.selected_box
                    else R.drawable.unchecked_box
                )
            }
            ViewUtils3.applyRippleBackground(contentLayout, -1, ColorUtils.darken(-1), 0)
            // The row body and the stock text each get a SkuUnitClickListener built from the
            // adapter, the item and the holder. The price text instead uses ClickHandlerLambda
            // with the adapter and the item.
            ViewUtils3.setDebouncedClickListener(this.contentLayout, SkuUnitClickListener(this@SkuUnitAdapter, item, holder))
            ViewUtils3.setDebouncedClickListener(stockText, SkuUnitClickListener(holder, this@SkuUnitAdapter, item))
            ViewUtils3.setDebouncedClickListener(priceText, ClickHandlerLambda(22, this@SkuUnitAdapter, item))
        }
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)else {
            val item = getItem(holder) as String
            payloads.forEach { payload ->
                if (payload == payloadKey) {
                    fun <VB: ViewBinding>VB.asType() = (this as SkuUnitItemBinding)
                    holder.binding.asType().apply {
                        // This flag drives the label in both modes, but in helper mode the icon
                        // reads selectedCode instead.
                        val isSelected = selectedSku == item
                        // 更新删除图标
                        if (selectionHelper == null) {
                            deleteIcon.setImageResource(
                                if (isSelected) R.drawable.selected_box
                                else R.drawable.unchecked_box
                            )
                        } else {
                            deleteIcon.apply {
                                val resId = if (selectedCode==item)
                                    R.drawable.selected_box else R.drawable.unchecked_box
                                setImageResource(resId)
                            }
                        }
                        // 更新名称可见性
                        ViewUtils2.setFadeVisible(nameText, isSelected, 200L)
                    }
                } else super.onBindViewHolder(holder, position, payloads) // 调用父类方法处理其他payload
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val context = context
        // Settings applied here are made once per created row, because the binding is then reused
        // for other items.
        return SkuUnitItemBinding.inflate(LayoutInflater.from(context), parent)
            .apply {
                root.onlyScrollItem = true
                // The label background uses the given color at 0.2 alpha, with 4 dp rounded
                // corners.
                nameText.background = ViewUtils3.createRoundedDrawable(
                    ColorUtils.withAlpha(8284372, 0.2f),
                    ViewUtils2.dipToPx(context, 4f))
            }
    }
}
