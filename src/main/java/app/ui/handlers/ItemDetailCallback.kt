/*
 * Fills the item detail screen from a successful response: title, photos, category chip, tag
 * chips, remaining and opened counts, an expiry countdown, date rows, the open-record list and an
 * EAN-13 barcode. onSuccess casts the response to ItemDetailBean and works through the views top
 * to bottom. It returns early when the bean has no item, when no expiry can be worked out, or when
 * the barcode is empty or cannot be encoded, and views for the later steps are then left as they
 * were. Click handlers are small listener objects that receive the fragment together with the
 * bean, item, adapter or barcode they act on.
 */
package app.ui.handlers

import app.popup.ClickHandlerLambda
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat as BarcodeType
import com.google.zxing.EncodeHintType as EncodeHint
import app.openapi.base.AbstractDataHolder
import app.collections.ListUtils
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ItemDetailFragmentBinding
import com.telbevo.remember.databinding.LrItemLayoutBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.ui.adapter.GoodsImageDetailAdapter
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import app.drawable.BarcodeDrawable
import drawable.DividerDrawable
import drawable.DrawableStroke
import drawable.GradientStyle
import com.google.zxing.MultiFormatWriter as BarcodeWriter
import app.util2.daysBetween
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.fadeIn
import app.util2.fadeOut
import app.util2.getLocalizedString
import app.util2.fadeInvisible
import app.util2.progressColor
import app.util2.createRoundedDrawable
import app.util2.setDebouncedClickListener
import app.util2.setFadeVisible
import listener.SkuUnitListener
import app.image2.StringUtils as TextChecks
import util.PriceUtils
import app.image2.StringUtils
import util.TextStyles
import app.toast.ToastMessenger as Toaster
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min

/**
 * Built with ItemDetailBean's class and casts each successful BaseResp to that type in onSuccess;
 * onErrorMessage only shows the message.
 */
