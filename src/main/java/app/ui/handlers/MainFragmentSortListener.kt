package app.ui.handlers

import android.view.View
import com.telbevo.remember.data.SortType
import com.telbevo.remember.ui.fragment.MainFragment
import com.xiaomi.push.service.l1IIi11i
import app.popup.CustomPopup
import app.util2.fadeIn
import app.util2.fadeInvisible

// Click handler on the main screen; index picks the action. Sort items toggle between ascending and descending.
class MainFragmentSortListener(val fragment: MainFragment, val index: Int) : View.OnClickListener {
      

    override fun onClick(view: View) {
        when (index) {
            // Tapping the active ascending key switches to its descending form; any other current
            // sort, including that key's descending form, goes back to ascending. The sort items
            // are refreshed after every change.
            0 -> { fragment.setSortType(if (fragment.sortType == SortType.EXPIRED_TIME) SortType.EXPIRED_TIME_DESC else SortType.EXPIRED_TIME); MainFragment.updateSortItems(fragment) }
            1 -> { fragment.setSortType(if (fragment.sortType == SortType.CREATE_TIME) SortType.CREATE_TIME_DESC else SortType.CREATE_TIME); MainFragment.updateSortItems(fragment) }
            2 -> { fragment.setSortType(if (fragment.sortType == SortType.UPDATE_TIME) SortType.UPDATE_TIME_DESC else SortType.UPDATE_TIME); MainFragment.updateSortItems(fragment) }
            3 -> { fragment.setSortType(if (fragment.sortType == SortType.REMAINING_STOCK) SortType.REMAINING_STOCK_DESC else SortType.REMAINING_STOCK); MainFragment.updateSortItems(fragment) }
            4 -> { fragment.initFilterPanel() }
            5 -> { fragment.toggleSortPanel() }
            // The popup opens at the view's top-left screen coordinates, read just before showing,
            // with gravity 0.
            6 -> {
                val loc = IntArray(2)
                view.getLocationOnScreen(loc)
                CustomPopup(view.context, l1IIi11i(5, view, fragment)).showAtLocation(view, 0, loc[0], loc[1])
            }
            else -> { fragment.setSortType(if (fragment.sortType == SortType.NAME) SortType.NAME_DESC else SortType.NAME); MainFragment.updateSortItems(fragment) }
        }
    }
}

/**
 * Restyles the sort panel after the sort changed, as the screen's own sort options do: the active
 * option is highlighted, its arrow points up for ascending and down for descending, the others
 * are plain with no arrow.
 */
private fun MainFragment.Companion.updateSortItems(fragment: MainFragment) {
    val sortBinding = fragment.sortBinding ?: return
    val options = listOf(
        Triple(sortBinding.sortPriceLabel, sortBinding.sortPriceIcon, SortType.NAME to SortType.NAME_DESC),
        Triple(sortBinding.sortDateLabel, sortBinding.sortDateIcon, SortType.EXPIRED_TIME to SortType.EXPIRED_TIME_DESC),
        Triple(sortBinding.sortNameLabel, sortBinding.sortNameIcon, SortType.CREATE_TIME to SortType.CREATE_TIME_DESC),
        Triple(sortBinding.sortOtherLabel, sortBinding.sortOtherIcon, SortType.UPDATE_TIME to SortType.UPDATE_TIME_DESC),
        Triple(sortBinding.sortCountLabel, sortBinding.sortCountIcon, SortType.REMAINING_STOCK to SortType.REMAINING_STOCK_DESC),
    )
    for ((label, icon, types) in options) {
        val active = fragment.sortType == types.first || fragment.sortType == types.second
        label.setTextColor(if (active) -8492844 else -7434610)
        if (active) {
            // Rotation 0 marks the ascending variant and 180 the descending one.
            icon.rotation = if (fragment.sortType == types.first) 0f else 180f
            icon.fadeIn()
        } else {
            icon.fadeInvisible()
        }
    }
}
