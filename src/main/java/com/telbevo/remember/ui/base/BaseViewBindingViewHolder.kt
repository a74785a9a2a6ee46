package com.telbevo.remember.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Keeps the binding so adapters reach views directly; itemView is always binding.root.
 */
open class BaseViewBindingViewHolder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /** The binding, under the name some adapters use. */
    val containerView: ViewBinding
        get() = binding
}
