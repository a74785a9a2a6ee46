/*
 * Shows the history of one goods entry as a filterable list, using the goods_id, item_id and
 * goods_detail values from the fragment's arguments. initView waits for three locally loaded
 * lists, then requests /goods/history and builds a HistoryAdapter from the response, the parsed
 * goods detail and those lists. The integer filterType is shared by the adapter, the six filter
 * options and the saved preference, and outside handlers reach the private steps through the
 * companion. The filter panel's views are set up on the first tap of the filter image, which fades
 * in only once the history has loaded.
 */
package com.telbevo.remember.ui.fragment

import app.image2.RequestParams

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.HistoryFragmentBinding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.adapter.HistoryAdapter
import com.telbevo.remember.ui.base.BaseFragment

import app.feedback.HistoryActionType
import app.ui.handlers.HistoryActionClickHandler
import app.ui.handlers.HistoryFilterClickListener

import app.api.ShopApi

import drawable.DividerDrawable

import app.util2.Defaults
import app.util2.PreferenceUtils
import app.util2.animateBackgroundColor
import app.util2.animateTextChange
import app.util2.createRoundedDrawable
import app.util2.dipToPx
import app.util2.fadeOut
import util.loadGoodsTags
import util.loadHistoryRecords
import util.loadItemTags
import util.runTask
import app.util2.setDebouncedClickListener
import app.util2.setFadeVisible
import android.widget.TextView
import app.openapi.base.AbstractDataHolder
import com.google.gson.Gson
import com.telbevo.remember.net.data.HistoryBean
import okhttp3.FormBody

class HistoryActionFragment : BaseFragment<HistoryFragmentBinding>() {
    companion object {
        /** The screen's own steps, for the history handlers that drive it from outside. */
        @JvmStatic
        fun updateFilterButtons(fragment: HistoryActionFragment) = fragment.updateFilterButtons()

        @JvmStatic
        fun getGoodsDetail(fragment: HistoryActionFragment) = fragment.getGoodsDetail()

        /**
         * Calling this again re-creates every option's background and replaces its click listener.
         */
        @JvmStatic
        fun setupFilterViews(fragment: HistoryActionFragment) = fragment.setupFilterViews()
    }

    /**
     * Wall-clock milliseconds at which all three lists were in and the history request was sent; 0
     * until then.
     */
    var lastLoadTime = 0L

    /**
     * -1 until initView loads the saved value, so the xor branch in setFilterType cannot fire on
     * that first call.
     */
    @JvmField var filterType = -1

    /**
     * Fade length in ms for the list, title, filter image and filter panel; starts at 950 and is
     * set to 300 when loadHistory proceeds, before the history request goes out.
     */
    var animDuration = 950L

    /** animDuration, as the history loaders name it. */
    val itemAnimDuration: Long
        get() = animDuration

    /**
     * Stores the new value, except when the current value is exactly 1: then the incoming value
     * has its lowest bit flipped, e.g. from 1, passing 1 stores 0 and passing 4 stores 5; from -1
     * or any other value the input is kept as is.
     */
    fun setFilterType(filterType: Int) {
        this.filterType =
            if (this.filterType == 1) filterType xor 1 else filterType


        // Before the history arrives there is no HistoryAdapter, so the call only stores the
        // value; afterwards the list is refiltered and list and empty-state title swap with no
        // fade.
        val adapter = binding.historyList.adapter as? HistoryAdapter
        if (adapter != null) {
           adapter.refreshItems(this.filterType)

            binding.historyList.setFadeVisible(adapter.itemCount != 0, 0L)
            binding.titleText.setFadeVisible(adapter.itemCount == 0, 0L)
        }
    }


