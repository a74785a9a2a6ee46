package anim

import android.animation.ValueAnimator
import android.view.View

/**
 * Rolls a number over: the old value (overlay) slides away by distance and fades out while the new
 * value (field) slides in from the opposite side; type 1 drives both from the animation fraction.
 */
class ViewAnimUpdateListener(
    private val overlay: View,
    private val distance: Float,
    private val field: View,
    private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            else -> {
                // With distance 40 at f=0.5, overlay is at +20 and field at -20, both at alpha
                // 0.5; at f=1 field rests at 0.
                val f = animator.animatedFraction
                overlay.translationY = distance * f
                overlay.alpha = 1f - f
                field.translationY = -distance * (1f - f)
                field.alpha = f
            }
        }
    }
}
