/*
 * Shows the user's shopping list as a paged vertical list with a sort button, an add button and a
 * multi-select mode. initView installs the adapter and a scroll listener only when a host activity
 * exists, and requests the categories from ShopApi. The scroll listener calls loadPage, which
 * sends one page request at a time, guarded by isLoading and isRequesting. Each request carries
 * the page, the category and sessionId to its response callback. EventBus subscribers, run on the
 * main thread, track goods leaving or rejoining the list and react when a goods detail page
 * closes.
 */
package com.telbevo.remember.ui.fragment

import app.collections.ViewActionHandler
import android.content.Context
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import anim.AnimationInterpolators
import app.api.ShopApi
import app.manifest.AdapterCallback
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.databinding.ShoppingListFragmentBinding
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.LinearSmoothScrollerCustom
import com.telbevo.remember.widget.decoration.SpaceItemDecoration
import app.feedback.PreviewStyle as LayoutStyle
import org.greenrobot.eventbus.Subscribe
import events.EventMessage
import events.GoodsAction
import event.GoodsPageClosedEvent as GoodsDetailDestroyedEvent
import app.event.ShoppingListExistsEvent
import app.ui.handlers.ShoppingListDeleteClickListener as AddClickHandler
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ResponseCallback
import app.ui.handlers.ShoppingListResponseCallback
import app.ui.handlers.ShoppingListRunnable
import handlers.goodsDetailDestroyedTask
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.ThreadMode
import app.image2.RequestParams.buildParams
import app.image2.RequestParams.buildDefaultParams
import app.coroutines.CoroutineLauncher.scope as defaultScope
import kotlinx.coroutines.launch as launchTask
import app.util2.dpToPx
import app.util2.hasUserCredentials as isLoggedIn
import app.util2.setDebouncedClickListener
import app.goods.ui.ShoppingListSelection
import android.view.View
import com.telbevo.remember.ui.base.BaseActivity

/**
 * 显示用户购物清单
 */
class ShoppingListFragment : BaseFragment<ShoppingListFragmentBinding>() {
    companion object {
        /** Loads the next page of the list (loadPage), for the handlers that drive the screen. */
        @JvmStatic
        fun loadPage(fragment: ShoppingListFragment) = fragment.loadPage()
    }


    /**
     * loadPage refuses to run while this is true; this class only reads it and never sets it.
     */
    @JvmField
    var isRequesting = false
    @JvmField
    var categoryId: Long? = null
    /**
     * Last page number requested, raised before each request; while it is 0, the next loadPage
     * fetches page 1 and starts a new session.
     */
    @JvmField
    var pageNumber = 0
    @JvmField var isMultiSelect = false
    /**
     * Sent as the "order" parameter of every page request.
     */
    var sortOrder = 0
    /**
     * Set true by loadPage before each request and never cleared in this class, so further pages
     * wait until something else resets it.
     */
    @JvmField
    var isLoading = false

    /**
     *记录多选参数
     */
    val selectedGoods = CopyOnWriteArrayList<Long>()

    /**
     *用于分离不同的请求
     */
    var sessionId = ""


    override fun initView(context: Context) {
        System.currentTimeMillis()

        //状态栏适配
        binding.root.updatePadding(top = ImmersionBar.getStatusBarHeight(this))

        setDebouncedClickListener(binding.backButton, ViewActionHandler(
            this,
            11
        ))

        //移除所有的装饰器
        val itemList = binding.itemList
        // The bound is read once, and each pass removes index 0 while decorations remain, so every
        // decoration is removed even as the count shrinks.
        for (i in 0 until itemList.itemDecorationCount) {
            if (itemList.itemDecorationCount > 0) {
                itemList.removeItemDecorationAt(0)
            }
        }
        // Added after the clear, so running initView again still leaves exactly one spacing
        // decoration.
        binding.itemList.addItemDecoration(
            SpaceItemDecoration(
                0,
                dpToPx(
                    context,
                    2f
                ),
                55, null, null
            )
        )
        val recyclerView = binding.itemList
        val adapter = DisplayGoodsAdapter(context)
        adapter.displayStyle = LayoutStyle.StyleC
        binding.itemList.layoutManager =object : LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            // Smooth scrolls go through LinearSmoothScrollerCustom instead of the default
            // scroller, with the target set again after construction.
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                val smoothScroller: RecyclerView.SmoothScroller = LinearSmoothScrollerCustom(context, position)
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }

