/*
 * A horizontally swipeable row whose first child is the content and whose other children form a
 * drawer revealed by scrolling. onMeasure sums the drawer children's widths into hiddenItemsWidth
 * and sets swipeThreshold to 40% of it, and onLayout places the drawer after the content, or
 * before it when itemsOnRight is false. dispatchTouchEvent drags and clamps the offset during a
 * move, then on release calls openItem or closeItem based on fling velocity or distance. The
 * offset is kept either in the view's scrollX or, when onlyScrollItem is set, in scrollItemX
 * applied as translationX to child 1, and mScrollX reads whichever store is active. Companion
 * fields shared by all instances track the open row and whether a touch is in progress, so a down
 * on another row closes the open one.
 */
package com.telbevo.remember.widget

import anim.AnimationInterpolators
import app.ui.animation.IntCallback
import app.ui.animation.SlideItemAnimEndListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

class SlideItemViewGroup(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0) {
    /**
     * Set in onMeasure to child 0; it cannot be long-clicked while the drawer is open.
     */
    private var contentView: View? = null
    private var velocityTracker: VelocityTracker? = null
    /**
     * Id of the first pointer at ACTION_DOWN, used on release to read the x velocity.
     */
    private var pointerId = 0
    /**
     * Receives each new offset only when onlyScrollItem is true, whether it comes from a drag, an
     * animation or scrollToOffset.
     */
    var listener: IntCallback? = null

    //数据
    private var hiddenItemsWidth = 0 //抽屉长度
    private var maxChildHeight = 0 //最大高度
    /**
     * When true, only child 1 moves through translationX and the offset lives in scrollItemX
     * instead of scrollX.
     */
    var onlyScrollItem = false

    //开关设置
    private var tapEnabled = true
    /**
     * Reset to true on every down and cleared once a single move step exceeds touchSlop; an up on
     * the content closes the drawer only while it is still true.
     */
    private var swipeEnabled = true

    //动画
    private var swipeThreshold = 0 //抽屉拉出和闭合的临界值
    private var closeAnimator: ValueAnimator? = null //闭合抽屉动画
    private var openAnimator: ValueAnimator? = null //打开抽屉动画

    //抽屉打开的方向 true为左滑打开抽屉，false为右滑打开抽屉
    private var itemsOnRight = false
    /**
     * Positive values reveal a right-side drawer; child 1's translationX is always the negation of
     * this value.
     */
    var scrollItemX = 0 //当前左拉距离

    var level = 0

    //私有变量
    private var hasMoved = false
    /**
     * lastTouchPoint is updated on every move to get the step delta, while downPoint stays fixed
     * to measure total travel. Raw coordinates are used so this view's own scrolling does not
     * shift them.
     */
    private val lastTouchPoint = PointF()
    private val downPoint = PointF()
    private var touchSlop //短距离触摸判定阈值
            = 0
    private var maxFlingVelocity //快速滑动判定阈值
            = 0

    /**
     * Returns MarginLayoutParams so the casts in onMeasure succeed for children inflated from XML.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * 初始化
     */
    init {
        // In the layout editor touchSlop and maxFlingVelocity stay 0 and itemsOnRight stays false.
        if (!isInEditMode) {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
            swipeEnabled = true
            itemsOnRight = true
        }
    }

    fun setSwipeEnable(swipeEnable: Boolean) {
        swipeEnabled = swipeEnable
    }

    /**
     * 关闭抽屉 抽屉属性值还原
     */
    fun closeItem() {
        // Clears the shared reference first, so a later down on another row no longer tries to
        // close this one.
        currentOpenItem = null
        contentView?.isLongClickable = true
        cancelAnimators()
        // Animates from the active offset to 0; for example, starting at 120 it counts down to 0
        // over 300 ms, writing each value to the same store mScrollX reads.
        closeAnimator = ValueAnimator.ofInt(mScrollX, 0)
        closeAnimator?.apply {
            addUpdateListener {
                val value = (it.animatedValue as Int)
                if (onlyScrollItem) {
                    //移动布局
                    getChildAt(1).translationX = -(value.toFloat())
                    scrollItemX = value
                    listener?.onIndexChanged(value)
                } else {
                    scrollTo(value, 0)
                }
            }
            interpolator = AnimationInterpolators.standard
            // The end listener gets 0 here and 1 in openItem.
            addListener(SlideItemAnimEndListener(this@SlideItemViewGroup, 0))
            duration = 300L
            start()
        }
    }

