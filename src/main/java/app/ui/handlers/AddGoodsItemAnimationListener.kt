/*
 * Updates one of several views of an AddGoodsItemsFragment's binding on each ValueAnimator frame,
 * with kind choosing the view and effect. Kind 0 slides the footer card through translationY.
 * Kinds 1 and 2 resize openCountLayout and fade it in or out. Kind 3 and any other value resize
 * attachGoodsInfo and move its alpha between 0.0 and 0.6. The animator must emit Float values for
 * kind 0 and Int values for every other kind, because animatedValue is cast directly.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.lifecycle.AnimationConstants
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment

/**
 * Each instance serves only one kind, so the type of animatedValue it expects is fixed when it is
 * built.
 */
class AddGoodsItemAnimationListener(
    val fragment: AddGoodsItemsFragment,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // animatedValue must be a Float here, for example from ValueAnimator.ofFloat; an
                // Int would throw ClassCastException.
                fragment.binding.footerCard.translationY = animation.animatedValue as Float
                return
            }

            1 -> {
                val openCountLayout = fragment.binding.openCountLayout
                val layoutParams = openCountLayout.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animation.animatedValue as Int
                // The changed LayoutParams are set back on the view so that it lays out again at
                // the new height; changing the field alone would not re-measure it.
                openCountLayout.layoutParams = layoutParams
                // Alpha follows the animated fraction, not the height, so at fraction 0.5 the
                // layout is half opaque whatever the start and end heights are.
                fragment.binding.openCountLayout.alpha = animation.animatedFraction
                return
            }

            2 -> {
                val openCountLayout = fragment.binding.openCountLayout
                val layoutParams2 = openCountLayout.layoutParams as ViewGroup.LayoutParams
                layoutParams2.height = animation.animatedValue as Int
                openCountLayout.layoutParams = layoutParams2
                // This is the inverse of kind 1: fraction 0.25 gives alpha 0.75, and alpha reaches
                // 0 when the animation ends.
                fragment.binding.openCountLayout.alpha = 1.0f - animation.animatedFraction
                return
            }

            3 -> {
                val attachGoodsInfo = fragment.binding.attachGoodsInfo
                val layoutParams3 = attachGoodsInfo.layoutParams as ViewGroup.LayoutParams
                layoutParams3.height = animation.animatedValue as Int
                attachGoodsInfo.layoutParams = layoutParams3
                // The shared evaluator gets 0.0 as the start value and 0.6 as the end value; the
                // fallback branch swaps them to fade the view back out.
                fragment.binding.attachGoodsInfo.alpha = AnimationConstants.evaluator.evaluate(animation.animatedFraction, 0.0f, 0.6f)
                return
            }

            else -> {
                // Any kind other than 0 to 3 takes this branch.
                val attachGoodsInfo = fragment.binding.attachGoodsInfo
                val layoutParams4 = attachGoodsInfo.layoutParams as ViewGroup.LayoutParams
                layoutParams4.height = animation.animatedValue as Int
                attachGoodsInfo.layoutParams = layoutParams4
                fragment.binding.attachGoodsInfo.alpha = AnimationConstants.evaluator.evaluate(animation.animatedFraction, 0.6f, 0.0f)
                return
            }
        }
    }
}
