/*
 * Shows each item, an image path, in a full image view loaded by Glide with a cross-fade, and
 * gives every image a debounced click handler that receives the holder. The listener property
 * exposes resultListener under the name the click handling reads. Bindings are inflated without
 * attaching to the parent, so the RecyclerView adds them itself.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.feedback.ClipImageResultListener
import app.popup.ClickHandlerLambda
import app.util2.ViewUtils3
import com.bumptech.glide.Glide
import com.telbevo.remember.R
import com.telbevo.remember.databinding.GoodsDetailImageLayoutBinding
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class GoodsImageDetailAdapter(context: Context) : BaseDataAdapter(context) {

    var resultListener: ClipImageResultListener? = null

    /** resultListener under the name the image click uses. */
    val listener: ClipImageResultListener?
        get() = resultListener

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return GoodsDetailImageLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.goods_detail_image_layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val vh = holder
        // Unlike AddImageAdapter, this does not centre-crop, and Glide replaces any earlier
        // request on the same recycled view.
        Glide.with(context).load(getItem(vh) as String)
            .transition(DrawableTransitionOptions.withCrossFade()).into((vh.binding as GoodsDetailImageLayoutBinding).clipImageView)

        (vh.binding as GoodsDetailImageLayoutBinding).apply {
            // The click handler is set again on each bind, with the current holder, so a recycled
            // view reports the row it now shows.
            ViewUtils3.setDebouncedClickListener(clipImageView, ClickHandlerLambda(19, this@GoodsImageDetailAdapter, vh));
        }
    }
}
