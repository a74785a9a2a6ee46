/*
 * Collects a goods' name, photos, barcode, unit, category, tags, reminder, expiry and open state,
 * and submitGoods sends them to /goods/add. The form state lives in the fields below. Assigning
 * openStatus, expiredType or openExpiredType updates the matching rows and hints at once, so the
 * assignment is the update. Dates are read and written as "yyyy.MM.dd" text. Shelf lives are typed
 * as day, month or year counts and sent as seconds (a month is 30 days, a year 365) with a backend
 * type code. In edit mode the root starts transparent, and units and reminders are requested from
 * fillFromGoodsDetail instead of initView.
 */
package com.telbevo.remember.ui.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ShopApi
import app.diag.LogStore
import app.popup.ClickHandlerLambda
import app.ui.animation.SelectTypeItem
import app.ui.handlers.AddObjAnimatorListener
import app.ui.handlers.AddObjAnimatorListener2
import app.ui.handlers.AddObjCallback
import app.ui.handlers.AddObjClickHandler
import app.ui.handlers.AddObjClickLambda
import app.ui.handlers.AddObjClickRunnable
import app.ui.handlers.AddObjFragmentCallback
import app.ui.handlers.AddObjLayoutListener
import app.ui.handlers.AddObjTextWatcher
import app.ui.handlers.DeferredTask
import app.ui.handlers.DelayedTask
import app.ui.handlers.EnterKeyListener
import app.ui.handlers.GoodsTagClickListener
import app.ui.handlers.ToggleClickListener
import com.telbevo.remember.R
import com.telbevo.remember.data.AddGoodsItemBringData
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import common.PermissionCallback
import app.image2.RequestParams
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import util.PriceUtils

/**
 * Adds a goods, or edits one when the argument "editGoodsId" is given. The expiry and open-expiry
 * types hold Calendar fields: DAY_OF_YEAR (6), MONTH (2) or YEAR (1).
 */
class AddObjFragment : BaseFragment<AddObjFragmentBinding>() {

    /**
     * Empty means no barcode: submitGoods sends null for it, and fillFromGoodsDetail sets it only
     * from a non-empty value.
     */
    var barcode: String = ""
    var goodsDetail: GoodsDetailBean? = null
    /**
     * True when expiry is given as a shelf-life count in priceInput, false when priceInput holds
     * the expiry date. It decides what buildBringData and submitGoods read from that field.
     */
    var countMode = false
    /**
     * Starts from the "is_natural_time" preference, is replaced by a loaded goods' own flag, is
     * passed to PriceUtils.expiredTime for the hints, and is sent as 2 (true) or 1 (false).
     */
    var isNaturalTime = false
    /**
     * Sent as notification_id. fillFromGoodsDetail copies it from the loaded goods.
     */
    var notificationId: Long? = null

    /** The selected unit. */
    var notificationTitle: String? = null
    val notifications: MutableList<NotificationBean> = ArrayList()
    /**
     * When a loaded goods has no category object, a GoodsCategoryData is built from its categoryId
     * alone, so submitGoods still sends that id.
     */
    var category: GoodsCategoryData? = null

    /** The selected tags. */
    var imageList: List<GoodsTagData> = ArrayList()
    /**
     * While true, showOpenRows and toggleExpiredTypeDropdown switch views at once instead of
     * animating. It starts true.
     */
    @JvmField
    var instantTransition = true
    var isSubmitting = false

    /**
     * Depends only on whether the key is present, not on its value.
     */
    val isEditMode: Boolean
        get() = arguments?.containsKey("editGoodsId") == true

    /**
     * The equality check means showOpenRows, and its animation, runs only on a real change. For
     * this reason initView calls showOpenRows(false) directly, because assigning false to the
     * initial false would do nothing.
     */
    var openStatus = false
        set(value) {
            if (field == value) return
            field = value
            showOpenRows(value)
        }

    /**
     * There is no equality check, so every assignment refreshes the natural-month row and the
     * expiry hint, even when the value is the same.
     */
    var expiredType = Calendar.DAY_OF_YEAR
        set(value) {
            field = value
            showNaturalMonthRow()
            updateExpiredHint()
        }

