/*
 * Handles the reply to a goods-detail request made for one row of the goods list. On success it
 * rebuilds that row's display item from the response and redraws it. On error it shows the message
 * and reloads the list from the first page, and on finish it closes the loading dialog. The row is
 * addressed by the position and event captured at construction, so a reply is applied only while
 * that position still holds the same goods id and the adapter allows appending.
 */
package app.ui.handlers

import app.common.GoodsItemMapper
import app.common.PriceUtils
import app.toast.ToastMessenger as Toaster
import app.collections.ListUtils
import app.event.EventMessage
import app.feedback.DisplayGoodsInfo as GoodsItem
import app.openapi.base.AbstractDataHolder
import app.util2.ViewUtils2
import app.util2.daysBetween
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsData
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.MainFragment

class GoodsDetailCallback(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val goodsState: EventMessage,
    val fragment: MainFragment
) : AbstractDataHolder<BaseResp?>(GoodsDetailBean::class.java) {

    override fun onSuccess(resp: BaseResp?) {
        val goodsResp = resp as GoodsDetailBean
        val displayAdapter = adapter as DisplayGoodsAdapter
        val list = displayAdapter.items
        // A missing row ends the call quietly; the cast assumes every list entry at this position
        // is a GoodsItem.
        val goodsItem = ListUtils.getOrNull(position, list) as GoodsItem? ?: return
        // Rejects a stale reply: if the list changed and another goods now sits at this position,
        // that row is left untouched.
        if (goodsItem.info.id != goodsState.goodsId) return
        if (!displayAdapter.appendEnabled) return

        // Expiry counted from the oldest opening, when opening is tracked
        val expiredOpenTime = if (goodsResp.enableOpen == 1 &&
            goodsResp.openExpTime > 0 &&
            goodsResp.oldestOpenTime != null
        ) {
            PriceUtils.calculateRemaining(
                goodsResp.oldestOpenTime ?: 0,
                goodsResp.openExpType,
                goodsResp.openExpTime,
                goodsResp.isNaturalTime
            )
        } else {
            // Long.MAX_VALUE never wins the minOf below, so without open tracking the expiry is
            // the oldest expiry date alone; for example, 1000 against MAX gives 1000.
            Long.MAX_VALUE
        }
        val expiredTime = minOf(goodsResp.oldestExpiredTime ?: 0, expiredOpenTime)
        // Days are measured from the adapter's own now value rather than a fresh clock read, so
        // every row uses the same reference time.
        val expiredDays = daysBetween(expiredTime, displayAdapter.nowMillis)
        // Remaining units are count minus usedCount, passed with 0 to ViewUtils2.maxInt.
        val count = ViewUtils2.maxInt(0, goodsResp.count - goodsResp.usedCount)
        val goodsData = GoodsData(
            goodsResp.id,
            goodsResp.name.orEmpty(),
            goodsResp.images.orEmpty(),
            goodsResp.tags.orEmpty(),
            goodsResp.unit.orEmpty(),
            goodsResp.categoryId,
            goodsResp.notificationId,
            goodsResp.count,
            goodsResp.usedCount,
            goodsResp.enableOpen == 1,
            goodsResp.oldestManufactureTime ?: goodsResp.createTime ?: 0,
            goodsResp.oldestExpiredTime ?: 0,
            goodsResp.newestOpenTime,
            goodsResp.oldestOpenTime,
            goodsResp.oldestExpiredItemCount,
            goodsResp.openExpTime,
            goodsResp.openExpType,
            goodsResp.isNaturalTime,
            goodsResp.lastUpdateTime
        )
        val fullGoodsItem = GoodsItemMapper.map(goodsData)
        // The list must be mutable; the new item carries the computed expiry, days and count next
        // to the mapped data.
        list[position] = GoodsItem(expiredTime, expiredDays, count, fullGoodsItem)
        displayAdapter.notifyItemChanged(position)
    }

    override fun onErrorMessage(message: String) {
        Toaster.getInstance().showMessage(message)
        // Paging state is reset before the reload so the list is fetched again from page 0, with
        // the API flavour the fragment is using.
        fragment.page = 0
        fragment.reachedEnd = false
        fragment.isLoading = false
        if (fragment.useLegacyApi) fragment.loadLegacyGoods(false) else fragment.loadGoods(false)
    }

    override fun onFinish() {
        // Dismisses only if the fragment returns a dialog.
        val loadingDialog = fragment.getLoadingDialog(fragment.context)
        loadingDialog?.dismiss2()
    }
}
