/*
 * Handles the reply to an item detail request made for one row of the main goods list. On success
 * it rebuilds that row from the response and redraws only that row. It does this only if the row
 * still shows the item the event named and the adapter is not appending. On error it shows the
 * message, resets the fragment's paging flags and reloads the list through the legacy or current
 * loader; when finished it dismisses the loading dialog.
 */
package app.ui.handlers

import app.feedback.DisplayGoodsInfo
import app.feedback.DisplayGoodsInfoData
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import app.image2.GoodsItemMapper
import app.toast.ToastMessenger as Toaster
import app.openapi.base.AbstractDataHolder
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.net.data.ItemDetailData
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.MainFragment

class ItemDetailCallback2(val adapter: RecyclerView.Adapter<*>, private val itemPosition: Int, private val callback: EventMessage, private val fragment: MainFragment) : AbstractDataHolder<BaseResp>(
    ItemDetailBean::class.java){

    override fun onErrorMessage(msg: String) {
        val success=false
        Toaster.getInstance().showText(msg)
        // Paging restarts at page 0 with both loading flags cleared, so the full reload below is
        // not blocked by a stale in-progress state.
        fragment.pageIndex = 0
        fragment.isLoading = false
        fragment.isLoadingMore = false
        when{
           fragment. useLegacyApi
            -> fragment.loadLegacyGoods(success)
           else
            ->fragment.loadGoods(success)
        }

    }
    /**
     * The holder is built for ItemDetailBean, so the cast expects that type, and the adapter must
     * be a DisplayGoodsAdapter.
     */
    override fun onSuccess(message: BaseResp) {
        val response = message as ItemDetailBean
        val goodsAdapter = adapter as DisplayGoodsAdapter
        // getOrNull makes an out-of-range position, for example after the list shrank, a no-op
        // instead of a crash.
        goodsAdapter.items.getOrNull(itemPosition)
            ?.apply {
                (this as DisplayGoodsInfo).info.takeIf {
                    // Both ids must match, so a row that now holds a different item is left alone.
                    it.itemId==callback.itemId
                            &&it.goodsId==callback.goodsId
                            && !(goodsAdapter.appendEnabled)
                }?.also {
                    // The response's item must be non-null here; the mapper also gets the current
                    // time in milliseconds.
                    goodsAdapter.items[itemPosition]= GoodsItemMapper.map(
                        ItemDetailData(response.id,response.name,response.images,
                            response.expiredTime,response.expiredType,
                            response.enableOpen,response.openExpTime,
                            response.openExpType,response.isNaturalTime,
                            response.category,response.categoryId,
                            response.tagsId,response.tags,response.unit,
                            response.barcode,response.lastUpdateTime,
                            response.item!!
                        ),
                        System.currentTimeMillis()
                    )
                    goodsAdapter.notifyItemChanged(itemPosition)
                }
            }
    }
    override fun onFinish() {
        fragment.getLoadingDialog(fragment.context)?.dismiss2()
    }
}

// The row's item record id, and the event's (its id is the changed item record).
private val DisplayGoodsInfoData.itemId: Long
    get() = id

private val EventMessage.itemId: Long
    get() = id
