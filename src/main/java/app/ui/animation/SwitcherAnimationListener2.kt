/*
 * Animator listener that keeps a record of the running animation, chosen by an integer kind. For
 * kinds 0 and 1, which behave identically, starting cancels the AndroidSwitcher's previous
 * animator and stores animatorSet in its place, while ending or cancelling clears that field. Any
 * other kind only nulls a shared Ref holder when the animation stops, and does nothing on start.
 */
package app.ui.animation

import android.animation.Animator

class SwitcherAnimationListener2(val kind: Int, val target: Any, val animatorSet: Any) : Animator.AnimatorListener {
    /**
     * Cancel and end do the same clearing, so either way of stopping releases the record.
     */
    override fun onAnimationCancel(animation: android.animation.Animator) {
        when (kind) {
            0 -> { val switcher = target as com.telbevo.remember.widget.AndroidSwitcher
                switcher.currPlayingAnimator = null
            }
            1 -> { val switcher = target as com.telbevo.remember.widget.AndroidSwitcher
                switcher.currPlayingAnimator = null
            }
            else -> { val ref = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                ref.element = null
            }
        }
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        when (kind) {
            0 -> { val switcher = target as com.telbevo.remember.widget.AndroidSwitcher
                switcher.currPlayingAnimator = null
            }
            1 -> { val switcher = target as com.telbevo.remember.widget.AndroidSwitcher
                switcher.currPlayingAnimator = null
            }
            else -> { val ref = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                ref.element = null
            }
        }
    }

    override fun onAnimationRepeat(animation: android.animation.Animator) {
    }

    override fun onAnimationStart(animation: android.animation.Animator) {
        when (kind) {
            0 -> { val switcher = target as com.telbevo.remember.widget.AndroidSwitcher
                val currPlayingAnimator = switcher.currPlayingAnimator
                if (currPlayingAnimator != null) {
                    currPlayingAnimator.cancel()
                }
                // Assigned after cancel() because, if the old set carries this listener,
                // cancelling it nulls this field synchronously; assigning first would let that
                // wipe the new set.
                switcher.currPlayingAnimator = animatorSet as android.animation.AnimatorSet
            }
            1 -> { val switcher = target as com.telbevo.remember.widget.AndroidSwitcher
                val currPlayingAnimator = switcher.currPlayingAnimator
                if (currPlayingAnimator != null) {
                    currPlayingAnimator.cancel()
                }
                switcher.currPlayingAnimator = animatorSet as android.animation.AnimatorSet
            }
            else -> { }
        }
    }
}
