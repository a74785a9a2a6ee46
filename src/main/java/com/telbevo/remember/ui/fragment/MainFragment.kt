/*
 * Drives the main goods list screen: it loads pages of goods or item rows into a
 * DisplayGoodsAdapter and adds category tabs, a sort panel, a filter panel and a multi-select
 * mode. Every load goes through loadLegacyGoods or loadGoods, which share page, reachedEnd,
 * isLoading and requestId. Callers reset page to 0 and clear both flags, then call one of them;
 * the new request id made for page 1 makes answers to older requests drop. The filter and sort
 * panels share the frameLayout container and one panelAnimator, so opening one closes the other.
 * Sort, filter and list style are saved to preferences and restored in initView, and EventBus
 * events refresh categories or single rows.
 */
package com.telbevo.remember.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import anim.AnimationInterpolators
import app.api.ShopApi
import app.event.EventMessage
import app.event.GoodsAction
import app.ui.handlers.GoodsDetailCallback
import app.ui.handlers.ItemDetailCallback2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.data.FilterType
import com.telbevo.remember.data.SortType
import com.telbevo.remember.data.hasFilterFlags
import com.telbevo.remember.databinding.ActionFilterLayoutBinding
import com.telbevo.remember.databinding.ActionSortLayoutBinding
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.LinearSmoothScrollerCustom
import com.telbevo.remember.widget.decoration.SpaceItemDecoration
import app.image2.RequestParams.buildParams
import drawable.DividerDrawable
import event.GoodsEvent
import event.RefreshCategoryEvent
import event.RefreshUserInfoEvent
import app.util2.animateBackground
import app.util2.ViewUtils3.animateBackgroundColor
import app.util2.animateTextColor
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.loadPreference as get
import app.util2.getLocalizedString
import app.util2.hasUserCredentials
import app.util2.saveToPreferences as put
import app.util2.createRoundedDrawable
import app.util2.setDebouncedClickListener
import app.util2.fadeIn
import app.util2.fadeInvisible
import app.util2.fadeOut
import app.util2.setDebouncedClickListener
import app.feedback.DisplayGoodsInfo as DisplayGoodsItem
import app.feedback.DisplayGoodsInfoData
import app.feedback.PreviewStyle
import app.goods.ui.GoodsDisplayHandler
import app.ui.handlers.MainFragmentAction
import app.ui.handlers.MainFragmentSortListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

class MainFragment : BaseFragment<MainFragmentBinding>() {

    /**
     * Null means no category restriction. It is set from the category tab position, where the
     * first tab ("all") maps to null.
     */
    @JvmField var categoryId: Long? = null
    /**
     * Restored from preferences in initView and changed only through setSortType, which also
     * reloads the list and saves the new value.
     */
    var sortType: SortType = SortType.CREATE_TIME
        private set
    /**
     * Changed only by setMultiSelectMode, which compares against it first, so repeated calls with
     * the same value do nothing.
     */
    var multiSelectMode: Boolean = false
        private set
    /**
     * Bit set of FilterType values: the panel options toggle single bits with xor, and 0 means no
     * flag is set. Changed through applyFilter, which also reloads the list.
     */
    var filterType: Int = 0
    /**
     * Keyed by Long id; emptied whenever multi-select mode is left.
     */
    val selectedItems = hashMapOf<Long, DisplayGoodsInfoData>()
    /**
     * Set when a matching response comes back empty. While it is true both load methods return at
     * once, so scrolling stops asking for pages until a reset clears it.
     */
    @JvmField var reachedEnd = false

    /** reachedEnd, as the item callbacks name it: set when the last page has been loaded. */
    var isLoadingMore: Boolean
        get() = reachedEnd
        set(value) {
            reachedEnd = value
        }
    /**
     * True from the start of a load until that load's own response arrives, which blocks
     * overlapping loads. Reset code clears it so a fresh first page can start even while an older
     * request is still out.
     */
    @JvmField
    var isLoading = false
    /**
     * Number of the last page requested. The load methods increment it before each request, so a
     * reset to 0 makes the next request ask for page 1.
     */
    @JvmField var page = 0

    /** The page counter, as the item callbacks name it. */
    var pageIndex: Int
        get() = page
        set(value) {
            page = value
        }
    /**
     * Whether the filter panel is open; changed only through setFilterExpanded.
     */
    private var filterExpanded: Boolean = false
    /**
     * Built once from viewStub1 the first time the filter panel opens. A ViewStub can be inflated
     * only once, hence the null check before inflating.
     */
    var filterBinding: ActionFilterLayoutBinding? = null
    private var sortExpanded: Boolean = false
    /**
     * Built once from viewStub2 the first time the sort panel opens, for the same reason as
     * filterBinding.
     */
    var sortBinding: ActionSortLayoutBinding? = null
    /**
     * The height animation of frameLayout, shared by both panels. Each toggle cancels it before
     * starting its own, so two height animations never run at once.
     */
    private var panelAnimator: ValueAnimator? = null

    /** The running filter/sort panel animator, as the panel animator listener names it. */
    var currentAnimator: ValueAnimator?
        get() = panelAnimator
        set(value) {
            panelAnimator = value
        }
    /**
     * A random UUID is made for every first-page load. A response is applied only if this still
     * equals the id captured when its request was sent.
     */
    private var requestId: String = ""

    /** The keyword of the list request in flight, as the list callbacks compare it. */
    val listRequestId: String
        get() = requestId
    /**
     * True while the first top tab is selected: loads go through ShopApi.listGoods and rows are
     * goods. False switches loads to the "/goods/item/list" request and item rows.
     */
    @JvmField
    var useLegacyApi: Boolean = true

