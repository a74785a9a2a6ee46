/*
 * Drives a SlideItemViewGroup's scroll from a ValueAnimator. On each frame the animator's current
 * value, which must be an Int, is passed to scrollToOffset.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.telbevo.remember.widget.SlideItemViewGroup

class SlideUpdateListener(
    val view: SlideItemViewGroup,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> view.scrollToOffset(animator.animatedValue as Int)
            else -> view.scrollToOffset(animator.animatedValue as Int)
        }
    }
}
