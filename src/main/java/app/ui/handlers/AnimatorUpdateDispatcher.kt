/*
 * Applies per-frame view changes for three animations chosen by caseIndex: a slide and cross-fade
 * on two kinds of detail fragment binding, and a vertical image move in a preview view holder.
 * Each frame writes translationY and alpha from animatedFraction, or from animatedValue in the
 * last branch. The views therefore never depend on the previous frame. owner and extra are cast
 * again on every frame.
 */
package app.ui.handlers

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ExpandCollapseAnimationHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.telbevo.remember.databinding.ImagePreviewIncludeLayoutBinding
import com.telbevo.remember.ui.adapter.PreviewImagesAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import app.lifecycle.AnimationConstants
import app.util2.ViewUtils2

/**
 * caseIndex 0 needs a GoodsDetailFragment and a Context, and 1 needs an ItemDetailFragment and a
 * Context. Any other value needs a BaseViewBindingViewHolder whose binding is an
 * ImagePreviewIncludeLayoutBinding, plus a PreviewImagesAdapter, or the first update throws
 * ClassCastException.
 */
class AnimatorUpdateDispatcher(val caseIndex: Int, val owner: Any?, val extra: Any?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseIndex) {
            0 -> {
                val f = owner as GoodsDetailFragment
                val c = extra as Context

                val evaluator: FloatEvaluator = AnimationConstants.floatEvaluator
                // Moves linearly from -10dp to 0, so on a density-2 screen footerImage sits at
                // -10px when the fraction is 0.5.
                val top = evaluator.evaluate(animation.animatedFraction, ViewUtils2.dipToPx(c, -10.0f), 0)
                f.binding.footerImage.translationY = top

                // Reads the offset footerImage was just given, so it must run after the line
                // above. favoriteImage follows footerImage until that rises above -1dp, then stays
                // there: on density 2 at fraction 1 it is min(-2, 0) = -2px.
                val f2 = Math.min(
                    -ViewUtils2.dipToPx(c, 1.0f),
                    f.binding.footerImage.translationY
                )
                f.binding.favoriteImage.translationY = f2
                f.binding.sellerAvatar.translationY = f.binding.footerImage.translationY

                val bottom: View = f.binding.shopImage
                val f3 = evaluator.evaluate(
                    animation.animatedFraction,
                    ViewUtils2.dipToPx(c, 1.0f),
                    ViewUtils2.dipToPx(c, 10.0f)
                )
                bottom.translationY = f3

                val cartOffset = evaluator.evaluate(
                    animation.animatedFraction,
                    0.0f,
                    ViewUtils2.dipToPx(c, 10.0f)
                )
                f.binding.cartImage.translationY = cartOffset

                f.binding.favoriteImage.alpha = animation.animatedFraction
                f.binding.footerImage.alpha = animation.animatedFraction
                f.binding.sellerAvatar.alpha = animation.animatedFraction
                // These two fade out while the other three fade in, so at fraction 0.5 all five
                // are at half opacity.
                f.binding.shopImage.alpha = 1.0f - animation.animatedFraction
                f.binding.cartImage.alpha = 1.0f - animation.animatedFraction
            }

            1 -> {
                val f = owner as ItemDetailFragment
                val c = extra as Context

                val evaluator: FloatEvaluator = AnimationConstants.floatEvaluator
                val top = evaluator.evaluate(animation.animatedFraction, ViewUtils2.dipToPx(c, -10.0f), 0)
                f.binding.favoriteImage.translationY = top

                // This is the same clamp as in branch 0, but the limit is -1 pixel rather than a
                // dip value.
                val f2 = Math.min(
                    -1f,
                    f.binding.favoriteImage.translationY
                )
                f.binding.iconImage.translationY = f2
                f.binding.arrowImage.translationY = f.binding.favoriteImage.translationY

                val bottom: View = f.binding.replyAvatar
                val f3 = evaluator.evaluate(
                    animation.animatedFraction,
                    ViewUtils2.dipToPx(c, 1.0f),
                    ViewUtils2.dipToPx(c, 10.0f)
                )
                bottom.translationY = f3

                f.binding.iconImage.alpha = animation.animatedFraction
                f.binding.favoriteImage.alpha = animation.animatedFraction
                f.binding.arrowImage.alpha = animation.animatedFraction
                f.binding.replyAvatar.alpha = 1.0f - animation.animatedFraction
            }

            else -> {
                val f =
                    owner as BaseViewBindingViewHolder
                val a = extra as PreviewImagesAdapter

                (f.binding as ImagePreviewIncludeLayoutBinding).imageView.translationY = animation.animatedValue as Float
                // The image moves only by the animator's current value, so the animator must
                // produce Floats. That same pixel offset goes to setOverlayAlpha when pageCallback
                // is set; when it is null, only the image moves.
                val callback = a.pageCallback
                if (null != callback) {
                    callback.setOverlayAlpha((f.binding as ImagePreviewIncludeLayoutBinding).imageView.translationY)
                }
            }
        }
    }
}
