/*
 * Applies one of six filter toggles on the history screen. Each click changes the fragment's
 * filterType, refreshes the filter buttons and then persists the mask under "history_filter_type".
 * The buttons are refreshed before saving, so they still update when the fragment has no context
 * and the save is skipped.
 */
package app.ui.handlers

import android.view.View
import app.util2.PreferenceUtils
import com.telbevo.remember.ui.fragment.HistoryActionFragment

/**
 * 历史筛选点击监听器
 */
class HistoryFilterClickListener(
    private val fragment: HistoryActionFragment,
    private val filterAction: Int
) : View.OnClickListener {
    // each action toggles one bit of the filter mask and stores the new mask
    override fun onClick(view: View) {
        // Actions map to bits 1, 2, 4, 0x10 and 8, and any other value maps to 0x20, so actions 3
        // and 4 do not follow bit order. Example: a mask of 5 with action 1 becomes 5 xor 2 = 7,
        // and a second click restores 5.
        when (filterAction) {
            0 -> {
                fragment.setFilterType(fragment.filterType xor 1)
                HistoryActionFragment.updateFilterButtons(fragment)
                val context = fragment.context
                if (context != null) {
                    // The stored value is read back from the fragment after setFilterType, so
                    // whatever that setter keeps is what gets saved.
                    PreferenceUtils.saveToPreferences(context, "history_filter_type", fragment.filterType)
                }
            }
            1 -> {
                fragment.setFilterType(fragment.filterType xor 2)
                HistoryActionFragment.updateFilterButtons(fragment)
                val context = fragment.context
                if (context != null) {
                    PreferenceUtils.saveToPreferences(context, "history_filter_type", fragment.filterType)
                }
            }
            2 -> {
                fragment.setFilterType(fragment.filterType xor 4)
                HistoryActionFragment.updateFilterButtons(fragment)
                val context = fragment.context
                if (context != null) {
                    PreferenceUtils.saveToPreferences(context, "history_filter_type", fragment.filterType)
                }
            }
            3 -> {
                fragment.setFilterType(fragment.filterType xor 0x10)
                HistoryActionFragment.updateFilterButtons(fragment)
                val context = fragment.context
                if (context != null) {
                    PreferenceUtils.saveToPreferences(context, "history_filter_type", fragment.filterType)
                }
            }
            4 -> {
                fragment.setFilterType(fragment.filterType xor 8)
                HistoryActionFragment.updateFilterButtons(fragment)
                val context = fragment.context
                if (context != null) {
                    PreferenceUtils.saveToPreferences(context, "history_filter_type", fragment.filterType)
                }
            }
            else -> {
                // Any action outside 0..4 toggles 0x20, so an unexpected value still changes the
                // mask instead of being ignored.
                fragment.setFilterType(fragment.filterType xor 0x20)
                HistoryActionFragment.updateFilterButtons(fragment)
                val context = fragment.context
                if (context != null) {
                    PreferenceUtils.saveToPreferences(context, "history_filter_type", fragment.filterType)
                }
            }
        }
    }
}