    /**
     * Only the natural-month row follows a change here. The open hint is recomputed by
     * updateOpenHint.
     */
    var openExpiredType = Calendar.DAY_OF_YEAR
        set(value) {
            field = value
            showNaturalMonthRow()
        }

    override fun inflateBinding(): AddObjFragmentBinding = AddObjFragmentBinding.inflate(layoutInflater)

    override fun initView(context: Context) {
        val binding = binding
        // packageName + "_preferences" is the file that PreferenceManager uses for default shared
        // preferences. A stored 2 means natural time, and the default of 1 gives false.
        isNaturalTime = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getInt("is_natural_time", 1) == 2

        // photos
        val adapter = AddImageAdapter(context, 6, false)
        adapter.clipImageListener = LogStore(this, adapter, context, 2)
        binding.photoList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.photoList.adapter = adapter
        // Attaches ImageReorderCallback to the photo list as its ItemTouchHelper callback for
        // drags and swipes.
        ItemTouchHelper(ImageReorderCallback(this, context)).attachToRecyclerView(binding.photoList)

        // name, barcode and scan
        binding.codeInput.setOnKeyListener(EnterKeyListener(this, 0))
        binding.nameLayout.setOnClickListener { AddObjClickHandler(this, context, 1).invoke(it) }
        binding.nameIcon.setOnClickListener { AddObjClickHandler(this, context, 2).invoke(it) }

        // expiry: by date or by shelf life
        binding.remarkLabel.setOnClickListener { AddObjClickLambda(this, 1).invoke(it) }
        binding.footerValue.setOnClickListener { AddObjClickLambda(this, 0).invoke(it) }
        binding.footerValue.addOnLayoutChangeListener(AddObjLayoutListener(this, 0))
        binding.root.addOnLayoutChangeListener(AddObjLayoutListener(this, 1))
        binding.footerIcon.setOnClickListener(ToggleClickListener(this, 0))
        binding.codeLabel.setOnClickListener(ToggleClickListener(this, 1))
        binding.remarkValue.setOnClickListener(ToggleClickListener(this, 2))
        binding.tagInput.addTextChangedListener(AddObjTextWatcher(this, 2))
        binding.priceInput.addTextChangedListener(AddObjTextWatcher(this, 3))
        binding.countInput.addTextChangedListener(AddObjTextWatcher(this, 0))
        binding.unitInput.addTextChangedListener(AddObjTextWatcher(this, 1))
        // Formatted with the same pattern that parseDate reads, so the default manufacture and
        // open dates feed the hints. The text watchers are added above first, so they also fire
        // for these setText calls.
        val today = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(System.currentTimeMillis())
        binding.tagInput.setText(today)

        // open status
        binding.dateLabel.setOnClickListener { AddObjClickLambda(this, 4).invoke(it) }
        binding.dateValue.setOnClickListener { AddObjClickLambda(this, 5).invoke(it) }
        binding.countInput.setText(today)
        // Hides the open rows at once, because instantTransition is still true here.
        showOpenRows(false)

        // unit, expiry type and open-expiry type selectors
        val typeItems = expiredTypeItems()
        // The expiry and open-expiry selectors get the same day, month and year items, with the
        // day item preselected.
        binding.statusSelector.populateItems(typeItems[0].displayContent, typeItems)
        binding.statusSelector.listener = AddObjFragmentCallback(this, 1)
        binding.levelSelector.populateItems(typeItems[0].displayContent, typeItems)
        binding.levelSelector.listener = AddObjFragmentCallback(this, 2)
        // In edit mode the units and reminders are asked for once the goods is here (fillFromGoodsDetail)
        if (!isEditMode) requestUnitsAndReminders(this, context)

        // category, tags and reminder
        binding.saveLayout.setOnClickListener { ClickHandlerLambda(2, this, binding).invoke(it) }
        binding.detailLayout.setOnClickListener { GoodsTagClickListener(this, 0).invoke(it) }

        // submit: add, or in edit mode load the goods and save through /goods/update
        binding.deleteHint.setOnClickListener { AddObjClickHandler(this, context, 3).invoke(it) }
        binding.deleteLabel.setOnClickListener { AddObjClickHandler(this, context, 4).invoke(it) }
        // In edit mode the form fades in once the goods is loaded into it (AddObjFadeInCoroutine).
        if (isEditMode) binding.root.alpha = 0f
        DeferredTask(1, this, context).run()
        // With countMode still false, this hides and disables the shelf-life selector without
        // animation, clears priceInput and empties the expiry hint.
        toggleExpiredTypeDropdown(true)
    }

