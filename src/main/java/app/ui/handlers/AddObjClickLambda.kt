/*
 * Handles clicks on the add/edit object screen as a single function object. caseIndex picks the
 * behaviour and value holds the click source. Cases 0 and 1 switch the fragment's countMode on or
 * off: they recolour the two labels, slide dividerView under the active one and shake priceInput.
 * Both act only when the mode actually changes, so a repeated tap does nothing. Case 2 goes back,
 * case 3 opens the notification picker, and cases 4 and 5 set openStatus; any other index expects
 * a TipsDialog and leaves the screen after marking the fragment as submitting.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import anim.AnimationInterpolators
import app.diag.FragmentResultListener
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.SelectNotificationFragment
import ui.dialog.TipsDialog

/**
 * caseIndex is fixed per instance, so each click target needs its own instance; every index other
 * than 0 to 5 falls into the dialog branch.
 */
class AddObjClickLambda(
    @JvmField val fragment: AddObjFragment,
    @JvmField val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
        0 -> {
            
                // The cast throws ClassCastException when value is not a View, so a caller passing
                // the wrong type fails here before any state changes.
                value as View
                
                val binding = fragment.binding
            if (!fragment.countMode) {
                    fragment.countMode = true
                    fragment.toggleExpiredTypeDropdown(immediate = false)
                    ViewUtils2.animateTextChange(binding.footerValue, null, Color.BLACK, 51)
                    ViewUtils2.animateTextChange(binding.remarkLabel, null, 0xFF8B8B8B.toInt(), 51)
                    val oriX = binding.dividerView.translationX
                    // Centres the divider under footerValue: with left 100, width 80 and a divider
                    // 20 wide, the target is 100 + 40 - 10 = 130.
                    val newX = binding.footerValue.left + binding.footerValue.measuredWidth / 2f -
                        binding.dividerView.measuredWidth / 2f
                    ValueAnimator.ofFloat(oriX, newX).apply {
                        addUpdateListener { animation ->
                            binding.dividerView.translationX = animation.animatedValue as Float
                        }
                        // With instantTransition the animator still runs but with zero duration,
                        // so the divider jumps straight to its target.
                        duration = if (fragment.instantTransition) 0L else 200L
                        interpolator = AnimationInterpolators.standard
                        start()
                    }
                    ViewUtils3.shakeHeavy(binding.priceInput)
                    // Input is enabled here; case 1 may disable it again in edit mode for items
                    // that never expire.
                    binding.priceInput.isEnabled = true
                }
            return
        }
        1 -> {
            
                value as View
                
                val binding = fragment.binding
            if (fragment.countMode) {
                    fragment.countMode = false
                    fragment.toggleExpiredTypeDropdown(immediate = false)
                    ViewUtils2.animateTextChange(binding.remarkLabel, null, Color.BLACK, 51)
                    ViewUtils2.animateTextChange(binding.footerValue, null, 0xFF8B8B8B.toInt(), 51)
                    val oldX = binding.dividerView.translationX
                    // Same centring rule as case 0, measured against remarkLabel instead of
                    // footerValue.
                    val newX = binding.remarkLabel.left + binding.remarkLabel.measuredWidth / 2f -
                        binding.dividerView.measuredWidth / 2f
                    ValueAnimator.ofFloat(oldX, newX).apply {
                        addUpdateListener { animation ->
                            binding.dividerView.translationX = animation.animatedValue as Float
                        }
                        duration = if (fragment.instantTransition) 0L else 200L
                        interpolator = AnimationInterpolators.standard
                        start()
                    }
                    ViewUtils3.shakeHeavy(binding.priceInput)
                    // 编辑模式下若原物品不过期，禁用输入并显示不过期文本
                    if (fragment.isEditMode) {
                        val detail = fragment.goodsDetail
                        if (detail != null && detail.expiredTime <= -1) {
                            // When goodsDetail is null or the item has an expiry, the input keeps
                            // whatever enabled state and text it already had.
                            binding.priceInput.isEnabled = false
                            binding.priceInput.setText(getLocalizedString(R.string.no_expired))
                        }
                    }
                }
            return
        }
        2 -> {
            
                value as View
                
                val activity = fragment.baseActivity
            activity?.onBackPressed()
            return
        }
        3 -> {
            
                value as View
                
                val activity = fragment.baseActivity
            if (activity == null) return
            // The picker only receives init_notify_id when a notification is already chosen; with
            // a null id it opens without that argument.
            val notifyId = fragment.notificationId
            val selectFragment = SelectNotificationFragment()
            if (notifyId != null) {
                selectFragment.arguments = Bundle().apply {
                    putLong("init_notify_id", notifyId)
                }
            }
            // The checker is wired with index 4 and both fragments before attachFragment, so it is
            // already in place when the picker is shown.
            selectFragment.itemChecker = FragmentResultListener(4, fragment, selectFragment)
            BaseActivity.attachFragment(activity, selectFragment)
            return
        }
        4 -> {
            value as View
            // openStatus is only written when it differs, so repeated taps on the same option do
            // not reassign it.
            if (!fragment.openStatus) {
                fragment.openStatus = true
            }
            return
        }
        5 -> {
            value as View
            if (fragment.openStatus) {
                fragment.openStatus = false
            }
            return
        }
        else -> {
            val dialog = value as TipsDialog
            // isSubmitting is set before dismissing and going back, so it is already true by the
            // time the back press reaches the fragment.
            fragment.isSubmitting = true
            dialog.dismiss()
            fragment.baseActivity?.onBackPressed()
            return
        }
        }
    }
}
