package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ui.dialog.AnimatedDialog

/**
 * Ends an AnimatedDialog's fade: the dialog accepts toggles again, and a fade-out (wasShowing)
 * closes the window.
 */
class DimAnimatorListener(
    private val wasShowing: Boolean,
    private val dialog: AnimatedDialog,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Cleared before any close, so it is reset whether or not this fade closes the window.
        dialog.isDismissing = false
        if (wasShowing) AnimatedDialog.dismissImmediately(dialog)
    }
}
