/*
 * Handles a tap on one entry of the filter layout by flipping that entry's bit in the main
 * fragment's filter mask with XOR, so a second tap on the same entry undoes the first. Indexes 0
 * to 3 pick ALL, NO_EXPIRED, EXPIRED and USED, and any other index picks OPENED. Every branch runs
 * the same three steps in the same order: apply the new mask, redraw the filter items from the
 * binding, then save the mask under "filter_type".
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.data.FilterType
import com.telbevo.remember.databinding.ActionFilterLayoutBinding
import com.telbevo.remember.ui.fragment.MainFragment
import app.util2.PreferenceUtils

// Toggles the filter bit of the clicked entry, refreshes the items and saves the result
class FilterClickListener(
    val fragment: MainFragment,
    val binding: ActionFilterLayoutBinding,
    val filterIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (filterIndex) {
            0 -> {
                // The save below reads fragment.filterType after applyFilter, so it stores
                // whatever value applyFilter leaves there.
                fragment.applyFilter(fragment.filterType xor FilterType.ALL.value)
                MainFragment.updateFilterItems(fragment, binding)
                // With a null context the toggled filter is still applied and redrawn but not
                // saved, so it is lost on the next load from preferences.
                fragment.context?.let { ctx ->
                    PreferenceUtils.saveToPreferences(ctx, "filter_type", fragment.filterType)
                }
            }
            1 -> {
                fragment.applyFilter(fragment.filterType xor FilterType.NO_EXPIRED.value)
                MainFragment.updateFilterItems(fragment, binding)
                fragment.context?.let { ctx ->
                    PreferenceUtils.saveToPreferences(ctx, "filter_type", fragment.filterType)
                }
            }
            2 -> {
                fragment.applyFilter(fragment.filterType xor FilterType.EXPIRED.value)
                MainFragment.updateFilterItems(fragment, binding)
                fragment.context?.let { ctx ->
                    PreferenceUtils.saveToPreferences(ctx, "filter_type", fragment.filterType)
                }
            }
            3 -> {
                fragment.applyFilter(fragment.filterType xor FilterType.USED.value)
                MainFragment.updateFilterItems(fragment, binding)
                fragment.context?.let { ctx ->
                    PreferenceUtils.saveToPreferences(ctx, "filter_type", fragment.filterType)
                }
            }
            else -> {
                // Catches every index outside 0 to 3, including negative ones.
                fragment.applyFilter(fragment.filterType xor FilterType.OPENED.value)
                MainFragment.updateFilterItems(fragment, binding)
                fragment.context?.let { ctx ->
                    PreferenceUtils.saveToPreferences(ctx, "filter_type", fragment.filterType)
                }
            }
        }
    }
}
