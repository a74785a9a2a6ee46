package com.telbevo.remember.ui.fragment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.api.ShopApi
import app.coroutines.CoroutineLauncher
import app.ui.handlers.ApiResponseHandler
import app.ui.handlers.AddGoodsConfirmClickListener
import app.ui.handlers.AddGoodsItemsClickHandler
import app.ui.handlers.AddGoodsItemsRevealCoroutine
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.DeferredTask
import app.ui.handlers.DelayedTask
import app.ui.handlers.GoodsTextWatcher
import app.util2.ViewUtils3
import app.util2.dpToPx
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.AddGoodsItemFragmentBinding
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.ui.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import util.PriceUtils

/**
 * Adds an item batch to a goods ("goodsId"), or edits one ("itemId" > 0). "bringData" is the JSON
 * of AddGoodsItemBringData prefilled from a scan. nameInput holds the count, priceInput and tagInput
 * the two dates, countInput the open date and remarkInput the opened amount; deleteHint submits.
 */
class AddGoodsItemsFragment : BaseFragment<AddGoodsItemFragmentBinding>() {

    var barcode = ""
    /** The goods counts its shelf lives in calendar months and years (naturalTime). */
    var isLunar = false
    /** The goods' shelf-life type code (0 day, 2 month, 3 year). */
    var repeatType = 0

    /** The price panel's expanded flag (ClickDispatcher 1). */
    var isLoading = false

    var tags: List<GoodsTagData> = emptyList()

    /**
     * The goods' shelf life in seconds; -1 or less when each item carries its own expiry date,
     * 0 when it has neither. The open shelf life likewise in seconds, of type openExpType.
     */
    var expiredDays = -1
    var openExpDays = 0
    var openExpType = 0

    override fun inflateBinding(): ViewBinding {
        return AddGoodsItemFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        val root = binding.root
        // Only the top padding changes, to the status bar height. The other three keep their
        // layout values.
        root.setPadding(root.paddingLeft, ImmersionBar.getStatusBarHeight(this), root.paddingRight, root.paddingBottom)
        // Both start fully transparent, and nothing in initView raises their alpha again.
        binding.scrollView.alpha = 0f
        binding.cardContainer.alpha = 0f
        binding.priceInput.addTextChangedListener(GoodsTextWatcher(this, 0))
        binding.tagInput.addTextChangedListener(GoodsTextWatcher(this, 1))
        binding.nameInput.addTextChangedListener(GoodsTextWatcher(this, 2))
        binding.countInput.addTextChangedListener(GoodsTextWatcher(this, 3))
        ViewUtils3.setDebouncedClickListener(binding.nameLayout, AddGoodsItemsClickHandler(this, 1))
        ViewUtils3.setDebouncedClickListener(binding.unitLayout, AddGoodsItemsClickHandler(this, 0))
        binding.detailLayout.setOnClickListener(ClickDispatcher(this, 1))
        ViewUtils3.setDebouncedClickListener(binding.saveLayout, AddGoodsConfirmClickListener(context, this, 1))
        DeferredTask(0, this, context).run()
        CoroutineLauncher.launch(CoroutineLauncher.scope(), AddGoodsItemsRevealCoroutine(this))
    }

    /** Fills the form from the goods (adding) or from the goods and the item (editing). */
    fun bindItemDetail(bean: ItemDetailBean) {
        barcode = bean.barcode
        expiredDays = bean.expiredTime
        openExpDays = bean.openExpTime
        openExpType = bean.openExpType
        isLunar = bean.isNaturalTime
        repeatType = bean.expiredType
        binding.statusLabel.text = bean.name
        binding.unitValue.text = bean.unit
        tags = bean.tags
        binding.statusLayout.post(DelayedTask(this, 0, 0))
        // Goods with a shelf life need the manufacture date only; the others need the expiry date.
        binding.tagLayout.visibility = if (bean.expiredTime <= -1) View.VISIBLE else View.GONE
        binding.openCountLayout.visibility = if (bean.enableOpen == 1) View.VISIBLE else View.GONE
        // Reads expiredDays, repeatType and isLunar, so it has to come after they are set above.
        refreshDateDiff(this)
    }

    /** Lays the tag names out in rows no wider than width. */
    fun layoutTags(tags: List<GoodsTagData>, width: Int, arg: Int) {
        val container = binding.statusContainer
        container.removeAllViews()
        val context = container.context
        val gap = dpToPx(context, 6f)
        var row: LinearLayout? = null
        var used = 0
        for (tag in tags) {
            val chip = TextView(context)
            chip.text = tag.name
            chip.setPadding(gap, gap / 2, gap, gap / 2)
            // Measured without constraints, so measuredWidth is the chip's natural width, padding
            // included.
            chip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val need = chip.measuredWidth + gap
            // A width of 0 or less never wraps. A chip wider than width still gets a row of its
            // own. Example: width 300 and chips needing 120 each give two per row, since 240 + 120
            // > 300.
            if (row == null || (width > 0 && used + need > width)) {
                row = LinearLayout(context)
                container.addView(row)
                used = 0
            }
            row.addView(chip)
            used += need
        }
    }

    /** Shows how many days are left once opened: open date plus open shelf life. */
    fun updateCountdown() {
        val openDate = parseDate(binding.countInput.text.toString())
        // The hint is cleared when there is no usable open date or no open shelf life (0 seconds
        // or less).
        if (openDate == null || openExpDays <= 0) {
            binding.imageHint.text = ""
            return
        }
        val days = daysBetween(System.currentTimeMillis(), PriceUtils.expiredTime(openDate, openExpType, openExpDays, isLunar))
        binding.imageHint.text = getString(R.string.add_item_days_left, days)
    }

    companion object {
        private const val DAY = 24L * 60 * 60 * 1000

        private fun parseDate(text: String): Long? = try {
            // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
            // instead of failing. Text it cannot parse gives null.
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).parse(text.trim())?.time
        } catch (e: Exception) {
            null
        }

        private fun daysBetween(from: Long, to: Long): Long {
            // Only the start is truncated to local midnight. floorDiv rounds down: an expiry at
            // 18:00 today gives 0, and one at 23:00 yesterday gives -1 rather than 0.
            val start = Calendar.getInstance().apply { timeInMillis = from; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            return Math.floorDiv(to - start.timeInMillis, DAY)
        }

        /** Recomputes the days until expiry shown under the dates. */
        @JvmStatic
        fun refreshDateDiff(fragment: AddGoodsItemsFragment) {
            val binding = fragment.binding
            // Three cases by expiredDays. At -1 or less the expiry date itself is read from
            // tagInput. Above 0 the shelf life is added to the date in priceInput. At 0 no hint is
            // shown.
            val expiry = if (fragment.expiredDays <= -1) {
                parseDate(binding.tagInput.text.toString())
            } else if (fragment.expiredDays > 0) {
                parseDate(binding.priceInput.text.toString())
                    ?.let { PriceUtils.expiredTime(it, fragment.repeatType, fragment.expiredDays, fragment.isLunar) }
            } else {
                null
            }
            binding.tagHint.text = if (expiry == null) "" else
                fragment.getString(R.string.add_item_days_left, daysBetween(System.currentTimeMillis(), expiry))
        }

        /** Shows the name of the goods' reminder (notificationId) on the form. */
        @JvmStatic
        fun setupDateLabel(fragment: AddGoodsItemsFragment, notificationId: Long?) {
            ShopApi.instance.listNotifications(ApiResponseHandler(fragment, notificationId))
        }
    }
}
