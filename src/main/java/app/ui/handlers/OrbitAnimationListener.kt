/*
 * Moves the user screen's bottom image around a circle on each animator frame, setting its
 * translation to center plus radius times cos and sin of the angle.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import com.telbevo.remember.ui.fragment.UserFragment
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * 轨道旋转动画监听器，使图片沿圆周平移
 */
class OrbitAnimationListener(
    private val centerX: Float,
    private val radius: Float,
    private val centerY: Float,
    private val fragment: UserFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        // Progress from 0 to 1 is one full turn. For example, 0.25 gives angle π/2, which puts the
        // image at (centerX, centerY + radius).
        val angle = PI * 2f * progress

        val deltaX = cos(angle).toFloat()
        val currentX = centerX + deltaX * radius

        val deltaY = sin(angle).toFloat()
        val currentY = centerY + deltaY * radius

        fragment.binding.bottomImage.setTranslationX(currentX)
        fragment.binding.bottomImage.setTranslationY(currentY)
    }
}