    /**
     * Reads the form into the data handed on with a scan. Empty text becomes null, and a count
     * that is not an integer becomes null too. In count mode priceInput is read as the count,
     * otherwise as the expiry date text. The open date and opened amount are read only when
     * openStatus is true.
     */
    fun buildBringData(): AddGoodsItemBringData {
        val manufacture = binding.tagInput.text.toString()
        val data = AddGoodsItemBringData()
        data.manufacture = manufacture.ifEmpty { null }
        if (countMode) {
            data.count = binding.priceInput.text.toString().toIntOrNull()
        } else {
            data.expiredTime = binding.priceInput.text.toString().ifEmpty { null }
        }
        if (openStatus) {
            data.openedTime = binding.countInput.text.toString().ifEmpty { null }
            data.openedCount = binding.unitInput.text.toString().toIntOrNull()
        }
        return data
    }

    /**
     * Shows the barcode with its arrow and hides dateIcon and dateHint.
     */
    fun showBarcode(barcode: String) {
        binding.nameLabel.text = barcode
        binding.nameArrow.visibility = View.VISIBLE
        binding.nameLabel.visibility = View.VISIBLE
        binding.dateIcon.visibility = View.GONE
        binding.dateHint.visibility = View.GONE
    }

    /** Shows the shelf-life type selector in count mode and hides it in date mode. */
    fun toggleExpiredTypeDropdown(immediate: Boolean = false) {
        val target = if (countMode) 1f else 0f
        // Either the caller's flag or instantTransition skips the 200 ms fade.
        if (immediate || instantTransition) {
            binding.statusSelector.alpha = target
        } else {
            binding.statusSelector.animate().alpha(target).setDuration(200L).start()
        }
        binding.statusSelector.isEnabled = countMode
        // The same field holds a date in one mode and a count in the other, so it is cleared on
        // every switch so that one mode's text is never read as the other's.
        binding.priceInput.setText("")
        updateExpiredHint()
    }

    /** In count mode: the manufacture date plus the shelf life gives the expiry date shown as hint. */
    fun updateExpiredHint() {
        val binding = binding
        if (!countMode) {
            binding.tagHint.text = ""
            return
        }
        // Example: a count of 2 with expiredType MONTH goes to PriceUtils.expiredTime as type code
        // 2 and 2 × 30 × 86400 = 5,184,000 seconds. The hint stays empty for an unparsable date or
        // a count that is missing or not positive.
        val start = parseDate(binding.tagInput.text.toString())
        val count = binding.priceInput.text.toString().toIntOrNull()
        binding.tagHint.text = if (start == null || count == null || count <= 0) "" else
            formatDate(deadline(start, count, expiredType))
    }

    /** The date [value] units of [type] after [start], counted as the items' expiry is (util.PriceUtils.expiredTime). */
    private fun deadline(start: Long, value: Int, type: Int): Long =
        PriceUtils.expiredTime(start, toExpiredTypeCode(type), toExpiredSeconds(value, type), isNaturalTime)

    /** When opened: the open date plus the open shelf life gives the date shown as hint. */
    fun updateOpenHint() {
        val binding = binding
        val start = parseDate(binding.countInput.text.toString())
        val count = binding.unitInput.text.toString().toIntOrNull()
        // The hint is empty when the goods is not opened, the open date does not parse, or the
        // count is missing or not positive.
        binding.saveHint.text = if (!openStatus || start == null || count == null || count <= 0) "" else
            formatDate(deadline(start, count, openExpiredType))
    }

