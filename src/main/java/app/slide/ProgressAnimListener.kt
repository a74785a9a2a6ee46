/*
 * Updates two views of a stockpile slide's binding on each frame of one animator. Each view's
 * translation is evaluated between ends offset by startTranslation as the fraction goes from 0 to
 * 1.
 */
package app.slide

import android.animation.ValueAnimator
import com.telbevo.remember.databinding.ItemStockpileUpdateSlideViewBinding
import app.lifecycle.AnimationConstants

class ProgressAnimListener(
    val host: StockpileSlideView,
    val startTranslation: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fe = AnimationConstants.floatEvaluator
        val f = animator.animatedFraction
        val max = startTranslation

        // textView3 fades in while editText fades out
        (host.binding as ItemStockpileUpdateSlideViewBinding).textView3.run {
            translationY = fe.evaluate(f, 0f, max)
            alpha = animator.animatedFraction
        }

        (host.binding as ItemStockpileUpdateSlideViewBinding).editText.run {
            translationY = fe.evaluate(animator.animatedFraction, -max, 0f)
            // Reading textView3's alpha makes this the complement of the fraction, so textView3
            // must be updated first.
            alpha = 1f - (host.binding as ItemStockpileUpdateSlideViewBinding).textView3.alpha
        }
    }
}
