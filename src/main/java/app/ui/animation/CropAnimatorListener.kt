/*
 * Listens to a crop animation and, when it starts, moves the pinch image toward the crop area. It
 * reads the image's current matrix, shifts it by the two given offsets, zooms it around the crop
 * rectangle's center and animates to that matrix over 100 ms. When the animation ends, the
 * optional end action is invoked.
 */
package app.ui.animation

import android.animation.Animator
import android.graphics.Matrix
import android.graphics.RectF
import app.ui.callbacks.FragmentCallback
import app.ui.handlers.CropAnimationAction
import com.telbevo.remember.databinding.CropImageFragmentBinding
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.widget.CropCubeView
import kotlin.jvm.internal.Ref
import model.DialogData

class CropAnimatorListener(
    val endAction: DialogData?,
    val cropCubeView: CropCubeView,
    val value: Float,
    val `object`: Float,
    val ref: Ref.FloatRef
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        val startAction = cropCubeView.getListener()
        if (startAction != null) {
            // The scale is read from the shared ref when the animation starts, so a value written
            // to it after construction still takes effect.
            val scaleFactor = ref.element
            val invoker = startAction as FragmentCallback
            val displayMatrix = Matrix()
            val displayRect = RectF()

            val fragment = invoker.target as CropImageFragment
            val binding = fragment.binding as CropImageFragmentBinding
            binding.pinchImage.getCurrentMatrix(displayMatrix)
            binding.pinchImage.getImageBound(displayRect)
            val startRect = binding.cropCube.getPointRectF()

            // Zooms the image around the crop area's center after shifting it by the offset.
            displayMatrix.postTranslate(-value, -`object`)
            // The pivot is shifted by the same offsets so it lines up with the translated image.
            // With offsets 10 and 20, scale 2 and crop center (100, 100), the pivot is (90, 80),
            // and that point stays where it is.
            displayMatrix.postScale(scaleFactor, scaleFactor, startRect.centerX() - value, startRect.centerY() - `object`)

            binding.pinchImage.animateToMatrix(
                displayMatrix,
                100L,
                CropAnimationAction(fragment, 0)
            )
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        val endAction = endAction
        endAction?.invoke()
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}
}
