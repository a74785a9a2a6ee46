package app.ui.handlers

import android.content.Context
import android.view.View
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

/**
 * Asks to mark the review list's selected items used up, only while the list is in select mode.
 */
class GoodsDetailActionClickListener(
    private val bean: GoodsDetailBean,
    private val context: Context,
    private val fragment: GoodsDetailFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val fragment = fragment
        val adapter = (fragment.binding as GoodsDetailFragmentBinding).reviewList.adapter
        val selectedItems = ArrayList<Any?>()
        // Only a GoodsDetailItemAdapter in select mode gives its selected ids; otherwise the selection
        // stays empty and no dialog appears.
        if (adapter is GoodsDetailItemAdapter) {
            val items = if (adapter.selectMode) {
                // toList takes a snapshot, so later adapter changes leave the selection unchanged.
                adapter.selectedIds.toList()
            } else {
                emptyList()
            }
            selectedItems.addAll(items)
        }
        if (selectedItems.isNotEmpty()) {
            // The right button marks the selected items used up; the left one only closes the dialog.
            // The message depends on enableOpen being 1.
            TipsDialog(
                context,
                ButtonStyle.DOUBLE,
                bean.images?.firstOrNull(),
                getLocalizedString(R.string.just_a_few_seconds),
                getLocalizedString(if (bean.enableOpen == 1) R.string.display_all_it_s_all else R.string.button_display_all),
                0,
                getLocalizedString(R.string.button_cancel),
                PresetCallbacks.NOOP,
                getLocalizedString(R.string.button_confirm),
                UsedBatchSubmitAction(
                    context,
                    adapter!!,
                    fragment,
                    selectedItems
                )
            ).show()
        }
    }
}
