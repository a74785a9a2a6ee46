/*
 * Rolls the ring from one cycle to the next on each repeat: it saves the current trims and
 * rotation as starting values, moves to the next color, and either leaves the finishing state and
 * restarts or advances a rotation count.
 */
package app.ui.animation

import android.view.animation.Animation

class RingRepeatListener(private val drawable: ProgressDrawable, private val ring: DisplayUtilsKt) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
        ring.startingStartTrim = ring.startTrim
        ring.startingEndTrim = ring.endTrim
        ring.startingRotation = ring.rotation
        // Sequentially change the color
        ring.colorIndex = (ring.colorIndex + 1) % ring.mColors.size
        // The next cycle's arc begins where this one's ended.
        ring.startTrim = ring.endTrim
        if (drawable.finishing) {
            // Leave the finishing state and go back into regular animation mode
            drawable.finishing = false
            animation.duration = 1332L
            drawable.startAnimation(false)
        } else {
            // The count wraps through 0 to 4, so after 4 it returns to 0.
            drawable.rotationCount = (drawable.rotationCount + 1.0f) % 5
        }
    }

    override fun onAnimationStart(animation: Animation) {
        drawable.rotationCount = 0f
    }

    override fun onAnimationEnd(animation: Animation) {
        // Do nothing
    }
}