    override fun inflateBinding(): ViewBinding {
        return MainFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Setup order matters here. The layout manager is set before the adapter is attached, and the
     * saved sort and filter are applied last. Each of those two restarts paging, and the filter's
     * new request id makes the response to the sort's first-page request drop.
     */
    override fun initView(context: Context) {

        // 以状态栏高度作为顶部内边距
        binding.root.apply {
            // The root's top padding becomes the status bar height; the other three sides keep
            // their values.
            val statusBarHeight = ImmersionBar.getStatusBarHeight(context)
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        // 顶部容器颜色
        binding.view2.background = createRoundedDrawable(-526345, dipToPx(context, 8f))

        // 筛选面板
        binding.imageView13.setDebouncedClickListener { toggleFilterPanel() }

        // 搜索
        binding.searchButton.setDebouncedClickListener(MainFragmentAction(this, 1))

        // 间隔
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(0, dpToPx(context, 2f)))

        // Shortens every item animation (insert, remove, move, change) to 150 ms.
        binding.recyclerView.itemAnimator?.apply {

            moveDuration = 150L
            addDuration = 150L
            changeDuration = 150L
            removeDuration = 150L

        }

        val adapter = DisplayGoodsAdapter(context)

        // 默认列表样式
        val displayStyle = try {

            // The saved style name is parsed with valueOf. A missing or unknown name throws, and
            // the catch falls back to StyleA.
            PreviewStyle.valueOf(get(context, "main_style_type", "StyleA") as String)

        } catch (e: Exception) {

            PreviewStyle.StyleA

        }

        // StyleA shows a three-column grid (see setLayoutManager) with 2 dp side margins; any
        // other style shows a single column with no margins. The same branches run again when the
        // user switches style.
        when (displayStyle) {

            PreviewStyle.StyleA -> {

                binding.imageView15.setImageResource(R.drawable.order_image_format_icon)

                val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    dpToPx(context, 2f),
                    params.topMargin,
                    dpToPx(context, 2f),
                    params.bottomMargin
                )
                binding.recyclerView.layoutParams = params

            }

            else -> {

                binding.imageView15.setImageResource(R.drawable.order_image_icon)

                val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                binding.recyclerView.layoutParams = params

            }

        }

        // Must be set before setLayoutManager, which picks the manager from this value.
        adapter.preViewStyle = displayStyle

        ShopApi.instance.markApp("goods_list_style", displayStyle.ordinal.toString())

        // 设置布局管理器
        setLayoutManager(context, adapter)

        // Without a host activity the rest of setup is skipped, including the row listener,
        // attaching the adapter and the first loads.
        if (baseActivity == null) {
            return
        }

        // 长按进入批量操作
        adapter.listener = GoodsDisplayHandler(1, this, adapter)

        // 切换商品列表样式
        binding.imageView15.setOnClickListener {

            // Flips between StyleA and StyleB only, so StyleB and any other style both switch to
            // StyleA.
            val newDisplayStyle =
                if (adapter.preViewStyle == PreviewStyle.StyleA) PreviewStyle.StyleB else PreviewStyle.StyleA

            // Saved so that the next initView starts with this style.
            put(context, "main_style_type", newDisplayStyle.name)

            if (newDisplayStyle == PreviewStyle.StyleA) {

                binding.imageView15.setImageResource(R.drawable.order_image_format_icon)

                val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    dpToPx(context, 2f),
                    params.topMargin,
                    dpToPx(context, 2f),
                    params.bottomMargin
                )
                binding.recyclerView.layoutParams = params

            } else {

                binding.imageView15.setImageResource(R.drawable.order_image_icon)

                val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                binding.recyclerView.layoutParams = params

            }

            adapter.preViewStyle = newDisplayStyle
            // A new layout manager is built for the new style, and notifyDataSetChanged then
            // rebinds every row in the new shape.
            setLayoutManager(context, adapter)
            adapter.notifyDataSetChanged()

        }

        // Attached after the layout manager. queryAllCategory and the load methods look the
        // adapter up through recyclerView.adapter, so their list updates need it to be set.
        binding.recyclerView.adapter = adapter

        // 加载商品分类
        queryAllCategory()

        // 初始化标签页
        setupCategoryTabs()

        // 进入批量操作
        binding.imageView2.setOnClickListener {
            // Enters multi-select. The way out is the imageView1 listener set inside
            // setMultiSelectMode, or the back key.
            setMultiSelectMode(true)
        }

        // 排序面板
        binding.imageView14.setOnClickListener {
            toggleSortPanel()
        }

        // 恢复上次的排序类型 (默认按创建时间)
        setSortType((get(context, "main_goods_list_sort", SortType.CREATE_TIME.sortType) as Number).toInt().let { type ->
            SortType.entries.firstOrNull { it.sortType == type }
                ?: SortType.CREATE_TIME
        })

