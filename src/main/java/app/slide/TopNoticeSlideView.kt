/*
 * A notice panel slides down from the top of the screen and shows a title and a description in a
 * rounded white card. getViewBinding inflates the layout and builds the binding, or throws with
 * the resource name of the missing view. initLayout pins the panel to the top, pushes the card
 * below the status bar and fills in the text. The show animation slides the card from one content
 * height above its resting place, and the dismiss animation slides it from its current offset back
 * up.
 */
package app.slide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.slide2.SlidePanel
import app.ui.handlers.AnimationUpdateListener
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.createRoundedDrawable
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.TopNoticeSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity

class TopNoticeSlideView(
    val activity: BaseActivity<*>,
    val title: String,
    val desc: String,
) : SlidePanel<TopNoticeSlideViewBinding>(activity, -1, 244) {

    override fun getViewBinding(): TopNoticeSlideViewBinding {
        // The layout is inflated with no parent, and its root must be a FrameLayout, or the cast
        // in the return throws.
        val rootView = LayoutInflater.from(context).inflate(R.layout.top_notice_slide_view, null, false)
        // Each lookup records its id first so a missing view can be reported by name
        var missingId = 2131296556
        val firstText = ViewBindings.findChildViewById<TextView>(rootView, 2131296556)
        if (firstText != null) {
            missingId = 2131297112
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131297112)
            if (contentLayout != null) {
                missingId = 2131297201
                val dividerView = ViewBindings.findChildViewById<View>(rootView, 2131297201)
                if (dividerView != null) {
                    missingId = 2131297296
                    val secondText = ViewBindings.findChildViewById<TextView>(rootView, 2131297296)
                    if (secondText != null) {
                        return TopNoticeSlideViewBinding(
                            rootView as FrameLayout,
                            firstText,
                            contentLayout,
                            dividerView,
                            secondText,
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so missingId holds the id of the first absent
        // view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initLayout() {
        (layoutParams as FrameLayout.LayoutParams).run {
            gravity = Gravity.TOP
            // Assigning the params back makes the gravity change take effect.
            layoutParams = this
        }

        binding.contentLayout.run {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // The top margin is the status bar height plus 5 dp. For example, a 24 px bar at
            // density 2 gives 24 + 10 = 34 px, which keeps the card clear of the status bar.
            val topMargin = ImmersionBar.getStatusBarHeight(activity) + context.dpToPx(5f)
            layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
            this.layoutParams = layoutParams
        }

        binding.contentLayout.background = createRoundedDrawable(Color.WHITE, context.dipToPx(10f))

        injectOnTouchEvent = SlideTouchHandler.TOUCH_6
        injectOnInterceptTouchEvent = SlideTouchHandler.TOUCH_7

        binding.messageText.text = desc
        binding.titleText.text = title
        binding.dividerView.background = createRoundedDrawable(-526345, context.dipToPx(1f))
    }

    override fun createTranslationAnimator(): AnimatorSet {
        // Starts one full content height above the resting place, so the card enters from beyond
        // the top edge.
        val translationYAnimator =
            ObjectAnimator.ofFloat(binding.contentLayout, "translationY", -contentViewHeight.toFloat(), 0f)

        val animator = AnimatorSet()
        animator.duration = slideDuration
        animator.interpolator = defaultInterpolator
        animator.playTogether(translationYAnimator)
        return animator
    }

    override fun createDismissAnimator(): AnimatorSet {
        val translationYAnimator =
            ValueAnimator.ofFloat(binding.contentLayout.translationY, -contentViewHeight.toFloat())
        // This animator has no target property, and each frame's value is applied by the update
        // listener.
        translationYAnimator.addUpdateListener(AnimationUpdateListener(this, 8))

        val animator = AnimatorSet()
        animator.duration = slideDuration
        animator.interpolator = defaultInterpolator
        animator.playTogether(translationYAnimator)
        return animator
    }
}
