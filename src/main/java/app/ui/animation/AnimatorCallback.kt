/*
 * Animator listener that acts only when an animation ends, branching on an integer kind: 0 clears
 * a CropCubeView's current animator, 1 runs a stored lambda, and any other kind resets a
 * PinchImageView's scale.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View
import com.telbevo.remember.widget.CropCubeView

class AnimatorCallback : Animator.AnimatorListener {
    val kind: Int
    val target: Any

    constructor(kind: Int, target: View) {
        this.kind = kind
        this.target = target
    }

    /**
     * The lambda form always sets kind 1, matching the invoke branch.
     */
    constructor(target: () -> Unit) {
        this.kind = 1
        this.target = target
    }

    /**
     * Left empty because a cancelled Animator still reports onAnimationEnd, where the cleanup
     * happens.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> { val v = target as CropCubeView
                v.currentAnimator = null
            }
            1 -> { val f = target as (() -> Unit)?
                f?.invoke()
            }
            else -> { val v = target as com.telbevo.remember.widget.PinchImageView
                v.resetScale()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
