/*
 * Leaves the record list's selection mode if it is on, then requests the item's detail again with
 * an ItemDetailCallback.
 */
package app.ui.handlers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.CoroutineLauncher
import app.api.ShopApi
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.fragment.ItemDetailFragment

/**
 * 记录列表处于选择模式时先退出，再重新加载物品详情
 */
suspend fun scrollRecord(
    adapter: RecyclerView.Adapter<*>?,
    fragment: ItemDetailFragment,
    context: Context
) {
    // A null adapter or any other adapter type goes straight to the request; the 100 ms pause
    // follows only an actual exit from selection mode.
    if (adapter != null && adapter is OpenRecordAdapter && adapter.selectionMode) {
        adapter.setSelectionMode(false)
        CoroutineLauncher.delay(100L)
    }
    ShopApi.instance.getGoodsItemDetail(
        fragment.goodsId,
        fragment.itemId,
        ItemDetailCallback(fragment, context)
    )
}