    /** Lays the selected tags out in rows that fit the given width. */
    fun renderTags(list: List<GoodsTagData>, width: Int, arg: Int) {
        val container = binding.detailValue
        val context = container.context
        container.removeAllViews()
        container.orientation = LinearLayout.VERTICAL
        // The 6 dp gap is the padding, the end margin and the spacing added to each measured
        // width.
        val gap = (6 * context.resources.displayMetrics.density).toInt()
        var row: LinearLayout? = null
        var used = 0
        for (tag in list) {
            val text = TextView(context)
            text.text = tag.name
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text.setPadding(gap, gap / 2, gap, gap / 2)
            tag.color?.let { text.setTextColor(it) }
            // A MeasureSpec of 0 is UNSPECIFIED, so each tag measures at its natural width.
            text.measure(0, 0)
            val w = text.measuredWidth + gap
            // A new row starts for the first tag or when the next tag would pass width. Example:
            // with width 300 and three tags of 120 each, the first two share a row (240) and the
            // third starts a new one (360 > 300). A width of 0 or less keeps every tag in one row.
            if (row == null || (width > 0 && used + w > width)) {
                row = LinearLayout(context)
                row.orientation = LinearLayout.HORIZONTAL
                container.addView(row)
                used = 0
            }
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginEnd = gap
            row.addView(text, params)
            used += w
        }
        // Shows tagLayout when there are no tags or arg is negative, and otherwise leaves its
        // visibility unchanged.
        binding.tagLayout.visibility = if (list.isEmpty() || arg < 0) View.VISIBLE else binding.tagLayout.visibility
    }

    /**
     * Each item's flagItem is the Calendar field that typeName and the selectors match on.
     */
    private fun expiredTypeItems(): List<SelectTypeItem> = listOf(
        SelectTypeItem(getString(R.string.add_obj_type_day), Calendar.DAY_OF_YEAR),
        SelectTypeItem(getString(R.string.add_obj_type_month), Calendar.MONTH),
        SelectTypeItem(getString(R.string.add_obj_type_year), Calendar.YEAR)
    )

    private fun showOpenRows(show: Boolean) {
        val binding = binding
        val rows = listOf<View>(binding.openDateLayout, binding.afterOpenExpiredDaysLayout, binding.openCountLayout)
        // Outside the animated path, or before the fragment is attached, the rows are shown or
        // hidden at once.
        if (instantTransition || !isAdded) {
            rows.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
        } else {
            // All three rows are made visible first so the 0 to 48 dp animator has views to size,
            // even when hiding.
            rows.forEach { it.visibility = View.VISIBLE }
            val full = (48 * binding.root.resources.displayMetrics.density).toInt()
            val animator = if (show) ValueAnimator.ofInt(0, full) else ValueAnimator.ofInt(full, 0)
            animator.addUpdateListener(AddObjAnimatorListener2(this, if (show) 1 else 2))
            animator.addListener(AddObjAnimatorListener(this, if (show) 0 else 1))
            animator.duration = 200L
            animator.start()
            // Runs just after the 200 ms animation ends and hides the rows only if openStatus is
            // still false, so reopening quickly leaves them visible.
            if (!show) binding.root.postDelayed({ if (!openStatus) rows.forEach { it.visibility = View.GONE } }, 220L)
        }
        updateOpenHint()
    }

    private fun showNaturalMonthRow() {
        // The natural-month row matters only when a month or year shelf life is in use: the expiry
        // in count mode, or the open expiry when opened.
        val show = (countMode && expiredType != Calendar.DAY_OF_YEAR) ||
            (openStatus && openExpiredType != Calendar.DAY_OF_YEAR)
        binding.isNaturalMonth.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Text that does not parse throws inside parse() and yields null, which callers treat as
         * "no hint".
         */
        private fun parseDate(text: String): Long? = try {
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).parse(text)?.time
        } catch (e: Exception) {
            null
        }

        private fun formatDate(time: Long): String =
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(time)

        /** Shelf life in seconds; a month counts 30 days and a year 365. */
        @JvmStatic
        fun toExpiredSeconds(value: Int, type: Int): Int = when (type) {
            // Example: 2 months gives 2 × 30 × 86400 = 5,184,000 seconds, and 1 year gives
            // 31,536,000.
            Calendar.MONTH -> value * 30 * 86400
            Calendar.YEAR -> value * 365 * 86400
            else -> value * 86400
        }

        /** The backend's type code: 0 day, 2 month, 3 year. */
        @JvmStatic
        fun toExpiredTypeCode(type: Int): Int = when (type) {
            // Any type other than MONTH or YEAR maps to 0 (day).
            Calendar.MONTH -> 2
            Calendar.YEAR -> 3
            else -> 0
        }

