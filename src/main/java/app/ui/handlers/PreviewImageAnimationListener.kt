package app.ui.handlers

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Matrix
import androidx.constraintlayout.widget.ConstraintSet
import app.lifecycle.AnimationConstants
import com.google.android.material.animation.MatrixEvaluator
import com.telbevo.remember.databinding.FragmentPreviewImagesBinding
import com.telbevo.remember.widget.ClipImageView

/**
 * Each frame interpolates by animatedFraction. The radius goes from state.radii[0] to 0 and the
 * size from the state's size to the root's. The margins go from the state's location to 0, and the
 * background from transparent to opaque black.
 */
class PreviewImageAnimationListener(
    private val state: PreviewImageState,
    private val clipView: ClipImageView,
    private val startMatrix: Matrix?,
    private val endMatrix: Matrix?,
    private val matrixEvaluator: MatrixEvaluator,
    private val constraintSet: ConstraintSet,
    private val rootBinding: FragmentPreviewImagesBinding,
    private val targetAttachId: Int,
    private val argbEvaluator: ArgbEvaluator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        clipView.apply {
            if (state.radii.isNotEmpty()) {
                // Shrink the corner radius to zero over the animation
                val radius = AnimationConstants.floatEvaluator.evaluate(animation.animatedFraction, state.radii[0], 0f)
                // Only the first recorded radius is read. All eight entries (x and y for four
                // corners) get the same value.
                setRadiiArray(FloatArray(8) { radius })
            }
            // Matrix interpolation is skipped unless both end matrices exist.
            if (startMatrix != null && endMatrix != null) {
                imageMatrix = matrixEvaluator.evaluate(animation.animatedFraction, startMatrix, endMatrix)
            }
            this.layoutParams.apply {
                width = AnimationConstants.intEvaluator.evaluate(animation.animatedFraction, state.width, rootBinding.root.width)
                height = AnimationConstants.intEvaluator.evaluate(animation.animatedFraction, state.height, rootBinding.root.height)
                clipView.layoutParams = this
            }

            constraintSet.apply {
                // Cloning every frame rebuilds the constraints from the current layout before the
                // two margins are reset.
                clone(rootBinding.root)

                // For example, with locationX 200 at fraction 0.25 the left margin is 150.
                connect(
                    targetAttachId,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    AnimationConstants.intEvaluator.evaluate(animation.animatedFraction, state.locationX, 0)!!
                )
                connect(
                    targetAttachId,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    AnimationConstants.intEvaluator.evaluate(animation.animatedFraction, state.locationY, 0)!!
                )

                applyTo(rootBinding.root)
            }
        }

        // At fraction 0.5 the background is black at about half alpha.
        val color = argbEvaluator.evaluate(animation.animatedFraction, Color.TRANSPARENT, 0xFF000000.toInt()) as Int
        rootBinding.root.setBackgroundColor(color)
    }
}

/** The thumbnail's corner radii. */
private val PreviewImageState.radii: FloatArray
    get() = radius
