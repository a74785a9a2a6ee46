package com.google.android.material.sidesheet

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Tweens a background colour from [startColor] to [endColor]: kind 1 sets the fill of a
 * GradientDrawable, kind 2 the colour of a ColorDrawable.
 */
class I1iii_2(
    private val evaluator: ArgbEvaluator,
    private val startColor: Int,
    private val endColor: Int,
    private val drawable: Drawable,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // evaluate returns Any, hence the cast. A fraction of 0 gives startColor and 1 gives
        // endColor.
        val color = evaluator.evaluate(animation.animatedFraction, startColor, endColor) as Int
        when (kind) {
            // The drawable must match kind, or the cast throws ClassCastException. Every kind
            // other than 1 is treated as a ColorDrawable.
            1 -> (drawable as GradientDrawable).setColor(color)
            else -> (drawable as ColorDrawable).color = color
        }
    }
}
