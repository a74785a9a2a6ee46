/*
 * Listens to a panel animation on MainFragment and clears fragment.currentAnimator once the
 * animation ends or is cancelled, so the fragment does not keep a finished animator. A cancel is
 * also recorded in the shared cancelled ref, which the code that built this listener can read
 * afterwards.
 */
package app.ui.handlers

import android.animation.Animator
import app.util2.ViewUtils2
import com.telbevo.remember.ui.fragment.MainFragment
import kotlin.jvm.internal.Ref

// panelType 0 handles the filter panel, any other value the sort panel
class FilterPanelAnimatorListener(
    private val reverse: Boolean,
    private val flag: Ref.BooleanRef,
    private val fragment: MainFragment,
    private val cancelled: Ref.BooleanRef,
    private val panelType: Int,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        when (panelType) {
            0 -> {
                fragment.currentAnimator = null
                cancelled.element = true
            }
            else -> {
                fragment.currentAnimator = null
                cancelled.element = true
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (panelType) {
            0 -> {
                // Only a forward run (reverse false) with flag unset fades the panel container
                // out. A missing binding or container skips the fade, but the animator is still
                // cleared.
                if (!reverse && !flag.element) {
                    fragment.filterBinding?.container?.let {
                        ViewUtils2.fadeOut(it, 0L, null, 7)
                    }
                }
                fragment.currentAnimator = null
            }
            else -> {
                if (!reverse && !flag.element) {
                    fragment.sortBinding?.container?.let {
                        ViewUtils2.fadeOut(it, 0L, null, 7)
                    }
                }
                fragment.currentAnimator = null
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
