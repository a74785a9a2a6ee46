/*
 * Updates two kinds of animation from one listener chosen by mode. Mode 0 expands or collapses a
 * history row. Any other mode fades a bottom slide layout's mask, and then targetHeight holds the
 * starting colour rather than a height.
 */
package app.feedback

import android.animation.ValueAnimator
import app.lifecycle.AnimationConstants
import app.slide2.BottomSlideLayout
import com.telbevo.remember.databinding.ItemHistoryViewBinding
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

// 动画更新监听：mode 0 为历史条目展开/收起，其余为遮罩背景色渐变
internal class ItemAnimationListener(
    private val target: Any,
    private val targetHeight: Int,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val holder = target as BaseViewBindingViewHolder
                val binding = holder.binding as ItemHistoryViewBinding
                val expandIcon = binding.iconImage
                val evaluator = AnimationConstants.floatEvaluator
                // animatedValue must be a Float or the cast throws, and this one value drives the
                // icon rotation between 90 and -90, the row height and the divider alpha.
                val evaluate = evaluator.evaluate(animator.animatedValue as Float, 90f, -90f)
                expandIcon.rotation = evaluate
                val rootLayout = binding.root
                val layoutParams = rootLayout.layoutParams
                val evaluator2 = AnimationConstants.intEvaluator
                val fraction = animator.animatedValue as Float
                val top = binding.divider.top
                layoutParams.height = evaluator2.evaluate(fraction, targetHeight, top)
                // Reassigning layoutParams is what makes the row lay out again; editing the height
                // field alone would not resize it.
                rootLayout.layoutParams = layoutParams
                binding.divider.alpha = animator.animatedValue as Float
            }
            else -> {
                val slideLayout = target as BottomSlideLayout
                val maskView = slideLayout.maskView
                // animatedFraction is used here rather than animatedValue, so the animator's value
                // type does not matter in this mode.
                maskView.setBackgroundColor(slideLayout.argbEvaluator.evaluate(animator.animatedFraction, targetHeight, 0) as Int)
            }
        }
    }
}
