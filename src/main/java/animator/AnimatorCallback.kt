package animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

/**
 * Forgets a finished animator: when the animation ends or is cancelled, a holder that still points
 * at it is cleared, so the next click starts from a clean state. kind is the form the history
 * screen's spin uses (2); holder and target are the same reference there.
 */
class AnimatorCallback(
    val kind: Int,
    private val holder: Ref.ObjectRef<ValueAnimator?>,
    private val target: Ref.ObjectRef<ValueAnimator?>,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Cleared only if it still holds this animator, so a newer one stored meanwhile is kept.
        if (holder.element === animation) holder.element = null
        // Skipped when both refs are one object, since the line above already cleared it.
        if (target !== holder && target.element === animation) target.element = null
    }
}
