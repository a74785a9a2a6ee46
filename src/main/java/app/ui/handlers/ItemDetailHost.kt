package app.ui.handlers

import android.content.Context
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.fragment.ItemDetailFragment

/**
 * Ties the open-record list to the item detail screen: argument is the number of records,
 * maxUsed the item's total count and totalOpened its opened count. onCountChanged follows the
 * number of selected records (OpenRecordCounter): the delete action is enabled only with a
 * selection.
 */
class ItemDetailHost(
    val fragment: ItemDetailFragment,
    val argument: Int,
    val context: Context,
    val adapter: OpenRecordAdapter,
    val maxUsed: Int,
    val totalOpened: Int
) {
    /** The first commit's count step for this host: the edit button and the "(%d)" count. */
    private val counter = OpenRecordCounter(fragment, argument, context, adapter, maxUsed, totalOpened)

    /**
     * The counter runs first and the delete state follows the same count; a zero or negative count
     * disables delete.
     */
    fun onCountChanged(count: Int) {
        // No selection left ends selection mode; exactly one selected record can be edited.
        counter.updateCount(count)
        // The view named commentContentText is the delete action; when disabled it is dimmed to
        // 40% rather than hidden.
        val delete = fragment.binding.commentContentText
        delete.isEnabled = count > 0
        delete.alpha = if (count > 0) 1f else 0.4f
    }
}
