/*
 * Runs a goods search screen with three panes that it switches between using fades: saved search
 * history, a loading or empty state, and results with tabs and a sort bar. Queries come from the
 * Enter key or the search icon and go through performSearch. performSearch saves the query, at
 * most 30 of them, as a JSON string list in preferences, clears resultList, and sends the request
 * with SearchResultCallback, which gets this fragment. The sort headers change sortType through
 * setSortType, which sorts the adapter's items in place, and updateSortIndicators then redraws the
 * headers from sortType. Back moves from results to the rebuilt history tags.
 */
package com.telbevo.remember.ui.fragment

import app.popup.ClickHandlerLambda

import app.collections.ListUtils

import app.api.ShopApi
import app.image2.RequestParams

import app.ui.handlers.ItemComparator
import app.ui.handlers.StringListTypeToken
import app.ui.handlers.ClickActionListener
import app.ui.handlers.FieldTextWatcher
import app.ui.handlers.StringListToken
import app.ui.handlers.SearchResultCallback
import app.ui.handlers.SearchResultListener
import app.ui.handlers.LongClickListener as LongListener
import app.ui.handlers.ClickActionLambda2
import app.ui.handlers.ResponseCallback
import app.ui.handlers.SearchActionLambda
import app.ui.handlers.ViewLayoutChangeListener

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.data.SortType
import com.telbevo.remember.databinding.HistorySearchItemBinding
import com.telbevo.remember.databinding.SearchFragmentBinding
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.base.BaseFragment

import app.image2.StringUtils

import app.util2.PreferenceUtils
import app.util2.dpToPx
import app.util2.fadeIn
import app.util2.fadeInvisible
import app.util2.fadeOut
import app.util2.setDebouncedClickListener
import app.util2.setFadeVisible
import app.util2.setRoundedBackground

import app.util2.GsonFactory

import drawable.DividerDrawable

/**
 * The history pane is taken as the home state: onBackPressed consumes Back only when another pane
 * is showing.
 */
class SearchFragment : BaseFragment<SearchFragmentBinding>() {
    /** Sorts the result rows, which are all goods rows, with [comparator]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableList<Any?>.sortWith(comparator: Comparator<T>) =
        (this as MutableList<T>).sortWith(comparator)


    /**
     * Holds untyped elements, but getCategoryList casts it to GoodsCategoryData, so only that type
     * may be added here.
     */
    val categories = ArrayList<Any>()
    /**
     * Cleared at the start of every search. historyList and getHistoryList are typed views of this
     * same object, not copies.
     */
    val resultList = ArrayList<Any>()

    /** resultList, under the field name SearchTabSelectedListener (Java) reads; the same list. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val historyList: MutableList<com.telbevo.remember.net.data.GoodsData> =
        resultList as MutableList<com.telbevo.remember.net.data.GoodsData>

    /** The goods the current search has returned so far (SearchResultCallback appends each response). */
    @Suppress("UNCHECKED_CAST")
    fun getHistoryList(): MutableList<com.telbevo.remember.net.data.GoodsData> =
        resultList as MutableList<com.telbevo.remember.net.data.GoodsData>

    /** The goods categories, for the result tabs. */
    @Suppress("UNCHECKED_CAST")
    fun getCategoryList(): List<com.telbevo.remember.net.data.GoodsCategoryData> =
        categories as List<com.telbevo.remember.net.data.GoodsCategoryData>
    /**
     * Read only once, when initView builds the adapter, so it must be set before initView. A later
     * assignment does not reach the adapter.
     */
    var goodsListener: SearchResultListener? = null
    /**
     * Sent as the "tag" request parameter only when non-empty; an empty keyword sends null for
     * that key.
     */
    var keyword = ""
    /**
     * Starts as CREATE_TIME, so the first updateSortIndicators call highlights the sortName
     * header.
     */
    @JvmField var sortType: SortType = SortType.CREATE_TIME

    /**
     * Returns false when history is already visible, so the caller handles Back normally.
     * Otherwise it hides every result pane, rebuilds the tags and returns true to consume the
     * press.
     */
    override fun onBackPressed(): Boolean {
        return if (binding.historyLayout.rootLayout.visibility == View.VISIBLE) {
            false
        } else {
            binding.emptyLayout.rootLayout.fadeOut()
            binding.resultList.fadeOut()
            binding.tabLayout.fadeOut()
            binding.sortLayout.root.fadeOut()
            // Rebuilt before fading in, so a query saved by the last performSearch already shows
            // as a tag.
            refreshHistoryTags()
            binding.historyLayout.rootLayout.fadeIn()
            true
        }
    }

