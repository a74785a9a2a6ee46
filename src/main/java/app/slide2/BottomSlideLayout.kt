package app.slide2

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import anim.AnimationInterpolators
import app.image2.StatusBarUtils
import com.telbevo.remember.ui.base.BaseActivity
import kotlin.math.abs

/**
 * A sheet laid over the activity's content: the content view slides in from the bottom, can be
 * dragged down (or to the middle stop) and is dismissed by a tap outside it, a fling or back.
 * onStartCallback and onCloseCallback get this layout when it is shown and once it is gone.
 */
abstract class BottomSlideLayout(
    val hostActivity: BaseActivity<*>,
    contentHeight: Int,
    needMask: Boolean,
    val onStartCallback: ((Any?) -> Unit)?,
    val onCloseCallback: ((Any?) -> Unit)?,
) : FrameLayout(hostActivity) {

    open var needMask: Boolean = needMask
    /**
     * Asked before a drag is intercepted: only an explicit false blocks it, and null allows it.
     */
    open var innerViewTouchCheckSlideFunction: ((ev: MotionEvent) -> Boolean)? = null
    /**
     * Runs first; returning true consumes the event and skips this layout's drag handling.
     */
    var injectOnTouchEvent: ((MotionEvent) -> Any?)? = null
    /**
     * Runs first; returning true takes the gesture from the children at once.
     */
    var injectOnInterceptTouchEvent: ((MotionEvent) -> Any?)? = null

    val contentBinding: ViewBinding
    /**
     * Drags start only while this is true; ShowAction sets it as the show slide begins.
     */
    var expanded = false
    /**
     * No drag starts while this is set.
     */
    var animating = false
    var currAnimator: Animator? = null
    var velocityTracker: VelocityTracker? = null

    /** Height of the content; a non-positive value is replaced by the measured height on show. */
    var contentViewHeight: Int = contentHeight
    /**
     * Translation of the middle stop; 0 or less means release uses no middle stop.
     */
    var slideMiddleTranslateY = 0f
    val canScrollMiddle: Boolean
        get() = slideMiddleTranslateY > 0f
    /**
     * Length of the show and dismiss slides in ms; settling after a drag takes half of this.
     */
    var slideDuration = 300L
    var defaultInterpolator: TimeInterpolator = AnimationInterpolators.standard
    open val argbEvaluator = ArgbEvaluator()
    /**
     * Black with 0x66 alpha, about 40% opaque.
     */
    var maskViewColor = 0x66000000
    var maskAnimDuration = 300L
    val maskView: FrameLayout = FrameLayout(hostActivity)
    var currTranslateYCallback: ((Float) -> Any?)? = null

    /** The height this layout takes in its parent; MATCH_PARENT while it is shown without a mask. */
    val layoutHeight: Int
        get() = layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Throws a NullPointerException if the activity has no content view.
     */
    val contentRootView: ViewGroup
        get() = hostActivity.findViewById<ViewGroup>(android.R.id.content)!!

    /**
     * Every write, from a drag or an animation, is also reported to currTranslateYCallback.
     */
    var currTranslateY: Float
        get() = contentBinding.root.translationY
        set(value) {
            contentBinding.root.translationY = value
            currTranslateYCallback?.invoke(value)
        }

    /**
     * Moves shorter than the system touch slop stay with the children as taps.
     */
    private val dragSlop = ViewConfiguration.get(hostActivity).scaledTouchSlop
    /**
     * Four times the system minimum fling speed in px/s, so only a firm flick jumps to the next
     * stop.
     */
    private val flingVelocity = ViewConfiguration.get(hostActivity).scaledMinimumFlingVelocity * 4
    private var downX = 0f
    private var downY = 0f
    private var dragStartY = 0f
    private var dragging = false
    private var viewsReady = false

    init {
        // Runs from the superclass init, before subclass properties are set, so getViewBinding
        // must not read them.
        contentBinding = getViewBinding()
        // Height stays WRAP_CONTENT until shown; detachFromContent sets it back to this.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        // A contentHeight of -1 or -2 acts as MATCH_PARENT or WRAP_CONTENT; ShowAction then takes
        // the measured height.
        addView(contentBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, contentHeight, Gravity.BOTTOM))
        maskView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Tapping the mask dismisses, the same as a tap outside the content.
        maskView.setOnClickListener { onDismiss() }
    }

    abstract fun getViewBinding(): ViewBinding

    /** Runs once, when the layout is first attached, after the subclass is fully built. */
    open fun initLayout() {}

    open fun setupViews() {}

    /** Runs as the show slide begins. */
    open fun onShow() {}

    open fun onSlideStarted() {}

    open fun onSlideEnded() {}

    /** Runs when the show slide ends: the sheet closes the keyboard unless a subclass takes focus. */
    open fun hideKeyboard() {
        StatusBarUtils.hideKeyboard(hostActivity, hostActivity.window)
    }

    abstract fun onDismiss()

    /** True when the back press was taken: an open sheet closes. */
    open fun handleBackPressed(): Boolean {
        // Always true: the back press never goes past an open sheet.
        onDismiss()
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching again does not rebuild the views.
        if (!viewsReady) {
            viewsReady = true
            // initLayout runs before setupViews, and both run after the subclass constructor has
            // finished.
            initLayout()
            setupViews()
        }
    }

    /** Called once the sheet has left the screen: detaches it and gives back the full-screen height. */
    fun detachFromContent() {
        (parent as? ViewGroup)?.removeView(this)
        (maskView.parent as? ViewGroup)?.removeView(maskView)
        // Height goes back to WRAP_CONTENT before the close callback runs.
        layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Setting layoutParams again makes the view request a new layout.
            layoutParams = it
        }
        // Runs last, after the sheet and the mask are detached.
        onCloseCallback?.invoke(this)
    }

    private fun insideContent(ev: MotionEvent): Boolean {
        val rect = Rect()
        // The hit rect already follows the content's translation.
        contentBinding.root.getHitRect(rect)
        // ev and the hit rect are both in this layout's coordinates.
        return rect.contains(ev.x.toInt(), ev.y.toInt())
    }

    private fun startDrag(ev: MotionEvent) {
        dragging = true
        // A drag continues from the current offset, so one started at the middle stop moves from
        // there.
        dragStartY = currTranslateY
        // downY moves to where the drag was recognised, so the slop distance is not added as a
        // jump.
        downY = ev.y
        // Any tracker left from an earlier gesture is recycled before a new one is taken.
        velocityTracker?.recycle()
        velocityTracker = VelocityTracker.obtain().also { it.addMovement(ev) }
        // Keeps parent scroll containers from taking the gesture during the drag.
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    /** A finger went down: a drag may start from here. */
    private fun touchDown(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        // A new touch never continues an earlier drag.
        dragging = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A handler returning true takes the event before any slop check.
        if (injectOnInterceptTouchEvent?.invoke(ev) == true) return true
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchDown(ev)
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // Only a mostly vertical move past the slop, on an open and settled sheet, takes
                // the touch from the children; up and down both count.
                if (expanded && !animating && abs(dy) > dragSlop && abs(dy) > abs(ev.x - downX)
                    && innerViewTouchCheckSlideFunction?.invoke(ev) != false
                ) {
                    startDrag(ev)
                    return true
                }
            }
        }
        // Otherwise the children keep the event.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (injectOnTouchEvent?.invoke(ev) == true) return true
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchDown(ev)
            MotionEvent.ACTION_MOVE -> {
                // Touches that no child took also start a drag here, without the vertical-only
                // check.
                if (!dragging && expanded && !animating && abs(ev.y - downY) > dragSlop) startDrag(ev)
                if (dragging) {
                    velocityTracker?.addMovement(ev)
                    // Kept within 0..contentViewHeight: starting at 0 with the finger 120px lower
                    // gives 120.
                    currTranslateY = (dragStartY + ev.y - downY).coerceIn(0f, contentViewHeight.toFloat())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    velocityTracker?.addMovement(ev)
                    release()
                } else if (ev.actionMasked == MotionEvent.ACTION_UP && !insideContent(ev)) {
                    // Only an UP outside the content with no drag dismisses; CANCEL never does.
                    onDismiss()
                }
            }
        }
        // Always consumes the event, so the rest of the gesture keeps coming here after DOWN.
        return true
    }

    /** Ends a drag at the nearest stop, or the next stop in the fling's direction; the last stop closes. */
    private fun release() {
        dragging = false
        val tracker = velocityTracker
        // Pixels per second, the same unit as flingVelocity; positive means downward.
        tracker?.computeCurrentVelocity(1000)
        val vy = tracker?.yVelocity ?: 0f
        tracker?.recycle()
        velocityTracker = null
        val y = currTranslateY
        // Stops are in ascending order as long as the middle stop is below contentViewHeight, for
        // example 0, 400, 1000.
        val stops = listOfNotNull(0f, if (canScrollMiddle) slideMiddleTranslateY else null, contentViewHeight.toFloat())
        // Without a fling the nearest stop wins: y 250 with stops 0, 400, 1000 goes to 400.
        val target = when {
            // A downward fling goes to the next stop below: from y 500 it goes to 1000, which
            // closes.
            vy > flingVelocity -> stops.firstOrNull { it > y } ?: stops.last()
            // An upward fling goes to the previous stop, or to 0 (fully open).
            vy < -flingVelocity -> stops.lastOrNull { it < y } ?: stops.first()
            else -> stops.minByOrNull { abs(it - y) }!!
        }
        // Reaching the bottom stop dismisses instead of settling there.
        if (target >= contentViewHeight) {
            onDismiss()
            return
        }
        // This settle sets no animating flag and has no end listener.
        val settle = ValueAnimator.ofFloat(y, target)
        settle.addUpdateListener { currTranslateY = it.animatedValue as Float }
        // With the default 300 ms slide, settling takes 150 ms.
        settle.duration = slideDuration / 2
        settle.interpolator = defaultInterpolator
        currAnimator = settle
        settle.start()
    }
}
