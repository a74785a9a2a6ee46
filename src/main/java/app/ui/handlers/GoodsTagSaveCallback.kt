/*
 * Applies a successful tag rename or recolor to the tag list and closes the edit dialog; on error
 * it only shows the message and leaves the dialog open.
 */
package app.ui.handlers

import app.toast.ToastMessenger as Toaster
import app.openapi.base.AbstractDataHolder
import app.slide.EditNameWithColorDialog
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.adapter.GoodsTagAdapter

class GoodsTagSaveCallback(
    val adapter: GoodsTagAdapter,
    val data: GoodsTagData,
    val callback: EditNameWithColorDialog,
    val itemId: Long,
    val tagName: String,
    val tagColor: Int
) :
    AbstractDataHolder<BaseResp?>(BaseResp::class.java) {


    override fun onSuccess(resp: BaseResp?) {
        val list = adapter.items
        // Looks the row up by id rather than by position, so it still finds the tag after the list
        // is reordered; -1 means absent.
        val index = list.indexOfFirst { (it as GoodsTagData).id == itemId }
        if (index != -1) {
            // The data object captured at construction gets the new name and color and replaces
            // the found row.
            data.setName(tagName)
            data.setColor(tagColor)
            list[index] = data
            // Redraws the changed row; if the id is gone, the dialog still closes.
            adapter.notifyItemChanged(index)
        }
        callback.dismiss()
    }

    override fun onErrorMessage(message: String) {
        Toaster.getInstance().showMessage(message)
    }
}