    /**
     * An empty query is not saved to history, but the search request is still sent.
     */
    fun performSearch(query: String) {
        val context = context ?: return
        if (!StringUtils.isEmpty(query)) {
            val history = PreferenceUtils.loadPreference(context, "history_search", "") as String
            // A stored value that fails to parse resets history to an empty list. A null result
            // fails on !! and lands in the same catch.
            val historyList = try {
                GsonFactory.DEFAULT().fromJson<ArrayList<String>>(
                    history,
                    StringListTypeToken().type
                )!!
            } catch (e: Exception) {
                ArrayList()
            }
            // Matching ignores case. For history ["Milk","eggs"] and query "EGGS", index 1 is
            // removed and the list becomes ["EGGS","Milk"], so the newest casing replaces the old
            // entry.
            val index = historyList.indexOfFirst { it.lowercase() == query.lowercase() }
            if (index != -1) {
                historyList.removeAt(index)
                historyList.add(0, query)
            } else {
                historyList.add(0, query)
            }
            // 只保存最近30条
            val recentHistory = ListUtils.takeFirst(historyList, 30)
            // 将列表转换为JSON
            val json = GsonFactory.DEFAULT().toJson(recentHistory)

            // Every query is inserted at index 0, so the first 30 entries are the newest. A 31st
            // distinct query pushes the oldest one out.
            PreferenceUtils.saveToPreferences(context, "history_search", json)
        }
        // Loading state: the animation plays while the message and empty image stay hidden, and
        // every other pane fades out.
        binding.emptyLayout.animationView.fadeIn()
        binding.emptyLayout.animationView.playAnimation()
        binding.emptyLayout.messageText.fadeOut()
        binding.emptyLayout.emptyImage.fadeOut()
        binding.emptyLayout.rootLayout.fadeIn()
        binding.resultList.fadeOut()
        binding.historyLayout.rootLayout.fadeOut()
        binding.tabLayout.fadeOut()
        binding.sortLayout.root.fadeOut()
        // Cleared before the request goes out, so goods from an earlier query never mix with the
        // new response.
        resultList.clear()

        ShopApi.instance.markApp("goods_search_text", query)
        
        // Parameters are passed as alternating key/value entries: "content" holds the query and
        // "tag" holds keyword or null.
        ShopApi.instance.request(
            "/search/goods",
            RequestParams.buildParams(arrayOf<Any?>("content", query, "tag", keyword.takeIf { !StringUtils.isEmpty(it) }), true),
            SearchResultCallback(this)
        )
    }

    override fun initView(context: Context) {
        ShopApi.instance.markApp("goods_search", null)
        val root = binding.root
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Top padding equals the status bar height, so content starts below the status bar.
        root.setPadding(root.paddingLeft, statusBarHeight, root.paddingRight, root.paddingBottom)
        binding.searchInput.addOnLayoutChangeListener(ViewLayoutChangeListener(this, 2))
        binding.backButton.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        // Acts only on ACTION_DOWN, so one Enter press starts one search and not a second on
        // key-up. Returning true consumes the key.
        binding.searchInput.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                performSearch(binding.searchInput.text.toString())
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.searchInput.addTextChangedListener(FieldTextWatcher(this, 1))
        binding.searchIcon.setOnClickListener {
            performSearch(binding.searchInput.text.toString())
        }
        binding.resultList.layoutManager = LinearLayoutManager(context)
        // The adapter copies goodsListener's current value here; see the field's rule.
        binding.resultList.adapter = DisplayGoodsAdapter(context).apply {
            listener = goodsListener
        }
        
        // 筛选按钮
        binding.filterButton.setDebouncedClickListener(SearchActionLambda(this, 2))
        // 扫码搜索
        binding.scanButton.setDebouncedClickListener(SearchActionLambda(this, 3))
        
        binding.clearButton.setDebouncedClickListener {
            binding.searchInput.setText("")
        }
        
        // 加载分类列表
        ShopApi.instance.listCategories(ResponseCallback(this))
        // Builds the tags on first display; onBackPressed rebuilds them later.
        refreshHistoryTags()

        // 排序
        binding.sortLayout.sortPriceLayout.setOnClickListener {
            // Each header holds one ascending/descending pair. Tapping the active pair flips its
            // direction; tapping any other pair starts ascending. For example, NAME_DESC goes to
            // NAME, and CREATE_TIME goes to NAME. The headers map as price→NAME,
            // date→EXPIRED_TIME, name→CREATE_TIME, other→UPDATE_TIME, count→REMAINING_STOCK.
            setSortType(
                when (sortType) {
                    SortType.NAME -> SortType.NAME_DESC
                    SortType.NAME_DESC -> SortType.NAME
                    else -> SortType.NAME
                }
            )
            // Must follow setSortType, because the indicators read the sortType it has just
            // written.
            updateSortIndicators()
        }

        binding.sortLayout.sortDateLayout.setOnClickListener {
            setSortType(
                when (sortType) {
                    SortType.EXPIRED_TIME -> SortType.EXPIRED_TIME_DESC
                    SortType.EXPIRED_TIME_DESC -> SortType.EXPIRED_TIME
                    else -> SortType.EXPIRED_TIME
                }
            )
            updateSortIndicators()
        }
        binding.sortLayout.sortNameLayout.setOnClickListener {
            setSortType(
                when (sortType) {
                    SortType.CREATE_TIME -> SortType.CREATE_TIME_DESC
                    SortType.CREATE_TIME_DESC -> SortType.CREATE_TIME
                    else -> SortType.CREATE_TIME
                }
            )
            updateSortIndicators()
        }
        binding.sortLayout.sortOtherLayout.setOnClickListener {
            setSortType(when (sortType) {
                SortType.UPDATE_TIME -> SortType.UPDATE_TIME_DESC
                SortType.UPDATE_TIME_DESC -> SortType.UPDATE_TIME
                else -> SortType.UPDATE_TIME
            })
            updateSortIndicators()
        }
        binding.sortLayout.sortCountLayout.setOnClickListener {
            setSortType(when (sortType) {
                SortType.REMAINING_STOCK -> SortType.REMAINING_STOCK_DESC
                SortType.REMAINING_STOCK_DESC -> SortType.REMAINING_STOCK
                else -> SortType.REMAINING_STOCK
            })
            updateSortIndicators()
        }
        updateSortIndicators()
    }
    