class ItemDetailCallback(
    val fragment: ItemDetailFragment,
    val context: Context
) : AbstractDataHolder<BaseResp>(ItemDetailBean::class.java) {

    // Read from the fragment on every access
    private val binding: ItemDetailFragmentBinding
        get() = fragment.binding

    /**
     * Can run more than once on the same binding, so containers are cleared and flags, alphas and
     * visibilities are set in both branches rather than assumed.
     */
    override fun onSuccess(resp: BaseResp) {
        val bean = resp as ItemDetailBean
        val item = bean.item
        // A bean without an item leaves every view untouched.
        if (item == null) return

        binding.titleText.text = bean.name
        // An empty image list hides the photo list; otherwise it gets a horizontal layout manager
        // and a fresh adapter whose click listener holds that same adapter.
        if (bean.images.isEmpty())
            binding.photoList.fadeOut()
        else {
            binding.photoList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.photoList.adapter = GoodsImageDetailAdapter(context).apply {
                resultListener = ItemImageClickListener(fragment, this)
                setItems(bean.images)
            }
        }

        // Without a category the chip is hidden; with one it gets a filled background with 12dp
        // rounded corners and the category name.
        if (bean.category == null)
            binding.tagLayout.fadeInvisible()
        else {
            binding.tagLayout.background = createRoundedDrawable(
                0xff7e68d4.toInt(),
                context.dipToPx(12f)
            )
            binding.tagLayout.text = bean.category?.name
        }

        val divPadding = context.dpToPx(8f)
        binding.tagFlexLayout.setDividerDrawableVertical(
            DividerDrawable(width = divPadding)
        )
        binding.tagFlexLayout.setDividerDrawableHorizontal(
            DividerDrawable(height = divPadding)
        )
        // Dividers between the tags only
        binding.tagFlexLayout.setShowDivider(2)
        // Clearing first keeps tags from piling up when the response is bound again.
        binding.tagFlexLayout.removeAllViews()
        for (tag in bean.tags) {
            // A tag without its own colour uses the fallback colour, both for its text and for its
            // outline.
            val color = tag.color ?: 0xff071530.toInt()
            val button = TextView(context)
            button.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
            button.setTextColor(color)
            button.text = tag.name ?: ""
            // Transparent fill, 2dp corners and a single 1dp stroke in the tag colour, so each
            // chip is drawn as an outline.
            button.background = GradientStyle(
                Color.TRANSPARENT,
                context.dipToPx(2f),
                *arrayOf(
                    DrawableStroke(
                        color,
                        context.dipToPx(1f)
                    )
                )
            )
            button.setPadding(
                context.dpToPx(5f), 0,
                context.dpToPx(5f), 0
            )
            binding.tagFlexLayout.addView(button)
        }

        // The runnable is posted only while the category chip is visible, so it runs after the
        // chip has been laid out.
        if (binding.tagLayout.visibility == View.VISIBLE) {
            binding.tagLayout.post(DetailRunnable(3, fragment, context))
        }

        // Remaining units are count minus usedCount, e.g. count 5 and usedCount 2 give 3 with the
        // bean's unit; the exhausted branch below replaces this text.
        binding.remainCountText.text = TextStyles.styled(getLocalizedString(R.string.item_unused_count_pattern).format(item.count - item.usedCount, bean.unit), SpanStyles.REMAIN_COUNT)
        // The last-modified time is shown as yyyy.MM.dd.
        binding.commentCountText.text = getLocalizedString(R.string.time_last_modified).format(SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(item.lastUpdateTime))

        // Expiry: the stored date, the shelf life counted from manufacture, or unknown
        var expTime = if (bean.expiredTime <= 0) item.dateOfExpired
        ?: 0L else if (item.dateOfManufacture != null) (bean.isNaturalTime).let {
            // Only reached with a positive expiredTime and a manufacture date, which the condition
            // checks before the non-null assertion.
            PriceUtils.calculate(
                item.dateOfManufacture!!,
                bean.expiredType,
                bean.expiredTime,
                it
            )
        } else Long.MAX_VALUE
        // An opened, not used up record can bring the expiry forward
        if (bean.enableOpen == 1 && bean.openExpTime > 0) {
            // Keeps only records with units still unused (openCount above usedCount) and takes the
            // latest openTime; the expiry counted from it replaces the shelf expiry only when
            // earlier, e.g. shelf expiry at day 100 and open expiry at day 40 give day 40.
            val last = ListUtils.maxOrNull(item.openRecord.filter {
                it.openCount > it.usedCount
            }.map { it.openTime })
            if (last != null) {
                expTime = min(
                    (bean.isNaturalTime).let {
                        PriceUtils.calculate(
                            last,
                            bean.openExpType,
                            bean.openExpTime,
                            it
                        )
                    }, expTime
                )
            }
        }
        // Long.MAX_VALUE survives only when expiredTime is positive, there is no manufacture date
        // and no open record lowered it; the screen below is then left unfilled after the toast.
        if (expTime == Long.MAX_VALUE) {
            Toaster.getInstance().showMessage(getLocalizedString(R.string.item_user_detail_invalid_item))
            return
        }

        // Constraint, visibility and alpha changes go into a copy of the current layout and take
        // effect together when applyTo runs after both branches.
        val layout = ConstraintSet()
        layout.clone(binding.replyLayout)
        // Used-up items show a dimmed, struck-through count of used units, the icon in place of
        // the time label, and the text pinned 1dp below the icon.
        if (item.usedCount >= item.count) {
            binding.replyText.setTextColor(0xff878787.toInt())
            binding.replyText.text = getLocalizedString(R.string.item_detail_already_exhausted)
            layout.setVisibility(binding.replyIcon.id, View.VISIBLE)
            layout.setVisibility(binding.replyTimeText.id, View.GONE)
            layout.setAlpha(binding.replyText.id, 0.5f)
            layout.setAlpha(binding.replyIcon.id, 0.5f)
            layout.connect(binding.replyText.id, ConstraintSet.TOP, binding.replyIcon.id, ConstraintSet.BOTTOM, context.dpToPx(1f))
            // Assigning flags replaces the whole set, so the other branch resets them to
            // anti-aliasing only, which also removes the strike-through.
            binding.remainCountText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.remainCountText.setTextColor(0xff878787.toInt())
            layout.setAlpha(binding.remainCountText.id, 0.5f)
            binding.remainCountText.text = TextStyles.styled(getLocalizedString(R.string.item_unused_count_pattern).format(item.usedCount, bean.unit), SpanStyles.USED_COUNT)
        } else {
            binding.remainCountText.paint.flags = Paint.ANTI_ALIAS_FLAG
            binding.remainCountText.setTextColor(0xff071530.toInt())
            layout.setAlpha(binding.remainCountText.id, 1f)
            layout.setVisibility(binding.replyIcon.id, View.GONE)
            layout.setVisibility(binding.replyTimeText.id, View.VISIBLE)
            layout.setAlpha(binding.replyText.id, 1f)
            layout.setAlpha(binding.replyIcon.id, 1f)
            layout.connect(binding.replyText.id, ConstraintSet.TOP, binding.replyTimeText.id, ConstraintSet.BOTTOM, 0)
            // The colour is worked out from where now falls between the start (manufacture date,
            // else creation time) and the expiry.
            binding.replyText.setTextColor(progressColor(item.dateOfManufacture ?: item.createTime, expTime, null))
            // The sign of the day count picks the text, e.g. 3 gives the remaining-days label with
            // 3, 0 gives the today text and -2 gives the expired label with 2.
            val days = daysBetween(expTime, System.currentTimeMillis())
            if (days > 0) {
                binding.replyTimeText.text = getLocalizedString(R.string.item_remain_days_future)
                binding.replyText.text = TextStyles.styled(getLocalizedString(R.string.item_remain_days_pattern).format(days), SpanStyles.DAYS_LEFT)
            } else if (days == 0) {
                // The time label keeps whatever text it already had in this case.
                binding.replyText.text = TextStyles.styled(getLocalizedString(R.string.item_remain_days_today), SpanStyles.TODAY)
            } else {
                binding.replyTimeText.text = getLocalizedString(R.string.item_date_has_expired)
                binding.replyText.text = TextStyles.styled(getLocalizedString(R.string.item_remain_days_pattern).format(abs(days)), SpanStyles.DAYS_EXPIRED)
            }
        }

        layout.applyTo(binding.replyLayout)
        // Both open views follow enableOpen with no fade duration.
        binding.openCountText.setFadeVisible(bean.enableOpen == 1, 0L)
        binding.openLayout.setFadeVisible(bean.enableOpen == 1, 0L)
        // Unopened-but-not-used count: item openCount minus the used units of all records, e.g. 4
        // opened and records using 1 and 2 leave 1.
        val count = bean.item?.openCount ?: 0
        val used = bean.item?.openRecord?.sumOf { it.usedCount } ?: 0
        binding.openCountText.text = TextStyles.styled(getLocalizedString(R.string.item_open_count_pattern).format(count - used, bean.unit), SpanStyles.OPEN_COUNT)

        binding.photoLayout.apply {
            // Height goes to 0 before the rows are rebuilt and measured, so the old height does
            // not carry over.
            updateLayoutParams { height = 0 }
        }
        binding.photoLayout.removeAllViews()
        // Rows are separated by a 15dp divider.
        binding.photoLayout.setDividerDrawable(DividerDrawable(
            height = fragment.context.dpToPx(15f)
        ))

        val itemData = bean.item
        if (itemData != null)
        {
            // Builds the date rows: manufacture date, expiry date and, when opening is enabled,
            // the reminder period after opening.
            fun itemView2(item : GoodsItemData)
            {
                val cell1 = LrItemLayoutBinding.inflate(LayoutInflater.from(fragment.context), binding.photoLayout)
                cell1.textView2.text = getLocalizedString(R.string.md_label_production_date)
                if (item.dateOfManufacture != null)
                    cell1.textView1.text = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(item.dateOfManufacture)

                val cell2 = LrItemLayoutBinding.inflate(LayoutInflater.from(fragment.context), binding.photoLayout)
                cell2.textView2.text = getLocalizedString(R.string.simple_expire_date)
                // A zero or negative expiredTime reads the stored expiry date. A positive
                // expiredTime with a manufacture date goes through the calculation.
                val remindTime = if (bean.expiredTime <= 0) item.dateOfExpired
                else if (item.dateOfManufacture != null)
                    (bean.isNaturalTime).let {
                        PriceUtils.calculate(
                            item.dateOfManufacture!!,
                            bean.expiredType,
                            bean.expiredTime,
                            it
                        )
                    }
                else null
                // Unlike the countdown above, an unknown expiry here leaves the value blank
                // instead of stopping the method.
                if (remindTime != null)
                    cell2.textView1.text = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(remindTime)
                // The manufacture row is added only with a date; the expiry row is always added.
                if (item.dateOfManufacture != null)
                    binding.photoLayout.addView(cell1.root)
                binding.photoLayout.addView(cell2.root)

                if (bean.enableOpen == 1) {
                    val cell3 = LrItemLayoutBinding.inflate(LayoutInflater.from(fragment.context), binding.photoLayout)
                    cell3.textView2.text = getLocalizedString(R.string.item_remind_after_opening)
                    // openExpTime is in seconds; type 2 shows whole months as days/30, type 3
                    // whole years as days/365, and any other type shows days. E.g. 7776000 seconds
                    // are 90 days, giving 3 months; with type 3 the integer division gives 0
                    // years.
                    cell3.textView1.text = when (bean.openExpType) {
                        2 -> {
                            TextStyles.styled(getLocalizedString(R.string.item_opened_remind_month_pattern).format(TimeUnit.SECONDS.toDays(bean.openExpTime.toLong()) / 30), SpanStyles.OPEN_REMIND)
                        }

                        3 -> {
                            TextStyles.styled(getLocalizedString(R.string.item_opened_remind_year_pattern).format(TimeUnit.SECONDS.toDays(bean.openExpTime.toLong()) / 365), SpanStyles.OPEN_REMIND)
                        }

                        else -> {
                            TextStyles.styled(
                                getLocalizedString(R.string.item_remain_days_pattern).format(
                                    TimeUnit.SECONDS.toDays(bean.openExpTime.toLong())
                                ), SpanStyles.OPEN_REMIND
                            )
                        }
                    }
                    binding.photoLayout.addView(cell3.root)
                }
            }

            itemView2(itemData)
            // Measuring at the current width with an unbounded height yields the full height the
            // rows need.
            binding.photoLayout.measure(
                View.MeasureSpec.makeMeasureSpec(binding.photoLayout.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val measuredHeight = binding.photoLayout.measuredHeight
            // The measured height is stored on the fragment; on home the container is opened to
            // it, otherwise it is held at a height of 1.
            fragment.cachedGoodsId = measuredHeight
            if (fragment.home) {
                if (measuredHeight == -1)
                    fragment.cachedGoodsId = binding.photoLayout.measuredHeight
                binding.photoLayout.updateLayoutParams { height = fragment.cachedGoodsId }
            } else {
                binding.photoLayout.updateLayoutParams { height = 1 }
            }

            // Both listeners are set only when the bean has an item, the footer one receiving that
            // item and the bean.
            binding.priceLayout.setDebouncedClickListener(ItemDetailClickListener(fragment, 0))
            binding.footerText.setDebouncedClickListener(ClickActionLambda(fragment, itemData, bean, 1))
        }

        // The share handler receives the bean itself.
        binding.shareImage.setDebouncedClickListener(ClickActionLambda(bean, context, fragment, 4))

        binding.favoriteImage.setDebouncedClickListener(ItemDetailClickListener(fragment, 3))

        // The three sections fade to full opacity over 100 ms.
        binding.replyLayout.animate()
            .alpha(1f).setDuration(100L).start()
        binding.infoLayout.animate()
            .alpha(1f).setDuration(100L).start()
        binding.openLayout.animate()
            .alpha(1f).setDuration(100L).start()

        if (bean.enableOpen == 1) {
            // The record adapter counts from the manufacture date, or the creation time when there
            // is none.
            val daysTime = item.dateOfManufacture ?: item.createTime
            val openExpTime = bean.openExpTime
            val count = item.openCount
            val totalCount = item.count
            val openRecord = item.openRecord
            // The number of open records is shown in parentheses, 0 when the list is missing.
            val index = openRecord?.size ?: 0
            binding.photoCountText.text = "(%d)".format(index)
            if (openRecord != null) {
                binding.commentList.setDebouncedClickListener(OpenRecordToggleLambda(fragment))
                binding.recordList.layoutManager = LinearLayoutManager(context)
                val recordList = binding.recordList
                // The host, the edit button and both header buttons all work on this one adapter,
                // so changes made through any of them reach the same list; the adapter is attached
                // only after it is filled.
                val adapter = OpenRecordAdapter(context, bean, daysTime, openExpTime)
                adapter.detailHost = ItemDetailHost(fragment, index, context, adapter, totalCount, count)
                adapter.setItems(openRecord)
                binding.editOpenRecord.setDebouncedClickListener(OpenRecordLambda(fragment, adapter, totalCount, count))
                binding.commentContentText.setDebouncedClickListener(ClickActionLambda(adapter, context, fragment, 3))
                binding.commentNameText.setDebouncedClickListener(ClickHandlerLambda(11, fragment, adapter))
                recordList.adapter = adapter
            }
        }

        // An empty barcode hides the barcode views, shows the fallback text and ends the method.
        if (TextChecks.isEmpty(bean.barcode)) {
            binding.iconImage.fadeOut()
            binding.nameText.fadeOut()
            binding.infoText.fadeOut()
            binding.favoriteCountText.fadeIn()
            return
        }
        val barcode = bean.barcode
        if (StringUtils.isNotEmpty(barcode)) {
            val writer = BarcodeWriter()
            val hints = HashMap<EncodeHint, Any>()
            // A zero margin lets the bars span the full encoded width.
            hints[EncodeHint.MARGIN] = 0
            val matrix = try {
                // ZXing's EAN-13 writer throws IllegalArgumentException for content it cannot
                // encode, which gets the same fallback as an empty barcode.
                writer.encode(barcode, BarcodeType.EAN_13, 100, 1, hints)
            } catch (e: IllegalArgumentException) {
                binding.iconImage.fadeOut()
                binding.nameText.fadeOut()
                binding.infoText.fadeOut()
                binding.favoriteCountText.fadeIn()
                return
            }
            // One row of the encoded matrix is enough to draw the bars
            val boolean = BooleanArray(100)
            // Copies the 100 columns of the first row into the array the drawable draws from.
            for (i in boolean.indices)
                boolean[i] = matrix.get(i, 0)
            binding.iconImage.setImageDrawable(BarcodeDrawable(boolean))
            binding.nameText.text = barcode
            binding.favoriteCountText.fadeOut()
            binding.iconImage.fadeIn()
            binding.nameText.fadeIn()
            binding.infoText.fadeIn()
            // Tapping the info text passes the barcode string to the handler with code 9.
            binding.infoText.setDebouncedClickListener(ClickHandlerLambda(9, fragment, barcode))
        }
        binding.iconImage.fadeIn()
        binding.nameText.fadeIn()
    }

    /**
     * Failure messages are shown as a toast and leave the views as they are.
     */
    override fun onErrorMessage(msg: String) {
        Toaster.getInstance().showMessage(msg)
    }
}
