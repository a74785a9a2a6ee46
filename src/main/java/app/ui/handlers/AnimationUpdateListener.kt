/*
 * Sends each ValueAnimator frame to one target, a fragment's view, a slide view, a custom widget
 * or a drawable, chosen by an integer mode fixed at construction. Most modes copy the animated
 * value straight into one property: alpha, translation, rotation, a reference-line alpha, a layout
 * width or a slide offset. The target is held as Any and cast again in each branch. The caller
 * must therefore pair each mode with the matching target class and value type, or every frame
 * throws ClassCastException.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.drawable.AnimatedDrawable
import app.drawable.AsyncMode
import app.slide.BarcodeDisplaySlideView
import app.slide.SearchTagFilterSlideView
import app.slide.TopNoticeSlideView
import app.slide2.BottomSlideLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.telbevo.remember.databinding.BarcodeDisplaySlideViewBinding
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding
import com.telbevo.remember.databinding.HistoryFragmentBinding
import com.telbevo.remember.databinding.SearchTagFilterSlideViewBinding
import com.telbevo.remember.databinding.SpecialMemberFragmentBinding
import com.telbevo.remember.databinding.TopNoticeSlideViewBinding
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.telbevo.remember.widget.CropCubeView
import com.telbevo.remember.widget.SelectTypeView

/**
 * Modes 3 and 4, and any number not listed, fall through to the else branch, which treats target
 * as a plain View and animates its alpha.
 */
class AnimationUpdateListener(
    private val target: Any,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                (target as GoodsDetailFragment).let {
                    (it.binding as GoodsDetailFragmentBinding).reviewList.alpha =
                        animation.animatedValue as Float
                }
            }

            1 -> {
                (target as HistoryActionFragment).let {
                    (it.binding as HistoryFragmentBinding).searchCard.translationY =
                        animation.animatedValue as Float
                }
            }

            2 -> {
                (target as MemberRechargeFragment).let {
                    (it.binding as SpecialMemberFragmentBinding).divider.translationX =
                        animation.animatedValue as Float
                }
            }

            // This mode ignores the animator passed in and reads progress from the drawable's own
            // animator instead.
            5 -> {
                (target as AnimatedDrawable).let {
                    // A null asyncMode counts as AUTOMATIC, so it takes the layer path like every
                    // mode except ENABLED. ENABLED only invalidates the drawable, which leaves the
                    // redraw to draw time.
                    if ((it.asyncMode ?: AsyncMode.AUTOMATIC) == AsyncMode.ENABLED) {
                        it.invalidateSelf()
                    } else {
                        // A null layer skips the update without error, so the frame does nothing.
                        it.layer?.updateProgress(it.animator.currentValue())
                    }
                }
            }

            6 -> {
                (target as BarcodeDisplaySlideView).let {
                    (it.binding as BarcodeDisplaySlideViewBinding).actionsLayout.rotation =
                        animation.animatedValue as Float
                }
            }

            7 -> {
                (target as SearchTagFilterSlideView).let {
                    (it.binding as SearchTagFilterSlideViewBinding).root.translationX =
                        animation.animatedValue as Float
                }
            }

            8 -> {
                (target as TopNoticeSlideView).let {
                    (it.binding as TopNoticeSlideViewBinding).contentLayout.translationY =
                        animation.animatedValue as Float
                }
            }

            9 -> {
                (target as CropCubeView).let {
                    // This mode expects Float values, for example from ValueAnimator.ofFloat.
                    it.setRefLineAlpha(animation.animatedValue as Float)
                    // Redraws the view so the new reference-line alpha appears on this frame.
                    it.invalidate()
                }
            }

            10 -> {
                (target as SelectTypeView).let {
                    // The params are assigned back through the setter rather than only mutated, so
                    // the view requests a layout with the new width. The animator must produce Int
                    // values here, for example from ValueAnimator.ofInt(0, 300), or the cast
                    // fails.
                    it.layoutParams = it.layoutParams.apply {
                        width = animation.animatedValue as Int
                    }
                }
            }

            // This branch writes a property of the layout itself, not a view from a binding.
            11 -> {
                (target as BottomSlideLayout).currTranslateY = animation.animatedValue as Float
            }

            else -> {
                (target as View).alpha = animation.animatedValue as Float
            }
        }
    }

}
