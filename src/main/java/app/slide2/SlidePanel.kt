/*
 * Base class for bottom panels whose content comes from a ViewBinding. show() attaches the panel
 * to the activity's content root, inside the mask view when needMask is set, and then posts the
 * entry step. onDismiss() runs a slide-down animator, with a mask fade when needMask is set. The
 * parent receives SlideActions in mode 0 (add to slideViews) and mode 1 (remove). A closing flag
 * blocks repeat dismissals until show() clears it.
 */
package app.slide2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.feedback.ItemAnimationListener
import app.slide.ToastClickListener
import app.ui.handlers.DismissCallback
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.ui.base.BaseActivity

abstract class SlidePanel<T : ViewBinding>(
    activity: BaseActivity<*>,
    val contentHeight: Int,
    needMask: Boolean = false,
): BottomSlideLayout(
    activity,
    contentHeight,
    needMask,
    SlideActions(activity, 0),
    SlideActions(activity, 1),
) {

    /** The form callers use with a trailing defaults mask: needMask keeps its default. */
    constructor(activity: BaseActivity<*>, contentHeight: Int, defaultsMask: Int) : this(activity, contentHeight)

    val clickOutSlideClose = true

    override var needMask: Boolean = needMask

    /**
     * Starts as the mode-1 touch check; setupTouchCheck swaps in mode 0.
     */
    override var innerViewTouchCheckSlideFunction: ((ev: MotionEvent) -> Boolean)? = TouchSlideFunction(this, 1)

    var darkMode: Boolean = activity.isNightMode

    /**
     * The system's drag threshold in pixels, read from the panel's own context.
     */
    val touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop

    open fun setupTouchCheck() {
        innerViewTouchCheckSlideFunction = TouchSlideFunction(this, 0)
    }

    val dismissListeners = ArrayList<DismissObserver>()

    init {
        // Both createTranslationAnimator and createDismissAnimator read this 400 ms duration.
        slideDuration = 400L
        // Setting a click listener makes the root clickable, so taps on the content are consumed
        // there and do not reach views below.
        binding.root.setOnClickListener(ToastClickListener(3))
    }

    /**
     * The cast is unchecked: a contentBinding of another type fails only where the result is used
     * as T.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = contentBinding as T

    private var closing = false

    final override fun onDismiss() {
        // The method returns early when the panel is not expanded or is already closing. closing
        // stays true until show() resets it.
        if (!expanded) return
        if (closing) return;
        closing = true
        currAnimator?.cancel()
        // Any running animator is cancelled first. If the panel still reports animating, the
        // method returns with closing set and starts no animation.
        if (animating)  return
        velocityTracker?.recycle()
        velocityTracker = null
        if (!expanded) return
        /*close animator */
        val animatorSet = createDismissAnimator()
        animatorSet.addListener(SlideAnimatorListener(this, 0))
        if (needMask) {
            val valueAnim = ValueAnimator.ofFloat(0f, 1f)
            // The fade starts from the mask's current color when its background is a
            // ColorDrawable, and from maskViewColor otherwise.
            val maskViewColor = if (maskView.background is ColorDrawable) (maskView.background as ColorDrawable).color else this.maskViewColor
            valueAnim.addUpdateListener(ItemAnimationListener(this, maskViewColor, 1))
            valueAnim.duration = maskAnimDuration
            valueAnim.interpolator = DecelerateInterpolator(1.5f)
            animatorSet.playTogether(valueAnim)
        }

        // Stored so that a later show() or onDismiss() can cancel it.
        currAnimator = animatorSet
        animatorSet.start()
    }


    open fun createTranslationAnimator(): AnimatorSet {
        // The content root moves from contentViewHeight up to slideMiddleTranslateY when
        // canScrollMiddle is set, or to 0 otherwise. For example, a height of 800 runs
        // translationY from 800 to 0.
        val translationAnim =
            ObjectAnimator.ofFloat(contentBinding.root, "translationY",
                contentViewHeight.toFloat(),
                if (canScrollMiddle) slideMiddleTranslateY else 0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = slideDuration
        animatorSet.interpolator = defaultInterpolator
        animatorSet.playTogether(translationAnim)
        return animatorSet
    }

    open fun notifyDismissed() {
        // Listeners are notified only when no animation is running.
        if (!animating) {
            dismissListeners.forEach { it.onDismiss() }
        }
        if (keyboardListener != null) {
            // Detaches the keyboard layout listener so that it stops receiving layout passes after
            // dismissal.
            hostActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        }
    }


    open fun createDismissAnimator(): AnimatorSet {
        // The animation starts from the current offset. For example, currTranslateY 300 with
        // height 800 animates from 300 to 800, and SlideAnimatorListener2 mode 2 writes each value
        // back.
        val translationAnim = ValueAnimator.ofFloat(currTranslateY, contentViewHeight.toFloat())
        translationAnim.addUpdateListener(SlideAnimatorListener2(this, 2))

        val animatorSet = AnimatorSet()
        animatorSet.duration = slideDuration
        animatorSet.interpolator = defaultInterpolator
        animatorSet.playTogether(translationAnim)
        return animatorSet
    }

    /** Shows the panel (show), under the name the tag screen's add button uses. */
    fun showDialog() = show()

    open fun show() {
        // Clears the dismiss guard so that a panel closed earlier can open again.
        closing = false
        currAnimator?.cancel()
        // Does nothing while animating, while layoutHeight is MATCH_PARENT, or once already
        // expanded.
        if (animating || (layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT)) {
            return
        }
        if (expanded) return
        alpha = 0f
        if (needMask) {
            val marginParams = maskView.layoutParams as ViewGroup.MarginLayoutParams
            // A bottom margin of the navigation bar's height keeps the mask above that bar. The
            // other branch uses bottom padding instead.
            marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, ImmersionBar.getNavigationBarHeight(hostActivity))
            maskView.layoutParams = marginParams
            contentRootView.addView(maskView)
            maskView.addView(this)
        } else {
            // The two -1 values are MATCH_PARENT for width and height.
            val params = ViewGroup.LayoutParams(-1, -1)
            setPadding(paddingLeft, paddingTop, paddingRight, ImmersionBar.getNavigationBarHeight(hostActivity))
            layoutParams = params
            contentRootView.addView(this)
        }
        bringToFront()
        onStartCallback?.invoke(this)
        // Posting defers ShowAction mode 0 to a later main-thread message, after the addView calls
        // above.
        contentBinding.root.post(ShowAction(this, 0))
    }
    fun addDismissListener(callback: () -> Unit) {
        // Wraps the lambda so it can sit in dismissListeners next to the other DismissObserver
        // entries.
        dismissListeners.add(DismissCallback(callback))
    }

    /*keyboard listener*/
    var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var innerSlideContainer: FrameLayout? = null

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads night mode from the new uiMode bits and replaces the value taken from
        // activity.isNightMode at construction.
        darkMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    companion object {
        const val NO_FLAG = 0
    }
}
