/*
 * Routes a click to one of four behaviours chosen by index, casting the two untyped fields to
 * whatever that branch expects. Index 0 toggles the membership agreement on the recharge fragment,
 * persists it and swaps the checkbox image. Index 1 clears the stored search history and refreshes
 * the tags. Index 3 either backs out of the hosting activity or slides the preview image back to
 * zero offset. Any other index switches the selected history action tab on a slide view. The index
 * and field types must be paired correctly, or the cast fails with ClassCastException at click
 * time.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import anim.AnimationInterpolators as Interpolators
import app.feedback.AnimatorUpdateListener
import app.slide.StockpileSlideView
import app.util2.PreferenceUtils
import com.google.android.material.snackbar.Snackbar
import com.telbevo.remember.data.HistoryAction
import com.telbevo.remember.databinding.ImagePreviewIncludeLayoutBinding
import com.telbevo.remember.ui.adapter.PreviewImagesAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.telbevo.remember.ui.fragment.SearchFragment

class ClickActionListener(
    @JvmField val index: Int,
    @JvmField val fragment: Any?,
    @JvmField val context: Any?
) : View.OnClickListener {

    /**
     * Fixes index 1, so the search fragment goes in fragment and the Context goes in context, as
     * that branch casts them.
     */
    constructor(context: Context, fragment: SearchFragment) : this(1, fragment, context)

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val rechargeFragment = fragment as MemberRechargeFragment
                val ctx = context as Context
                // The flag is flipped before saving, so the persisted value and the chosen image
                // both reflect the new state.
                rechargeFragment.agreementChecked = !rechargeFragment.agreementChecked
                PreferenceUtils.saveToPreferences(ctx, "checked_membership_agreement", rechargeFragment.agreementChecked)
                if (rechargeFragment.agreementChecked) {
                    rechargeFragment.binding.agreementCheck.setImageResource(2131165436)
                } else {
                    rechargeFragment.binding.agreementCheck.setImageResource(2131165449)
                }
            }
            1 -> {
                val ctx = context as Context
                val searchFragment = fragment as SearchFragment
                PreferenceUtils.saveToPreferences(ctx, "history_search", "")
                // Called after the write, so the refresh runs against the already cleared
                // "history_search" value.
                searchFragment.refreshHistoryTags()
            }
            3 -> {
                val adapter = fragment as PreviewImagesAdapter
                val holder = context as BaseViewBindingViewHolder
                val adapterContext = adapter.context
                // When the adapter's context is a BaseActivity, a click closes the preview through
                // back handling instead of animating.
                if (adapterContext is BaseActivity<*>) {
                    adapterContext.onBackPressed()
                } else {
                    // slide the preview back to its resting position
                    val animator = ValueAnimator.ofFloat(
                        (holder.binding as ImagePreviewIncludeLayoutBinding).imageContainer.translationY,
                        0f
                    )
                    animator.duration = 200L
                    // Over 200 ms the value runs from the container's current translationY down to
                    // 0, for example from 340 to 0. Each frame goes to AnimatorUpdateListener with
                    // the holder and selector 9.
                    animator.addUpdateListener(AnimatorUpdateListener(holder, 9))
                    animator.interpolator = Interpolators.standard
                    animator.start()
                }
            }
            else -> {
                val slideView = fragment as StockpileSlideView
                val action = context as HistoryAction
                val current = slideView.selectedAction
                // Clicking the tab that is already selected changes nothing, so there is no
                // restyle and no recount.
                if (current != action) {
                    val tabs = slideView.actionTabs
                    // restyle the previous and the newly selected tab, then refresh the total
                    StockpileSlideView.styleTab(slideView, tabs[current] as TextView?, -526345, -1308158672)
                    // selectedAction is updated between the two styleTab calls, so the old tab is
                    // styled first and the new tab second.
                    slideView.selectedAction = action
                    StockpileSlideView.styleTab(slideView, tabs[action] as TextView?, -8492844, -16313040)
                    // Setting the count again refreshes the resulting total for the new action.
                    slideView.adjustCount = slideView.adjustCount
                }
            }
        }
    }
}