        /**
         * Reverses toExpiredTypeCode. Unknown codes fall back to days.
         */
        private fun fromExpiredTypeCode(code: Int): Int = when (code) {
            2 -> Calendar.MONTH
            3 -> Calendar.YEAR
            else -> Calendar.DAY_OF_YEAR
        }

        @JvmStatic
        fun toggleCountTypeDropdown(fragment: AddObjFragment, expand: Boolean) {
            // typeSelector is the unit selector that populateUnitOptions fills.
            fragment.binding.typeSelector.animateExpand(expand)
        }

        @JvmStatic
        fun toggleExpiredTypeDropdown(fragment: AddObjFragment, expand: Boolean) {
            // statusSelector is the expiry-type selector.
            fragment.binding.statusSelector.animateExpand(expand)
        }

        @JvmStatic
        fun toggleOpenExpiredTypeDropdown(fragment: AddObjFragment, expand: Boolean) {
            // levelSelector is the open-expiry-type selector.
            fragment.binding.levelSelector.animateExpand(expand)
        }

        /** Unit choices; the last item has no value and opens the unit list. */
        @JvmStatic
        fun populateUnitOptions(fragment: AddObjFragment, defaultUnit: String, unitList: List<String>) {
            val items = ArrayList<SelectTypeItem>()
            for (unit in unitList) {
                items.add(SelectTypeItem(unit, unit))
            }
            items.add(SelectTypeItem(fragment.getString(R.string.add_obj_unit_more), null))
            // defaultUnit becomes the selected text even when it is not in unitList.
            fragment.binding.typeSelector.populateItems(defaultUnit, items)
        }

        /** Fills the form from a goods: the edit load, or a goods picked as template. */
        @JvmStatic
        fun fillFromGoodsDetail(fragment: AddObjFragment, context: Context, detail: GoodsDetailBean) {
            val binding = fragment.binding
            binding.codeInput.setText(detail.name)
            val adapter = binding.photoList.adapter
            val images = detail.images
            // The photos are replaced only when the goods has images and the list uses an
            // AddImageAdapter.
            if (adapter is AddImageAdapter && images != null) {
                adapter.setItems(images)
            }
            detail.unit?.let {
                fragment.notificationTitle = it
                binding.typeSelector.currentSelectedItemText = it
            }
            // The category's name is shown only when the full category object is present.
            fragment.category = detail.category ?: GoodsCategoryData(null, detail.categoryId)
            binding.saveLabel.text = detail.category?.name ?: ""
            fragment.imageList = detail.tags ?: ArrayList()
            binding.detailValue.post(DelayedTask(fragment, 0, 1))
            fragment.notificationId = detail.notificationId
            // The goods' own flag overrides the preference read in initView.
            fragment.isNaturalTime = detail.isNaturalTime
            val barcode = detail.barcode
            if (!TextUtils.isEmpty(barcode)) {
                fragment.barcode = barcode!!
                fragment.showBarcode(barcode)
            }
            // A positive expiredTime marks a goods stored with a shelf life, and a negative one a
            // goods whose items carry their own expiry dates.
            if (detail.expiredTime > 0) {
                binding.root.post(AddObjClickRunnable(fragment, 1))
                fragment.expiredType = fromExpiredTypeCode(detail.expiredType)
                binding.statusSelector.currentSelectedItemText = typeName(fragment, fragment.expiredType)
                // Integer division converts seconds back to the selected unit. Example: 5,184,000
                // seconds is 60 days, which is 2 for MONTH. Any remainder is dropped.
                val days = detail.expiredTime / 86400
                val value = when (fragment.expiredType) {
                    Calendar.MONTH -> days / 30
                    Calendar.YEAR -> days / 365
                    else -> days
                }
                // Posted after the runnable at 563, so it runs after that runnable in the same
                // message queue.
                binding.root.post { binding.priceInput.setText(value.toString()) }
            }
            if (detail.enableOpen == 1) {
                binding.root.post(AddObjClickRunnable(fragment, 0))
                fragment.openExpiredType = fromExpiredTypeCode(detail.openExpType)
                binding.levelSelector.currentSelectedItemText = typeName(fragment, fragment.openExpiredType)
                val days = detail.openExpTime / 86400
                // The open shelf life is converted from seconds in the same way, by whole days,
                // then 30-day months or 365-day years.
                binding.unitInput.setText(
                    when (fragment.openExpiredType) {
                        Calendar.MONTH -> days / 30
                        Calendar.YEAR -> days / 365
                        else -> days
                    }.toString()
                )
            }
            // Requested only now in edit mode, so the answers arrive after the goods' unit and
            // reminder are set.
            requestUnitsAndReminders(fragment, context)
        }

