/*
 * Applies a switch's checked state at once, without animation. The track and the thumb's first
 * stroke take checkedColor or uncheckedColor, and the thumb moves to viewWidth minus thumbSize or
 * to 0. With viewWidth 100 and thumbSize 40, a checked switch gets offset 60.
 */
package app.ui.animation

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.telbevo.remember.widget.AndroidSwitcher
import drawable.GradientStyle as MultiStrokeDrawable

    class SwitcherRefreshAction  (val switcher: AndroidSwitcher, val checked:Boolean) : () -> Unit {
         override fun invoke() {
             val drawable = switcher.trackView.drawable as GradientDrawable
             // mutate gives this drawable its own state, so the recoloring does not reach other
             // drawables that share it.
             drawable.mutate()
             val trackView: ImageView = switcher.trackView
             drawable.setColor(if (checked) switcher.checkedColor
             else switcher.uncheckedColor)
             trackView.setImageDrawable(drawable)

            val thumbView: ImageView = switcher.thumbView
            val thumbDrawable = thumbView.drawable as MultiStrokeDrawable
            thumbDrawable.mutate()

            val firstStroke = thumbDrawable.strokes.getOrNull(0)
            firstStroke?.apply {
                color = if (checked) switcher.checkedColor
                else switcher.uncheckedColor
            }
            thumbDrawable.invalidateSelf()
            thumbView.setImageDrawable(thumbDrawable)

            switcher.thumbOffset =
                if (checked) (switcher.viewWidth - switcher.thumbSize)
                else 0
            switcher.layoutThumb()
        }
    }
