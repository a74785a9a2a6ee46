/*
 * Blends a color from startColor to endColor as a ValueAnimator runs, in one of two modes chosen
 * by kind. Kind 0 comes from the Drawable/StockpileSlideView constructor and recolors the first
 * stroke of a GradientStyle background, using the view's argbEvaluator. Kind 1 comes from the
 * ArgbEvaluator/GradientDrawable constructor and sets the GradientDrawable's fill color. The
 * target and owner fields hold different types in each mode and are cast back in
 * onAnimationUpdate.
 */
package app.slide

import drawable.GradientStyle

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator

class BackgroundColorAnimator private constructor(
    private val kind: Int,
    target: Any,
    owner: Any,
    private val startColor: Int,
    private val endColor: Int
) : ValueAnimator.AnimatorUpdateListener {

    private val target: Any
    private val owner: Any

    constructor(
        backgroundStyleDrawable: Drawable,
        stockpileSlideView: StockpileSlideView,
        startColor: Int,
        endColor: Int
    ) : this(
        0,
        backgroundStyleDrawable,
        stockpileSlideView,
        startColor,
        endColor
    )

    constructor(
        argbEvaluator: ArgbEvaluator,
        startColor: Int,
        endColor: Int,
        styleDrawable: GradientDrawable
    ) : this(
        1,
        argbEvaluator,
        styleDrawable,
        startColor,
        endColor
    )

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any nonzero kind takes the fill path. For example, at fraction 0.5 the color is halfway,
        // channel by channel, between startColor and endColor.
        if (kind != 0) {
            val argbEvaluator = target as ArgbEvaluator
            val background = owner as GradientDrawable
            val animatedFraction = animation.animatedFraction
            background.setColor(argbEvaluator.evaluate(animatedFraction, startColor, endColor) as Int)
            return
        }
        val background: Any = this.owner
        val backgroundStyle = target as Drawable
        val strokes = (backgroundStyle as GradientStyle).strokes
        val drawableStroke = strokes[0]
        val animatedFraction2 = animation.animatedFraction
        drawableStroke.color = (background as StockpileSlideView).argbEvaluator.evaluate(animatedFraction2, startColor, endColor) as Int
        // The stroke is stored back into slot 0 and the drawable is invalidated, so it redraws
        // with the new stroke color on every frame.
        strokes[0] = drawableStroke
        backgroundStyle.invalidateSelf()
    }

    init {
        this.target = target
        this.owner = owner
    }
}