        /**
         * The unit list and the reminders. After the goods is loaded, their answers select the goods' unit and show its
         * reminder instead of the defaults.
         */
        private fun requestUnitsAndReminders(fragment: AddObjFragment, context: Context) {
            // One AddObjCallback handles the unit list and another handles the reminder list.
            ShopApi.instance.request("/user/unit", RequestParams.buildDefaultParams(true), AddObjCallback(fragment, context))
            ShopApi.instance.listNotifications(AddObjCallback(fragment, 1))
        }

        /**
         * The lookup always finds a match for the three types that fromExpiredTypeCode yields. Any
         * other type would make first() throw.
         */
        private fun typeName(fragment: AddObjFragment, type: Int): String =
            fragment.expiredTypeItems().first { it.flagItem == type }.displayContent

        /** Asks for the camera, then opens the scanner with the given result handler. */
        @JvmStatic
        fun requestCameraPermission(fragment: AddObjFragment, callback: (ScanSlideView, String) -> Unit) {
            // Without a BaseActivity nothing is requested and the scanner never opens.
            val activity = fragment.baseActivity ?: return
            activity.requestPermissions(object : PermissionCallback {
                override fun onBeforeRequest() {}
                override fun onAfterResult() {}
                override fun onResult(result: Map<String, Boolean>) {
                    // The scanner opens only when every requested permission is granted. A denial
                    // or an empty result does nothing.
                    if (result.isNotEmpty() && result.values.all { it }) {
                        val scanView = ScanSlideView(activity)
                        scanView.setListener(callback)
                        scanView.show()
                    }
                }
            }, "android.permission.CAMERA")
        }

        /**
         * Sends a new goods with its first item to /goods/add. count and openCount are shelf lives
         * in units of the form's expiry and open-expiry types; dates are in milliseconds. A goods
         * saved with an expiry date gets exp_time -1: each of its items carries its own date.
         */
        @JvmStatic
        fun submitGoods(
            name: String,
            images: MutableList<String>,
            manufactureDate: Long?,
            fragment: AddObjFragment,
            expireDate: Long?,
            count: Int,
            openDate: Long?,
            openCount: Int
        ) {
            // Tags with a null id are dropped, and the rest are sent as one comma-separated
            // string.
            val tags = fragment.imageList.mapNotNull { it.id }.joinToString(",")
            // Example: in count mode with a count of 2 and MONTH, exp_time is 5,184,000, exp_type
            // is 2 and date_of_expired is null. In date mode exp_time is -1 and the date is sent.
            // The open fields are null unless opened, but open_type is always sent. Empty image
            // paths are filtered out.
            val params = RequestParams.buildParams(
                arrayOf<Any?>(
                    "name", name,
                    "images", images.filter { it.isNotEmpty() }.joinToString(","),
                    "categoryId", fragment.category?.id,
                    "tags", tags,
                    "unit", fragment.notificationTitle,
                    "date_of_manufacture", manufactureDate,
                    "date_of_expired", if (fragment.countMode) null else expireDate,
                    "exp_time", if (fragment.countMode) toExpiredSeconds(count, fragment.expiredType) else -1,
                    "exp_type", toExpiredTypeCode(fragment.expiredType),
                    "open_status", if (fragment.openStatus) 1 else 0,
                    "count", 1,
                    "open_count", if (fragment.openStatus) 1 else null,
                    "open_date", if (fragment.openStatus) openDate else null,
                    "open_exp_time", if (fragment.openStatus) toExpiredSeconds(openCount, fragment.openExpiredType) else null,
                    "open_type", toExpiredTypeCode(fragment.openExpiredType),
                    "is_natural_time", if (fragment.isNaturalTime) 2 else 1,
                    "notification_id", fragment.notificationId,
                    "barcode", fragment.barcode.ifEmpty { null }
                ), true
            )
            ShopApi.instance.request("/goods/add", params, AddObjCallback(fragment, 3))
        }
    }
}
