/*
 * Animates a PinchImageView's outer matrix from one Matrix to another by blending their nine
 * values, over 200 ms unless a duration is given.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.graphics.Matrix
import com.telbevo.remember.widget.PinchImageView

class MatrixAnimator(private val view: PinchImageView,start:Matrix,end:Matrix, duration:Long) : ValueAnimator(), ValueAnimator.AnimatorUpdateListener {
    private val startValues = FloatArray(9)
    private val endValues = FloatArray(9)
    private val currentValues = FloatArray(9)

    constructor(v: PinchImageView,start:Matrix,end:Matrix) : this(v,start,end, 200L)

    init {
        setFloatValues(0f, 1f)
        setDuration(duration)
        addUpdateListener(this)
        // The values are copied now, so changing start or end later does not affect the animation.
        start.getValues(startValues)
        end.getValues(endValues)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = (animation.animatedValue as Float)
        for (i in 0..8) {
            // Each entry is blended linearly: a scale going from 1 to 2 is 1.5 at fraction 0.5.
            currentValues[i] = (endValues[i] - startValues[i]) * fraction + startValues[i]
        }
        view.mOuterMatrix.setValues(currentValues)
        view.notifyOuterMatrixChanged()
        view.invalidate()
    }
}
