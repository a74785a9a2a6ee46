/*
 * Opens the edit dialog for an item's open record, but only when an activity exists and exactly
 * one record is selected in the adapter.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import app.slide.ModifyOpenRecordDialog

class OpenRecordLambda(val fragment: ItemDetailFragment, val adapter: OpenRecordAdapter, val baseX: Int, val baseY: Int) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val activity = fragment.baseActivity
        if (activity != null) {
            val selected = adapter.selectedRecords
            // The single selected id must match a record in the list; an id with no match gives
            // null and nothing opens.
            var record = 
                if (selected.size == 1) adapter.list.firstOrNull { it.id == selected.firstOrNull() } 
                else null
            if (record != null) {
                val dialog = ModifyOpenRecordDialog(
                    activity,
                    fragment.goodsId,
                    fragment.itemId,
                    record.id,
                    record.openCount,
                    record.usedCount,
                    record.openTime,
                    baseX - (baseY - record.openCount)
                )
                // keyboardTarget points at the dialog before it is shown.
                fragment.keyboardTarget = dialog
                dialog.addDismissListener(ItemDetailLambda(fragment, 2))
                dialog.show()
            }
        }
    }
}
