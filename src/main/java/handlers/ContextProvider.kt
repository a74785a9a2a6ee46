package handlers

import android.animation.ValueAnimator
import com.telbevo.remember.databinding.ImagePreviewIncludeLayoutBinding
import com.telbevo.remember.ui.adapter.PreviewImagesAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

/**
 * Springs a dragged preview image back (kind 4, from PreviewTouchListener): each frame moves the
 * holder's image to the animated offset and tells the adapter's page callback, so the backdrop
 * follows the image back.
 */
class ContextProvider(
    private val kind: Int,
    private val holder: BaseViewBindingViewHolder,
    private val adapter: PreviewImagesAdapter
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The holder must be bound to an image preview layout, or this cast throws.
        val imageView = (holder.binding as ImagePreviewIncludeLayoutBinding).imageView
        imageView.translationY = animation.animatedValue as Float
        // Reads translationY back, so the page callback gets the value that was actually set.
        adapter.pageCallback?.onTranslationChanged(imageView.translationY)
    }
}
