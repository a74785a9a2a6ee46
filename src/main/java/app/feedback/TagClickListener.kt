/*
 * Handles taps on a goods tag row. The behaviour is fixed by which constructor built the handler.
 * Mode 0 toggles the tag's selection, redraws its icon and sends the listener the selected tags.
 * Mode 1 closes the row's deleteLayout and opens a name-and-colour edit dialog over the fragment
 * that owns the adapter's callback.
 */
package app.feedback

import app.slide.EditNameWithColorDialog
import app.ui.handlers.GoodsTagDismissListener
import app.ui.handlers.GoodsTagRenameAction
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.GoodsTagItemBinding
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import kotlin.jvm.internal.Lambda

// 标签点击：mode 0 切换选中状态，mode 1 打开编辑对话框
internal class TagClickListener : Lambda<Any?>, Function1<Any?, Any?> {
    private val mode: Int
    private val data: GoodsTagData
    private val adapter: GoodsTagAdapter
    private val holder: BaseViewBindingViewHolder

    /**
     * Both constructors take the same types in a different order, and the order alone sets the
     * mode, so swapping arguments at a call site changes the behaviour.
     */
    constructor(data: GoodsTagData, adapter: GoodsTagAdapter, holder: BaseViewBindingViewHolder) : super(1) {
        mode = 0
        this.data = data
        this.adapter = adapter
        this.holder = holder
    }

    constructor(holder: BaseViewBindingViewHolder, adapter: GoodsTagAdapter, data: GoodsTagData) : super(1) {
        mode = 1
        this.data = data
        this.adapter = adapter
        this.holder = holder
    }

    override fun invoke(view: Any?): Any {
        when (mode) {
            0 -> {
                val id = data.id
                // A tag without an id cannot be selected, so the tap does nothing for it.
                if (id != null) {
                    val positions = holder.getBindingAdapterPosition()
                    // notifyItemChanged only schedules a rebind, so queuing it before the toggle
                    // still lets the row draw the updated selection.
                    adapter.notifyItemChanged(positions, adapter.imageChangePayload)
                    val selectedIds = adapter.selectedIds
                    if (selectedIds.contains(id)) {
                        selectedIds.remove(id)
                    } else {
                        selectedIds.add(id)
                    }
                    val tagListener = adapter.tagListener
                    if (tagListener != null) {
                        // The list is rebuilt from allItems rather than from selectedIds, so tags
                        // reach the listener in list order and selected ids that are no longer
                        // listed are dropped; e.g. items [A(1), B(2), C(3)] with {3, 1} selected
                        // give [A, C].
                        val allItems = adapter.allItems
                        val arrayList = ArrayList<GoodsTagData>()
                        for (item in allItems) {
                            if (selectedIds.contains(item.id)) {
                                arrayList.add(item)
                            }
                        }
                        tagListener.setItems(arrayList)
                    }
                }
            }
            else -> {
                (holder.binding as GoodsTagItemBinding).deleteLayout.close()
                // Without a callback, or when the fragment has no activity, the row still closes
                // but no dialog opens. callback.owner must be a GoodsTagFragment or the cast
                // throws.
                val callback = adapter.callback
                if (callback != null) {
                    val goodsTagFragment = callback.owner as GoodsTagFragment
                    val host = goodsTagFragment.baseActivity
                    if (host != null) {
                        val dialog = EditNameWithColorDialog(
                            host,
                            getLocalizedString(R.string.DELETE_FRIEND),
                            data.name ?: "",
                            data.color,
                            GoodsTagRenameAction(data, callback.adapter as GoodsTagAdapter)
                        )
                        dialog.dismissListeners.add(GoodsTagDismissListener(goodsTagFragment, 1))
                        goodsTagFragment.keyboardShiftView = dialog
                        dialog.show()
                    }
                }
            }
        }
        return kotlin.Unit
    }
}

/** The tag list's payload that redraws only the tag icon. */
private val GoodsTagAdapter.imageChangePayload: Int
    get() = IMAGE_CHANGE_PAYLOAD

/** Every tag row of the list, in list order. */
private val GoodsTagAdapter.allItems: List<GoodsTagData>
    get() = items.filterIsInstance<GoodsTagData>()
