package com.telbevo.remember.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基于列表数据和 ViewBinding 的 RecyclerView 适配器
 */
abstract class BaseDataAdapter(private val contextOrNull: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context
        get() = contextOrNull!!

    /**
     * Set while attached and cleared on detach, so it is null whenever the adapter is not attached
     * to a list.
     */
    var recyclerView: RecyclerView? = null

    val items: ArrayList<Any?> = java.util.ArrayList()

    /**
     * Reads the holder's current position; a holder with no position (-1) makes this throw.
     */
    fun getItem(holder: BaseViewBindingViewHolder): Any? {
        return items[holder.bindingAdapterPosition]
    }

    /** Same as getItem; some adapters name it so. */
    fun getItemHelper(holder: BaseViewBindingViewHolder): Any? = getItem(holder)

    /*
     * Every holder this adapter creates is a BaseViewBindingViewHolder. Subclasses override the
     * callbacks either with a RecyclerView.ViewHolder parameter (the Adapter's own) or with a
     * BaseViewBindingViewHolder parameter (the overloads below); the Adapter's callbacks hand
     * over to the BaseViewBindingViewHolder overloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as BaseViewBindingViewHolder, position)
    }

    open fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder as BaseViewBindingViewHolder, position, payloads)
    }

    /** As RecyclerView.Adapter: a bind with payloads falls back to the full bind. */
    open fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder as RecyclerView.ViewHolder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onViewRecycled(holder as BaseViewBindingViewHolder)
    }

    open fun onViewRecycled(holder: BaseViewBindingViewHolder) {
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onViewAttachedToWindow(holder as BaseViewBindingViewHolder)
    }

    open fun onViewAttachedToWindow(holder: BaseViewBindingViewHolder) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingViewHolder {
        return BaseViewBindingViewHolder(createBinding(parent, viewType))

    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding

    /**
     * Appends after the existing rows: with 3 rows, adding 2 reports an insert at 3 of size 2.
     */
    fun addItems(vararg newItems: Any?) {
        val s = itemCount
        items.addAll(newItems)
        notifyItemRangeInserted(s, newItems.size)
    }

    /*
     * setItems, setData and submitList are one operation under the names the adapters use: each
     * hands over to the next, so an override of any of them sees every new list. setData copies
     * the list, so read-only lists are taken too.
     */
    open fun setItems(data: List<*>) {
        @Suppress("UNCHECKED_CAST")
        setData(data as List<Any>)
    }

    open fun setData(data: List<Any>) {
        submitList(ArrayList(data))
    }

    open fun submitList(data: MutableList<Any>) {
        val oldSize = getItemCount()

        items.clear()
        items.addAll(data)

        notifyDataReplaced(oldSize, data.size)
    }

    /**
     * Reports the dropped tail or the added tail first, then every kept row as changed: 5 rows
     * replaced by 3 gives removal at 3 of size 2, then change 0..2.
     */
    fun notifyDataReplaced(oldSize: Int, newSize: Int) {
        val removeSpace = oldSize - newSize
        if (removeSpace > 0) {
            notifyItemRangeRemoved(newSize, removeSpace)
        } else if (removeSpace < 0) {
            notifyItemRangeInserted(oldSize, -removeSpace)
        }

        val count = minOf(oldSize, newSize)
        if (count > 0) {
            notifyItemRangeChanged(0, count)
        }
    }

    fun removeItem(index: Int) {
        // Out-of-range indexes are ignored, so nothing is removed or notified.
        if (index in 0..<getItemCount()) {
            items.removeAt(index)
            notifyItemRangeRemoved(index, 1)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
