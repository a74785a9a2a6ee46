/*
 * Copies each frame of an integer ValueAnimator into the width of the dialog's rootContent, so the
 * width animates; all three type branches do the same work.
 */
package ui.dialog

import android.animation.ValueAnimator
import com.telbevo.remember.databinding.NotificationTypesDialogBinding

class WidthAnimatorListener(
    val owner: NotificationTypesDialog,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // The cast expects a NotificationTypesDialogBinding, and the value cast expects an
                // Int animator; anything else throws ClassCastException.
                val rootContent = (owner.binding as NotificationTypesDialogBinding).rootContent
                val layoutParams = rootContent.layoutParams
                layoutParams.width = animation.animatedValue as Int
                // Assigning the params back, not just mutating them, makes the view request a new
                // layout so the width change shows.
                rootContent.layoutParams = layoutParams
            }
            1 -> {
                val rootContent = (owner.binding as NotificationTypesDialogBinding).rootContent
                val layoutParams = rootContent.layoutParams
                layoutParams.width = animation.animatedValue as Int
                rootContent.layoutParams = layoutParams
            }
            else -> {
                val rootContent = (owner.binding as NotificationTypesDialogBinding).rootContent
                val layoutParams = rootContent.layoutParams
                layoutParams.width = animation.animatedValue as Int
                rootContent.layoutParams = layoutParams
            }
        }
    }
}