        // Without a host activity the list gets no adapter, so getDisplayGoodsAdapter returns null
        // and edit mode and the first-page clear do nothing.
        if (hostActivity != null) {
            adapter.listener = ShoppingListSelection(this, adapter)
            recyclerView.adapter = adapter
            // Clearing first keeps repeated initView calls from stacking paging listeners.
            binding.itemList.clearOnScrollListeners()
            // 滚动到已加载数据的一半时加载下一页
            binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.itemList.layoutManager
                    // The threshold is pageNumber * 10: after page 2 it is 20, so loadPage fires
                    // once position 20 is visible. At pageNumber 0 any scroll qualifies, and the
                    // loadPage flags stop repeat calls.
                    if (layoutManager is LinearLayoutManager
                        && layoutManager.findLastVisibleItemPosition() >= pageNumber * 20 * 0.5
                    ) {
                        loadPage()
                    }
                }
            })
        }

        /**
         * 初始化分类数据
         */
        ShopApi.instance.request(
            "/shoppingList/category",
            buildDefaultParams(true),
            ResponseCallback(
                this@ShoppingListFragment
            )
        )

        binding.sortButton.setOnClickListener(ClickDispatcher(
            this,
            6
        ))

        // ShoppingListDeleteClickListener, imported as AddClickHandler, receives the add button's
        // debounced clicks through the view-first helper below.
        setDebouncedClickListener(binding.addButton, AddClickHandler(this))
    }

    /**
     * Null when no adapter is set or the adapter is of another type.
     */
    private fun getDisplayGoodsAdapter(): DisplayGoodsAdapter? {
       return binding.itemList.adapter as? DisplayGoodsAdapter
    }


    override fun onBackPressed(): Boolean {

        // In multi-select, back only leaves that mode and consumes the press.
        return if (isMultiSelect) {
            setMultiSelect(false)
            true

        } else {
            return false
        }
    }

    /**
     * 设置是否显示多选布局
     */
    fun setMultiSelect(b: Boolean) {
        // Repeating the current state is ignored, so markApp, the button animation and the
        // clearing of selectedGoods each run only on a real change.
        if (isMultiSelect == b) {
            return
        }
        isMultiSelect = b

        if (b) {
            ShopApi.instance
                .markApp("shopping_list_multi", null)
        }
        //设置适配器的样式
        getDisplayGoodsAdapter() ?. run{
            setEditMode(isMultiSelect)
        }
        getDisplayGoodsAdapter()?.setEditMode(b)

        //控制按钮的动画
        if (b) {
                // Entering multi-select grows and fades the add button in over 100 ms, running
                // ShoppingListRunnable with 0 as the animation starts.
                binding.addButton.animate().apply {
                    scaleX(1f)
                    scaleY(1f)
                    alpha(1f)
                    setDuration(100)
                    interpolator = AnimationInterpolators.standard
                    withStartAction (ShoppingListRunnable(
                        this@ShoppingListFragment
                        , 0
                    ))
                    start()

                }

        } else {
            // Leaving multi-select discards the picked ids; the add button then shrinks to
            // nothing, and ShoppingListRunnable with 1 runs when that ends.
            selectedGoods.clear()
            binding.addButton.animate().apply {
                scaleX(0f)
                scaleY(0f)
                alpha(0f)
                setDuration(100)
                interpolator = AnimationInterpolators.standard
                withEndAction(ShoppingListRunnable(
                    this@ShoppingListFragment
                    , 1
                ))
            }

        }
    }

    /**
     * Ids are added when an event says the goods is absent or was removed, and taken out when it
     * is present again. Duplicates are kept: two absent events for id 5 and then one present event
     * leave one 5.
     */
    val goodsInShoppingList = CopyOnWriteArrayList<Long>()

    /**
     *记录商品在购物清单中的变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGoodsShoppingListExists(e: ShoppingListExistsEvent) {
        val id = e.goodsId
        if (!e.exists) {
            goodsInShoppingList.add(id)
        } else
            goodsInShoppingList.remove(id)
    }

    /**
     * 商品详情页面被销毁时的订阅方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun confirmGoodsDetailDestroyedEvent(e: GoodsDetailDestroyedEvent) {
        // The event's content is unused; goodsDetailDestroyedTask is launched with this fragment
        // on the shared coroutine scope.
        defaultScope().launchTask(
            block = goodsDetailDestroyedTask(this, null)
        )
    }

    /**
     *检查购物车中对应的物品是否被删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goodsRemovedEvent(e: EventMessage) {
        if (e.action == GoodsAction.REMOVED_GOODS) {
            goodsInShoppingList.add(e.goodsId)
        }
    }

    /**
     *分页加载更多
     */
    fun loadPage() {

        // Nothing is sent without user credentials or while a request is in flight.
        if (isLoggedIn(RememberApplication.instance) && !isLoading && !isRequesting
        ) {
            isLoading = true
            // Pre-increment: pageNumber 0 becomes page 1, the page actually requested.
            val page = ++pageNumber
            /**
             *第一页，重新生成数据会话
             */
            if (page == 1) {
                sessionId = UUID.randomUUID().toString()

                getDisplayGoodsAdapter()?.run {
                    // The size is read before clearing: with 40 rows, positions 0 through 39 are
                    // reported removed; read afterward, it would be 0.
                    val size = items.size
                    items.clear()
                    notifyItemRangeRemoved(0, size)
                }
            }

            // Parameters alternate key and value. The callback gets sessionId, page and categoryId
            // as they are now, so a response from an older session can be told apart.
            ShopApi.instance.request(
                "/shoppingList/list",
                buildParams(
                    arrayOf(
                        "page", page, "category",categoryId
                        , "order", sortOrder), true
                   ), ShoppingListResponseCallback(sessionId, this, page, categoryId)
            )
        }
    }

    /** Turns the list's edit (multi-select) rows on or off. */
    private fun DisplayGoodsAdapter.setEditMode(on: Boolean) {
        editMode = on
    }

    /** The hosting activity, while the fragment is attached. */
    private val hostActivity: BaseActivity<*>?
        get() = baseActivity

    /** Debounced click on [view], written with the view first. */
    private fun setDebouncedClickListener(view: View, callback: (View) -> Any?) =
        view.setDebouncedClickListener(callback)

    override fun inflateBinding(): ViewBinding {
        return ShoppingListFragmentBinding.inflate(layoutInflater)

    }
}
