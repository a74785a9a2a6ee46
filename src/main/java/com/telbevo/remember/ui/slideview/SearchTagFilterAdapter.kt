/*
 * Binds GoodsTagData items into check-icon rows for the tag filter panel passed in, which also
 * supplies the context and the selectedTagIds set. A full bind sets the click listener, the icon,
 * the name and the color. A bind with payload 1 redraws only the icon, so a caller can refresh
 * selection state without resetting text or listeners.
 */
package com.telbevo.remember.ui.slideview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.slide.SearchTagFilterSlideView as TagFilterPanel
import app.ui.handlers.GoodsClickListener
import app.util2.ViewUtils3
import com.telbevo.remember.R
import com.telbevo.remember.databinding.SearchTagFilterItemBinding
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

class SearchTagFilterAdapter(private val slideView: TagFilterPanel) :
    BaseDataAdapter(slideView.context) {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself, then sets a
     * ripple background on the root through ViewUtils3 with fixed arguments.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return SearchTagFilterItemBinding.inflate(LayoutInflater.from(context), parent, false)
            .apply {
                ViewUtils3.applyRippleBackground(root, -1, -1712197135, 0)
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewBindingViewHolder
        val goodsTagData = getItem(holder) as GoodsTagData
        val binding = holder.binding as SearchTagFilterItemBinding
        // A new listener is built on every bind, so it carries this item and holder rather than
        // those left over from a recycled row.
        binding.root.setOnClickListener(
            GoodsClickListener(
                goodsTagData,
                slideView,
                this,
                holder
            )
        )
        binding.tagIcon.setImageResource(if (slideView.selectedTagIds.contains(goodsTagData.id)) R.drawable.icon_check_selected else R.drawable.icon_check_unselected)
        binding.tagText.apply {
            text = goodsTagData.name
            // A tag with a null color falls back to one fixed opaque ARGB value.
            setTextColor(goodsTagData.color ?: 0xFF6B6B6B.toInt())
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as BaseViewBindingViewHolder
        // An empty list means a full rebind and goes to the superclass. In a non-empty list, each
        // payload other than 1 calls the superclass once, passing the whole list.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                // Payload 1 refreshes only the check icon
                if (payload == 1) {
                    val goodsTagData = getItem(holder) as GoodsTagData
                    (holder.binding as SearchTagFilterItemBinding).tagIcon.apply {
                        setImageResource(if (slideView.selectedTagIds.contains(goodsTagData.id)) R.drawable.icon_check_selected else R.drawable.icon_check_unselected)
                    }
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
