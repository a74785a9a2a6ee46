/*
 * Handles a tap on a goods row of the detail list. In select mode the tap toggles the row's id in
 * the adapter's selectedIds set, reports the new set size to the count listener and redraws only
 * that row with the selection payload. Outside select mode it passes the row's data to the same
 * listener as an item click. Both mode branches run identical steps, so mode does not change the
 * outcome.
 */
package app.feedback

import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import kotlin.jvm.internal.Lambda

// 商品条目点击：选择模式下切换选中并刷新条目，否则回调条目点击
internal class GoodsDetailClickAction(
    private val adapter: GoodsDetailItemAdapter,
    private val data: GoodsItemData,
    private val holder: BaseViewBindingViewHolder,
    private val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any {
        when (mode) {
            0 -> {
                val adapter = adapter
                // selectedIds belongs to the adapter, so this toggle is what the adapter sees when
                // it rebinds the row; e.g. with {3, 7} selected, tapping row 7 leaves {3} and
                // reports 1.
                if (adapter.isSelectMode) {
                    val selectedIds = adapter.selectedIds
                    if (selectedIds.contains(data.id)) {
                        selectedIds.remove(data.id)
                    } else {
                        selectedIds.add(data.id)
                    }
                    val countListener = adapter.countListener
                    if (countListener != null) {
                        countListener.onSelectCountChanged(selectedIds.size)
                    }
                    // The position is read at tap time, not captured at bind time, so the redraw
                    // targets wherever the row sits now.
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition(), adapter.selectPayload)
                } else {
                    val countListener2 = adapter.countListener
                    // With no listener set, a tap outside select mode does nothing.
                    if (countListener2 != null) {
                        countListener2.onItemClick(data)
                    }
                }
            }
            else -> {
                val adapter = adapter
                if (adapter.isSelectMode) {
                    val selectedIds = adapter.selectedIds
                    if (selectedIds.contains(data.id)) {
                        selectedIds.remove(data.id)
                    } else {
                        selectedIds.add(data.id)
                    }
                    val countListener = adapter.countListener
                    if (countListener != null) {
                        countListener.onSelectCountChanged(selectedIds.size)
                    }
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition(), adapter.selectPayload)
                } else {
                    val countListener2 = adapter.countListener
                    if (countListener2 != null) {
                        countListener2.onItemClick(data)
                    }
                }
            }
        }
        return kotlin.Unit
    }
}

/** The detail list's select mode and the payload that redraws only the selection column. */
private val GoodsDetailItemAdapter.isSelectMode: Boolean
    get() = selectMode

private val GoodsDetailItemAdapter.selectPayload: Int
    get() = PAYLOAD_SELECTION