    /**
     * Resets all five headers to grey with hidden arrows, then highlights the one matching
     * sortType. Resetting first keeps exactly one header marked after a switch. The arrow sits at
     * 0° for ascending and is rotated 180° for the _DESC variant.
     */
    fun updateSortIndicators() {
        // 重置所有排序标签颜色
        binding.sortLayout.apply {
            sortPriceLabel.setTextColor(0xFF8E8E8E.toInt())
            sortDateLabel.setTextColor(0xFF8E8E8E.toInt())
            sortNameLabel.setTextColor(0xFF8E8E8E.toInt())
            sortOtherLabel.setTextColor(0xFF8E8E8E.toInt())
            sortCountLabel.setTextColor(0xFF8E8E8E.toInt())
            
            // 隐藏所有排序箭头
            sortPriceIcon.fadeInvisible()
            sortDateIcon.fadeInvisible()
            sortNameIcon.fadeInvisible()
            sortOtherIcon.fadeInvisible()
            sortCountIcon.fadeInvisible()
        }

        when (sortType) {
            SortType.NAME,
            SortType.NAME_DESC -> {
                binding.sortLayout.sortPriceLabel.setTextColor(0xFF7E68D4.toInt()) // 当前标签变蓝
                binding.sortLayout.sortPriceIcon.rotation = if (sortType == SortType.NAME) 0f else 180f // 根据方向切换箭头
                binding.sortLayout.sortPriceIcon.fadeIn()
            }
            SortType.EXPIRED_TIME,
            SortType.EXPIRED_TIME_DESC -> {
                binding.sortLayout.sortDateLabel.setTextColor(0xFF7E68D4.toInt()) // 当前标签变蓝
                binding.sortLayout.sortDateIcon.rotation = if (sortType == SortType.EXPIRED_TIME) 0f else 180f // 根据方向切换箭头
                binding.sortLayout.sortDateIcon.fadeIn()
            }
            SortType.CREATE_TIME,
            SortType.CREATE_TIME_DESC -> {
                binding.sortLayout.sortNameLabel.setTextColor(0xFF7E68D4.toInt()) // 当前标签变蓝
                binding.sortLayout.sortNameIcon.rotation = if (sortType == SortType.CREATE_TIME) 0f else 180f // 根据方向切换箭头
                binding.sortLayout.sortNameIcon.fadeIn()
            }
            SortType.UPDATE_TIME,
            SortType.UPDATE_TIME_DESC -> {
                binding.sortLayout.sortOtherLabel.setTextColor(0xFF7E68D4.toInt()) // 当前标签变蓝
                binding.sortLayout.sortOtherIcon.rotation = if (sortType == SortType.UPDATE_TIME) 0f else 180f // 根据方向切换箭头
                binding.sortLayout.sortOtherIcon.fadeIn()
            }

            SortType.REMAINING_STOCK,
            SortType.REMAINING_STOCK_DESC -> {
                binding.sortLayout.sortCountLabel.setTextColor(0xFF7E68D4.toInt()) // 当前标签变蓝
                binding.sortLayout.sortCountIcon.rotation = if (sortType == SortType.REMAINING_STOCK) 0f else 180f // 根据方向切换箭头
                binding.sortLayout.sortCountIcon.fadeIn()
            }
        }
    }

