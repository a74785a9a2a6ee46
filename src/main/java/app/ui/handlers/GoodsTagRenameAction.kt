/*
 * Receives the new name and color from the edit dialog and posts a tag update request for the
 * bound tag. The response goes to GoodsTagSaveCallback, which gets the adapter, tag, dialog, id,
 * name and color.
 */
package app.ui.handlers

import app.api.ShopApi
import app.image2.RequestParams
import app.slide.EditNameWithColorDialog
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.adapter.GoodsTagAdapter

class GoodsTagRenameAction(
    val tagData: GoodsTagData,
    val adapter: GoodsTagAdapter,
) : Function3<String, Int, EditNameWithColorDialog, Unit> {

    override fun invoke(
        newName: String, backgroundColor: Int, view: EditNameWithColorDialog,
    ) {
        val tag = tagData
        val id = tag.getId()
        // A tag without an id sends no request, so no callback ever reaches the dialog.
        if (id != null) {
            // Entries alternate key and value: id, color, then name.
            val args = arrayOf("id", id, "color", backgroundColor, "name", newName)
            ShopApi.instance.request(
                "/goods/tag/update",
                RequestParams.buildParams(args, true),
                GoodsTagSaveCallback(
                    adapter,
                    tag,
                    view,
                    id,
                    newName,
                    backgroundColor,
                )
            )
        }
    }
}
