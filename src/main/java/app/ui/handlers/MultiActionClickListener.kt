/*
 * Implements several unrelated click behaviours in one View.OnClickListener. actionType chooses
 * the branch, and first, second and third are cast to whatever that branch needs, so a mismatch
 * fails with ClassCastException at click time. Branch 0 asks for confirmation before deleting a
 * goods item, 1 toggles an image in a picker's selection, 2 toggles or edits an open record, 3
 * detects a double click, and any other type debounces clicks. Branch 3 and the default keep their
 * counter in a Ref.IntRef, so state survives between clicks.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.feedback.ImageItem
import app.popup.ClickHandlerLambda
import app.collections.ListUtils
import app.util2.CounterResetRunnable
import app.slide.ModifyOpenRecordDialog
import app.toast.ToastMessenger as Toaster
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.net.data.ItemOpenRecord
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import kotlin.jvm.internal.Ref
import ui.dialog.TipsDialog
import ui.dialog.ButtonStyle

class MultiActionClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val actionType: Int
) : View.OnClickListener {

    /**
     * Builds the debounced variant: actionType 4 reaches the default branch, with the view as
     * first, the callback as second and the counter as third.
     */
    constructor(view: View, callback: (View) -> Any?, ref: Ref.IntRef) : this(view, callback, ref, 4)

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // AddGoodsItemsFragment lambda
                val controller = first as Context
                val fragment = second as AddGoodsItemsFragment
                val data = third as GoodsItemData
                // Builds a two-button TipsDialog, handing the fragment and the item to
                // ClickHandlerLambda with index 1 so that handler can act on this item.
                TipsDialog(
                    controller,
                    ButtonStyle.DOUBLE,
                    null,
                    getLocalizedString(R.string.dialog_delete_goods_title),
                    getLocalizedString(R.string.dialog_delete_select_goods_message_format),
                    0,
                    getLocalizedString(R.string.dialog_opt_confirm),
                    DialogCallbackSet.defaultAction,
                    getLocalizedString(R.string.cancel),
                    ClickHandlerLambda(1, fragment, data)
                ).show()
            }
            1 -> {
                // ImagePickerAdapter lambda
                val adapter = first as ImagePickerAdapter
                val item = second as ImageItem
                val holder = third as BaseViewBindingViewHolder

                val dataSource = adapter.selectedItems
                // Linear search by equality; index stays -1 when the image is not yet selected.
                var index = -1
                for (i in dataSource.indices) {
                    val src = dataSource[i]
                    if (src == item) {
                        index = i
                        break
                    }
                }

                val payload = adapter.selectionPayload
                if (index == -1) {
                    val currentCount = dataSource.size
                    val maxCount = adapter.selectionLimit
                    // At the limit the click is refused with a toast, and the return also skips
                    // the selection listener: with a limit of 9 and 9 already chosen, a tenth tap
                    // only shows the message.
                    if (currentCount >= maxCount) {
                        Toaster.getInstance().showText(java.lang.String.format(getLocalizedString(R.string.max_select_image_count_format), maxCount))
                        return
                    }
                    dataSource.add(item)
                    // Adding refreshes only the tapped row, using the adapter's selection payload.
                    adapter.notifyItemChanged(holder.bindingAdapterPosition, payload)
                } else {
                    dataSource.removeAt(index)
                    @Suppress("UNCHECKED_CAST")
                    val selected = adapter.items as MutableList<ImageItem>
                    var selectedIdx = -1
                    for (i in selected.indices) {
                        val value = selected[i]
                        // Paths are compared case-insensitively here, while the search in
                        // selectedItems above uses equality.
                        if (value.path.equals(item.path, ignoreCase = true)) {
                            selectedIdx = i
                            break
                        }
                    }
                    if (selectedIdx != -1) {
                        val imageItem = selected[selectedIdx]
                        // Deselecting drops any crop made for the image and redraws that row
                        // without a payload.
                        if (imageItem.croppedImagePath != null) {
                            imageItem.croppedImagePath = null
                            adapter.notifyItemChanged(selectedIdx)
                        }
                        selected[selectedIdx] = imageItem
                    }
                    // A removal shifts the index of every later entry in selectedItems, so all
                    // rows are refreshed with the payload rather than only the tapped one.
                    adapter.notifyItemRangeChanged(0, selected.size, payload)
                }
                val onChanged = adapter.selectionListener
                if (onChanged != null) {
                    // The listener runs after both an add and a removal, but not after an add
                    // refused at the limit.
                    onChanged.invoke(ListUtils.copyList(dataSource))
                }
            }
            2 -> {
                // OpenRecordAdapter lambda
                val adapter = first as OpenRecordAdapter
                val item = second as ItemOpenRecord
                val holder = third as BaseViewBindingViewHolder

                if (adapter.selectionMode) {
                    val selected = adapter.selectedRecords
                    // Tapping a selected record removes its id and tapping an unselected one adds
                    // it; the host is then given the new size.
                    if (selected.contains(item.id)) {
                        selected.remove(item.id)
                    } else {
                        selected.add(item.id)
                    }
                    val detailHost = adapter.detailHost
                    if (detailHost != null) {
                        detailHost.onCountChanged(selected.size)
                    }
                } else {
                    val detailHost = adapter.detailHost
                    if (detailHost != null) {
                        val fragment = detailHost.fragment
                        val activity = fragment.baseActivity
                        if (activity != null) {
                            val dialog = ModifyOpenRecordDialog(
                                activity,
                                fragment.goodsId,
                                fragment.itemId,
                                item.id,
                                item.openCount,
                                item.usedCount,
                                item.openTime,
                                detailHost.maxUsed - (detailHost.totalOpened - item.openCount)
                            )
                            // keyboardTarget points at the dialog before it is shown, and
                            // ItemDetailLambda with index 1 is registered to run when the dialog
                            // is dismissed.
                            fragment.keyboardTarget = dialog
                            dialog.addDismissListener(ItemDetailLambda(fragment, 1))
                            dialog.show()
                        }
                    }
                }
                // The row is redrawn with the visibility payload in both modes, including when no
                // host or activity was available.
                adapter.notifyItemChanged(holder.bindingAdapterPosition, adapter.visibilityPayload)
            }
            3 -> {
                // Double-click detection: a second click within 250 ms invokes the callback
                val ref = first as Ref.IntRef
                val view = third as ImageView

                // ref is shared by every click on this listener, so the count carries over from
                // one tap to the next.
                ref.element = ref.element + 1
                if (ref.element > 1) {
                    ref.element = 0
                    (second as (View) -> Unit).invoke(view)
                } else {
                    // The first tap only schedules CounterResetRunnable after 250 ms and does not
                    // call the callback, so a lone tap never triggers it.
                    view.handler.postDelayed(CounterResetRunnable(ref, view), 250L)
                }
            }
            else -> {
                // Debounced click: repeated clicks within 500 ms are ignored
                val controller = first as View
                val param = third as Ref.IntRef
                // A view without a handler is not attached to a window; the callback then runs at
                // once with the clicked view and no debounce.
                if (controller.handler == null) {
                    (second as (View) -> Unit).invoke(view)
                } else if (param.element == 0) {
                    param.element = param.element + 1
                    controller.handler.postDelayed(CounterResetRunnable(param), 500L)
                    (second as (View) -> Unit).invoke(controller)
                }
            }
        }
    }
}
