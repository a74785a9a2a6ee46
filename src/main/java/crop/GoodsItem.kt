package crop

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View

/**
 * Moves the four corner points of a crop view from where they are when the animation is built to
 * their targets, redrawing the view each frame.
 */
class GoodsItem(
    private val view: View,
    private val topLeft: PointF,
    private val topLeftTarget: PointF,
    private val bottomLeft: PointF,
    private val bottomLeftTarget: PointF,
    private val topRight: PointF,
    private val topRightTarget: PointF,
    private val bottomRight: PointF,
    private val bottomRightTarget: PointF,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Copies taken at construction, because the points themselves move every frame; build this
     * listener right before the animation starts.
     */
    private val starts = listOf(topLeft, bottomLeft, topRight, bottomRight).map { PointF(it.x, it.y) }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val f = animation.animatedFraction
        val points = listOf(topLeft to topLeftTarget, bottomLeft to bottomLeftTarget, topRight to topRightTarget, bottomRight to bottomRightTarget)
        points.forEachIndexed { i, (point, target) ->
            val start = starts[i]
            // Linear blend: at f = 0.5, a point going from x 10 to a target x of 30 sits at 20.
            point.set(start.x + (target.x - start.x) * f, start.y + (target.y - start.y) * f)
        }
        view.invalidate()
    }
}
