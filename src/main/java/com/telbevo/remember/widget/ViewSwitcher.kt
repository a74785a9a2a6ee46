/*
 * Shows one child of a FrameLayout at a time, the one at currentIndex, and exposes the current
 * child and the following one with wrap-around. Four animation fields are public and also have
 * setters.
 */
package com.telbevo.remember.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * todo 无动画
 */
class ViewSwitcher(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * onFinishInflate reads this once, so it must be set before inflation finishes to choose the
     * visible child.
     */
    @JvmField var currentIndex = 0
    @JvmField var showNextAnimator: Animation? = null
    @JvmField var showNextExitAnimator: Animation? = null
    @JvmField var showPreviousAnimator: Animation? = null
    @JvmField var showPreviousExitAnimator: Animation? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the child at currentIndex is made visible. This runs after inflation, so it covers the
        // children declared in the layout.
        children.forEachIndexed { index, view ->
            if (index == currentIndex) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    val currentView: View
        get() = getChildAt(currentIndex)

    /**
     * Wraps past the last child: with 3 children and currentIndex 2, this returns child 0.
     */
    val nextView: View
        get() = getChildAt(if (currentIndex + 1 >= childCount) 0 else currentIndex + 1)

    fun setShowNextAnimator(animator: Animation) {
        showNextAnimator = animator
    }

    fun setShowNextExitAnimator(animator: Animation) {
        showNextExitAnimator = animator
    }

    fun setShowPreviousAnimator(animator: Animation) {
        showPreviousAnimator = animator
    }

    fun setShowPreviousExitAnimator(animator: Animation) {
        showPreviousExitAnimator = animator
    }
}
