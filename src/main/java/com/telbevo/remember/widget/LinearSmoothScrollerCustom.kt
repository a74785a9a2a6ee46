/*
 * Scrolls a RecyclerView smoothly to a target position in two phases. While the target is not laid
 * out, onSeekTargetStep tracks a distance budget in remainingDx and remainingDy and queues linear
 * runs of 10000 px in the layout manager's direction. Once the target view is found, onTargetFound
 * works out a vertical offset that places the child according to snapPreference and queues one
 * decelerating run of at least 400 ms. Timing comes from millisecondsPerPixel, which is 25 divided
 * by the screen's densityDpi. onStop clears the budget so a reused scroller starts from zero.
 */
package com.telbevo.remember.widget

import app.util2.ViewUtils2
import com.telbevo.remember.app.RememberApplication

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class LinearSmoothScrollerCustom(context: Context, private val snapPreference: Int) : RecyclerView.SmoothScroller() {
    companion object {
        const val TARGET_SEEK_SCROLL_DISTANCE_PX = 10000
        const val DEFAULT_DURATION = 400
    }
    var remainingDx: Int = 0
    var remainingDy: Int = 0

    /**
     * Set in init; for example, at 480 dpi it is 25 / 480, about 0.0521 ms per pixel.
     */
    private val millisecondsPerPixel: Float
    val linearInterpolator = LinearInterpolator()

    val decelerateInterpolator = DecelerateInterpolator(1.5f)

    val speedScale: Float = 1.0f

    /**
     * Returns null when the layout manager gives no direction, which makes onSeekTargetStep jump
     * to the target instead of scrolling.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val layoutManager = layoutManager
        return if (layoutManager is ScrollVectorProvider){
            layoutManager.computeScrollVectorForPosition(targetPosition)
        }else{
            null
        }
    }

    override fun onStart() {

    }

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        val layoutManager = this.layoutManager
        // Only vertical scrolling is handled; horizontal layouts get dy 0 and so no final
        // animation.
        val dy = if (layoutManager == null || !layoutManager.canScrollVertically()) {
            0
        }else{
            val lp = targetView.layoutParams as RecyclerView.LayoutParams
            val top = layoutManager.getDecoratedTop(targetView) - lp.topMargin
            val bottom = layoutManager.getDecoratedBottom(targetView) + lp.bottomMargin
            val start = layoutManager.paddingTop
            val end = layoutManager.height - layoutManager.paddingBottom
            val childSize = bottom - top
            val containerSize = end - start
            // snapPreference 2 aligns the child's top with paddingTop even when it is taller than
            // the container. Other values put a taller child at top 0; 0 centers the child, for
            // example a 200-px child in a 1000-px container gets a target top of 400; any other
            // value targets 88 dp above paddingTop.
            val centerTopForScreen = when {
                snapPreference == 2 -> {
                    layoutManager.paddingTop
                }
                childSize > containerSize -> {
                    0
                }
                snapPreference == 0 -> {
                    (containerSize - childSize) / 2
                }else -> {
                layoutManager.paddingTop - ViewUtils2.dpToPx(RememberApplication.instance.applicationContext, 88f)
                }
            }
            val centerBottomForScreen = centerTopForScreen + childSize
            // A positive dyL means the child's top is above the target top, so that shift is used;
            // otherwise a bottom that lies below the target bottom gives a negative dyD. A child
            // already inside the band needs no move.
            val dyL = centerTopForScreen - top
            if (dyL > 0){
                dyL
            }else{
                val dyD = centerBottomForScreen - bottom
                if (dyD < 0){
                    dyD
                }else{
                    0
                }
            }
        }
        // Example at 480 dpi with dy 300: ceil(15.6) = 16 ms, divided by 0.3356 gives 48, and the
        // 400 ms floor wins. Only from about 2573 px does the computed time pass 400 ms.
        var dt = Math.ceil(Math.abs(dy.toDouble()) * millisecondsPerPixel).toInt()
        dt = Math.ceil(dt / 0.3356).toInt()
        // When dy is 0 no action is updated, so the list stays where it is.
        if (dt > 0){
            // The sign of dy is flipped because a positive dy means the content must move the
            // other way.
            action.update(0, -dy, max((DEFAULT_DURATION * speedScale).toInt().toDouble(), dt.toDouble()).toInt(), decelerateInterpolator)
        }
    }

    override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: Action) {
        // With no children there is nothing to measure against, so the scroll is stopped.
        if (childCount == 0) {
            stop()
            return
        }
        remainingDx = calculateRemainingScrollDxForSeekTargetStep(remainingDx, dx, action)
        remainingDy = calculateRemainingScrollDyForSeekTargetStep(remainingDy, dy, action)
        // The budget reaching zero means the last queued run is used up and the target has still
        // not appeared.
        if (remainingDx == 0 && remainingDy == 0) {
            val pointF = computeScrollVectorForPosition(targetPosition)
            if (pointF != null) {
                if (pointF.x != 0f || pointF.y != 0f) {
                    // The vector is normalized so the 10000-px budget is split between x and y; a
                    // zero vector skips this and jumps instead.
                    normalize(pointF)
                    remainingDx = (TARGET_SEEK_SCROLL_DISTANCE_PX * pointF.x).toInt()
                    remainingDy = (TARGET_SEEK_SCROLL_DISTANCE_PX * pointF.y).toInt()
                    // At 480 dpi: ceil(10000 × 0.0521) = 521 ms, queued as 625 ms over 12000 px.
                    val time = Math.ceil(Math.abs(TARGET_SEEK_SCROLL_DISTANCE_PX.toDouble()) * millisecondsPerPixel).toInt()
                    // The queued run is 20% longer than the tracked budget, so the budget reaches
                    // zero before the motion ends.
                    action.update((remainingDx * 1.2f).toInt(), (remainingDy * 1.2f).toInt(), (time * 1.2f).toInt(), linearInterpolator)
                    return
                }
            }
            action.jumpTo(targetPosition)
            stop()
            return
        }
        return
    }

    private fun calculateRemainingScrollDxForSeekTargetStep(remainingScroll: Int, dx: Int, action: Action): Int {
        // Returns 0 once the budget would cross or touch zero; for example, remaining 50 and dx 80
        // gives 50 × −30 < 0, so 0. A budget of 0 always stays 0.
        return if (remainingScroll * (remainingScroll - dx) <= 0) {
            0
        } else remainingScroll - dx
    }

    private fun calculateRemainingScrollDyForSeekTargetStep(remainingScroll: Int, dy: Int, action: Action): Int {
        return if (remainingScroll * (remainingScroll - dy) <= 0) {
            0
        } else remainingScroll - dy
    }

    /**
     * Clears both budgets so the next seek starts with a fresh run.
     */
    override fun onStop() {
        remainingDy = 0
        remainingDx = remainingDy
    }

    init {
        millisecondsPerPixel = 25f / context.resources.displayMetrics.densityDpi.toFloat()
    }
}