    /**
     * 打开抽屉 抽屉属性值按照各参数还原
     */
    fun openItem() {
        currentOpenItem = this
        contentView?.isLongClickable = false
        cancelAnimators()
        // Target offset is +hiddenItemsWidth for a right-side drawer and negative otherwise; with
        // buttons 80 and 100 px wide this gives 180 or -180.
        val value = if (itemsOnRight) hiddenItemsWidth else -hiddenItemsWidth
        openAnimator = ValueAnimator.ofInt(mScrollX, value)
        openAnimator?.apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                if (onlyScrollItem) {
                    getChildAt(1).translationX = -value.toFloat()
                    scrollItemX = value
                    listener?.onIndexChanged(value)
                } else {
                    scrollTo(value, 0)
                }
            }
            interpolator = AnimationInterpolators.standard
            addListener(SlideItemAnimEndListener(this@SlideItemViewGroup, 1))
            duration = 300L
            start()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (swipeEnabled) {
            // The tracker is created lazily, fed every event while swipe is enabled, and recycled
            // on up or cancel.
            if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
            velocityTracker?.addMovement(ev)
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasMoved = false
                    tapEnabled = true
                    // touchInProgress is shared by all rows, so a down on any row during another
                    // touch returns false and the gesture is refused.
                    if (!touchInProgress) {
                        touchInProgress = true
                        lastTouchPoint[ev.rawX] = ev.rawY
                        downPoint[ev.rawX] = ev.rawY
                        currentOpenItem?.let { currentItem ->
                            if (currentItem !== this) {
                                // 将已开启的抽屉关闭
                                currentItem.closeItem()
                            }
                            //拦截事件向父容器分发，
                            // 避免事件分发至抽屉内容项导致抽屉被打开
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        pointerId = ev.getPointerId(0)
                    } else {
                        return false
                    }
                }

                // displaceX is the previous raw x minus the current one, so a 15 px leftward step
                // gives +15 and scrolls the content further left.
                MotionEvent.ACTION_MOVE -> {
                    //获取位移
                    var displaceX = lastTouchPoint.x - ev.rawX
                    //拖拽判定为横向移动
                    if (abs(displaceX) > 10 || abs(
                            mScrollX.toDouble()
                        ) > 10
                    ) {
                        //请求拦截触摸事件传递
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    // This tests the per-event step, not the total travel since down.
                    if (abs(displaceX) > touchSlop) {
                        tapEnabled = false
                    }
                    // In item-only mode the new offset is computed from mScrollX and written
                    // directly; otherwise scrollBy moves scrollX.
                    if (onlyScrollItem) {
                        val scrollX = mScrollX + displaceX.toInt()
                        getChildAt(1).translationX = -(scrollX).toFloat()
                        scrollItemX = scrollX
                        listener?.onIndexChanged(scrollItemX)
                    } else {
                        //根据移动距离进行滚动
                        scrollBy(displaceX.toInt(), 0)
                    }
                    //限制滚到最大或最小
                    if (itemsOnRight) {
                        // Clamps a right-side drawer to [0, hiddenItemsWidth]; with width 180,
                        // dragging to 200 snaps back to 180.
                        if (mScrollX < 0) scrollToOffset(0) else if (mScrollX > hiddenItemsWidth) scrollToOffset(
                            hiddenItemsWidth
                        )
                    } else {
                        // A left-side drawer is clamped to [-hiddenItemsWidth, 0].
                        if (mScrollX < -hiddenItemsWidth)
                            scrollToOffset(-hiddenItemsWidth)
                        if (mScrollX > 0) scrollToOffset(0)
                    }
                    //获取当前手指位置
                    lastTouchPoint[ev.rawX] = ev.rawY
                    // Returns here so the move is not dispatched a second time by the final super
                    // call.
                    return super.dispatchTouchEvent(ev)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // hasMoved uses total travel since down, and onInterceptTouchEvent reads it to
                    // swallow the up.
                    if (abs(ev.rawX - downPoint.x) > touchSlop) {
                        hasMoved = true
                    }
                    //计算横向滑动速度
                    velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    // Pixels per second, capped at maxFlingVelocity; negative means leftward.
                    val velocity = velocityTracker?.getXVelocity(pointerId) ?: 0F
                    // A fling faster than 1000 px/s decides by direction: leftward opens a
                    // right-side drawer and closes a left-side one, and rightward does the
                    // reverse.
                    if (abs(velocity) > 1000f) {
                        if (velocity < -1000f) {
                            if (itemsOnRight) {
                                openItem()
                            } else {
                                closeItem()
                            }
                        } else {
                            if (itemsOnRight) {
                                closeItem()
                            } else {
                                openItem()
                            }
                        }

                    } else {
                        // A slower release decides by distance: with hiddenItemsWidth 180 the
                        // threshold is 72, so an offset of 80 opens and 60 closes.
                        if (abs(mScrollX) > swipeThreshold) {
                            openItem()
                        } else {
                            closeItem()
                        }
                    }
                    if (velocityTracker != null) {
                        velocityTracker?.clear()
                        velocityTracker?.apply {
                            recycle()
                        }
                        velocityTracker = null
                    }
                    // Releases the shared flag so the next down on any row is accepted.
                    touchInProgress = false
                }
            }
        }
        // Down events, and every event while swipe is disabled, reach normal dispatch here.
        return super.dispatchTouchEvent(ev)
    }

    val mScrollX: Int
        get() = if (onlyScrollItem) scrollItemX else scrollX

    /**
     * 停止闭合抽屉动画和打开抽屉动画
     */
    private fun cancelAnimators() {
        if (closeAnimator != null && closeAnimator?.isRunning == true) closeAnimator?.cancel()
        if (openAnimator != null && openAnimator?.isRunning == true) openAnimator?.cancel()
    }

    /**
     * Applies an offset at once, without animation, to whichever store is active; the drag
     * clamping relies on it.
     */
    fun scrollToOffset(offset: Int) {
        if (onlyScrollItem) {
            getChildAt(1).translationX = -(offset.toFloat())
            scrollItemX = offset
            listener?.onIndexChanged(offset)
        } else {
            scrollTo(offset, 0)
        }
    }

    override fun onDetachedFromWindow() {
        if (currentOpenItem != null) {
            // Only the row recorded as open closes itself and clears the shared reference, so it
            // does not keep pointing at a detached view.
            if (this === currentOpenItem) {
                currentOpenItem?.closeItem()
                currentOpenItem = null
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (swipeEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Once total travel since down exceeds touchSlop, the rest of the gesture is
                    // taken from the children.
                    if (abs(ev.rawX - downPoint.x) > touchSlop) {
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (itemsOnRight) {
                        // With a right-side drawer open past touchSlop, an up left of the drawer
                        // (on the content) is intercepted; for example, with width 400 and offset
                        // 180 that is x below 220. It closes only if the gesture was a tap.
                        if (mScrollX > touchSlop && ev.x < width - mScrollX) {
                            if (tapEnabled) {
                                closeItem()
                            }
                            return true
                        }
                    } else {
                        // Mirror case: a left-side drawer occupies x below -offset, so x above it
                        // is content.
                        if (-mScrollX > touchSlop && ev.x > -mScrollX) {
                            if (tapEnabled) {
                                closeItem()
                            }
                            return true
                        }
                    }
                    // A release after travel beyond touchSlop is intercepted so children do not
                    // treat it as a click.
                    if (hasMoved) {
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!isInEditMode) {
            val childCount = childCount
            // pos moves right from paddingLeft for the content and right-side drawer items, while
            // end moves left from paddingLeft. This places left-side items at negative x,
            // reachable only by a negative scroll. With content 400 and items 80 and 100,
            // right-side items land at 400–480 and 480–580.
            var pos = paddingLeft
            var end = paddingLeft

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    if (i == 0) {
                        child.layout(
                            pos, paddingTop, pos + child.measuredWidth,
                            paddingTop + child.measuredHeight
                        )
                        pos += child.measuredWidth
                    } else {
                        if (itemsOnRight) {
                            child.layout(
                                pos, paddingTop, pos + child.measuredWidth,
                                paddingTop + child.measuredHeight
                            )
                            pos += child.measuredWidth
                        } else {
                            child.layout(
                                end - child.measuredWidth, paddingTop, end,
                                paddingTop + child.measuredHeight
                            )
                            end -= child.measuredWidth
                        }
                    }
                }
            }
        }
    }

    /**
     * Measure contained views within the layout.
     *
     * @param widthMeasureSpec Horizontal space requirements as imposed by the parent. The requirements are encoded with [View.MeasureSpec].
     * @param heightMeasureSpec Vertical space requirements as imposed by the parent. The requirements are encoded with [View.MeasureSpec].
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default size set here is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isInEditMode) {
            isClickable = true
            hiddenItemsWidth = 0
            maxChildHeight = 0
            var measureMatchParentChildren = false
            val childCount = childCount //子控件数目
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            // True when the height mode is not EXACTLY; match-parent children are then measured
            // again once the row's height is known.
            val isHeightSpecified = heightMode != MeasureSpec.EXACTLY
            var menuContentWidth = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i) //获取指定子控件
                child.isClickable = true
                if (child.visibility != GONE) {
                    measureChild(
                        child,
                        widthMeasureSpec,
                        heightMeasureSpec
                    ) //调用measure对子view进行测量
                    val lp = child.layoutParams as MarginLayoutParams
                    maxChildHeight = Math.max(maxChildHeight, child.measuredHeight)
                    if (isHeightSpecified && lp.height == LayoutParams.MATCH_PARENT) {
                        measureMatchParentChildren = true
                    }
                    //第一个View为正文内容的布局
                    if (i > 0) {
                        // Items 80 and 100 px wide give 180.
                        hiddenItemsWidth += child.measuredWidth //每个抽屉项的宽度相加 得到抽屉的总长度
                    } else {
                        contentView = child
                        menuContentWidth = child.measuredWidth
                    }
                }
            }
            // The width covers only the content child, so drawer items lie outside the bounds
            // until scrolled in.
            val w = menuContentWidth + paddingLeft + paddingRight
            val h = maxChildHeight + paddingTop + paddingBottom
            setMeasuredDimension(w, h)
            // Integer math: 180 gives 72 and 25 gives 10.
            swipeThreshold = 4 * hiddenItemsWidth / 10 //设置移动阈值
            if (measureMatchParentChildren) {
                // Built from the row's measured height and passed as the height spec, so
                // match-parent children take the row's height.
                val childWidthSpec =
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    // This runs before the GONE check; child 1 keeps the current offset in
                    // item-only mode, and every other child is reset to 0.
                    child.translationX = if (onlyScrollItem && i == 1) -scrollItemX.toFloat() else 0f //初始化各项translationX值
                    if (child.visibility != GONE) {
                        val lp = child.layoutParams as MarginLayoutParams
                        if (lp.height == LayoutParams.MATCH_PARENT) {
                            // The width is pinned to the first measured width for the second pass,
                            // then restored.
                            val oldWidth = lp.width
                            lp.width = child.measuredWidth
                            measureChildWithMargins(
                                child,
                                widthMeasureSpec,  /* widthUsed= */
                                0,
                                childWidthSpec,  /* heightUsed= */
                                0
                            )
                            lp.width = oldWidth
                        }
                    }
                }
            }
        }
    }

    override fun performLongClick(): Boolean {
        // No long click while the drawer is open past touchSlop.
        if (abs(mScrollX) > touchSlop) return false
        return super.performLongClick()
    }

    companion object {
        /**
         * A single slot shared by all instances, so at most one row is recorded as open.
         */
        @JvmField var currentOpenItem: SlideItemViewGroup? = null
        private var touchInProgress: Boolean = false

        /** The item whose drawer is open now, if any. */
        val openedItem: SlideItemViewGroup?
            get() = currentOpenItem
    }

    /** Closes this item's drawer. */
    fun close() = closeItem()
}
