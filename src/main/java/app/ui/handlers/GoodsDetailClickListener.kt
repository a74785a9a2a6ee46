/*
 * Handles the batch-delete click on the goods detail page. It collects the selected ids from the
 * review list's adapter and, if there are any, opens a two-button confirmation dialog. That
 * dialog's confirm action is a GoodsBatchDeleteAction carrying those ids and the same adapter.
 */
package app.ui.handlers

import android.content.Context
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog
import app.util2.getLocalizedString
import kotlin.jvm.internal.Lambda

/**
 * 商品详情 — 批量删除按钮点击：收集选中的详情项后弹出确认对话框。
 */
class GoodsDetailClickListener(
    val goodsDetail: GoodsDetailBean,
    val context: Context,
    val fragment: GoodsDetailFragment
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        val binding = fragment.binding as GoodsDetailFragmentBinding
        val adapter = binding.reviewList.adapter
        val selectedIds = ArrayList<Any>()
        // Ids are copied only when the adapter is a GoodsDetailItemAdapter in selection mode; in
        // every other case the list stays empty.
        if (adapter != null && adapter is GoodsDetailItemAdapter) {
            if (adapter.selectionMode) {
                selectedIds.addAll(adapter.selectedIds)
            }
        }
        // With nothing selected, the click is ignored and gives no feedback.
        if (selectedIds.isEmpty()) return

        // The dialog gets the goods' first image, or null when there are no images. The selection
        // count is formatted into the first localized text.
        TipsDialog(
            context, ButtonStyle.DOUBLE,
            goodsDetail.images?.firstOrNull(),
            String.format(getLocalizedString(2131821226), selectedIds.size),
            getLocalizedString(2131821224),
            0,
            getLocalizedString(2131820642),
            DialogActions.secondButtonAction,
            getLocalizedString(2131821218),
            GoodsBatchDeleteAction(context, adapter, fragment, selectedIds)
        ).show()
    }
}
