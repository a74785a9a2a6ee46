/*
 * Copies each float value of an animation onto a select-image view. Kind 1 scales the toolbar
 * horizontally, and every other kind moves the crop panel vertically.
 */
package app.slide

import android.animation.ValueAnimator
import com.telbevo.remember.ui.slideview.SelectImageSlideView

internal class SelectImageAnimationListener(
    private val slideView: SelectImageSlideView,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val binding = slideView.binding
                // The animator must produce Float values, or this cast throws.
                binding.cropPanel.translationY = animation.animatedValue as Float
            }

            1 -> {
                slideView.binding
                    .toolbar
                    .scaleX = animation.animatedValue as Float
            }

            else -> {
                val binding = slideView.binding
                binding.cropPanel.translationY = animation.animatedValue as Float
            }
        }
    }
}
