/*
 * Keeps ViewUtils2.animatingViews in step with running text animations. In mode 1 the start of an
 * animation maps targetView to the ValueAnimator given as payload. In any mode except 0, the end
 * of an animation removes targetView from that map.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import app.util2.ViewUtils2

class AnimationTrackingListener(val targetView: View, val mode: Int, val payload: Any?) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            1 -> {
                super.onAnimationStart(animation)
                // Both casts throw ClassCastException unless targetView is a TextView and payload
                // is a ValueAnimator.
                ViewUtils2.animatingViews.put(targetView as TextView, payload as ValueAnimator)
                return
            }

            else -> {
                super.onAnimationStart(animation)
                return
            }
        }
    }
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                return
            }

            else -> {
                super.onAnimationEnd(animation)
                ViewUtils2.animatingViews.remove(targetView as TextView)
                return
            }
        }
    }
}