    override fun initView(context: Context) {
        // Pads the root's top by the status bar height, keeping the other three paddings.
        binding.root.let {
            val statusBarHeight =
                ImmersionBar.getStatusBarHeight(this)                 // 动态获取状态栏高度
            it.setPadding(it.paddingLeft, statusBarHeight, it.paddingRight, it.paddingBottom)
        }
        binding.backImage.setDebouncedClickListener(HistoryActionClickHandler(this, 0))

        binding.historyList.layoutManager = LinearLayoutManager(context)


        // Captured by loadHistory below; each stays null until its loader has returned.
        var records: List<Any>? = null
        var goodsTags: List<Any>? = null
        var itemTags: List<Any>? = null

        // Runs each time a list arrives; only goes on once all three are there
        fun loadHistory() {
            if (records != null && goodsTags != null && itemTags != null) {
                // The shortened item animations apply to later adapter changes, such as
                // refiltering when the filter changes.
                binding.historyList.itemAnimator?.apply {
                    addDuration = 150  // 缩短添加动画
                    removeDuration = 200  // 缩短删除动画
                    moveDuration = 150  // 缩短移动动画
                    changeDuration = 150  // 缩短变化动画
                }
                animDuration = 300
                val recordList = records!!
                val goodsTagList = goodsTags!!
                val itemTagList = itemTags!!
                lastLoadTime = System.currentTimeMillis()

                // A missing goods_id argument sends 0; item_id is sent only when positive, and
                // otherwise null is passed as its value, e.g. item_id 0 gives null.
                val goodsId = arguments?.getLong("goods_id", 0L) ?: 0L
                val itemId = if ((arguments
                        ?.getLong("item_id", 0L) ?: 0L) > 0L
                ) arguments?.getLong("item_id", 0L) ?: 0L else null

                ShopApi.instance.request(
                    "/goods/history",
                    RequestParams.buildParams(arrayOf<Any?>("goods_id", goodsId, "item_id", itemId), true)
                ) { history ->
                    if (history == null)
                        // A failed request leaves the list without an adapter and the filter image
                        // faded out.
                        return@request

                    // refreshItems has to run before itemCount is read, so that the visibility
                    // below reflects the current filter rather than the unfiltered data.
                    val adapter = HistoryAdapter(getGoodsDetail(), history, recordList, goodsTagList, itemTagList)
                    binding.historyList.adapter = adapter
                    adapter.refreshItems(filterType)
                    // Exactly one of list and title ends up shown; the title stands for an empty
                    // result under the current filter.
                    binding.historyList.setFadeVisible(adapter.itemCount != 0, animDuration)
                    binding.titleText.setFadeVisible(adapter.itemCount == 0, animDuration)
                    binding.filterImage.setFadeVisible(true, animDuration)
                }
            }
        }


        // Runs before any adapter exists, so it only stores the saved filter, default 1; the
        // stored preference must be an Int or the cast throws.
        setFilterType(
            PreferenceUtils.loadPreference(
                context, "history_filter_type",
                1
            ) as Int
        )
        // Tapping the search card scrolls the list back to its first item.
        binding.searchCard.setDebouncedClickListener({
            binding.historyList.smoothScrollToPosition(0)
        })

        // The three loaders run one after another inside the task, then loadHistory is called once
        // with all three set.
        runTask {
            records = loadHistoryRecords(context)
            goodsTags = loadGoodsTags(context)
            itemTags = loadItemTags(context)
            loadHistory()
        }

        // Null until the first tap, so setupFilterViews runs at most once per initView.
        var filterSetUp: Boolean? = null
        // Both start faded out; the image fades back in only after a non-null history response.
        binding.filterImage.fadeOut()
        binding.filterLayout.root.fadeOut()
        binding.filterImage.setDebouncedClickListener({
            if (filterSetUp == null) {
                setupFilterViews()
                filterSetUp = true
            }
            // Toggles the panel: it is shown when not currently VISIBLE and hidden otherwise.
            binding.filterLayout.root.setFadeVisible(
                binding.filterLayout.root.visibility != View.VISIBLE,
                animDuration
            )
        })

    }

    /** /goods/history: the parsed history, or null when the request fails. */
    private fun ShopApi.request(url: String, params: FormBody, callback: (HistoryBean?) -> Unit) {
        // Folds the holder's two callbacks into one nullable result; the error message itself is
        // dropped.
        request(url, params, object : AbstractDataHolder<HistoryBean>(HistoryBean::class.java) {
            override fun onSuccess(baseResp: HistoryBean) {
                callback(baseResp)
            }

            override fun onErrorMessage(msg: String) {
                callback(null)
            }
        })
    }

    /** Fades the option's text to [textColor], keeping its text. */
    private fun TextView.animateTextChange(textColor: Int) = animateTextChange(color = textColor)

    /**
     * Inflates the screen's binding from the fragment's own layoutInflater.
     */
    override fun inflateBinding(): ViewBinding =
        HistoryFragmentBinding.inflate(layoutInflater)

    /**
     * Parses the goods_detail JSON argument anew on every call, using the value held by
     * Defaults.apiClient; that value must be a Gson or the cast throws.
     */
    private fun getGoodsDetail(): GoodsDetailBean {
        return (Defaults.apiClient.value as Gson).fromJson(
            arguments?.getString("goods_detail"),
            GoodsDetailBean::class.java
        )
    }


