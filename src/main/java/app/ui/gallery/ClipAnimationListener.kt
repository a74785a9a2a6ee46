/*
 * Drives a clip-image transition frame by frame from the animator's fraction. Corner radii grow
 * from zero to radii. Translation, size and margins are computed by iIi1I11l_2 helpers. The image
 * matrix moves from startMatrix to endMatrix, and the container background fades from startColor
 * to 0.
 */
package app.ui.gallery

import android.animation.ArgbEvaluator
import android.animation.FloatArrayEvaluator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.ViewGroup
import android.widget.FrameLayout
import app.lifecycle.AnimationConstants
import com.google.android.material.animation.MatrixEvaluator
import com.telbevo.remember.widget.ClipImageView
import com.umeng.analytics.pro.iIi1I11l_2

class ClipAnimationListener (
    val clipView: ClipImageView,
    val floatEvaluator: FloatArrayEvaluator,
    val radii: FloatArray,
    val offsetY: Float,
    val startMatrix: Matrix?,
    val endMatrix: Matrix,
    val matrixEvaluator: MatrixEvaluator,
    val transitionLayout: FrameLayout,
    val argbEvaluator: ArgbEvaluator,
    val startColor: Int,
    val dstViewSize: IntArray,
    val itemViewLocation: IntArray
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(
        animation: ValueAnimator
    ) {
        // With no reuse array, the evaluator returns a new eight-value array each frame; a radius
        // of 20 at fraction 0.5 gives 10.
        clipView.`setRadiiArray`(
            floatEvaluator.`evaluate`(
                animation.`getAnimatedFraction`(),
                floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f),
                radii
            )
        )
        clipView.`setTranslationY`(
            iIi1I11l_2.l1lIllIl(
                0f,
                AnimationConstants.floatEvaluator,
                animation.animatedFraction,
                offsetY,
                "evaluate(...)"
            )
        )
        // Writing the changed params back with setLayoutParams makes the view lay itself out again
        // with the new size.
        val wrapperParams = clipView.`getLayoutParams`() as ViewGroup.LayoutParams
        val intEvaluator = AnimationConstants.intEvaluator
        wrapperParams.`width` =
            iIi1I11l_2.i1i11I1I(
                dstViewSize[0],
                intEvaluator,
                animation.`getAnimatedFraction`(),
                transitionLayout.width,
                "evaluate(...)"
            )
        wrapperParams.`height` =
            iIi1I11l_2.i1i11I1I(
                dstViewSize[1],
                intEvaluator,
                animation.`getAnimatedFraction`(),
                transitionLayout.height,
                "evaluate(...)"
            )
        clipView.`setLayoutParams`(wrapperParams)

        // The params are read again as MarginLayoutParams, which throws if the parent's params do
        // not support margins; right and bottom margins stay as they were.
        val layoutParams = clipView.`getLayoutParams`() as ViewGroup.MarginLayoutParams
        layoutParams.`setMargins`(
            iIi1I11l_2.i1i11I1I(
                itemViewLocation[0],
                intEvaluator,
                animation.`getAnimatedFraction`(),
                0,
                "evaluate(...)"
            ),
            iIi1I11l_2.i1i11I1I(
                itemViewLocation[1],
                intEvaluator,
                animation.`getAnimatedFraction`(),
                0,
                "evaluate(...)"
            ),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )

        clipView.`setLayoutParams`(layoutParams)
        // With no startMatrix, the image matrix is left as it is for the whole animation.
        if (startMatrix != null) {
            clipView.`setImageMatrix`(
                matrixEvaluator.`evaluate`(
                    animation.`getAnimatedFraction`(),
                    startMatrix,
                    endMatrix
                )
            )
        }
        // The end color 0 is fully transparent, so at fraction 1 the container background becomes
        // clear.
        transitionLayout.`setBackgroundColor`(
            argbEvaluator.`evaluate`(
                animation.`getAnimatedFraction`(),
                startColor,
                0
            ) as Int
        )

    }
}
