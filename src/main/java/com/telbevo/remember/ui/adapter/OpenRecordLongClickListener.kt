package com.telbevo.remember.ui.adapter

import android.view.View
import com.telbevo.remember.net.data.ItemOpenRecord

/**
 * A long press on an open-record row starts selection mode with that record already selected,
 * and tells the detail host the new count. In selection mode the press is left unconsumed and
 * changes nothing (the row's click toggles records there).
 */
class OpenRecordLongClickListener(
    private val adapter: OpenRecordAdapter,
    private val record: ItemOpenRecord
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (adapter.selectionMode) return false
        val selected = adapter.selectedRecords
        // Added before the mode switch, which keeps ids already present when entering.
        selected.add(record.id)
        adapter.setSelectionMode(true)
        // With no detailHost, the new count is simply not reported.
        adapter.detailHost?.onCountChanged(selected.size)
        // Consuming the long press keeps the row's click from also firing on release.
        return true
    }
}
