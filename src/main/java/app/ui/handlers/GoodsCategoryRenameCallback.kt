/*
 * Completes a category rename once the server replies. On success it finds the category in the
 * adapter by id, stores the new name on the held data object, writes that object back into the
 * slot and redraws the row, then notifies the rename listener and logs a rename event. Errors
 * appear as a toast, and onFinish dismisses the fragment's loading dialog.
 */
package app.ui.handlers

import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import android.content.Context
import dialog.RenameListener
import event.CategoryAction
import event.CategoryChangeEvent
import app.ui.handlers.AppLogRegistry
import app.openapi.base.AbstractDataHolder
import app.toast.ToastMessenger

class GoodsCategoryRenameCallback(private val adapter: GoodsCategoryAdapter, private val data: GoodsCategoryData, private val callback: RenameListener, private val newName: String, private val fragment: GoodsCategoryFragment, private val context: Context) : AbstractDataHolder<BaseResp?>(BaseResp::class.java) {

    override fun onSuccess(resp: BaseResp?) {
        // 更新 adapter 中对应项
        //找到目标数据
        val items = adapter.items

        // -1 means not found. Matching is by id, so the slot's instance is replaced by data even
        // when it is a different object.
        var newIndex = -1
        var i = 0
        for (item in items) {
            if ((item as GoodsCategoryData).id == data.id) {
                newIndex = i
                break
            }
            ++i
        }

        // When no item matches, the name is left unchanged and no row is redrawn, but the listener
        // and the event log still run.
        if (newIndex != -1) {
            //变更名称
            data.setName(newName)
            items[newIndex] = (data) //更新对应记录
            // Only the renamed item is redrawn.
            adapter.notifyItemChanged(newIndex)
        }

        callback.onRenamed()

        AppLogRegistry.instance().record(
            CategoryChangeEvent(CategoryAction.RENAME, data.id, newName)
        )
    }

    override fun onErrorMessage(msg: String) {
        ToastMessenger.instance().showMessage(msg)
    }

    override fun onFinish() {
        fragment.getLoadingDialog(context)?.dismiss2()
    }
}
