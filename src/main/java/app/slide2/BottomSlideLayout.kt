package app.slide2

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.telbevo.remember.ui.base.BaseActivity
import slideview.BaseSlideView

/**
 * The sliding part of every slide panel: the content (from getViewBinding) sits at the bottom of
 * the activity's content view, shifted down by currTranslateY; 0 is fully open, contentViewHeight
 * fully closed, slideMiddleTranslateY an optional half-open rest. It can be dragged down and closes
 * when let go past a third of its height. SlidePanel adds showing, closing and the mask.
 */
abstract class BottomSlideLayout(
    val hostActivity: BaseActivity<*>,
    contentHeight: Int,
    open var needMask: Boolean,
    val onStartCallback: ((Any?) -> Unit)?,
    val onCloseCallback: ((Any?) -> Unit)?,
) : BaseSlideView<ViewBinding>(hostActivity) {

    abstract fun getViewBinding(): ViewBinding

    /** Wires the content's views; runs once, when the panel is first attached. */
    open fun setupViews() {}

    val contentBinding: ViewBinding = getViewBinding()
    val viewBinding: ViewBinding
        get() = contentBinding

    var slideDuration = 300L
    var animating = false
    var currAnimator: Animator? = null
    var velocityTracker: VelocityTracker? = null
    var maskViewColor = 0x80000000.toInt()
    var maskAnimDuration = 300L
    open val argbEvaluator = ArgbEvaluator()
    val defaultInterpolator: TimeInterpolator = DecelerateInterpolator(1.5f)
    val maskView = FrameLayout(hostActivity)
    var slideMiddleTranslateY = 0f
    var currTranslateYCallback: ((Float) -> Unit)? = null
    open var innerViewTouchCheckSlideFunction: ((ev: MotionEvent) -> Boolean)? = null
    private var injectOnTouchEvent: ((MotionEvent) -> Any?)? = null
    private var injectOnInterceptTouchEvent: ((MotionEvent) -> Any?)? = null
    private var setupDone = false
    private var dragStartY = 0f
    private var dragging = false

    val contentRootView: ViewGroup
        get() = hostActivity.findViewById<ViewGroup>(android.R.id.content)!!

    /** The panel's own height in its parent; MATCH_PARENT only once it is laid over the content. */
    val layoutHeight: Int
        get() = layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    val contentViewHeight: Int
        get() = contentBinding.root.height.takeIf { it > 0 } ?: contentBinding.root.measuredHeight

    val canScrollMiddle: Boolean
        get() = slideMiddleTranslateY > 0f

    var currTranslateY: Float = 0f
        set(value) {
            field = value
            contentBinding.root.translationY = value
            currTranslateYCallback?.invoke(value)
        }

    init {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (contentHeight > 0 || contentHeight == ViewGroup.LayoutParams.MATCH_PARENT) contentHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = android.view.Gravity.BOTTOM
        addView(contentBinding.root, params)
        maskView.setOnClickListener { onDismiss() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!setupDone) {
            setupDone = true
            setupViews()
        }
    }

    fun setInjectOnTouchEvent(handler: ((MotionEvent) -> Any?)?) {
        injectOnTouchEvent = handler
    }

    fun setInjectOnInterceptTouchEvent(handler: ((MotionEvent) -> Any?)?) {
        injectOnInterceptTouchEvent = handler
    }

    /** Closes the panel. */
    fun hide() {
        onDismiss()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        injectOnInterceptTouchEvent?.let { if (it(ev) == true) return true }
        if (animating) return true
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragStartY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = android.view.ViewConfiguration.get(context).scaledTouchSlop
                val mayDrag = innerViewTouchCheckSlideFunction?.invoke(ev) ?: true
                if (mayDrag && ev.rawY - dragStartY > slop) {
                    dragging = true
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        injectOnTouchEvent?.let { if (it(event) == true) return true }
        val rest = if (canScrollMiddle) slideMiddleTranslateY else 0f
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragStartY = event.rawY
                return contentBinding.root.isShown
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                currTranslateY = (rest + event.rawY - dragStartY).coerceAtLeast(0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging && currTranslateY - rest > contentViewHeight / 3f) {
                    onDismiss()
                } else if (dragging) {
                    currTranslateY = rest
                }
                dragging = false
            }
        }
        return true
    }
}
