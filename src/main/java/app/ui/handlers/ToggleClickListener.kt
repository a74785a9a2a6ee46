/*
 * Handles three clicks on the add-object screen, chosen by mode: 0 shows a tip popup beside the
 * footer icon, 1 turns natural time on, and any other value turns it off. Each switch animates the
 * two option labels with swapped colours, refreshes the open and expiry hints, and stores the
 * choice under "is_natural_time" as 2 or 1, the same codes the save request sends.
 */
package app.ui.handlers

import android.view.Gravity
import android.view.View
import com.telbevo.remember.ui.fragment.AddObjFragment
import popup.TipPopupWindow
import app.util2.animateBackgroundColor
import app.util2.PreferenceUtils
import app.util2.ViewUtils2 as ViewUtils

/**
 * mode is fixed at construction, so each button gets its own listener instance.
 */
internal class ToggleClickListener constructor(
    val fragment: AddObjFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val context = fragment.context ?: return
                // getLocationOnScreen fills this array with the icon's x and y on screen.
                val location = IntArray(2)
                fragment.binding.footerIcon.getLocationOnScreen(location)
                // Placed 5dp right of the icon's horizontal centre and 10dp below its bottom edge;
                // for example, an icon at x=100 with width 40 gives 120 plus 5dp.
                TipPopupWindow(context).showAtLocation(
                    fragment.binding.footerIcon, Gravity.NO_GRAVITY,
                    location[0] + fragment.binding.footerIcon.measuredWidth / 2 + ViewUtils.dpToPx(fragment.context, 5f),
                    location[1] + fragment.binding.footerIcon.measuredHeight + ViewUtils.dpToPx(fragment.context, 10f)
                )
            }
            1 -> {
                // The guard makes a click on the already active option do nothing: no animation
                // and no preference write.
                if (!fragment.isNaturalTime) {
                    fragment.isNaturalTime = true
                    fragment.binding.codeLabel.animateBackgroundColor(-8492844, 200L)
                    ViewUtils.animateTextChange(fragment.binding.codeLabel, null, -1, 51)
                    fragment.binding.remarkValue.animateBackgroundColor(-921103, 200L)
                    ViewUtils.animateTextChange(fragment.binding.remarkValue, null, -7895161, 51)
                    fragment.updateOpenHint()
                    fragment.updateExpiredHint()
                    // Fragment state and views are updated first; a missing context only skips the
                    // preference write.
                    val context = fragment.context ?: return
                    PreferenceUtils.saveToPreferences(context, "is_natural_time", 2)
                }
            }
            else -> {
                // Mirror of mode 1, with the two labels' colours swapped and 1 stored.
                if (fragment.isNaturalTime) {
                    fragment.isNaturalTime = false
                    fragment.binding.remarkValue.animateBackgroundColor(-8492844, 200L)
                    ViewUtils.animateTextChange(fragment.binding.remarkValue, null, -1, 51)
                    fragment.binding.codeLabel.animateBackgroundColor(-921103, 200L)
                    ViewUtils.animateTextChange(
                        fragment.binding.codeLabel,
                        null,
                        -7895161,
                        51
                    )
                    fragment.updateOpenHint()
                    fragment.updateExpiredHint()
                    val context = fragment.context ?: return
                    PreferenceUtils.saveToPreferences(
                        context,
                        "is_natural_time",
                        1
                    )
                }
            }
        }
    }
}
