/*
 * Drives a ring drawable on each frame in two modes, both starting from the starting values that
 * RingRepeatListener snapshots on every repeat. While finishing, it shrinks the arc and turns the
 * ring toward the next whole step. Otherwise it advances the start trim in the first half and the
 * end trim in the second half, adding ring and group rotation.
 */
package app.ui.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.floor

/**
 * Animation used to trigger various stages of the indeterminate animation
 */
class RingAnimation(
    private val drawable: ProgressDrawable,
    private val ring: DisplayUtilsKt
) : Animation() {
    public override fun applyTransformation(
        interpolatedTime: Float,
        transformation: Transformation
    ) {
        if (drawable.finishing) {
            ProgressDrawable.updateRing(interpolatedTime, ring)
            // Example: startingRotation 1.0 gives 1 + floor(1.25) = 2, so the rotation set below
            // moves from 1.0 toward 2.0.
            val scale = 1f + floor(ring.startingRotation / 0.8f)
            // Stroke width divided by the circumference (2π × radius), passed through toRadians,
            // used as the smallest arc left visible.
            val minProgressArc = Math.toRadians(ring.strokeWidth / (ring.ringRadius * 6.283185307179586)).toFloat()
            // The start trim closes in on the end trim but stops minProgressArc short of it, so
            // the arc shrinks without vanishing.
            val startingTrim = ring.startingStartTrim + ((ring.startingEndTrim - minProgressArc - ring.startingStartTrim) * interpolatedTime)
            drawable.ring.startTrim = startingTrim
            drawable.ring.endTrim = ring.startingEndTrim
            drawable.invalidateSelf()
            // Set the new rotation
            drawable.ring.rotation = (scale - ring.startingRotation) * interpolatedTime + ring.startingRotation
            drawable.invalidateSelf()
        } else {
            val minProgressArc = Math.toRadians(ring.strokeWidth / (ring.ringRadius * 6.283185307179586)).toFloat()
            val startingEndTrim = ring.startingEndTrim
            val startingStartTrim = ring.startingStartTrim
            val startingRotation = ring.startingRotation
            ProgressDrawable.updateRing(interpolatedTime, ring)
            if (interpolatedTime <= 0.5f) {
                // Dividing by 0.5 maps the first half of the cycle onto 0..1 for the interpolator,
                // e.g. time 0.25 gives input 0.5.
                val mTrim = startingStartTrim + ((0.8f - minProgressArc) * ProgressDrawable.interpolator.getInterpolation(interpolatedTime / 0.5f))
                ring.startTrim = mTrim
            }
            if (interpolatedTime > 0.5f) {
                val mTrim = startingEndTrim + ((0.8f - minProgressArc) * ProgressDrawable.interpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f))
                ring.endTrim = mTrim
            }
            val mRotation = startingRotation + 0.25f * interpolatedTime
            drawable.ring.rotation = mRotation
            drawable.invalidateSelf()
            // Example: rotationCount 2 at time 0.5 gives 108 + 1080 × 0.4 = 540 degrees, since the
            // count is a float.
            val groupRot = (216.0f * interpolatedTime) + (1080.0f * (drawable.rotationCount / 5))
            drawable.groupRotation = groupRot
            drawable.invalidateSelf()
        }
    }
}
