/*
 * Drives the height, vertical margins and, in one case, the scale of the main fragment's
 * actionInnerLayout from a ValueAnimator, once per animation frame. When expanding, both margins
 * are evaluated from mStartMargin toward 1dp. When collapsing, they are evaluated from 0 toward
 * mStartMargin. The scale-down from 1.0 to 0.9 runs only when expanding and isAddAlarmAction is
 * false.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.lifecycle.AnimationConstants
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.ui.fragment.MainFragment

class ActionLayoutAnimator(private val mFragment: MainFragment, private val mExpand: Boolean,
																						private val isAddAlarmAction: Boolean, private val mStartMargin: Int): ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		// The fragment's binding must be non-null for as long as the animation runs, or the !!
		// throws.
		val binding = mFragment.binding as MainFragmentBinding?
		val bottomFrame = binding!!.actionInnerLayout
		val layoutParams = bottomFrame.layoutParams as ViewGroup.MarginLayoutParams
		// The animator must produce Int values, such as one built with ofInt, or this cast throws;
		// the value becomes the height in pixels.
		layoutParams.height = animation.animatedValue as Int
		if (mExpand) {
			val animatedMargin: Int = AnimationConstants.intEvaluator.evaluate(animation.animatedFraction,
				mStartMargin,ViewUtils2.dpToPx(mFragment.context, 1.0f))
			val animatedMargin2: Int = AnimationConstants.intEvaluator.evaluate(animation.animatedFraction,
				mStartMargin,ViewUtils2.dpToPx(mFragment.context, 1.0f))
			layoutParams.setMargins(layoutParams.leftMargin, animatedMargin, layoutParams.rightMargin,
				animatedMargin2)
		} else {
			val animatedMargin: Int = AnimationConstants.intEvaluator.evaluate(animation.animatedFraction,
				0, mStartMargin)
			val animatedMargin2: Int = AnimationConstants.intEvaluator.evaluate(animation.animatedFraction,
				0, mStartMargin)
			layoutParams.setMargins(layoutParams.leftMargin, animatedMargin, layoutParams.rightMargin,
				animatedMargin2)
		}
		// Assigning the params back makes the view request a new layout, which applies the changed
		// height and margins.
		bottomFrame.layoutParams = layoutParams

		if (mExpand && !isAddAlarmAction) {
			val actionLayoutBinding = mFragment.binding as MainFragmentBinding
			val mActionLayout = actionLayoutBinding.actionInnerLayout
			val animatedValue: Float = AnimationConstants.floatEvaluator.evaluate(animation.animatedFraction, 1.0f, 0.9f)
			mActionLayout.scaleX = animatedValue
			// Copying scaleX keeps the shrink uniform on both axes.
			mActionLayout.scaleY = mActionLayout.scaleX
		}
	}
}
