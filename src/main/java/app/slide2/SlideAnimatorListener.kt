package app.slide2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

/**
 * End of a panel's animation. Mode 0, the close: the panel leaves the screen and its listeners are
 * told. Mode 1, the show: the panel counts as open.
 */
class SlideAnimatorListener(private val panel: SlidePanel<*>, private val mode: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        panel.animating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        panel.animating = false
        panel.currAnimator = null
        when (mode) {
            0 -> {
                panel.expanded = false
                if (panel.needMask) {
                    panel.maskView.removeView(panel)
                    (panel.maskView.parent as? ViewGroup)?.removeView(panel.maskView)
                } else {
                    (panel.parent as? ViewGroup)?.removeView(panel)
                }
                panel.onCloseCallback?.invoke(panel)
                panel.notifyDismissed()
            }
            else -> panel.expanded = true
        }
    }
}
