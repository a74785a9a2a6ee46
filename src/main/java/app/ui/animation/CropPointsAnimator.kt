/*
 * Moves the four corner points of a CropCubeView from their marked start positions toward target
 * positions as a ValueAnimator runs, and redraws the view on each frame. It only listens for
 * updates; the caller owns the animator and its timing.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.graphics.PointF
import app.lifecycle.AnimationConstants.floatEvaluator
import com.telbevo.remember.widget.CropCubeView

class CropPointsAnimator(
    private val cropView: CropCubeView,
    private val markStartLt: PointF,
    private val lt: PointF,
    private val markStartLb: PointF,
    private val lb: PointF,
    private val markStartRt: PointF,
    private val rt: PointF,
    private val markStartRb: PointF,
    private val rb: PointF
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each corner's x and y are evaluated separately with the same animatedFraction and
        // written into the view's existing PointF objects in place. A single invalidate then
        // redraws all four.
        val evaluator = floatEvaluator
        cropView.topLeftPoint.set(
            evaluator.evaluate(animation.animatedFraction, markStartLt.x, lt.x),
            evaluator.evaluate(animation.animatedFraction, markStartLt.y, lt.y));
        cropView.bottomLeftPoint.set(
            evaluator.evaluate(animation.animatedFraction, markStartLb.x, lb.x),
            evaluator.evaluate(animation.animatedFraction, markStartLb.y, lb.y));
        cropView.topRightPoint.set(
            evaluator.evaluate(animation.animatedFraction, markStartRt.x, rt.x),
            evaluator.evaluate(animation.animatedFraction, markStartRt.y, rt.y));
        cropView.bottomRightPoint.set(
            evaluator.evaluate(animation.animatedFraction, markStartRb.x, rb.x),
            evaluator.evaluate(animation.animatedFraction, markStartRb.y, rb.y));
        cropView.invalidate();
    }
}
