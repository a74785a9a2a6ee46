/*
 * Clicking turns off selection mode on ItemDetailFragment's comment list, and does so only when
 * that list's adapter is an OpenRecordAdapter.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.fragment.ItemDetailFragment

class OpenRecordToggleLambda(
    private val fragment: ItemDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val recyclerView = fragment.binding.commentList
        val adapter = recyclerView.adapter
        if (adapter != null && adapter is OpenRecordAdapter) {
            adapter.setSelectionMode(false)
        }
    }
}
