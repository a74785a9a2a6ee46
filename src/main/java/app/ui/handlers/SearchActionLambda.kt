/*
 * Serves as several search-screen callbacks in one class, with actionType picking the branch. 0
 * goes back, 1 applies the tags picked in the filter slide view, 2 opens that filter view, and any
 * other value opens the scan view. Opening the filter passes a type-1 instance, so the selection
 * comes back to this class. Both opening paths hide the keyboard first.
 */
package app.ui.handlers

import app.image2.StatusBarUtils
import com.telbevo.remember.ui.fragment.SearchFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import app.diag.ScanSlideListener
import app.slide.SearchTagFilterSlideView
import app.util2.setImageTint

class SearchActionLambda(val fragment: SearchFragment, val actionType: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (actionType) {
            0 -> {
                fragment.baseActivity?.let { activity ->
                    activity.onBackPressed()
                }
            }
            1 -> {
                val categories = p1 as List<String>
                // The selected tags become one comma-joined keyword, e.g. [a, b] gives "a,b".
                val newKeyword = categories.toList().joinToString(",")
                // A search reruns only when the keyword changed; with an empty input it runs only
                // if some tag is selected.
                if (newKeyword != fragment.keyword) {
                    fragment.keyword = newKeyword
                    if (fragment.binding.searchInput.text.toString().trim().isBlank()) {
                        if (!fragment.keyword.isBlank()) {
                            fragment.performSearch(fragment.binding.searchInput.text.toString().trim())
                        }
                    } else {
                        fragment.performSearch(fragment.binding.searchInput.text.toString().trim())
                    }
                }
                // The filter button's tint shows whether a tag filter is active.
                if (fragment.keyword.isBlank()) {
                    fragment.binding.filterButton.setImageTint(-13814472)
                } else {
                    fragment.binding.filterButton.setImageTint(-8492844)
                }
            }
            2 -> {
                fragment.baseActivity?.let { activity ->
                    StatusBarUtils.hideKeyboard(activity, activity.window)
                    SearchTagFilterSlideView(activity, fragment.keyword, SearchActionLambda(fragment, 1)).show()
                }
            }
            else -> {
                fragment.baseActivity?.let { activity ->
                    StatusBarUtils.hideKeyboard(activity, activity.window)
                    val scanView = ScanSlideView(activity)
                    scanView.setListener(ScanSlideListener(fragment, scanView))
                    scanView.show()
                }
            }
        }
    }
}
