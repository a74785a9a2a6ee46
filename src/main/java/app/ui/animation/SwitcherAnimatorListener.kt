/*
 * Recolors an AndroidSwitcher on each animator frame: the animated color fills the track
 * background and the thumb's first stroke, and both drawables are set again on their views. Mode 0
 * and every other mode run the same steps.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import drawable.GradientStyle
import app.collections.ListUtils.getOrNull
import com.telbevo.remember.widget.AndroidSwitcher

class SwitcherAnimatorListener(private val switcher: AndroidSwitcher, private val background: GradientDrawable, private val thumb: GradientStyle, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Both modes apply the animated color to the track and to the thumb's first stroke
        when (mode) {
            0 -> {
                // The cast needs an animator that yields Int color values; any other value type
                // throws here.
                val color = animator.animatedValue as Int
                val imageView = switcher.trackView
                background.setColor(color)
                imageView.setImageDrawable(background)
                val thumbView = switcher.thumbView
                // The stroke is recolored only when getOrNull returns one; otherwise the thumb
                // keeps its old stroke color.
                getOrNull(0, thumb.strokes)?.also {
                    it.color = color
                }
                // Invalidating before setting the drawable makes the thumb redraw with the new
                // stroke color.
                thumb.invalidateSelf()
                thumbView.setImageDrawable(thumb)
            }

            else -> {
                val color = animator.animatedValue as Int
                val imageView = switcher.trackView
                background.setColor(color)
                imageView.setImageDrawable(background)
                val thumbView = switcher.thumbView
                getOrNull(0, thumb.strokes)?.also {
                    it.color = color
                }
                thumb.invalidateSelf()
                thumbView.setImageDrawable(thumb)
            }
        }
    }
}
