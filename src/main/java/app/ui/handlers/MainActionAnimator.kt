/*
 * Applies each frame of an integer ValueAnimator to the main fragment's actionInnerLayout as its
 * height. It can also scale the view, depending on the two flags fixed at construction.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.ui.fragment.MainFragment
import app.lifecycle.AnimationConstants

/**
 * 主页操作区动画更新器：按动画值设置 actionInnerLayout 的高度。
 * showScale 为真且 animating 为假时，同时按动画进度从 1.0 缩放到 0.9。
 */
class MainActionAnimator(
    val m: MainFragment,
    val showScale: Boolean,
    val animating: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = (m.binding as MainFragmentBinding).actionInnerLayout
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // The animator must be created with ofInt, because any other value type fails this cast.
        lp.height = animation.animatedValue as Int
        view.layoutParams = lp

        // 缩放动画（从 1.0→0.9）
        if (showScale && !animating) {
            view.scaleX = com.umeng.analytics.pro.iIi1I11l_2.l1lIllIl(
                1f, AnimationConstants.evaluator, animation.animatedFraction, 0.9f, "evaluate(...)")
            // Y copies X, so the view scales evenly in both directions.
            view.scaleY = view.scaleX
        }
    }
}
