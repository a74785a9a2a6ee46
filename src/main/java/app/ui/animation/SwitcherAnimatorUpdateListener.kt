/*
 * Both modes copy the animator's current value into thumbOffset and re-lay out the thumb on every
 * frame. The value must be an Int, so the animator needs int values or the cast throws.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.telbevo.remember.widget.AndroidSwitcher

class SwitcherAnimatorUpdateListener(val switcher: AndroidSwitcher,
                                               val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode){
            0 -> switcher.apply { thumbOffset =
                animator.animatedValue as Int
                layoutThumb()
            }
            else -> switcher.apply { thumbOffset =
                animator.animatedValue as Int
                layoutThumb()
            }
        }
    }
}
