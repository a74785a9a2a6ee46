/*
 * Drives main-page animations from one ValueAnimator update listener. Modes 0 and 1 set the alpha
 * of the sort and filter icons. Any other mode cross-fades and slides layout3 and layout2 against
 * each other.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import app.lifecycle.AnimationConstants
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.telbevo.remember.ui.fragment.MainFragment

/**
 * 主页动画更新监听器
 */
class MainAnimatorListener(private val fragment: MainFragment, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 need an animator that produces Int values, since a Float value
                // makes this cast throw.
                val value = animation.getAnimatedValue() as Int
                ViewUtils3.setImageAlpha(fragment.getBinding().sort, value)
            }
            1 -> {
                val value = animation.getAnimatedValue() as Int
                ViewUtils3.setImageAlpha(fragment.getBinding().filter, value)
            }
            else -> {
                // With animated value v, layout3 gets alpha v and layout2 gets alpha 1 - v. For
                // example, v = 1 leaves layout3 fully shown and layout2 hidden. The derived
                // evaluate is the fraction passed to both translation evaluators.
                val evaluate = 1f - animation.getAnimatedValue() as Float
                fragment.getBinding().layout3.alpha = 1f - evaluate
                fragment.getBinding().layout3.translationY = AnimationConstants.floatEvaluator.evaluate(
                    evaluate,
                    0f,
                    ViewUtils2.dpToPx(fragment.context, -55f)
                )
                fragment.getBinding().layout2.translationY = AnimationConstants.floatEvaluator.evaluate(
                    evaluate,
                    ViewUtils2.dpToPx(fragment.context, 55f),
                    0f
                )
                fragment.getBinding().layout2.alpha = evaluate
            }
        }
    }
}