    /**
     * Sorts adapter.items in place through the class's unchecked-cast sortWith, so every item must
     * be one ItemComparator can compare. Each _DESC type passes its ascending code plus 5 (NAME 0
     * → NAME_DESC 5). Lists of 0 or 1 items are not sorted. Nothing happens if the adapter is not
     * a DisplayGoodsAdapter.
     */
    fun setSortType(value: SortType) {
        this.sortType = value
        // 为DisplayGoodsAdapter设置排序
        (binding.resultList.adapter as? DisplayGoodsAdapter)?.let { adapter ->
            when (this.sortType) {
                SortType.NAME -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(0))
                    }
                }

                SortType.NAME_DESC -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(5))
                    }
                }

                SortType.EXPIRED_TIME -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(1))
                    }
                }

                SortType.EXPIRED_TIME_DESC -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(6))
                    }
                }

                SortType.CREATE_TIME -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(2))
                    }
                }

                SortType.CREATE_TIME_DESC -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(7))
                    }
                }

                SortType.UPDATE_TIME -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(3))
                    }
                }

                SortType.UPDATE_TIME_DESC -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(8))
                    }
                }

                SortType.REMAINING_STOCK -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(4))
                    }
                }

                SortType.REMAINING_STOCK_DESC -> {
                    if (adapter.items.size > 1) {
                        adapter.items.sortWith(ItemComparator(9))
                    }
                }

                else -> {

                }
            }
            // Runs after every branch, including the empty else, so the list is redrawn even when
            // nothing was sorted.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns early when the fragment has no context. The chips follow the stored order, which
     * puts the newest query first.
     */
    fun refreshHistoryTags() {
        val context = context ?: return
        binding.historyLayout.tagLayout.setShowDividerHorizontal(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        binding.historyLayout.tagLayout.setShowDividerVertical(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        // Adds 10dp gaps between chips both across and down the flex layout.
        binding.historyLayout.tagLayout.dividerDrawableHorizontal = DividerDrawable(height = dpToPx(context, 10f))
        binding.historyLayout.tagLayout.dividerDrawableVertical = DividerDrawable(width = dpToPx(context, 10f))
        // Clears old chips first, so repeated calls from onBackPressed do not stack duplicates.
        binding.historyLayout.tagLayout.removeAllViews()
        val history = PreferenceUtils.loadPreference(context, "history_search", "") as String
        for (item in (try {
            GsonFactory.DEFAULT().fromJson<List<String>>(
                history,
                StringListToken().type
            )!!
        } catch (e: Exception) {
            // Unparseable or missing history produces no chips, which then hides the clear button
            // and title below.
            emptyList()
        })) {
            val historyView = HistorySearchItemBinding.inflate(
                LayoutInflater.from(context),
                binding.historyLayout.tagLayout,
                false
            )
            historyView.rootLayout.setOnLongClickListener(LongListener(historyView, 0))
            historyView.titleText.text = item
            // Each chip gets a light grey pill background with a 20dp corner radius.
            historyView.rootLayout.setRoundedBackground(0xFFF1F1F1.toInt(), dpToPx(this.context, 20f))
            historyView.rootLayout.setDebouncedClickListener(ClickHandlerLambda(13, this, item))
            historyView.iconImage.setDebouncedClickListener(ClickActionLambda2(context, item, this, historyView))
            binding.historyLayout.tagLayout.addView(historyView.rootLayout)
        }
        // The listener is reassigned on every rebuild and receives the current context.
        binding.historyLayout.clearText.setOnClickListener(ClickActionListener(context, this))
        // With zero chips, the clear text and the title hide immediately (0 ms); with one or more
        // they show.
        binding.historyLayout.clearText.setFadeVisible(binding.historyLayout.tagLayout.childCount != 0, 0L)
        binding.historyLayout.titleText.setFadeVisible(binding.historyLayout.tagLayout.childCount != 0, 0L)
    }

    /**
     * Supplies the binding that BaseFragment exposes as binding, which the rest of this class
     * uses.
     */
    override fun inflateBinding(): ViewBinding {
        return SearchFragmentBinding.inflate(layoutInflater)
    }

}
