/*
 * Runs one crop-screen step picked by callIndex and returns Unit on every path, so it can serve as
 * a () -> Any callback. Indices 0 and 3 resize the image bounds with arguments 100 and 50.
 */
package app.ui.handlers

import com.telbevo.remember.ui.fragment.CropImageFragment

/**
 * 裁剪方块过渡回调
 */
class CropAnimationAction(private val fragment: CropImageFragment, private val callIndex: Int) : () -> Any {


    override fun invoke(): Any {
        when (callIndex) {
            // Cases 1, 2 and unknown indices fade the crop grid's reference lines out.
            1, 2 -> {
                fragment.binding.cropCube.animateRefLineAlpha(0f)
            }

            0 -> {
                fragment.adjustImageBounds(100)
            }

            3 -> {
                fragment.adjustImageBounds(50)
                return Unit
            }

            else -> {
                fragment.binding.cropCube.animateRefLineAlpha(0f)
            }
        }

        return Unit
    }
}
