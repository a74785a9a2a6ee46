/*
 * Shows a header row at position 0 and, after it, text rows that are each numbered by their
 * adapter position. getItemViewType and createBinding pick the layout together.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telbevo.remember.R
import com.telbevo.remember.databinding.BenefitsHeaderItemBinding
import com.telbevo.remember.databinding.BenefitsItemBinding
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

class BenefitsAdapter(context: Context): BaseDataAdapter(context) {
    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val vh = holder
        val binding = vh.binding
        if (binding is BenefitsItemBinding) {
            val item = getItem(vh)
            binding.labelText.setText(item as String)
            // The number is the row's adapter position, so the first text row after the header
            // reads "1.".
            binding.valueText.setText("${vh.bindingAdapterPosition}.")
        }
    }

    /**
     * Only position 0 gets type 1, the header; every other position gets type 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 1
        }
        return 2
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // Any view type other than 1 inflates the item layout, so only the header type uses the
        // header layout.
        if (viewType != 1) return BenefitsItemBinding.bind(LayoutInflater.from(context)
            .inflate(R.layout.benefits_item, parent, false))
        else return BenefitsHeaderItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.benefits_header_item, parent, false)
        )
    }
}
