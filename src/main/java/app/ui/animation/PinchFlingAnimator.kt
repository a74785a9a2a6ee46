/*
 * Animates a fling on pinchView. Each frame passes the current velocity to canMove and then
 * shrinks both components by 10%. The huge duration leaves cancellation as the practical end. A
 * speed of 1000 falls below 1 after 66 frames, because 1000 times 0.9 to the 66th power is about
 * 0.95.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.telbevo.remember.widget.PinchImageView

class PinchFlingAnimator(val pinchView: PinchImageView, f: Float, f2: Float) : ValueAnimator(),
    ValueAnimator.AnimatorUpdateListener {
    val velocity: FloatArray

    init {
        velocity = floatArrayOf(f, f2)
        setFloatValues(0f, 1f)
        setDuration(1000000L)
        addUpdateListener(this)
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val f: Float = velocity.get(0)
        val f2: Float = velocity.get(1)
        val migrateImage: Boolean = pinchView.canMove(f.toFloat(), f2.toFloat())
        val f4 = velocity.get(0)
        velocity.set(0, f4 * 0.9f)
        val f5 = velocity.get(1)
        velocity.set(1, f5 * 0.9f)
        val r0 = velocity.get(0)
        val r1 = velocity.get(1)
        var f11 =
            Math.sqrt((r1 * r1 + r0 * r0).toDouble()).toFloat()
        // Stop once the view can no longer move or the remaining velocity is negligible.
        if (!migrateImage || f11 < 1) {
            valueAnimator.cancel()
        }
    }


}
