/*
 * Shows a search response. The result adapter gets the list, and the fragment's history list
 * collects the same items. The screen then switches either to the empty state or to the results
 * with category tabs. The tabs are rebuilt from the fragment's category list, limited to
 * categories present in the results, and the matching ids go to SearchTabSelectedListener in tab
 * order.
 */
package app.ui.handlers

import app.openapi.base.AbstractDataHolder
import app.util2.ViewUtils2
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.net.data.GoodsData
import com.telbevo.remember.net.data.GoodsListBean
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.SearchFragment

/**
 * 搜索结果回调
 */
class SearchResultCallback(private val fragment: SearchFragment) : AbstractDataHolder<GoodsListBean>(GoodsListBean::class.java) {
    override fun onSuccess(resp: GoodsListBean) {
        val adapter = fragment.binding.resultList.getAdapter()
        // Data is pushed only when the adapter is a DisplayGoodsAdapter. Any other adapter is left
        // as it is, though the history list below is still filled.
        if (adapter is DisplayGoodsAdapter) {
            adapter.replaceData(resp.getList())
        }
        // SearchFragment.search empties the history list before each request, so it holds this
        // search's results alone.
        fragment.getHistoryList().addAll(resp.getList())

        // An empty response stops the empty animation at frame 0 and shows the empty title,
        // subtitle and hint in place of the tabs, sort bar, results and history.
        if (resp.getList().isEmpty()) {
            ViewUtils2.fadeOut(fragment.binding.emptyLayout.emptyAnimation)
            fragment.binding.emptyLayout.emptyAnimation.cancelAnimation()
            fragment.binding.emptyLayout.emptyAnimation.setFrame(0)
            ViewUtils2.fadeIn(fragment.binding.emptyLayout.emptyTitle)
            ViewUtils2.fadeIn(fragment.binding.emptyLayout.emptySubtitle)
            ViewUtils2.fadeIn(fragment.binding.emptyLayout.emptyHint)
            ViewUtils2.fadeOut(fragment.binding.tabLayout)
            ViewUtils2.fadeOut(fragment.binding.sortLayout.getRoot())
            ViewUtils2.fadeOut(fragment.binding.resultList)
            ViewUtils2.fadeOut(fragment.binding.historyLayout.getRoot())
        } else {
            val categories = fragment.getCategoryList()
            fragment.binding.tabLayout.removeAllTabs()
            // The All tab is always index 0, so category tab i maps to categoryIds[i - 1].
            val allTab = fragment.binding.tabLayout.newTab()
            allTab.setText(getLocalizedString(R.string.search_tab_all))
            fragment.binding.tabLayout.addTab(allTab)
            val categoryIds: MutableList<Long> = ArrayList<kotlin.Long>()
            // 只为结果中有商品的分类添加标签
            for (cat in categories) {
                // Categories without an id get no tab, which also keeps the non-null assertion
                // below from failing.
                if (cat.getId() == null) continue
                // Checked against the history list, which now holds the results just added. For
                // example, categories 1, 2, null and 4 with result category ids 2, 4, 4 give tabs
                // All, 2, 4 and categoryIds [2, 4].
                if (fragment.getHistoryList().toList().any({ history: GoodsData -> history.getCategoryId() == cat.getId() })) {
                    val newTab = fragment.binding.tabLayout.newTab()
                    newTab.setText(cat.getName())
                    fragment.binding.tabLayout.addTab(newTab)
                    categoryIds.add(cat.getId()!!)
                }
            }
            // A new listener is attached on every non-empty result; removeAllTabs does not remove
            // earlier listeners, so they are cleared first.
            fragment.binding.tabLayout.clearOnTabSelectedListeners()
            fragment.binding.tabLayout.addOnTabSelectedListener(SearchTabSelectedListener(fragment, categoryIds))
            ViewUtils2.fadeIn(fragment.binding.tabLayout)
            ViewUtils2.fadeIn(fragment.binding.resultList)
            ViewUtils2.fadeIn(fragment.binding.tabLayout)
            ViewUtils2.fadeIn(fragment.binding.sortLayout.getRoot())
            ViewUtils2.fadeOut(fragment.binding.historyLayout.getRoot())
            ViewUtils2.fadeOut(fragment.binding.historyLayout.getRoot())
            fragment.binding.emptyLayout.emptyAnimation.cancelAnimation()
            fragment.binding.emptyLayout.emptyAnimation.setFrame(0)
            ViewUtils2.fadeOut(fragment.binding.emptyLayout.emptyHint)
            ViewUtils2.fadeOut(fragment.binding.emptyLayout.emptyTitle)
            ViewUtils2.fadeOut(fragment.binding.emptyLayout.emptySubtitle)
        }
    }
}

// The response and data classes are read through their getters, as written above.
private fun GoodsListBean.getList(): List<GoodsData> = list

private fun GoodsCategoryData.getName(): String? = name

/**
 * Returns a non-null Long, which is compared above with the category's nullable id.
 */
private fun GoodsData.getCategoryId(): Long = categoryId
