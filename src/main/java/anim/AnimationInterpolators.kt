package anim

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The interpolators the app's animations share. */
object AnimationInterpolators {
    /** Material standard easing: quick start, slow settle. */
    @JvmField
    val standard: Interpolator = FastOutSlowInInterpolator()

    /**
     * Shared by every animator that uses it: starts at full speed and slows toward the end.
     */
    @JvmField
    val DECELERATE: Interpolator = DecelerateInterpolator()

    /**
     * Constant rate over the whole duration.
     */
    @JvmField
    val linear: Interpolator = LinearInterpolator()

    /** Slight overshoot, for scale pops. */
    @JvmField
    val scaleInterpolator: Interpolator = OvershootInterpolator()
}
