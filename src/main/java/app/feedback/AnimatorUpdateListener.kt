/*
 * Applies each frame of a ValueAnimator to one view in a recycler row's binding. The index picks
 * both the binding class to cast to and the property to change: indices 0 to 7 scale a cover image
 * evenly, and 8 or any other value moves a preview image up or down. The animator must yield Float
 * values, and the holder's binding must be the class the index expects. Otherwise the casts throw
 * ClassCastException on the first frame.
 */
package app.feedback

import android.animation.ValueAnimator
import com.telbevo.remember.databinding.GoodsDetailItemStyle1Binding
import com.telbevo.remember.databinding.GoodsDetailItemStyle2Binding
import com.telbevo.remember.databinding.ImagePreviewIncludeLayoutBinding
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

class AnimatorUpdateListener(
    val holder: BaseViewBindingViewHolder,
    val index: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(va: ValueAnimator) {
        // Indices 0, 1, 4 and 5 expect the style-1 binding, and 2, 3, 6 and 7 expect style 2. Each
        // of these branches does the same scaling.
        when (index) {
            0 -> (holder.binding as GoodsDetailItemStyle1Binding).coverImage.run {
                scaleX = va.animatedValue as Float
                // scaleY copies the scaleX just set so both axes match, e.g. an animated value of
                // 1.2 scales the image to 1.2 in width and height.
                scaleY = scaleX
            }
            1 -> (holder.binding as GoodsDetailItemStyle1Binding).coverImage.run {
                scaleX = va.animatedValue as Float
                scaleY = scaleX
            }
            2 -> (holder.binding as GoodsDetailItemStyle2Binding).coverImage.run {
                scaleX = va.animatedValue as Float
                scaleY = scaleX
            }
            3 -> (holder.binding as GoodsDetailItemStyle2Binding).coverImage.run {
                scaleX = va.animatedValue as Float
                scaleY = scaleX
            }
            4 -> (holder.binding as GoodsDetailItemStyle1Binding).coverImage.run {
                scaleX = va.animatedValue as Float
                scaleY = scaleX
            }
            5 -> (holder.binding as GoodsDetailItemStyle1Binding).coverImage.run {
                scaleX = va.animatedValue as Float
                scaleY = scaleX
            }
            6 -> (holder.binding as GoodsDetailItemStyle2Binding).coverImage.run {
                scaleX = va.animatedValue as Float
                scaleY = scaleX
            }
            7 -> (holder.binding as GoodsDetailItemStyle2Binding).coverImage.run {
                scaleX = va.animatedValue as Float
                scaleY = scaleX
            }
            8 -> (holder.binding as ImagePreviewIncludeLayoutBinding).imageView.run {
                translationY = va.animatedValue as Float
            }
            else -> (holder.binding as ImagePreviewIncludeLayoutBinding).imageView.run {
                translationY = va.animatedValue as Float
            }
        }
    }
}
