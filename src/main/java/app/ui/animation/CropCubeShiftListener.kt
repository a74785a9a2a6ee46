/*
 * Animates the four corners of a CropCubeView from the x,y pairs in startValues toward the edges
 * of newRect on every animator frame, then redraws the view. It also tracks how far a total shift
 * of shiftX and shiftY has progressed, keeping the running total in the shared shiftXRef and
 * shiftYRef holders. A delta is computed from the total on each frame before the holders are
 * updated.
 */
package app.ui.animation

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.graphics.RectF
import app.lifecycle.AnimationConstants
import com.telbevo.remember.widget.CropCubeView
import kotlin.jvm.internal.Ref

/**
 * startValues needs at least eight floats, read as x,y pairs in the order top-left, top-right,
 * bottom-left, bottom-right.
 */
class CropCubeShiftListener(
    private val shiftX: Float,
    private val shiftXRef: Ref.FloatRef,
    private val shiftY: Float,
    private val shiftYRef: Ref.FloatRef,
    private val cropView: CropCubeView,
    private val startValues: FloatArray,
    private val newRect: RectF
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val floatEvaluator: FloatEvaluator = AnimationConstants.floatEvaluator
        // Part of the total shift not yet applied in earlier frames
        val shiftX = floatEvaluator.evaluate(animator.animatedFraction, 0f, shiftX) - shiftXRef.element
        val shiftY = floatEvaluator.evaluate(animator.animatedFraction, 0f, shiftY) - shiftYRef.element
        // Move each corner from its start value toward the new rect
        cropView.topLeftPoint.set(
            floatEvaluator.evaluate(animator.animatedFraction, startValues[0], newRect.left),
            floatEvaluator.evaluate(animator.animatedFraction, startValues[1], newRect.top)
        )
        cropView.topRightPoint.set(
            floatEvaluator.evaluate(animator.animatedFraction, startValues[2], newRect.right),
            floatEvaluator.evaluate(animator.animatedFraction, startValues[3], newRect.top)
        )
        cropView.bottomLeftPoint.set(
            floatEvaluator.evaluate(animator.animatedFraction, startValues[4], newRect.left),
            floatEvaluator.evaluate(animator.animatedFraction, startValues[5], newRect.bottom)
        )
        cropView.bottomRightPoint.set(
            floatEvaluator.evaluate(animator.animatedFraction, startValues[6], newRect.right),
            floatEvaluator.evaluate(animator.animatedFraction, startValues[7], newRect.bottom)
        )
        // Adding the delta after it is computed makes the holder equal the evaluated total (30 in
        // the example), so the next frame's delta starts from this frame.
        shiftXRef.element += shiftX
        shiftYRef.element += shiftY
        // Without invalidate the corner changes would not be drawn until something else redraws
        // the view.
        cropView.invalidate()
    }
}
