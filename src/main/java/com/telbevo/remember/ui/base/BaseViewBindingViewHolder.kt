package com.telbevo.remember.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Keeps the binding so adapters reach views directly; itemView is always binding.root.
 */
open class BaseViewBindingViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
