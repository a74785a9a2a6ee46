/*
 * Finishes a history load as a coroutine body: it waits out any remaining animation time since the
 * fragment's last load, fades in the search and filter controls, replaces the adapter's data with
 * the bean's active entries and refreshes items for the fragment's filter type, then shows either
 * the list or the title.
 */
package app.ui.handlers

import androidx.recyclerview.widget.RecyclerView
import app.collections.ListUtils
import com.telbevo.remember.databinding.HistoryFragmentBinding
import com.telbevo.remember.net.data.HistoryBean
import com.telbevo.remember.ui.adapter.HistoryAdapter
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.util2.fadeIn
import app.util2.setFadeVisible

class HistoryLoadCoroutine(
    private val fragment: HistoryActionFragment,
    private val adapter: HistoryAdapter,
    private val bean: HistoryBean,
    private val recyclerAdapter: HistoryAdapter
) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers build, with the compiled coroutine's trailing continuation slot (unused). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        fragment: HistoryActionFragment,
        adapter: HistoryAdapter,
        bean: HistoryBean,
        recyclerAdapter: HistoryAdapter,
        continuation: kotlin.coroutines.Continuation<*>?
    ) : this(fragment, adapter, bean, recyclerAdapter)

    override suspend fun invoke(scope: CoroutineScope) {
        // 1. 等待剩余时间（自上次加载起未满 animDuration 时）
        val elapsed = System.currentTimeMillis() - fragment.lastLoadTime
        // With animDuration 300 and 120 ms elapsed, remaining is 180 and the coroutine suspends
        // that long; at 400 ms elapsed it is negative, so there is no wait.
        val remaining = fragment.animDuration - elapsed
        if (remaining > 0) {
            delay(remaining)
        }

        // 2. 淡入基础 UI 元素
        fragment.binding.searchImage.fadeIn()
        fragment.binding.filterLayout.rootLayout.fadeIn()

        // 3. 处理数据
        val historyList = bean.list
        val data = adapter.historyData
        // Clearing before addAll replaces the previous load's entries rather than appending to
        // them.
        data.clear()
        data.addAll(ListUtils.filterActiveData(historyList))
        adapter.refreshItems(fragment.filterType)

        // 4. 有数据时显示列表，否则显示标题
        val historyListView: RecyclerView = fragment.binding.historyList
        // Both checks read the count after refreshItems, so exactly one of list and title is
        // shown.
        historyListView.setFadeVisible(recyclerAdapter.itemCount != 0, 0L)
        fragment.binding.titleText.setFadeVisible(recyclerAdapter.itemCount == 0, 0L)
        adapter.notifyItemRangeInserted(0, adapter.itemCount)
    }
}
