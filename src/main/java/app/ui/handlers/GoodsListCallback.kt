/*
 * Shows one page of goods results in the main fragment's list and ignores any response whose
 * keyword no longer equals the fragment's requestId. Page 1 clears the DisplayGoodsAdapter items
 * and refills them, stamping a fresh nowMillis that every mapped item is built against, on this
 * page and on later ones. Other pages append to the same list. Both paths then switch the
 * empty-state layout and the header background by whether the list is empty. onFinish always ends
 * the pull-to-refresh but clears isLoading only for the current request.
 */
package app.ui.handlers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.openapi.base.AbstractDataHolder
import app.toast.GoodsItemMapper
import app.util2.ViewUtils2
import com.telbevo.remember.net.data.ItemListBean
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.MainFragment
import java.util.Calendar
import java.util.TimeZone

class GoodsListCallback(
    private val keyword: String,
    private val fragment: MainFragment,
    private val triggerPage: Int,
    private val scrollTop: Boolean
) : AbstractDataHolder<ItemListBean>(
    ItemListBean::class.java
) {
    override fun onSuccess(data: ItemListBean) {

        if (keyword == fragment.requestId) {
            val recyclerView = fragment.binding.recyclerView
            val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
            if (adapter != null && adapter is DisplayGoodsAdapter) {

                //首页
                if (triggerPage == 1) {
                    // With scrollTop set, the list drops to 25% opacity and fades back to full
                    // over 200 ms while its contents are replaced.
                    if (scrollTop) {
                        fragment.binding.recyclerView.alpha = 0.25f
                        val animate = fragment.binding.recyclerView.animate()
                        animate.alpha(1f)
                        animate.setDuration(200L)
                        animate.start()
                    }

                    // 替换数据
                    val adapter2: DisplayGoodsAdapter =
                        adapter

                    val items = data.getItemList()

                    val mutableData = adapter2.items
                    val oldSize = mutableData.size
                    // Page one puts the list in item mode (isAppendEnabled false); later pages only
                    // add items while it stays in item mode.
                    adapter2.isAppendEnabled = false
                    mutableData.clear()
                    // getTimeInMillis returns epoch milliseconds, so the GMT+8 zone does not
                    // change the value; the same timestamp is reused when later pages are
                    // appended.
                    adapter2.nowMillis =
                        Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).getTimeInMillis()
                    for (item in items) {
                        mutableData.add(GoodsItemMapper.map(item,  adapter2.nowMillis))
                    }

                    adapter2.notifyDataReplaced(oldSize, items.size)
                } else {
                    val adapter2: DisplayGoodsAdapter =
                        adapter



                    val items = data.getItemList()
                    val appendEnabled = adapter2.isAppendEnabled
                    // When isAppendEnabled is true, the fetched page is discarded without touching
                    // the list or notifying the adapter.
                    if (!appendEnabled) {
                        // 加载更多: 只添加新数据
                        val mutableData = adapter2.items
                        val startPos = mutableData.size
                        for (item in items) {
                            mutableData.add(GoodsItemMapper.map(item,  adapter2.nowMillis))
                        }
                        // New rows start after the old ones: with 20 rows and a page of 10,
                        // positions 20 to 29 are announced.
                        adapter2.notifyItemRangeInserted(startPos, items.size)
                    }
                }
                val linearLayout = fragment.binding.linearLayout
                val currentList =
                    (recyclerView.adapter as DisplayGoodsAdapter).items
                ViewUtils2.setFadeVisible(linearLayout, currentList.size == 0, 150L)
                // An empty list gets a top-to-bottom gradient that is white for three stops and
                // ends at 0xFFFAFAFA; a non-empty list gets plain white.
                fragment.binding.view1.background = if (currentList.size == 0) {
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.WHITE,
                            Color.WHITE,
                            Color.WHITE,
                            0xFFFAFAFA.toInt()
                        )
                    )
                } else {
                    ColorDrawable(Color.WHITE)
                }
            }
            // Any empty page, even page 1, sets reachedEnd, and this runs even when the adapter is
            // not a DisplayGoodsAdapter.
            if (data.getItemList().isEmpty()) fragment.reachedEnd = true
        }
    }

    override fun onFinish() {
        if (keyword == fragment.requestId) fragment.isLoading = false
        fragment.binding.refreshLayout.finishRefresh()
    }
}
