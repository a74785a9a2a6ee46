/*
 * Animation update listener whose mode sets what each frame does. Mode 0 passes currTranslateY to
 * the owner's callback, and mode 1 fades the mask from 0 toward maskViewColor by the animated
 * fraction. Any other mode copies the animator's Float value into currTranslateY.
 */
package app.slide2

import android.animation.ValueAnimator

class SlideAnimatorListener2(
    private val owner: SlidePanel<*>,
    private val mode: Int,
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(mode) {
            /*callback*/ 0 -> {
                owner.currTranslateYCallback?.invoke(owner.currTranslateY)
            }
            /*show mask*/ 1 -> {
                val argb = (owner.argbEvaluator.evaluate(animator.animatedFraction,0, owner.maskViewColor) as Int)
                owner.maskView.setBackgroundColor(argb)
            }
            else -> {
                owner.currTranslateY = animator.animatedValue as Float
            }
        }
    }
}
