/*
 * Keeps the shared runningAnimators map at one animator per view: on start it cancels any animator
 * already stored for startView and stores this one, and on end or cancel it removes the entry for
 * endView or cancelView.
 */
package app.util2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

class AnimationTracker(private val endView: View, private val cancelView: View,
                       private val startView: View, private val animator: ValueAnimator) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        runningAnimators.remove(endView)
    }

    override fun onAnimationCancel(animation: Animator) {
        runningAnimators.remove(cancelView)
    }

    override fun onAnimationStart(animation: Animator) {
        if (runningAnimators.containsKey(startView))
            runningAnimators[startView]?.cancel()
        runningAnimators[startView] = animator
    }
}