        // 恢复上次的筛选类型，-1 表示全部选中
        (get(context, "filter_type", FilterType.ALL.value) as Number).toInt().let { type ->
            if (type == -1) {
                // A stored -1 means every flag: the OR over all FilterType values builds the full
                // mask. Any other stored value is applied as is.
                applyFilter(FilterType.entries.fold(0) { acc, flag ->
                    acc or flag.value
                })
            } else {
                applyFilter(type)
            }
        }

    }

    /**
     * Back only leaves multi-select mode and reports the press as handled; in every other state it
     * returns false.
     */
    override fun onBackPressed(): Boolean {
        if (multiSelectMode) {
            setMultiSelectMode(false)
            return true
        }
        return false
    }

    override fun isPaddingEnabled(): Boolean {
        return false
    }

    /**
     * 设置排序类型
     */
    fun setSortType(sortType: SortType) {
        // Every sort change restarts paging: page 0 and cleared flags make the next load fetch
        // page 1 with a fresh request id.
        this.sortType = sortType
        // 重置页码
        page = 0
        reachedEnd = false
        isLoading = false
        if (useLegacyApi) {
            loadLegacyGoods()
        } else {
            loadGoods()
        }
        // Saves the numeric sortType code. initView maps it back to the entry with that code and
        // uses CREATE_TIME for unknown codes. Saving is skipped when the fragment has no context.
        context?.let {
            put(it, "main_goods_list_sort", this.sortType.sortType)
        }
    }

    /**
     * 初始化顶部标签页
     */
    private fun setupCategoryTabs() {

        // Hides the cover that blocks tab taps during multi-select.
        binding.tabCover.fadeInvisible()

        // 设置标签选择监听器
        binding.tabLayout2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 selects goods rows through the legacy call, and every other position
                // selects item rows; a null tab also gives false. The list then restarts at page 1
                // for the new tab.
                useLegacyApi = tab?.position == 0
                // The Goods tab lists goods rows, the Items tab item rows (DisplayGoodsAdapter.appendEnabled).
                (binding.recyclerView.adapter as? DisplayGoodsAdapter)?.appendEnabled = useLegacyApi
                // 重置页码
                page = 0
                reachedEnd = false
                isLoading = false
                if (useLegacyApi) {
                    loadLegacyGoods()
                } else {
                    loadGoods()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * 加载商品分类数据并更新分类标签页
     */
    private fun queryAllCategory() {

        // Read before any network call. It is null if no adapter is attached yet, in which case
        // the clear below is skipped.
        val adapter = binding.recyclerView.adapter

        // Without stored credentials the screen shows only the "all" tab and an empty list, and
        // fades in imageView9. No category request is sent and no scroll listener is set up.
        if (!hasUserCredentials(RememberApplication.instance.applicationContext)) {

            populateCategoryTabs(emptyList())

            if (adapter is DisplayGoodsAdapter) {
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }

            binding.imageView9.fadeIn(150L)

            return
        }

        // Tapping viewSwitcher runs this whole method again as a retry.
        binding.viewSwitcher.setDebouncedClickListener {
            queryAllCategory()
        }

        // The tabs are rebuilt when the categories arrive; populateCategoryTabs also replaces
        // tabLayout1's listener.
        ShopApi.instance.queryAllCategory { categories: List<GoodsCategoryData> ->
            populateCategoryTabs(categories)
        }

        binding.recyclerView.clearOnScrollListeners() // 防止重复添加监听器
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                // setLayoutManager always installs a LinearLayoutManager or its GridLayoutManager
                // subclass, so the check below holds in both styles. The next page is requested
                // once the last visible position reaches half of page*20: after page 2 that is
                // position 20. Scroll callbacks that arrive while a request runs are dropped by
                // isLoading, and those after an empty page by reachedEnd.
                val lm = binding.recyclerView.layoutManager

                // 滚动过半时加载下一页
                if (lm is LinearLayoutManager && lm.findLastVisibleItemPosition() >= page * 20 * 0.5) {
                    if (useLegacyApi) {
                        loadLegacyGoods()
                    } else {
                        loadGoods()
                    }
                }

            }

        })

    }

    /**
     * 多选模式开关：控制批量操作按钮显隐、标签页可点击状态与列表编辑状态
     */
    fun setMultiSelectMode(multi: Boolean) {

        // 避免重复操作
        if (multiSelectMode == multi) return

        // On entry, any open panel is closed first; then the toolbar shows one of two button sets,
        // chosen by row kind.
        if (multi) {

            // 关闭排序和筛选面板
            if (sortExpanded) {
                toggleSortPanel()
            }
            if (filterExpanded) {
                toggleFilterPanel()
            }

            val adapter = binding.recyclerView.adapter as? DisplayGoodsAdapter

            // appendEnabled is true on the goods tab, where imageView4 to imageView7 are shown and
            // view3 and imageView10 to imageView12 hidden. On the item tab it is the other way
            // round. The click handlers below are set for all eight buttons either way.
            if (adapter != null && adapter.appendEnabled) {

                binding.view3.fadeOut()
                binding.imageView10.fadeOut()
                binding.imageView11.fadeOut()
                binding.imageView12.fadeOut()

                binding.imageView5.fadeIn()
                binding.imageView7.fadeIn()
                binding.imageView4.fadeIn()
                binding.imageView6.fadeIn()

            } else {

                binding.view3.fadeIn()
                binding.imageView10.fadeIn()
                binding.imageView11.fadeIn()
                binding.imageView12.fadeIn()

                binding.imageView5.fadeOut()
                binding.imageView7.fadeOut()
                binding.imageView4.fadeOut()
                binding.imageView6.fadeOut()

            }

            // 批量操作按钮：分类、标签、提醒、更多（复制到购物清单/删除）；物品：减一、用一、用完、移除
            binding.imageView4.setDebouncedClickListener {
                MainFragmentAction(this, 2)(it)
            }

            binding.imageView7.setDebouncedClickListener {
                MainFragmentSortListener(this, 6).onClick(it)
            }

            binding.imageView6.setDebouncedClickListener {
                MainFragmentAction(this, 4)(it)
            }

            // Unlike the other buttons, imageView5 gets a plain click listener without debouncing.
            binding.imageView5.setOnClickListener {
                MainFragmentAction(this, 3)(it)
            }

            binding.view3.setDebouncedClickListener {
                MainFragmentAction(this, 8)(it)
            }

            binding.imageView10.setDebouncedClickListener {
                MainFragmentAction(this, 10)(it)
            }

            binding.imageView11.setDebouncedClickListener {
                MainFragmentAction(this, 12)(it)
            }

            binding.imageView12.setDebouncedClickListener {
                MainFragmentAction(this, 14)(it)
            }

        }

        if (multi) {

            binding.tabLayout2.apply {

                setTabTextColors(-2434342, -8492844)

                // With the listeners removed, tab changes no longer reload the list. Leaving
                // multi-select adds the listener back through setupCategoryTabs.
                clearOnTabSelectedListeners()

            }

            // 禁用标签点击
            val tabStrip = binding.tabLayout2.getChildAt(0) as LinearLayout
            // The cast requires the TabLayout's first child to be the LinearLayout that holds the
            // tab views.
            val tabCount = tabStrip.childCount
            for (i in 0 until tabCount) {
                tabStrip.getChildAt(i).isClickable = false
            }

            // 遮罩拦截标签页点击
            binding.tabCover.fadeIn()

            // The empty listener makes the cover consume taps, so they do not reach the tabs
            // beneath it.
            binding.tabCover.setDebouncedClickListener { }

        } else {

            // 重置选中的列表
            selectedItems.clear()

            binding.tabLayout2.setTabTextColors(-7895161, -8492844)

            // 启用标签点击
            val tabStrip = binding.tabLayout2.getChildAt(0) as LinearLayout
            val tabCount = tabStrip.childCount
            for (i in 0 until tabCount) {
                tabStrip.getChildAt(i).isClickable = true
            }

            binding.tabLayout2.setOnClickListener(null)

            // 初始化标签页
            setupCategoryTabs()

        }

        // Stored after the UI work above, so the early return at the top compares against the mode
        // set by the previous call.
        multiSelectMode = multi

        if (multi) {
            ShopApi.instance.markApp("goods_list_multi", null)
        }

        // 通知适配器切换编辑状态
        (binding.recyclerView.adapter as? DisplayGoodsAdapter)?.editMode = multiSelectMode

        val duration = 250L

        // Starts from the current alpha, so a reversal in mid-fade continues from there. layout3
        // fades out over 250 ms on entry and back in on exit.
        ValueAnimator.ofFloat(binding.layout3.alpha, if (multi) 0f else 1f).apply {

            addUpdateListener {
                binding.layout3.alpha = it.animatedValue as Float
            }

            addListener(object : AnimatorListenerAdapter() {

                // layout3 is made visible when the fade-in starts and invisible when the fade-out
                // ends, so it stays shown for the whole fade in either direction.
                override fun onAnimationStart(animation: Animator) {
                    if (!multi) {
                        binding.layout3.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (multi) {
                        binding.layout3.visibility = View.INVISIBLE
                    }
                }

            })

            this.duration = duration

            interpolator = AnimationInterpolators.standard

            start()

        }

        // The exit button's listener is set again on every call, replacing the previous one.
        binding.imageView1.setDebouncedClickListener {
            setMultiSelectMode(false)
        }

    }

    /**
     * 展开/收起筛选面板
     */
    /** Opens or closes the filter panel (toggleFilterPanel), for the main screen's click handlers. */
    fun initFilterPanel() = toggleFilterPanel()

    /**
     * Opens the filter panel when it is closed and closes it when it is open, closing the sort
     * panel in either case. On first use it inflates the panel. Every call restyles the options,
     * rebinds their clicks and then animates frameLayout's height.
     */
    private fun toggleFilterPanel() {

        // 按当前筛选值刷新各选项
        fun updateFilterItems(binding: ActionFilterLayoutBinding) {

            // Animates each option over 200 ms to its selected or plain look, depending on whether
            // hasFilterFlags reports that option's flag in filterType.
            if (!FilterType.ALL.hasFilterFlags(filterType)) {
                animateBackgroundColor(-526345, 200L, binding.allView)
                animateTextColor(binding.allView, -7895161)
            } else {
                animateBackgroundColor(-1316616, 200L, binding.allView)
                animateTextColor(binding.allView, -8492844)
            }

            if (!FilterType.NO_EXPIRED.hasFilterFlags(filterType)) {
                animateBackgroundColor(-526345, 200L, binding.resetView)
                animateTextColor(binding.resetView, -7895161)
            } else {
                animateBackgroundColor(-1316616, 200L, binding.resetView)
                animateTextColor(binding.resetView, -8492844)
            }

            if (!FilterType.EXPIRED.hasFilterFlags(filterType)) {
                animateBackgroundColor(-526345, 200L, binding.doneView)
                animateTextColor(binding.doneView, -7895161)
            } else {
                animateBackgroundColor(-1316616, 200L, binding.doneView)
                animateTextColor(binding.doneView, -8492844)
            }

            if (!FilterType.USED.hasFilterFlags(filterType)) {
                animateBackgroundColor(-526345, 200L, binding.statusView)
                animateTextColor(binding.statusView, -7895161)
            } else {
                animateBackgroundColor(-1316616, 200L, binding.statusView)
                animateTextColor(binding.statusView, -8492844)
            }

            if (!FilterType.OPENED.hasFilterFlags(filterType)) {
                animateBackgroundColor(-526345, 200L, binding.typeView)
                animateTextColor(binding.typeView, -7895161)
            } else {
                animateBackgroundColor(-1316616, 200L, binding.typeView)
                animateTextColor(binding.typeView, -8492844)
            }

        }

        // 容器内未填充则填充
        if (filterBinding == null) {

            val newBinding = ActionFilterLayoutBinding.bind(binding.viewStub1.inflate())

            // The options are separated by a 16 dp divider and get backgrounds with 4 dp rounded
            // corners.
            val dividerSize = dipToPx(context, 16f)

            newBinding.root.dividerDrawable = DividerDrawable(dividerSize)

            newBinding.allView.background = createRoundedDrawable(-1316616, dipToPx(context, 4f))
            newBinding.doneView.background = createRoundedDrawable(-1316616, dipToPx(context, 4f))
            newBinding.resetView.background = createRoundedDrawable(-1316616, dipToPx(context, 4f))
            newBinding.typeView.background = createRoundedDrawable(-1316616, dipToPx(context, 4f))
            newBinding.statusView.background = createRoundedDrawable(-1316616, dipToPx(context, 4f))

            newBinding.doneView.setTextColor(-8492844)
            newBinding.resetView.setTextColor(-8492844)
            newBinding.typeView.setTextColor(-8492844)
            newBinding.statusView.setTextColor(-8492844)

            filterBinding = newBinding

        }

        val currentBinding = filterBinding

        currentBinding?.apply {

            // Every option is first drawn selected. Then, when filterType is non-zero, options
            // whose flag is not set are drawn plain, so a filterType of 0 shows all five selected.
            allView.setTextColor(-8492844)
            resetView.setTextColor(-8492844)
            doneView.setTextColor(-8492844)
            typeView.setTextColor(-8492844)
            statusView.setTextColor(-8492844)

            animateBackground(-1316616, allView)
            animateBackground(-1316616, resetView)
            animateBackground(-1316616, doneView)
            animateBackground(-1316616, typeView)
            animateBackground(-1316616, statusView)

            if (filterType != 0) {

                if (!FilterType.ALL.hasFilterFlags(filterType)) {
                    animateBackground(-526345, allView)
                    allView.setTextColor(-7895161)
                }

                if (!FilterType.NO_EXPIRED.hasFilterFlags(filterType)) {
                    animateBackground(-526345, resetView)
                    resetView.setTextColor(-7895161)
                }

                if (!FilterType.EXPIRED.hasFilterFlags(filterType)) {
                    animateBackground(-526345, doneView)
                    doneView.setTextColor(-7895161)
                }

                if (!FilterType.OPENED.hasFilterFlags(filterType)) {
                    animateBackground(-526345, typeView)
                    typeView.setTextColor(-7895161)
                }

                if (!FilterType.USED.hasFilterFlags(filterType)) {
                    animateBackground(-526345, statusView)
                    statusView.setTextColor(-7895161)
                }

            }

            // Each tap toggles this option's bit with xor and passes the result to applyFilter,
            // which may drop the ALL bit and reloads the list. It then saves the resulting
            // filterType under "filter_type" and restyles the options.
            allView.setOnClickListener {
                applyFilter(filterType xor FilterType.ALL.value)
                context?.let { put(it, "filter_type", filterType) }
                updateFilterItems(this)
            }

            resetView.setOnClickListener {
                applyFilter(filterType xor FilterType.NO_EXPIRED.value)
                context?.let { put(it, "filter_type", filterType) }
                updateFilterItems(this)
            }

            doneView.setOnClickListener {
                applyFilter(filterType xor FilterType.EXPIRED.value)
                context?.let { put(it, "filter_type", filterType) }
                updateFilterItems(this)
            }

            statusView.setOnClickListener {
                applyFilter(filterType xor FilterType.USED.value)
                context?.let { put(it, "filter_type", filterType) }
                updateFilterItems(this)
            }

            typeView.setOnClickListener {
                applyFilter(filterType xor FilterType.OPENED.value)
                context?.let { put(it, "filter_type", filterType) }
                updateFilterItems(this)
            }

        }

        // 筛选面板展开/收起
        val targetExpanded = !filterExpanded

        // isSort is captured before setSortExpanded(false) changes sortExpanded, so the sort panel
        // still fades out below when it was open.
        val isSort = sortExpanded

        setFilterExpanded(targetExpanded)

        setSortExpanded(false)

        if (filterExpanded) {
            filterBinding?.root?.fadeIn()
        }

        if (isSort) {
            sortBinding?.root?.fadeOut()
        }

        // 展开高度
        val expandHeight = dpToPx(context, 46f) + (binding.frameLayout.paddingTop + binding.frameLayout.paddingBottom)

        // Starts from the container's current height, so a toggle during a running animation
        // continues from the height already reached.
        val from = binding.frameLayout.layoutParams.height

        // The open height is 46 dp plus frameLayout's top and bottom padding; the closed height is
        // 0.
        val to = if (filterExpanded) expandHeight else 0

        // Set by cancel. Cancelling also ends the animator, and this flag keeps onAnimationEnd
        // from changing the margin once this animation has been replaced.
        var canceled = false

        val animator = ValueAnimator.ofInt(from, to).apply {

            addUpdateListener { anim ->

                val h = anim.animatedValue as Int

                binding.frameLayout.layoutParams = binding.frameLayout.layoutParams.apply {
                    height = h
                }

            }

            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {

                    if (canceled) return

                    // After opening, the top margin becomes 8 dp; after closing, it goes back to
                    // 0.
                    if (targetExpanded) {

                        binding.frameLayout.layoutParams =
                            (binding.frameLayout.layoutParams as ViewGroup.MarginLayoutParams)
                                .apply {
                                    setMargins(
                                        leftMargin,
                                        dpToPx(context, 8f),
                                        rightMargin,
                                        bottomMargin
                                    )
                                }

                    } else {

                        // 收起后重置 margin
                        binding.frameLayout.layoutParams = (binding.frameLayout.layoutParams as ViewGroup.MarginLayoutParams)
                            .apply { setMargins(leftMargin, 0, rightMargin, bottomMargin) }

                    }

                }

            })

            duration = 200
            interpolator = DecelerateInterpolator(1.5f)

        }

        panelAnimator?.cancel()
        panelAnimator = animator
        animator.start()

    }

    /**
     * 切换筛选按钮展开状态
     */
    private fun setFilterExpanded(expand: Boolean) {

        // Returns early when the state does not change, so the tint animation runs only on a real
        // switch.
        if (filterExpanded == expand) return
        filterExpanded = expand

        // 按钮颜色动画：展开时正向播放，收起时反向播放
        ValueAnimator.ofArgb(-13814472, -8492844).apply {
            addUpdateListener { anim ->
                binding.imageView13.imageTintList = ColorStateList.valueOf(anim.animatedValue as Int)
            }
            duration = 100
            // reverse plays the same 100 ms tint from the end color back to the start color when
            // the panel closes.
            if (filterExpanded) start() else reverse()
        }

    }

    /**
     * 更新分类数据到UI
     */
    fun populateCategoryTabs(categories: List<GoodsCategoryData>) {

        // The tabs are rebuilt from scratch on every call, starting with the "all" tab at position
        // 0.
        binding.tabLayout1.removeAllTabs()

        val allTab = binding.tabLayout1.newTab().apply {
            text = getLocalizedString(R.string.all)
        }

        // Only categories with an id get a tab, and categoryList holds those ids in the same
        // order, so tab position p maps to categoryList[p - 1]. Example: ids 5, null and 9 give
        // the tabs all, 5 and 9 and the list [5, 9]. Position 2 selects 9, and position 0 gives
        // getOrNull(-1), which is null.
        val categoryList = mutableListOf<Long>().apply {
            addAll(categories.mapNotNull { it.id })
        }

        binding.tabLayout1.addTab(allTab)

        categories.forEach { category ->

            if (category.id != null) {
                val newTab = binding.tabLayout1.newTab().apply {
                    text = category.name
                }
                binding.tabLayout1.addTab(newTab)
            }

        }

        // Clears the listeners from earlier calls, so that each selection runs only one reload.
        binding.tabLayout1.clearOnTabSelectedListeners()

        // Load-more stays switched off here. The listener below works out categoryId again from
        // the selected tab and loads the next page.
        binding.refreshLayout.setEnableLoadMore(false)

        // 设置加载更多监听器
        binding.refreshLayout.setOnLoadMoreListener {

            categoryId = categoryList.getOrNull(binding.tabLayout1.selectedTabPosition - 1)

            if (useLegacyApi) {
                loadLegacyGoods()
            } else {
                loadGoods()
            }

        }

        binding.tabLayout1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 第一个标签为全部，其余依次对应分类
                tab?.also {
                    // A null tab keeps the previous categoryId, but the list still restarts at
                    // page 1.
                    categoryId = categoryList.getOrNull(it.position - 1)
                }

                // 重置页码
                page = 0
                reachedEnd = false
                isLoading = false

                if (useLegacyApi) {
                    loadLegacyGoods()
                } else {
                    loadGoods()
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

    }

    /**
     * 切换排序按钮展开状态
     */
    private fun setSortExpanded(expand: Boolean) {

        // Same early return and 100 ms tint as setFilterExpanded, applied to imageView14's
        // background tint.
        if (sortExpanded == expand) return
        sortExpanded = expand

        // 按钮颜色动画：展开时正向播放，收起时反向播放
        ValueAnimator.ofArgb(-13814472, -8492844).apply {
            addUpdateListener { anim ->
                binding.imageView14.backgroundTintList = ColorStateList.valueOf(anim.animatedValue as Int)
            }
            duration = 100
            if (sortExpanded) start() else reverse()
        }

    }

    /**
     * Loads the next page of goods rows through ShopApi.listGoods. It returns at once without
     * credentials, while a load is in flight, or after the last page. page is incremented before
     * the request, so after a reset this asks for page 1. A response is used only if its request
     * id still matches: it clears isLoading, marks the end when the page is empty and appends the
     * rows. With append true it also finishes the refresh layout's load-more.
     */
    fun loadLegacyGoods(append: Boolean = false) {

        if (!hasUserCredentials(RememberApplication.instance)) {
            return
        }

        if (isLoading || reachedEnd) return
        isLoading = true

        page++
        val currentPage = page

        // 新请求ID（仅在首页时）
        if (currentPage == 1) {

            // A new id here means that responses to earlier requests no longer match and are
            // dropped when they arrive.
            requestId = UUID.randomUUID().toString()

            // 清空当前列表
            (binding.recyclerView.adapter as? DisplayGoodsAdapter)?.apply {

                val oldCount = items.size

                items.clear()
                // The rows' days and progress, and later row refreshes, count from this load's instant.
                nowMillis = System.currentTimeMillis()

                // Uses the count taken before clear, so the adapter is told exactly how many rows
                // went away.
                notifyItemRangeRemoved(0, oldCount)

            }

        }

        // Captured before sending; the callback compares it with requestId as it stands when the
        // response arrives.
        val currentRequestId = requestId

        ShopApi.instance.listGoods(
            categoryId,
            currentPage,
            sortType.sortType,
            filterType
        ) { list: List<DisplayGoodsItem> ->

            // 忽略过期请求的结果
            if (currentRequestId == requestId) {
                isLoading = false
                // An empty page ends paging until the next reset; a page that is short but not
                // empty does not.
                if (list.isEmpty()) reachedEnd = true
                (binding.recyclerView.adapter as? DisplayGoodsAdapter)?.apply {
                    val start = items.size
                    items.addAll(list)
                    notifyItemRangeInserted(start, list.size)
                }
                if (append) binding.refreshLayout.finishLoadMore()
            }

        }

    }

    /**
     * Same flow, guards and request-id check as loadLegacyGoods, but the rows come from a
     * "/goods/item/list" request. Its category, page, sort and filter parameters are built with
     * buildParams.
     */
    fun loadGoods(append: Boolean = false) {

        if (!hasUserCredentials(RememberApplication.instance)) {
            return
        }

        if (isLoading || reachedEnd) return

        isLoading = true

        page++
        val currentPage = page

        // 新请求ID（仅在首页时）
        if (currentPage == 1) {

            requestId = UUID.randomUUID().toString()

            // 清空当前列表
            (binding.recyclerView.adapter as? DisplayGoodsAdapter)?.apply {

                val oldCount = items.size

                items.clear()
                // The rows' days and progress, and later row refreshes, count from this load's instant.
                nowMillis = System.currentTimeMillis()

                notifyItemRangeRemoved(0, oldCount)

            }

        }

        val currentRequestId = requestId

        ShopApi.instance.request(
            "/goods/item/list",
            buildParams(
                arrayOf<Any?>(
                    "category", categoryId,
                    "page", currentPage,
                    "sort", sortType.sortType,
                    "filter", filterType
                ),
                true
            )
        ) { list: List<DisplayGoodsItem> ->

            // 忽略过期请求的结果
            if (currentRequestId == requestId) {
                isLoading = false
                if (list.isEmpty()) reachedEnd = true
                (binding.recyclerView.adapter as? DisplayGoodsAdapter)?.apply {
                    val start = items.size
                    items.addAll(list)
                    notifyItemRangeInserted(start, list.size)
                }
                if (append) binding.refreshLayout.finishLoadMore()
            }

        }

    }

    /**
     * 设置筛选类型
     */
    fun applyFilter(type: Int) {

        // When the current filter is exactly ALL, the ALL bit is toggled off the new value.
        // Example: filterType is ALL and the NO_EXPIRED option is tapped, so type is ALL xor
        // NO_EXPIRED; the xor here removes ALL and leaves NO_EXPIRED alone.
        var mutableType = type

        // 当前为全部时，去掉全部标记
        if (this.filterType == FilterType.ALL.value) {
            mutableType = mutableType xor FilterType.ALL.value
        }

        filterType = mutableType

        // With no flags set the indicator icon is cleared.
        if (filterType == 0) {
            binding.imageView3.setImageResource(0)
        } else {

            // A value of exactly ALL also counts as 0 and clears the icon. Otherwise the number of
            // entries that hasFilterFlags reports picks the check icon for 1 to 4, and any other
            // count clears it.
            val filterFlags = if (filterType == FilterType.ALL.value) 0 else {

                FilterType.entries.count { it.hasFilterFlags(filterType) }

            }

            binding.imageView3.setImageResource(

                if (filterFlags == 4) R.drawable.ic_check_4_icon else
                    if (filterFlags == 3) R.drawable.ic_check_3_icon else
                        if (filterFlags == 2) R.drawable.ic_check_2_icon else
                            if (filterFlags == 1) R.drawable.ic_check_1_icon else 0

            )

        }

        // Any filter change restarts paging from page 1.
        page = 0
        reachedEnd = false
        isLoading = false
        if (useLegacyApi) {
            loadLegacyGoods()
        } else {
            loadGoods()
        }

    }

    /**
     * 切换排序面板
     */
    fun toggleSortPanel() {

        // 按当前排序类型刷新各选项
        fun updateSortItems() {

            // An ascending type shows the icon at 0 degrees and a descending type turns it 180
            // degrees; in both cases it fades in.
            fun updateIcon(icon: View?, isSelected: Boolean) {
                with(icon) {
                    this?.rotation = if (isSelected) 0f else 180f
                    this?.fadeIn()
                }
            }

            // 重置所有颜色和图标
            sortBinding?.sortPriceLabel?.setTextColor(-7434610)
            sortBinding?.sortDateLabel?.setTextColor(-7434610)
            sortBinding?.sortNameLabel?.setTextColor(-7434610)
            sortBinding?.sortOtherLabel?.setTextColor(-7434610)
            sortBinding?.sortCountLabel?.setTextColor(-7434610)
            sortBinding?.sortPriceIcon?.fadeInvisible()
            sortBinding?.sortDateIcon?.fadeInvisible()
            sortBinding?.sortNameIcon?.fadeInvisible()
            sortBinding?.sortOtherIcon?.fadeInvisible()
            sortBinding?.sortCountIcon?.fadeInvisible()

            // 更新当前排序项的颜色和图标
            when (sortType) {

                // Each ascending/descending pair highlights one row: NAME the price row,
                // EXPIRED_TIME the date row, CREATE_TIME the name row, UPDATE_TIME the other row
                // and REMAINING_STOCK the count row.
                SortType.NAME, SortType.NAME_DESC -> {
                    sortBinding?.sortPriceLabel?.setTextColor(-8492844)
                    updateIcon(sortBinding?.sortPriceIcon, sortType == SortType.NAME)
                }

                SortType.EXPIRED_TIME, SortType.EXPIRED_TIME_DESC -> {
                    sortBinding?.sortDateLabel?.setTextColor(-8492844)
                    updateIcon(sortBinding?.sortDateIcon, sortType == SortType.EXPIRED_TIME)
                }

                SortType.CREATE_TIME, SortType.CREATE_TIME_DESC -> {
                    sortBinding?.sortNameLabel?.setTextColor(-8492844)
                    updateIcon(sortBinding?.sortNameIcon, sortType == SortType.CREATE_TIME)
                }

                SortType.UPDATE_TIME, SortType.UPDATE_TIME_DESC -> {
                    sortBinding?.sortOtherLabel?.setTextColor(-8492844)
                    updateIcon(sortBinding?.sortOtherIcon, sortType == SortType.UPDATE_TIME)
                }

                SortType.REMAINING_STOCK, SortType.REMAINING_STOCK_DESC -> {
                    sortBinding?.sortCountLabel?.setTextColor(-8492844)
                    updateIcon(sortBinding?.sortCountIcon, sortType == SortType.REMAINING_STOCK)
                }

                else -> {} // 无需操作

            }

        }

        // 容器内未填充则填充
        if (sortBinding == null) {

            // Inflated once, with all five direction icons hidden at first.
            val newBinding = ActionSortLayoutBinding.bind(binding.viewStub2.inflate())

            newBinding.sortPriceIcon.fadeInvisible()
            newBinding.sortDateIcon.fadeInvisible()
            newBinding.sortNameIcon.fadeInvisible()
            newBinding.sortOtherIcon.fadeInvisible()
            newBinding.sortCountIcon.fadeInvisible()

            sortBinding = newBinding

        }

        // isFilter is captured before setFilterExpanded(false) changes filterExpanded, so an open
        // filter panel still fades out.
        val isOpen = !sortExpanded

        val isFilter = filterExpanded

        setSortExpanded(isOpen)

        setFilterExpanded(false)

        // The top margin at the start of the animation. It is kept on every frame while opening
        // and set to 0 on every frame while closing.
        val fromTopMargin =
            (binding.frameLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        if (isOpen) {

            sortBinding?.root?.apply {
                fadeIn()
            }

        }

        if (isFilter) {

            filterBinding?.root?.apply {
                fadeOut()
            }

        }

        // Restyles the rows on every toggle, including a close.
        updateSortItems()

        // 设置排序按钮点击监听器，再次点击同一项切换升降序
        sortBinding?.apply {
            // Tapping the row of the current ascending type switches to its descending type; any
            // other state, including the descending type, picks the ascending one. Example: from
            // CREATE_TIME a tap on the name row gives CREATE_TIME_DESC and another tap gives
            // CREATE_TIME again, while a tap on the date row gives EXPIRED_TIME. Each tap reloads
            // through setSortType.
            sortNameLayout.setOnClickListener {
                setSortType(if (sortType == SortType.CREATE_TIME) SortType.CREATE_TIME_DESC else SortType.CREATE_TIME)
                updateSortItems()
            }
            sortDateLayout.setOnClickListener {
                setSortType(if (sortType == SortType.EXPIRED_TIME) SortType.EXPIRED_TIME_DESC else SortType.EXPIRED_TIME)
                updateSortItems()
            }
            sortCountLayout.setOnClickListener {
                setSortType(if (sortType == SortType.REMAINING_STOCK) SortType.REMAINING_STOCK_DESC else SortType.REMAINING_STOCK)
                updateSortItems()
            }
            sortPriceLayout.setOnClickListener {
                setSortType(if (sortType == SortType.NAME) SortType.NAME_DESC else SortType.NAME)
                updateSortItems()
            }
            sortOtherLayout.setOnClickListener {
                setSortType(if (sortType == SortType.UPDATE_TIME) SortType.UPDATE_TIME_DESC else SortType.UPDATE_TIME)
                updateSortItems()
            }
        }

        // 展开高度
        val targetHeight = if (isOpen) {
            dpToPx(context, 38f)
        } else {
            0
        }
        // Animates from the current height to 38 dp when opening or 0 when closing. Unlike the
        // filter panel, no padding is added.
        val currentHeight = binding.frameLayout.layoutParams.height

        var canceled = false

        val animator = ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            addUpdateListener { anim ->
                val h = anim.animatedValue as Int
                binding.frameLayout.layoutParams = binding.frameLayout.layoutParams.apply {
                    height = h
                    if (this is ViewGroup.MarginLayoutParams) {
                        setMargins(leftMargin, if (isOpen) fromTopMargin else 0, rightMargin, bottomMargin)
                    }
                }
            }
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only a close that runs to the end resets the top margin; an open that
                    // finishes keeps the margin set during its frames.
                    if (canceled || isOpen) return
                    // 收起后重置 margin
                    binding.frameLayout.layoutParams = (binding.frameLayout.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply { setMargins(leftMargin, 0, rightMargin, bottomMargin) }
                }
            })
            duration = 200
            interpolator = DecelerateInterpolator(1.5f)
        }

        // Cancels whichever panel animation is running, filter or sort, before this one takes over
        // the container.
        panelAnimator?.cancel()
        panelAnimator = animator
        animator.start()

    }

    /**
     * 按展示样式设置布局管理器
     */
    /** setLayoutManager, as the style switch (GoodsClickListener) names it. */
    fun setupLayoutManager(context: Context, adapter: DisplayGoodsAdapter) = setLayoutManager(context, adapter)

    /**
     * StyleA yields a 3-column GridLayoutManager and other styles a vertical list. Both override
     * smoothScrollToPosition to scroll with LinearSmoothScrollerCustom aimed at the target. The
     * variable is typed LinearLayoutManager because GridLayoutManager extends it.
     */
    private fun setLayoutManager(context: Context, adapter: DisplayGoodsAdapter) {

        val layoutManager: LinearLayoutManager = when (adapter.preViewStyle) {
            PreviewStyle.StyleA -> {
                object : GridLayoutManager(context, 3) {
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView,
                        state: RecyclerView.State,
                        position: Int
                    ) {
                        val smoothScroller = LinearSmoothScrollerCustom(context, position)
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }
            }
            else -> {
                object : LinearLayoutManager(activity, VERTICAL, false) {
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView,
                        state: RecyclerView.State,
                        position: Int
                    ) {
                        val smoothScroller = LinearSmoothScrollerCustom(context, position)
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }
            }
        }

        binding.recyclerView.layoutManager = layoutManager

    }

    /**
     * EventBus delivers on the main thread, so the category reload can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCategoryEvent(e: RefreshCategoryEvent) {
        queryAllCategory()
    }

    /**
     * Handles a GoodsEvent by refreshing one row, removing one row or reloading the list,
     * depending on the event type and the row kind on screen. When the row kind does not match,
     * the event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshGoodsList(event: GoodsEvent) {

        val goodsId = event.goodsId

        when (event.type) {

            GoodsEvent.Type.Favorite -> {

                // A positive goods id refreshes one goods row; zero or less reloads the list from
                // page 1.
                if (goodsId > 0L) {

                    val adapter = binding.recyclerView.adapter

                    // 合并展示模式
                    if (adapter is DisplayGoodsAdapter && adapter.appendEnabled) {

                        // Every row is cast to DisplayGoodsItem and matched on info.id. The index
                        // is -1 when no row matches, and it is passed on as is.
                        val index = adapter.items.indexOfFirst { (it as DisplayGoodsItem).info.id == goodsId }

                        // The detail comes back through GoodsDetailCallback, which receives the
                        // adapter, the row index, a REFRESH_GOODS message and this fragment.
                        ShopApi.instance.getGoodsDetail(goodsId, GoodsDetailCallback(adapter, index, EventMessage(GoodsAction.REFRESH_GOODS, goodsId), this))

                        return

                    }

                } else {

                    this.page = 0
                    this.reachedEnd = false
                    this.isLoading = false

                    if (useLegacyApi) {
                        this.loadLegacyGoods()
                    } else {
                        this.loadGoods()
                    }

                }

            }

            // Removes the goods row with this id, but only while goods rows are shown.
            GoodsEvent.Type.PreviewUpdate -> {

                val adapter = binding.recyclerView.adapter

                // 合并展示模式
                if (adapter is DisplayGoodsAdapter && adapter.appendEnabled) {

                    val index = adapter.items.indexOfFirst { (it as DisplayGoodsItem).info.id == goodsId }

                    adapter.removeItem(index)

                    return

                }

            }

            GoodsEvent.Type.ListView -> {

                // Unlike Favorite, item rows are matched on both their goods id and their item id
                // (event.id).
                if (goodsId > 0L && event.id > 0L) {

                    val adapter = binding.recyclerView.adapter

                    // 非合并展示模式
                    if (adapter is DisplayGoodsAdapter && !adapter.appendEnabled) {

                        // Both the goods id and the item id must match on the same row.
                        val index = adapter.items.indexOfFirst {
                            (it as DisplayGoodsItem).info.goodsId == goodsId && it.info.id == event.id
                        }

                        // Fetches that item's detail and hands the adapter, the row index, a
                        // REFRESH_ITEM message and this fragment to ItemDetailCallback2.
                        ShopApi.instance.getGoodsItemDetail(event.goodsId, event.id, ItemDetailCallback2(adapter, index, EventMessage(GoodsAction.REFRESH_ITEM, event.id, event.goodsId), this))

                        return

                    }

                } else {

                    // A missing goods id or item id reloads the list from page 1.
                    this.page = 0
                    this.reachedEnd = false
                    this.isLoading = false

                    if (useLegacyApi) {
                        this.loadLegacyGoods()
                    } else {
                        this.loadGoods()
                    }

                }

            }

            // Removes the item row that matches both ids, but only while item rows are shown.
            GoodsEvent.Type.FavoriteRemove -> {

                val adapter = binding.recyclerView.adapter

                // 非合并展示模式
                if (adapter is DisplayGoodsAdapter && !adapter.appendEnabled) {

                    val index = adapter.items.indexOfFirst {
                        (it as DisplayGoodsItem).info.goodsId == goodsId && it.info.id == event.id
                    }

                    adapter.removeItem(index)

                    return

                }

            }

            else -> {}

        }

    }

    /**
     * Reloads the categories only when the event's flag is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(e: RefreshUserInfoEvent) {

        // 更新分类列表
        if (e.flag) {

            queryAllCategory()

        }

    }

    companion object {
        /**
         * Restyles the filter options after the filter changed (FilterClickListener): a set flag
         * shows its option selected, the others plain.
         */
        @JvmStatic
        fun updateFilterItems(fragment: MainFragment, binding: ActionFilterLayoutBinding) {
            // Pairs each FilterType with its option view, the same pairs the panel's own restyle
            // uses. With a filterType of 0 every option is styled plain here, while opening the
            // panel draws them all selected.
            listOf(
                FilterType.ALL to binding.allView,
                FilterType.NO_EXPIRED to binding.resetView,
                FilterType.EXPIRED to binding.doneView,
                FilterType.USED to binding.statusView,
                FilterType.OPENED to binding.typeView,
            ).forEach { (type, view) ->
                val selected = type.hasFilterFlags(fragment.filterType)
                animateBackgroundColor(if (selected) -1316616 else -526345, 200L, view)
                animateTextColor(view, if (selected) -8492844 else -7895161)
            }
        }
    }
}
