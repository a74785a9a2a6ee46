/*
 * Handles a search toolbar click whose effect is fixed by the type given at construction. 0
 * empties the search input. Every other value toggles one sort key between its ascending and
 * descending form and then refreshes the sort indicators.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.data.SortType
import com.telbevo.remember.ui.fragment.SearchFragment

/**
 * 搜索工具栏点击监听器
 */
class SearchToolbarClickListener(
    private val fragment: SearchFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val searchInput = fragment.binding.searchInput
                searchInput.setTextKeepState("")
            }

            1 -> {
                // Toggling works from the current type: NAME becomes NAME_DESC, while NAME_DESC or
                // any other key, such as EXPIRED_TIME, becomes NAME.
                val newSortType =
                    if (fragment.sortType === SortType.NAME) SortType.NAME_DESC else SortType.NAME
                fragment.setSortType(newSortType)
                fragment.updateSortIndicators()
            }

            2 -> {
                val newSortType =
                    if (fragment.sortType === SortType.EXPIRED_TIME) SortType.EXPIRED_TIME_DESC else SortType.EXPIRED_TIME
                fragment.setSortType(newSortType)
                fragment.updateSortIndicators()
            }

            3 -> {
                val newSortType =
                    if (fragment.sortType === SortType.CREATE_TIME) SortType.CREATE_TIME_DESC else SortType.CREATE_TIME
                fragment.setSortType(newSortType)
                fragment.updateSortIndicators()
            }

            4 -> {
                val newSortType =
                    if (fragment.sortType === SortType.UPDATE_TIME) SortType.UPDATE_TIME_DESC else SortType.UPDATE_TIME
                fragment.setSortType(newSortType)
                fragment.updateSortIndicators()
            }

            else -> {
                // Any type not matched above, whether 5 or a negative value, toggles the
                // remaining-stock sort.
                val newSortType =
                    if (fragment.sortType === SortType.REMAINING_STOCK) SortType.REMAINING_STOCK_DESC else SortType.REMAINING_STOCK
                fragment.setSortType(newSortType)
                fragment.updateSortIndicators()
            }
        }
    }
}
