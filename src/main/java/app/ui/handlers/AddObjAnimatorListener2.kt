/*
 * Drives the add-object form's show and hide animations from a ValueAnimator, with one listener
 * for each animated element. On each frame, onAnimationUpdate reads the animator's current value
 * and applies it as a translation, a layout height or an end margin. It often pairs that with an
 * alpha taken from the animated fraction, so a view fades as it grows or shrinks. The fragment's
 * binding is cast to AddObjFragmentBinding on every access, so the listener only works while that
 * binding is set and of that type.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import app.lifecycle.AnimationConstants
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.ui.fragment.AddObjFragment

/**
 * The animator must produce values of the type the chosen branch casts to: Float for 0, 7 and any
 * other index, Int for 1 through 6. A mismatch throws ClassCastException on the first frame.
 */
class AddObjAnimatorListener2(
    private val fragment: AddObjFragment,
    private val index: Int
) : AnimatorUpdateListener {

    // index selects which view of the add-object form this listener animates
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (index) {
            0 -> {
                (fragment.binding as AddObjFragmentBinding).footerCard.translationY = animation.animatedValue as Float
            }

            1 -> {
                // Grows the three opened-item rows together, giving each the same animated height.
                // Each row's layoutParams is assigned back because setting the property is what
                // makes the view lay out again. Alpha follows the fraction, so 0.4 of the way
                // through the rows are 40% opaque.
                var layoutParams: ViewGroup.LayoutParams = (fragment.binding as AddObjFragmentBinding).openDateLayout.layoutParams
                layoutParams.height = animation.animatedValue as Int
                (fragment.binding as AddObjFragmentBinding).openDateLayout.layoutParams = layoutParams
               
                layoutParams = (fragment.binding as AddObjFragmentBinding).afterOpenExpiredDaysLayout.layoutParams
                layoutParams.height = animation.animatedValue as Int
                (fragment.binding as AddObjFragmentBinding).afterOpenExpiredDaysLayout.layoutParams = layoutParams
               
                layoutParams = (fragment.binding as AddObjFragmentBinding).openCountLayout.layoutParams
                layoutParams.height = animation.animatedValue as Int
                (fragment.binding as AddObjFragmentBinding).openCountLayout.layoutParams = layoutParams
               
                (fragment.binding as AddObjFragmentBinding).openDateLayout.alpha = animation.animatedFraction
                (fragment.binding as AddObjFragmentBinding).afterOpenExpiredDaysLayout.alpha = animation.animatedFraction
                (fragment.binding as AddObjFragmentBinding).openCountLayout.alpha = animation.animatedFraction
            }

            2 -> {
                var layoutParams: ViewGroup.LayoutParams
                // Collapse counterpart of index 1, with alpha running as 1 minus the fraction, so
                // at fraction 0.25 a row is 0.75 opaque. The openDate and openCount rows are only
                // touched while VISIBLE, whereas afterOpenExpiredDays is always resized.
                if ((fragment.binding as AddObjFragmentBinding).openDateLayout.visibility == View.VISIBLE) {
                    layoutParams = (fragment.binding as AddObjFragmentBinding).openDateLayout.layoutParams
                    layoutParams.height = animation.animatedValue as Int
                    (fragment.binding as AddObjFragmentBinding).openDateLayout.layoutParams = layoutParams
                   
                    (fragment.binding as AddObjFragmentBinding).openDateLayout.alpha = 1f - animation.animatedFraction
                }
                if ((fragment.binding as AddObjFragmentBinding).openCountLayout.visibility == View.VISIBLE) {
                    layoutParams = (fragment.binding as AddObjFragmentBinding).openCountLayout.layoutParams
                    layoutParams.height = animation.animatedValue as Int
                    (fragment.binding as AddObjFragmentBinding).openCountLayout.layoutParams = layoutParams
                   
                    (fragment.binding as AddObjFragmentBinding).openCountLayout.alpha = 1f - animation.animatedFraction
                }
               
                layoutParams = (fragment.binding as AddObjFragmentBinding).afterOpenExpiredDaysLayout.layoutParams
                layoutParams.height = animation.animatedValue as Int
                (fragment.binding as AddObjFragmentBinding).afterOpenExpiredDaysLayout.layoutParams = layoutParams
               
                (fragment.binding as AddObjFragmentBinding).afterOpenExpiredDaysLayout.alpha = 1f - animation.animatedFraction
            }

            3 -> {
                // Height comes from the animator. The top margin is computed separately by
                // AnimationConstants.evaluator between 0 and what ViewUtils2.dpToPx returns for
                // 9f, so margin and alpha follow the fraction rather than the animated value. The
                // layoutParams must be MarginLayoutParams or the cast throws.
                val layoutParams2 = (fragment.binding as AddObjFragmentBinding).isNaturalMonth.layoutParams as MarginLayoutParams
                layoutParams2.height = animation.animatedValue as Int
               
                val intValue: Int =
                    AnimationConstants.evaluator.evaluate(animation.animatedFraction, 0, ViewUtils2.dpToPx(fragment.context, 9f)).toInt()
                layoutParams2.setMargins(layoutParams2.leftMargin, intValue, layoutParams2.rightMargin, layoutParams2.bottomMargin)
                (fragment.binding as AddObjFragmentBinding).isNaturalMonth.layoutParams = layoutParams2
               
               
                (fragment.binding as AddObjFragmentBinding).isNaturalMonth.alpha = animation.animatedFraction
            }

            4 -> {
                // Applied only while isNaturalMonth is VISIBLE, so a hidden toggle keeps its
                // layout. The top margin comes from the same evaluator call as index 3, and alpha
                // falls as 1 minus the fraction.
                if ((fragment.binding as AddObjFragmentBinding).isNaturalMonth.visibility == View.VISIBLE) {
                    val layoutParams5 = (fragment.binding as AddObjFragmentBinding).isNaturalMonth.layoutParams as MarginLayoutParams
                    layoutParams5.height = animation.animatedValue as Int
                   
                    val evaluate4: Int =
                        AnimationConstants.evaluator.evaluate(animation.animatedFraction, 0, ViewUtils2.dpToPx(fragment.context, 9f)).toInt()
                    layoutParams5.setMargins(
                        layoutParams5.leftMargin,
                        evaluate4,
                        layoutParams5.rightMargin,
                        layoutParams5.bottomMargin
                    )
                    (fragment.binding as AddObjFragmentBinding).isNaturalMonth.layoutParams = layoutParams5
                   
                   
                    (fragment.binding as AddObjFragmentBinding).isNaturalMonth.alpha = 1f - animation.animatedFraction
                }
            }

            5 -> {
                // Indexes 5 and 6 run the same code, setting inputExpDays' end margin to the
                // animated Int.
                var layoutParams: ViewGroup.LayoutParams = (fragment.binding as AddObjFragmentBinding).inputExpDays.layoutParams
                (layoutParams as MarginLayoutParams).marginEnd = animation.animatedValue as Int
                (fragment.binding as AddObjFragmentBinding).inputExpDays.layoutParams = layoutParams
            }

            6 -> {
                var layoutParams: ViewGroup.LayoutParams = (fragment.binding as AddObjFragmentBinding).inputExpDays.layoutParams
                (layoutParams as MarginLayoutParams).marginEnd = animation.animatedValue as Int
                (fragment.binding as AddObjFragmentBinding).inputExpDays.layoutParams = layoutParams
            }

            // Index 7 and every other index slide dividerView horizontally by the animated Float.
            7 -> {
                (fragment.binding as AddObjFragmentBinding).dividerView.translationX = animation.animatedValue as Float
            }

            else -> {
                (fragment.binding as AddObjFragmentBinding).dividerView.translationX = animation.animatedValue as Float
            }
        }
    }
}
