/*
 * Binds category chips whose background and text colours depend on selection. A full bind sets
 * these colours directly and attaches a click handler. A bind with payload 0 animates the same
 * colours over 200 ms instead. Every chip is created with a rounded background that tintBackground
 * and animateBackgroundColor then recolour.
 */
package com.telbevo.remember.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.popup.ClickHandlerLambda
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.telbevo.remember.R
import com.telbevo.remember.databinding.CategoryItemBinding
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

class CategoryAdapter protected constructor() : BaseDataAdapter(null) {
    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val vh = holder
        val category = getItem(vh)
        if (category == null) {
            val selected = null == category
            val binding = vh.binding
            if (selected) {
                (binding as CategoryItemBinding).apply {
                    // Selected colours are used here; the unselected pair below uses 0xFF878787,
                    // the same background colour createBinding starts each chip with.
                    ViewUtils3.tintBackground(0xFF7E68D4.toInt(), root)
                    nameText.setTextColor(Color.WHITE)
                }
            } else {
                (binding as CategoryItemBinding).apply {
                    ViewUtils3.tintBackground(0xFF878787.toInt(), root)
                    nameText.setTextColor(0xFF6D6D6D.toInt())
                }
            }
            (vh.binding as CategoryItemBinding).apply {
                // The handler is set again on every full bind and receives the holder, so a
                // recycled view never keeps the handler of its earlier row.
                ViewUtils3.setDebouncedClickListener(root, ClickHandlerLambda(17, this@CategoryAdapter, vh))
            }
        } else throw ClassCastException()
    }

    override fun onBindViewHolder(
        holder: BaseViewBindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val vh = holder
        // An empty payload list goes to the superclass, which handles it as a full bind.
        if (!payloads.isEmpty()) {
            val category = getItem(vh)
            if (category == null) {
                payloads.forEach { value ->
                    if (value == 0) {
                        val selected = null == category
                        val binding = vh.binding
                        if (selected) {
                            (binding as CategoryItemBinding).apply {
                                // The colours are animated over 200 ms rather than set, so a
                                // change in selection is visible as a transition.
                                ViewUtils3.animateBackgroundColor(0xFF7E68D4.toInt(), 200L, root)
                                ViewUtils2.animateTextChange(nameText, null, Color.WHITE)
                            }

                        } else {
                            (binding as CategoryItemBinding).apply {
                                ViewUtils3.animateBackgroundColor(0xFF878787.toInt(), 200L, root)
                                ViewUtils2.animateTextChange(nameText, null, 0xFF6D6D6D.toInt())
                            }
                        }
                    }
                }
            } else throw ClassCastException()
        } else super.onBindViewHolder(vh, position, payloads)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = CategoryItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.category_item, parent, false))
        // Each chip starts with a 6 dp rounded background that the bind methods later recolour.
        binding.root.background = ViewUtils3.createRoundedDrawable(0xFF878787.toInt(), ViewUtils2.dipToPx(context, 6f))
        return binding
    }
}
