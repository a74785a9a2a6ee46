/*
 * Shows a list of image paths and, while the list is editable and below maxCount, one extra "add"
 * tile as the last row. addImages appends paths up to the cap and tells the RecyclerView which
 * rows were inserted or changed. onBindViewHolder uses the row's position to decide whether it
 * binds the add tile or an image loaded with Glide. getItemCount and the tile test in
 * onBindViewHolder both depend on canAddMore, so the two must agree for the tile to sit on the
 * last row.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.collections.ViewActionHandler
import app.feedback.ClipImageListener
import com.telbevo.remember.widget.ClipImageView
import app.feedback.ImageItemBinder
import app.popup.ClickHandlerLambda
import app.ui.handlers.QrCornerListener
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.bumptech.glide.Glide
import com.telbevo.remember.R
import com.telbevo.remember.databinding.AddImageItemBinding
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class AddImageAdapter(context: Context, val maxCount: Int, val readOnly: Boolean) : BaseDataAdapter(context) {

    var listener: QrCornerListener? = null
    var clipImageListener: ClipImageListener? = null

    /** An image row's tap, with its image view and path: the listener's onImageLoaded. */
    val clickListener: ((ClipImageView, String) -> Unit)?
        get() = clipImageListener?.let { listener -> { view, path -> listener.onImageLoaded(view, path) } }

    /**
     * For example, with maxCount 9, eight images give true and nine give false; readOnly always
     * gives false.
     */
    fun canAddMore(): Boolean = items.size < maxCount && !readOnly

    /** The image paths shown, in order; the add tile is not among them. */
    @Suppress("UNCHECKED_CAST")
    val images: ArrayList<String>
        get() = items as ArrayList<String>

    override fun getItemCount(): Int {
        // The extra row is the add tile: 3 images with room left give 4 rows, while a full or
        // read-only list has one row per image.
        return if (canAddMore()) items.size + 1 else items.size
    }

    fun addImages(vararg data: String) {
        // A list that is already full ignores the call, so nothing is inserted or notified.
        if (items.size >= maxCount) return
        val addCount = maxCount - items.size
        val start = items.size
        // Only the remaining room is copied: with maxCount 9, 7 images and 5 new paths, just the
        // first 2 paths are kept.
        val targetItems = ArrayList<String>(Math.min(addCount, data.size))
        for (i in 0 until Math.min(addCount, data.size)) {
            targetItems.add(data[i])
        }
        items.addAll(start, targetItems)

        // When this batch fills an editable list, the add tile's row becomes the last image. One fewer row
        // is inserted, and that last row is rebound as an image.
        if (start + targetItems.size >= maxCount && !readOnly) {
            // With maxCount 9, 7 images and 2 added, the rows go from 8 to 9: one row is inserted
            // at index 7, and row 8, the old tile, is rebound.
            notifyItemRangeInserted(start, targetItems.size - 1)
            notifyItemChanged(itemCount - 1)
        } else {
            notifyItemRangeInserted(start, targetItems.size)
        }
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val vh = holder
        // bindingAdapterPosition is used instead of the position argument to decide between tile
        // and image.
        val index0 = vh.bindingAdapterPosition
        if (index0 == itemCount - 1 && canAddMore()) {
            // add image
            val itemBinding = vh.binding as AddImageItemBinding
            ViewUtils2.fadeIn(itemBinding.imageIcon)

            // Every row shares one layout, so a recycled view may still hold an earlier image; the
            // fixed colour replaces it on the tile.
            itemBinding.clipImage.setImageDrawable(ColorDrawable(0xFFF1F1F1.toInt()))
            ViewUtils3.setDebouncedClickListener(itemBinding.root, ViewActionHandler(this, 18))
        } else {
            // show image
            val itemBinding = vh.binding as AddImageItemBinding
            ViewUtils2.fadeOut(itemBinding.imageIcon)

            ViewUtils3.setDebouncedClickListener(itemBinding.root, ClickHandlerLambda(16, this, vh))

            val item = getItem(vh) as String
            Glide.with(context).load(item).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).listener(ImageItemRequestListener(ImageItemBinder(vh, this, 0))).into(itemBinding.clipImage)

            // The listener gets the binding of each image row after binding; the add tile never
            // reaches it.
            listener?.invoke(vh.binding)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return AddImageItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.add_image_item, parent, false))
    }
}