    private fun updateFilterButtons() {
        // Each option is checked on its own against filterType: a selected type gets the second
        // color of each pair below, an unselected one the first. Options map to types as third
        // ALL, fifth TAKE_AWAY, first ADD, sixth USED, fourth OPEN, second ADJUST.
        val thirdOptionBackgroundColor = if (!HistoryActionType.isSelected(HistoryActionType.ALL, filterType)) -1052689 else -2040336
        val thirdOptionTextColor = if (!HistoryActionType.isSelected(HistoryActionType.ALL, filterType)) -7829368 else -8492844

        val fifthOptionBackgroundColor = if (!HistoryActionType.isSelected(HistoryActionType.TAKE_AWAY, filterType)) -1052689 else -2040336
        val fifthOptionTextColor = if (!HistoryActionType.isSelected(HistoryActionType.TAKE_AWAY, filterType)) -7829368 else -8492844

        val firstOptionBackgroundColor = if (!HistoryActionType.isSelected(HistoryActionType.ADD, filterType)) -1052689 else -2040336
        val firstOptionTextColor = if (!HistoryActionType.isSelected(HistoryActionType.ADD, filterType)) -7829368 else -8492844

        val sixthOptionBackgroundColor = if (!HistoryActionType.isSelected(HistoryActionType.USED, filterType)) -1052689 else -2040336
        val sixthOptionTextColor = if (!HistoryActionType.isSelected(HistoryActionType.USED, filterType)) -7829368 else -8492844

        val fourthOptionBackgroundColor = if (!HistoryActionType.isSelected(HistoryActionType.OPEN, filterType)) -1052689 else -2040336
        val fourthOptionTextColor = if (!HistoryActionType.isSelected(HistoryActionType.OPEN, filterType)) -7829368 else -8492844

        val secondOptionBackgroundColor = if (!HistoryActionType.isSelected(HistoryActionType.ADJUST, filterType)) -1052689 else -2040336
        val secondOptionTextColor = if (!HistoryActionType.isSelected(HistoryActionType.ADJUST, filterType)) -7829368 else -8492844

        // 使用动画方式更新按钮属性
        binding. filterLayout. thirdOptionText.animateBackgroundColor(
            thirdOptionBackgroundColor,
            200
        )
        // The background fades over 200 ms; the text color goes through the local
        // animateTextChange overload, picked by the named textColor argument.
        binding. filterLayout. thirdOptionText.animateTextChange(textColor = thirdOptionTextColor)
        binding. filterLayout.  fifthOptionText.animateBackgroundColor(
            fifthOptionBackgroundColor,
            200
        )
        binding.filterLayout.   fifthOptionText.animateTextChange(textColor = fifthOptionTextColor)
        binding. filterLayout.  firstOptionText.animateBackgroundColor(
            firstOptionBackgroundColor,
            200
        )
        binding. filterLayout.  firstOptionText.animateTextChange(textColor = firstOptionTextColor)
        binding. filterLayout.  sixthOptionText.animateBackgroundColor(
            sixthOptionBackgroundColor,
            200
        )
        binding. filterLayout.  sixthOptionText.animateTextChange(textColor = sixthOptionTextColor)
        binding. filterLayout.  fourthOptionText.animateBackgroundColor(
            fourthOptionBackgroundColor,
            200
        )
        binding. filterLayout.  fourthOptionText.animateTextChange(textColor = fourthOptionTextColor)
        binding. filterLayout.  secondOptionText.animateBackgroundColor(
            secondOptionBackgroundColor,
            200
        )
        binding.  filterLayout. secondOptionText.animateTextChange(textColor = secondOptionTextColor)
    }
    private fun setupFilterViews() {
        // Ten dp of divider space between the options in the panel.
        val gap = dipToPx(context, 10f)
        binding.filterLayout.root.dividerDrawable =
            DividerDrawable(gap)
        // 初始化按钮状态
        binding.   filterLayout.thirdOptionText.background = createRoundedDrawable(
            -1052689, dipToPx(context, 4f)
        )
            binding  . filterLayout.fifthOptionText.background = createRoundedDrawable(
            -1052689, dipToPx(context, 4f)
        )
            binding  . filterLayout.firstOptionText.background = createRoundedDrawable(
            -1052689, dipToPx(context, 4f)
        )
            binding   .filterLayout.fourthOptionText.background = createRoundedDrawable(
            -1052689, dipToPx(context, 4f)
        )
            binding  . filterLayout.sixthOptionText.background = createRoundedDrawable(
            -1052689, dipToPx(context, 4f)
        )
            binding . filterLayout.secondOptionText.background = createRoundedDrawable(
            -1052689, dipToPx(context, 4f)
        )

        // Every option starts with the selected text color and the unselected background;
        // updateFilterButtons then animates each one to its actual state, so unselected options
        // fade their text away from this color.
        binding  . filterLayout.thirdOptionText.setTextColor(-8492844)
            binding . filterLayout.fifthOptionText.setTextColor(-8492844)
            binding . filterLayout.firstOptionText.setTextColor(-8492844)
            binding . filterLayout.fourthOptionText.setTextColor(-8492844)
            binding . filterLayout.sixthOptionText.setTextColor(-8492844)
            binding .  filterLayout.secondOptionText.setTextColor(-8492844)
        updateFilterButtons()
        // 设置点击监听器
        // Each option toggles its bit of the filter mask, recolors the buttons and saves the mask
        // under "history_filter_type".
        binding.  filterLayout.thirdOptionText.setOnClickListener(HistoryFilterClickListener(this, 0))
        // The index given to each listener does not follow the option's name: third 0, first 1,
        // fifth 2, fourth 3, sixth 4, second 5, with each index from 0 to 5 used once.
        binding.filterLayout.  fifthOptionText.setOnClickListener(HistoryFilterClickListener(this, 2))
        binding.  filterLayout.firstOptionText.setOnClickListener(HistoryFilterClickListener(this, 1))
        binding. filterLayout.   sixthOptionText.setOnClickListener(HistoryFilterClickListener(this, 4))
        binding.filterLayout.   fourthOptionText.setOnClickListener(HistoryFilterClickListener(this, 3))
        binding. filterLayout.   secondOptionText.setOnClickListener(HistoryFilterClickListener(this, 5))
    }
}
