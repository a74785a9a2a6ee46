/*
 * Handles the crop screen's rotate, mirror and reset buttons. Each builds a Matrix for the change
 * and animates pinchImage by it over 100 ms. Rotate and reset also animate cropCube's corners to
 * where mapImageCorners places them for the resulting matrix. The running angle lives in the
 * shared Ref.FloatRef, so every listener built with the same ref sees the same angle.
 * pinchImage.horizontalMirror is the other piece of state the branches share.
 */
package app.ui.handlers

import android.graphics.Matrix
import android.view.View
import com.telbevo.remember.ui.fragment.CropImageFragment
import kotlin.jvm.internal.Ref

// clickType 0 rotates the image by 90°, 1 mirrors it, anything else resets rotation and mirroring
class CropRotateClickListener(
    @JvmField val rotation: Ref.FloatRef,
    @JvmField val fragment: CropImageFragment,
    @JvmField val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding.run {
            when (clickType) {
                0 -> {
                    // blocked until the rotation animation has finished
                    v.isEnabled = false

                    val matrix = Matrix()

                    // The angle wraps, for example 270 + 90 = 360 % 360 = 0, so repeated clicks
                    // cycle through 0, 90, 180 and 270.
                    rotation.element = (rotation.element + 90) % 360

                    // The pivot is the view's measured centre; a 1000×600 view rotates about (500,
                    // 300).
                    matrix.setRotate(rotation.element, pinchImage.measuredWidth / 2f, pinchImage.measuredHeight / 2f)

                    // a mirrored image flips along the axis that is horizontal after the rotation
                    if (pinchImage.horizontalMirror) {
                        if (rotation.element == 90f || rotation.element == 270f) {
                            matrix.postScale(
                                1f,
                                if (pinchImage.horizontalMirror) -1f else 1f,
                                pinchImage.measuredWidth / 2f,
                                pinchImage.measuredHeight / 2f
                            )
                        } else {
                            matrix.postScale(
                                if (pinchImage.horizontalMirror) -1f else 1f,
                                1f,
                                pinchImage.measuredWidth / 2f,
                                pinchImage.measuredHeight / 2f
                            )
                        }
                    }

                    // The step is concatenated onto the matrix from getImageMatrix(null), so the
                    // crop corners can be mapped to where the image ends up.
                    val newImageMatrix = pinchImage.getImageMatrix(null)
                    newImageMatrix.postConcat(matrix)

                    // The new angle is recorded on pinchImage before the animation starts.
                    pinchImage.setCurrentMatrixRotate(rotation.element)
                    cropCube.animateCorners(fragment.mapImageCorners(newImageMatrix), 100L)
                    // DispatchLambda receives the button, so it is available when the 100 ms
                    // animation completes.
                    pinchImage.animateMatrix(matrix, 100L, DispatchLambda(0, fragment, v))
                }

                1 -> {
                    val matrix = Matrix()
                    // Unlike rotate, this branch starts from a copy of the current image matrix
                    // instead of identity.
                    pinchImage.copyImageMatrix(matrix)

                    // at 90° or 270° the horizontal axis of the image lies vertically
                    if (rotation.element == 90f || rotation.element == 270f)
                        matrix.postScale(1f, -1f, pinchImage.measuredWidth / 2f, pinchImage.measuredHeight / 2f)
                    else
                        matrix.postScale(-1f, 1f, pinchImage.measuredWidth / 2f, pinchImage.measuredHeight / 2f)

                    // The flag is flipped after the scale is built. Later rotate clicks read it to
                    // decide whether to add the flip along the axis that matches the new angle.
                    pinchImage.horizontalMirror = !pinchImage.horizontalMirror

                    pinchImage.getImageMatrix(null).postConcat(matrix)

                    pinchImage.animateMatrix(matrix, 100L, CropAnimationAction(fragment, 1))
                }

                else -> {
                    val matrix = Matrix()
                    // Zeroing the shared angle makes the next rotate click land on 90.
                    rotation.element = 0f

                    val imageMatrix = pinchImage.getImageMatrix(null)
                    imageMatrix.postConcat(matrix)

                    cropCube.animateCorners(fragment.mapImageCorners(imageMatrix), 100L)

                    pinchImage.setCurrentMatrixRotate(0f)

                    // Clearing the mirror flag stops later rotations from adding a flip.
                    pinchImage.horizontalMirror = false

                    pinchImage.animateMatrix(matrix, 100L, CropAnimationAction(fragment, 2))
                }
            }
        }
    }

    /**
     * Fixes clickType 1, so instances built this way always mirror.
     */
    constructor(fragment: CropImageFragment, rotation: Ref.FloatRef) : this(rotation, fragment, 1)

}
