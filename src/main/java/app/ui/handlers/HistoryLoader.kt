/*
 * Fills the history list of HistoryActionFragment after waiting out whatever remains of the
 * fragment's item animation since its last load. It fades in the search image and filter bar, then
 * builds three fixed HistoryData records in code: an added item, a taken-away item, and one
 * carrying a Gson-serialised image record. It replaces the adapter's data with them, applies the
 * fragment's filter type and toggles list versus title visibility.
 */
package app.ui.handlers

import app.util2.GsonFactory
import app.util2.fadeIn
import app.util2.setFadeVisible
import com.telbevo.remember.data.HistoryAction
import com.telbevo.remember.data.HistoryGoodsActionRecordData
import com.telbevo.remember.databinding.HistoryFragmentBinding
import com.telbevo.remember.net.data.HistoryData
import com.telbevo.remember.ui.adapter.HistoryAdapter
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import kotlinx.coroutines.delay

/**
 * 加载历史记录
 */
internal suspend fun loadHistory(
    fragment: HistoryActionFragment,
    historyAdapter: HistoryAdapter,
    adapter: HistoryAdapter
) {
    // Example: with itemAnimDuration 300 and 120 ms since lastLoadTime, the coroutine suspends 180
    // ms; after 300 ms or more it doesn't suspend.
    val elapsed = System.currentTimeMillis() - fragment.lastLoadTime
    val remainingDelay =
        fragment.itemAnimDuration - elapsed
    if (remainingDelay > 0) delay(remainingDelay)

    fragment.getBinding().searchImage.fadeIn()
    fragment.getBinding().filterLayout.container.fadeIn()

   val cateBeans = mutableListOf<HistoryData>()
    cateBeans.add(
        HistoryData(HistoryAction.ADDED_ITEM.action, 0L, null, 3, 1711697555000)
    )
    cateBeans.add(
        HistoryData(HistoryAction.TAKEN_AWAY_ITEM.action, 0L, null, 2, 1714217415000)
    )

    val historyGoodsActionRecordData =
        HistoryGoodsActionRecordData(deletedImages = List(2) { "" }, newImages = mutableListOf(""))
    cateBeans.add(
        HistoryData(
            HistoryAction.USE_ACTION_FLAG.action,
            0L,
            GsonFactory.DEFAULT().toJson(historyGoodsActionRecordData),
            1,
            1719270851000
        )
    )

    val all = cateBeans.toList()

    val list = all

    // Clearing before adding makes each load replace the data rather than append to it.
    historyAdapter.historyData.apply {
        clear(); addAll(list.toList())
    }
    historyAdapter.refreshItems(fragment.filterType)

    // Visibility reads itemCount from the adapter parameter, not historyAdapter: the list shows
    // when it has items and the title shows when it is empty.
    fragment.getBinding().historyList
        .setFadeVisible(adapter.itemCount != 0, 0)
    fragment.getBinding().titleText
        .setFadeVisible(adapter.itemCount == 0, 0)
    historyAdapter.notifyItemRangeInserted(0, historyAdapter.itemCount)
    return
}
