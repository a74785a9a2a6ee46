/*
 * Shows a grid of images to pick from and tracks which are selected, numbering each selected image
 * by the order it was picked. The full bind loads the thumbnail and sets the camera slot,
 * permission and selection visuals. Selection changes arrive as the selectionPayload and go
 * through the partial bind, which only updates the mask and numbered badge. selectedItems is the
 * shared state: the selection order that both binds read, that selectedPaths turns into file paths
 * and that clearSelection empties. Clicks on the border and on the image go to handler objects
 * with action codes, so the handlers decide what those clicks do.
 */
package com.telbevo.remember.ui.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.slide.ImageListListener
import app.collections.GoodsConstants
import app.collections.ViewActionHandler
import app.ui.handlers.ClickActionLambda
import app.ui.handlers.MultiActionClickListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.feedback.ImageItem
import app.image2.StringUtils
import app.util2.ViewUtils2
import app.util2.ViewUtils3

import com.bumptech.glide.Glide
import com.telbevo.remember.R
import com.telbevo.remember.databinding.SelectImageItemBinding
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.widget.RatioLayout

import ui.drawable.CircleTextDrawable

class ImagePickerAdapter(val activity: BaseActivity<*>, val selectionLimit: Int) :
    BaseDataAdapter(activity) {
    /**
     * Selected images in pick order. An item's index here plus one is the number on its badge, and
     * membership is tested with ==, so ImageItem equality decides whether a row counts as
     * selected.
     */
    internal val selectedItems = arrayListOf<ImageItem>()
    /**
     * Holds the RecyclerView only between attach and detach, and is null at other times.
     */
    var recyclerView2: RecyclerView? = null
    /**
     * Payload value sent with change notifications so rows take the partial bind, which refreshes
     * only the mask and badge and does not reload the image.
     */
    val selectionPayload = 1
    /**
     * Invoked by clearSelection with GoodsConstants.EMPTY, and skipped while null.
     */
    var selectionListener: ImageListListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewBindingViewHolder
        val frameItem = getItemHelper(viewHolder) as ImageItem
        val bindingAdapterPosition = viewHolder.bindingAdapterPosition
        val context = context
        val binding = viewHolder.binding
        // Only the first row with a blank path is treated as the camera slot. It is tagged, its
        // check icon and border are faded out and its drawable is cleared, so no thumbnail from a
        // recycled holder stays visible.
        if (bindingAdapterPosition == 0 && StringUtils.isBlank(
                frameItem.path
            )
        ) {
            val cameraItemBinding = binding as SelectImageItemBinding
            cameraItemBinding.root.tag =
                "camera_with_view"
            ViewUtils2.fadeOut(cameraItemBinding.checkIcon)
            ViewUtils2.fadeOut(cameraItemBinding.borderView)
            cameraItemBinding.imageView.setImageDrawable(null)
        } else {
            // Prefers the cropped file over the original and decodes at 300 by 300 pixels. A solid
            // colour shows while loading, and the image cross-fades in when it arrives.
            val requestBuilder = Glide.with(context)
                .load(frameItem.croppedImagePath ?: frameItem.path)
                .override(300, 300)
                .placeholder(ColorDrawable(-0x393a3a))
                .error(ColorDrawable(0x0))
                .transition(DrawableTransitionOptions.withCrossFade())
            val cameraItemBinding = binding as SelectImageItemBinding
            requestBuilder.into(cameraItemBinding.imageView)
            ViewUtils2.fadeIn(cameraItemBinding.checkIcon)
            ViewUtils2.fadeIn(cameraItemBinding.borderView)
        }
        val cameraItemBinding = binding as SelectImageItemBinding
        // The info layout and mask are reset on every bind, before the state checks, because a
        // reused holder may still show them from its previous item.
        ViewUtils2.fadeOut(cameraItemBinding.infoLayout)
        cameraItemBinding.selectedMask.alpha = 0f
        // The literal path "permission deny" marks a row that shows the info layout instead of a
        // selection state. Its debounced click goes to ViewActionHandler with code 21.
        if (frameItem.path == "permission deny") {
            val infoLayout: View = cameraItemBinding.infoLayout
            ViewUtils2.fadeIn(infoLayout)
            ViewUtils3.setDebouncedClickListener(infoLayout, ViewActionHandler(this@ImagePickerAdapter, 21))
        } else if (!StringUtils.isBlank(frameItem.path)) {
            // Linear search for the item's rank in the selection, staying -1 when absent. Example:
            // with selectedItems [A, B] and this row showing B, the index is 1, so the mask goes
            // to 0.4 alpha and the badge reads "2".
            var selectedPosition = -1
            for ((index, item) in selectedItems.withIndex()) {
                if (item == frameItem) {
                    selectedPosition = index
                    break
                }
            }
            val selectedMask = cameraItemBinding.selectedMask
            val checkIcon = cameraItemBinding.checkIcon
            if (selectedPosition == -1) {
                checkIcon.setImageResource(2131165451)
                selectedMask.alpha = 0f
            } else {
                selectedMask.alpha = 0.4f
                checkIcon.setImageDrawable(
                    CircleTextDrawable(
                        context,
                        (selectedPosition + 1).toString(),
                        13f,
                        -0x1,
                        -0x81972c,
                        2131230720,
                        -0x1,
                        ViewUtils2.dpToPx(context, 2f)
                    )
                )
            }
        }
        // Listeners are reattached on every full bind, including the camera slot, so they capture
        // the current item and holder. The border click uses code 1 and the debounced image click
        // uses code 13.
        cameraItemBinding.borderView.setOnClickListener(
            MultiActionClickListener(
                this@ImagePickerAdapter, frameItem, viewHolder, 1
            )
        )
        ViewUtils3.setDebouncedClickListener(
            cameraItemBinding.imageView,
            ClickActionLambda(this@ImagePickerAdapter, frameItem, viewHolder, 13)
        )
    }

    /**
     * For a selectionPayload, recomputes the badge and animates the mask over 200 ms without
     * touching the image. An empty payload list, or any other payload value, is handed to the base
     * bind instead.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        val viewHolder = holder as BaseViewBindingViewHolder
        val context = context
        if (payloads.isNotEmpty()) {
            val frameItem = getItemHelper(viewHolder) as ImageItem

            for (payload in payloads) {
                if (payload == selectionPayload) {
                    // Rows with a blank path, such as the camera slot, have no badge and are left
                    // unchanged.
                    if (!StringUtils.isBlank(frameItem.path)) {
                        var selectedPosition = -1
                        for ((index, item) in selectedItems.withIndex()) {
                            if (item == frameItem) {
                                selectedPosition = index
                                break
                            }
                        }
                        val binding = viewHolder.binding
                        if (selectedPosition == -1) {
                            val cameraItemBinding = binding as SelectImageItemBinding
                            cameraItemBinding.checkIcon.setImageResource(2131165451)
                            cameraItemBinding.selectedMask.animate().alpha(0f)
                                .setDuration(200L).start()
                        } else {
                            val cameraItemBinding = binding as SelectImageItemBinding
                            cameraItemBinding.selectedMask.animate().alpha(0.4f)
                                .setDuration(200L).start()
                            cameraItemBinding.checkIcon.setImageDrawable(
                                CircleTextDrawable(
                                    context,
                                    (selectedPosition + 1).toString(),
                                    13f,
                                    -0x1,
                                    -0x81972c,
                                    2131230720,
                                    -0x1,
                                    ViewUtils2.dpToPx(context, 2f)
                                )
                            )
                        }
                    }
                } else {
                    super.onBindViewHolder(viewHolder, position, payloads)
                }
            }
        } else {
            super.onBindViewHolder(viewHolder, position, payloads)
        }
    }

    /**
     * Builds a new list on each read, in selection order, using the cropped path when present.
     * Changing the returned list does not affect selectedItems.
     */
    val selectedPaths: ArrayList<String>
        /**
         * 获取已选路径
         */
        get() {
            val paths = ArrayList<String>(selectedItems.size)
            for (item in selectedItems) {
                paths.add(item.croppedImagePath ?: item.path)
            }
            return paths
        }

    /**
     * 清空选择
     */
    fun clearSelection() {
        // The list is emptied before notifying, so the partial bind finds nothing selected and
        // resets every badge and mask. The range covers all items, and rows with blank paths are
        // skipped by the partial bind.
        selectedItems.clear()
        notifyItemRangeChanged(0, items.size, selectionPayload)
        if (selectionListener != null) {
            selectionListener!!.invoke(GoodsConstants.EMPTY)
        }
    }

    /**
     * Builds the binding by hand. missingId is moved to each view's ID before that view is looked
     * up, so a failed lookup leaves missingId naming the absent view. Example: with text_view1 and
     * image_view present but border_view missing, the exception names border_view. text_view1 and
     * round_image_view1 must exist but are not passed into the binding.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val rootView = LayoutInflater.from(context).inflate(R.layout.select_image_item, parent, false)
        var missingId = R.id.text_view1
        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view1) != null) {
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view)
            if (imageView != null) {
                missingId = R.id.border_view
                val borderView = ViewBindings.findChildViewById<View>(rootView, R.id.border_view)
                if (borderView != null) {
                    missingId = R.id.round_image_view1
                    if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.round_image_view1) != null) {
                        missingId = R.id.info_layout
                        val infoLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.info_layout)
                        if (infoLayout != null) {
                            missingId = R.id.selected_mask
                            val selectedMask = ViewBindings.findChildViewById<View>(rootView, R.id.selected_mask)
                            if (selectedMask != null) {
                                missingId = R.id.check_icon
                                val checkIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.check_icon)
                                if (checkIcon != null) {
                                    return SelectImageItemBinding(
                                        rootView as RatioLayout,
                                        imageView,
                                        selectedMask,
                                        infoLayout,
                                        borderView,
                                        checkIcon
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView2 = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView2 = null
    }

    /**
     * Clears the root tag that the camera-slot bind sets, since the photo branch never resets it
     * and a reused holder would otherwise keep it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val selectImageItemViewHolder = holder as BaseViewBindingViewHolder
        super.onViewRecycled(selectImageItemViewHolder)
        (selectImageItemViewHolder.binding as SelectImageItemBinding).root.tag =
            null
    }
}
