/*
 * Keeps the panel's animating flag set while a slide runs; at the end of the dismiss slide it
 * detaches the panel and tells dismiss observers, and at the end of the show slide it closes the
 * keyboard and calls onSlideEnded.
 */
package app.slide2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Mode 0 follows the dismiss slide, mode 1 the show slide. */
class SlideAnimatorListener(
    private val panel: SlidePanel<*>,
    private val mode: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        panel.animating = true
        if (mode == 1) {
            panel.alpha = 1f
            panel.onSlideStarted()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        panel.animating = false
        // Cleared only if no newer animator has replaced this one.
        if (panel.currAnimator === animation) panel.currAnimator = null
        when (mode) {
            0 -> {
                panel.expanded = false
                panel.detachFromContent()
                panel.notifyDismissed()
                panel.dismissListeners.forEach { it.onDismissed() }
            }
            else -> {
                panel.hideKeyboard()
                panel.onSlideEnded()
            }
        }
    }
}
