/*
 * Shows a list of goods in one of three row layouts, chosen for the whole list by preViewStyle,
 * with each row's deadline, remaining days, remaining quantity, tags and edit-mode selection.
 * replaceData and addData turn GoodsData into display rows through toGoodsItem, which counts
 * remaining days from nowMillis; only replaceData refreshes nowMillis. The full bind sets every
 * view state a recycled row may still carry from an earlier item, while the payload bind only
 * animates selection and listener changes. editMode and toggleSelection share selectedIds and
 * trigger those payload rebinds. populateTags fills each row's tag area, or shows a retry view
 * when a row has no tags.
 */
package com.telbevo.remember.ui.adapter

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import anim.AnimationInterpolators
import com.bumptech.glide.Glide
import com.bumptech.glide.liiilil
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ItemRetryRequestBinding
import com.telbevo.remember.databinding.RememberStyleAItemBinding
import com.telbevo.remember.databinding.RememberStyleBItemBinding
import com.telbevo.remember.databinding.RememberStyleCItemBinding
import com.telbevo.remember.net.data.GoodsData
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import app.collections.ListUtils
import app.feedback.DisplayGoodsInfoData
import app.feedback.DisplayGoodsLongClickListener
import app.feedback.GoodsClickHandler
import app.feedback.GoodsClickListener
import app.feedback.DisplayGoodsInfo as GoodsItem
import app.feedback.GoodsSelectionCallback
import app.feedback.HolderAnimationRunnable
import app.feedback.IndexedFunction
import app.feedback.PreviewStyle
import app.feedback.GoodsTagClickHandler as RetryTagsListener
import drawable.DividerDrawable
import drawable.DrawableStroke
import drawable.GradientStyle
import app.util2.ViewUtils3.animateBackgroundColor
import app.util2.daysBetween
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.fadeIn
import app.util2.fadeInvisible
import app.util2.fadeOut
import app.util2.setFadeVisible
import app.util2.getLocalizedString
import app.util2.maxInt
import app.util2.progressColor
import app.util2.remainingFraction
import app.util2.ViewUtils3.setDebouncedClickListener
import app.util2.setImageTint
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.min
import transform.FitTransformation
import transform.TintTransformation
import util.PriceUtils
import display.mapGoodsItem
import util.styled
import app.color.ColorUtils

/**
 * Adapter whose items list holds only GoodsItem rows; both bind paths cast every entry to
 * GoodsItem, so any other object in items fails at bind time.
 */
class DisplayGoodsAdapter(context: Context) : BaseDataAdapter(context) {

    /**
     * Reference instant for every row's remaining days, deadline color and progress. It stays 0
     * until the first replaceData.
     */
    var nowMillis = 0L

    /**
     * Backing value for preViewStyle. It starts as StyleA, which getItemViewType and createBinding
     * read through the public property.
     */
    private var _preViewStyle: PreviewStyle = PreviewStyle.StyleA
    var preViewStyle
        get() = _preViewStyle
        set(value) {
            // Setting the style only stores it and issues no notify, so rows already bound keep
            // their layout until the list is rebound.
            _preViewStyle = value
        }

    /** The rows shown: the adapter's items list itself. */
    @JvmField
    val data: ArrayList<Any?> = items

    /** preViewStyle under the name the style switch uses. */
    var displayStyle: PreviewStyle
        get() = preViewStyle
        set(value) {
            preViewStyle = value
        }

    // ---- Callback ----
    @JvmField
    var listener: GoodsSelectionCallback? = null

    /**
     * When set, style B rows are sized to a third of its width as they attach; while null they
     * keep their laid-out width.
     */
    var anchorView: View? = null
    // ---- 编辑模式 ----
    var editMode: Boolean = false
        set(value) {
            // The new value is stored first because the rebinds requested below read editMode when
            // they run.
            field = value
            // Covers every row, because entering or leaving edit mode changes each row's click
            // listener and thumbnail.
            val count = this.items.size
            // Every row gets the listener payload. Style C handles it in place; rows of other
            // styles are rebound in full.
            this.notifyItemRangeChanged(0, count, payloadNotifySelectionListener)
            // RecyclerView runs the requested rebinds on its next layout pass, after selectedIds
            // is cleared below. Those rows then find no selection and animate back to their
            // unselected look.
            if (!value) {
                // toggle 落选 --> 修改这个商品的状态
                selectedIds.forEach { id ->
                    val index = this.items.indexOfFirst { item -> (item as GoodsItem).info.id == id }
                    this.notifyItemChanged(index, payloadNotifySelection)
                }
                // Leaving edit mode drops the whole selection, so entering it again always starts
                // empty.
                selectedIds.clear()
            }
        }

    /**
     * Ids of the rows selected in edit mode. toggleSelection keeps at most one copy of each id;
     * both bind paths check membership to choose a row's highlight or thumbnail icon.
     */
    val selectedIds: ArrayList<Long> = arrayListOf()

    /**
     * Flips one row's membership in selectedIds and rebinds only that row with the selection
     * payload. Calls outside edit mode do nothing.
     */
    fun toggleSelection(displayData: DisplayGoodsInfoData) {
        if (!editMode) return
        val id = displayData.id

        // Example: with selectedIds [4, 9], toggling id 9 leaves [4]; toggling it again gives [4,
        // 9]. removeIf drops every equal entry.
        if (selectedIds.contains(id)) {
            selectedIds.removeIf { it == displayData.id }
        } else {
            this.selectedIds.add(id)
        }

        // The row is found by its id, so the toggle still reaches the right row after the list was
        // reordered or appended to.
        val index = this.items.indexOfFirst { (it as GoodsItem).info.id == id }
        this.notifyItemChanged(index, payloadNotifySelection)
    }

    /**
     * Payload ints compared in the payload bind's when. Any other payload value matches neither
     * branch and changes nothing.
     */
    val payloadNotifySelection = 1
    val payloadNotifySelectionListener = 2

    // ----------------------------------------------------
    // 更新数据.
    fun replaceData(data: List<GoodsData>) {
        // Kept so notifyDataReplaced can compare the old row count with the new one.
        val oldCount = items.size
        // A full replace switches appending back on, so a later addData is accepted again.
        appendEnabled = true
        items.clear()
        // Taken once per replace, so every row in this batch counts its remaining days from the
        // same instant.
        nowMillis = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).timeInMillis
        // Rows keep the order of the incoming list.
        data.forEach { this.items.add(toGoodsItem(it)) }
        notifyDataReplaced(oldCount, data.size)
    }

    /** A goods row of the list, its deadline and remaining days counted from [nowMillis]. */
    private fun toGoodsItem(goods: GoodsData): GoodsItem {
        // An opened item with an opened-item expiry gets a deadline computed from its oldest open
        // time. An unopened item, or one without that expiry, uses the printed date only.
        val expired = if (goods.isOpen && goods.openExpiredTime != null) {
            PriceUtils.expiredTime(
                openTime = goods.oldestOpenTime ?: 0L,
                expType = goods.openExpType,
                expiredTime = goods.openExpiredTime,
                isNaturalTime = goods.isNaturalTime,
            )
        } else {
            // On this branch expired equals dateOfExpired, so the min below returns the same
            // value.
            goods.dateOfExpired
        }
        // The earlier of the opened-item deadline and the printed expiry wins. If opened goods
        // would expire on day 10 but the printed date is day 7, day 7 is shown. Without a
        // printed date (0) the opened-item deadline stands alone.
        val timestamp = if (goods.dateOfExpired == 0L) expired else min(expired, goods.dateOfExpired)
        // The sign of this count picks the bind branch: above zero means days left, zero means
        // due, below zero means overdue.
        val remainingDays = daysBetween(timestamp, nowMillis)
        // Never negative: count 5 with usedCount 7 gives 0, not -2.
        val remainingCount = maxInt(0, goods.count - goods.usedCount)

        // Bundles the computed deadline, day count and remaining quantity with the mapped goods
        // info that the bind methods read.
        return GoodsItem(timestamp, remainingDays, remainingCount, goods.mapGoodsItem())
    }


    // 追加数据.
    /** True while the list holds goods rows (the main screen's Goods tab), false for item rows (its Items tab). */
    var appendEnabled = true
    /**
     * Appends rows after the existing ones without touching nowMillis, so they count their days
     * from the instant of the last replaceData.
     */
    fun addData(data: List<GoodsData>) {
        // Ignored while appending is off; the list stays unchanged and nothing is notified.
        if (!appendEnabled) return
        val oldCount = items.size

        // Appended rows are built as replaceData builds them.
        data.forEach { items.add(toGoodsItem(it)) }
        // The insert starts at the old count. Example: with 20 rows and 10 new ones, positions 20
        // to 29 are announced.
        notifyItemRangeInserted(oldCount, data.size)
    }

    // ----------------------------------------------------

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same type, so all rows share one layout at a time.
        return preViewStyle.ordinal
    }

    /**
     * Chooses the layout from preViewStyle, not from viewType. Both hold the same ordinal because
     * getItemViewType returns preViewStyle.ordinal.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater = LayoutInflater.from(context)
        return when (preViewStyle.ordinal) {
            // Ordinal 0 inflates the style A row with a white root background.
            0 -> RememberStyleAItemBinding.inflate(inflater, parent, false).also {
                it.root.setBackgroundColor(Color.WHITE)
            }

            // Ordinal 1 inflates the style B row. Its width is adjusted later in
            // onViewAttachedToWindow.
            1 -> RememberStyleBItemBinding.inflate(inflater, parent, false)

            // Ordinal 2 inflates the style C row, whose root layout must already carry a
            // LayoutTransition, since it is read and tuned without a null check.
            2 -> RememberStyleCItemBinding.inflate(inflater, parent, false).also {
                // animate the layout when the selection badge appears or disappears
                val layoutTransition = it.root.layoutTransition
                // The CHANGING animation uses the shared standard interpolator for 150 ms,
                // matching the thumbnail animations of the payload bind.
                layoutTransition.setInterpolator(LayoutTransition.CHANGING, AnimationInterpolators.standard)
                layoutTransition.setDuration(150L)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Full bind of one row. Each style sets text, colors, alpha, paint flags, images, listeners
     * and selection state in both branches, so a recycled holder shows nothing left over from its
     * previous item.
     */
    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        // Position comes from the holder via getItem, not from the position argument.
        val item = getItem(holder) as GoodsItem

        val binding = holder.binding
        when (binding) {
            is RememberStyleAItemBinding -> {
                // The open badge shows only when both newest and oldest open times are present.
                // The 0L argument is passed to setFadeVisible on every call.
                binding.badgeImage.setFadeVisible(item.info.newestOpenTime != null && item.info.oldestOpenTime != null, 0L)

                binding.tagText.text = item.info.name

                // An empty or missing image URL falls back to the default drawable, so the icon
                // always receives something to load.
                Glide.with(context)
                    .load(
                        ListUtils.nonEmptyOrNull(item.info.image) ?: R.drawable.ic_default_item
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.iconImage)

                val totalCount = item.info.count
                val subtitleText = binding.subtitleText
                val progressIndicator = binding.progressIndicator
                val countText = binding.countText
                val coverImage = binding.coverImage
                val titleText = binding.titleText

                val usedCount = item.info.usedCount
                val unit = item.info.unit

                // A row counts as used out once usedCount reaches count; greater values take the
                // same branch.
                if (usedCount >= totalCount) {
                    // The subtitle is cleared so a recycled row shows no deadline from its
                    // previous item.
                    subtitleText.text = ""
                    // 已经用完
                    countText.text = getLocalizedString(R.string.text_display_item_use_out)
                    countText.setTextColor(0xff878787.toInt())
                    coverImage.fadeIn()
                    coverImage.setImageResource(R.drawable.ic_notice_used)

                    // Dims every direct child of the row. The other branch restores 1.0, as
                    // recycled rows keep this alpha.
                    repeat(binding.root.childCount) {
                        binding.root.getChildAt(it).alpha = 0.5F
                    }
                    // 标题更改
                    titleText.text = getLocalizedString(R.string.text_display_item_usage_date)
                        .format(usedCount, unit)
                        .styled(IndexedFunction.STYLE_A_USED_OUT)
                    // Paint.setFlags replaces all flags, so this leaves only strike-through set.
                    // The not-used-out branch resets the flags to anti-alias only, which removes
                    // the strike-through again.
                    titleText.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    titleText.setTextColor(0xff878787.toInt())
                    titleText.alpha = 0.5F
                } else {
                    // 还没有用完
                    titleText.paint.setFlags(Paint.ANTI_ALIAS_FLAG)
                    titleText.setTextColor(0xff071530.toInt())
                    titleText.alpha = 1F

                    // The deadline computed by toGoodsItem, the earlier of the opened-item and
                    // printed dates.
                    val dayMillis = item.timestamp

                    val subtitle: CharSequence = run {
                        // The deadline and the pattern yyyy.MM.dd are passed to liiilil.ll111ii,
                        // and the result fills the expiration-date string.
                        val expiredDateString = getLocalizedString(R.string.text_display_item_expiration_date)
                            .format(liiilil.ll111ii(dayMillis, "yyyy.MM.dd"))

                        val subText = item.info.oldestExpiredItemCount
                        // A null count counts as zero. Example: count 2 with unit pcs appends " 2
                        // pcs" in the expiring style.
                        if ((subText ?: 0) > 0) {
                            SpannableStringBuilder().apply {
                                append(expiredDateString)
                                append(" %d %s".format(subText, unit).styled(IndexedFunction.STYLE_A_EXPIRING))
                            }
                        } else {
                            expiredDateString
                        }
                    }
                    val dateOfManufacture = item.info.dateOfManufacture
                    subtitleText.text = subtitle

                    // One color, derived from manufacture date, deadline and nowMillis, is shared
                    // by the progress bar and the count text.
                    val prodColor = progressColor(dateOfManufacture, dayMillis, nowMillis)
                    progressIndicator.setIndicatorColor(prodColor)
                    countText.setTextColor(prodColor)

                    when {
                        // Days remain: the count text shows the number and the progress bar shows
                        // the remaining fraction as a percentage.
                        item.remainingDays > 0 -> {
                            countText.text = getLocalizedString(R.string.text_display_left_product)
                                .format(item.remainingDays.toString())
                                .styled(IndexedFunction.STYLE_A_REMAINING)
                            // set progress
                            progressIndicator.setProgress(
                                (remainingFraction(
                                    dateOfManufacture,
                                    dayMillis,
                                    nowMillis
                                ) * 100).toInt()
                            )
                            coverImage.fadeOut()
                        }

                        // Zero days: the due text replaces the count, and progress is still drawn.
                        item.remainingDays == 0 -> {
                            countText.text =
                                getLocalizedString(R.string.text_display_left_product_just_out)
                                    .styled(IndexedFunction.STYLE_A_DUE)
                            // set progress
                            progressIndicator.setProgress(
                                (remainingFraction(
                                    dateOfManufacture,
                                    dayMillis,
                                    nowMillis
                                ) * 100).toInt()
                            )
                            coverImage.fadeOut()
                        }

                        else -> {
                            // Overdue days are shown without sign. Example: remainingDays -3
                            // prints 3, and the refill cover replaces the progress bar.
                            countText.text = getLocalizedString(R.string.text_display_left_product_no_products)
                                .format(abs(item.remainingDays).toString())
                                .styled(IndexedFunction.STYLE_A_OVERDUE)
                            coverImage.fadeIn()
                            coverImage.setImageResource(R.drawable.ic_notice_refill)
                        }
                    }

                    // Undoes the 0.5 alpha that a used-out item may have left on this recycled
                    // row.
                    repeat(binding.root.childCount) {
                        binding.root.getChildAt(it).alpha = 1.0F
                    }

                    // The title shows the remaining quantity, which toGoodsItem clamps at zero.
                    titleText.text = getLocalizedString(R.string.text_display_item_usage_date)
                        .format(item.remainingCount, unit)
                        .styled(IndexedFunction.STYLE_A_USAGE)
                }

                // show/hide progress
                progressIndicator.setFadeVisible(!(coverImage.isVisible), 0L)

                // tags
                val dp8 = dpToPx(context, 8F)
                // Tags are separated by 8 dp both between columns and between wrapped lines.
                binding.tagsLayout.setDividerDrawableVertical(DividerDrawable(width = dp8))
                binding.tagsLayout.setDividerDrawableHorizontal(DividerDrawable(height = dp8))
                binding.tagsLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                // Rebuilds the tag views on every bind; populateTags clears the layout first.
                populateTags(item.info.goodsId, binding.tagsLayout, item.info.tags)

                // listener
                if (editMode) {
                    binding.root.setOnClickListener(GoodsClickListener(this, item, 0))
                } else {
                    setDebouncedClickListener(binding.root, GoodsClickHandler(this, item, 3))
                }
                // Long press is attached in both modes.
                binding.root.setOnLongClickListener(DisplayGoodsLongClickListener(this, item, 0))

                // Only a selected row in edit mode gets the tinted background and a fully shown
                // thumbnail. Scale and alpha are reset because a payload animation may have shrunk
                // the thumbnail to zero.
                if (editMode && selectedIds.contains(item.info.id)) {
                    binding.root.setBackgroundColor(0xfff0edf9.toInt())
                    binding.thumbnailImage.apply {
                        scaleX = 1F
                        scaleY = 1F
                        alpha = 1F
                        fadeIn()
                    }
                } else {
                    // Unselected rows, and all rows outside edit mode, hide the thumbnail and
                    // return to white.
                    binding.thumbnailImage.fadeInvisible()
                    binding.root.setBackgroundColor(Color.WHITE)
                }
            }

            is RememberStyleBItemBinding -> {
                // Computed once, because the title choice further down reads it again.
                val usedOut = item.info.usedCount >= item.info.count

                binding.badgeImage.setFadeVisible(item.info.newestOpenTime != null && item.info.oldestOpenTime != null, 0L)

                binding.tagText.text = item.info.name

                // Style B marks a used-out row on its inner content layout rather than the root,
                // with a black-tinted cover at 0.25 alpha.
                if (usedOut) {
                    binding.countText.text = getLocalizedString(R.string.text_display_item_use_out)
                    binding.countText.setTextColor(0xff878787.toInt())
                    binding.coverImage.fadeIn()
                    binding.coverImage.setImageTint(Color.BLACK)
                    binding.coverImage.setImageResource(R.drawable.ic_notice_used)

                    repeat(binding.contentLayout.childCount) {
                        binding.contentLayout.getChildAt(it).alpha = 0.5F
                    }

                    binding.coverImage.alpha = 0.25F
                    // This background may be replaced by the selection block at the end of this
                    // bind, which runs last and sets the content layout background again.
                    binding.contentLayout.setBackgroundColor(Color.TRANSPARENT)

                    binding.titleText.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    binding.titleText.setTextColor(0xff878787.toInt())
                    binding.titleText.alpha = 0.5F

                    binding.titleText.text = getLocalizedString(R.string.text_display_item_usage_date)
                        .format(item.info.usedCount, item.info.unit)
                        .styled(IndexedFunction.STYLE_B_USED_OUT)
                } else {
                    // Resets paint flags to anti-alias only, removing any strike-through left by a
                    // used-out item on this recycled row.
                    binding.titleText.paint.setFlags(Paint.ANTI_ALIAS_FLAG)
                    binding.titleText.setTextColor(0xff071530.toInt())
                    binding.titleText.alpha = 1F

                    binding.contentLayout.setBackgroundColor(Color.WHITE)

                    val dayMillis = item.timestamp
                    val dateOfManufacture = item.info.dateOfManufacture

                    val prodColor = progressColor(dateOfManufacture, dayMillis, nowMillis)
                    binding.progressIndicator.setIndicatorColor(prodColor)
                    binding.countText.setTextColor(prodColor)

                    when {

                        item.remainingDays > 0 -> {
                            binding.countText.text = getLocalizedString(R.string.text_display_left_product)
                                .format(item.remainingDays.toString())
                                .styled(IndexedFunction.STYLE_B_REMAINING)
                            // set progress
                            binding.progressIndicator.setProgress(
                                (remainingFraction(
                                    dateOfManufacture,
                                    dayMillis,
                                    nowMillis
                                ) * 100).toInt()
                            )
                            binding.coverImage.fadeOut()

                        }

                        item.remainingDays == 0 -> {
                            binding.countText.text =
                                getLocalizedString(R.string.text_display_left_product_just_out)
                                    .styled(IndexedFunction.STYLE_B_DUE)
                            // set progress
                            binding.progressIndicator.setProgress(
                                (remainingFraction(
                                    dateOfManufacture,
                                    dayMillis,
                                    nowMillis
                                ) * 100).toInt()
                            )
                            binding.coverImage.fadeOut()
                        }

                        else -> {
                            binding.countText.text =
                                getLocalizedString(R.string.text_display_left_product_no_products)
                                    .format(abs(item.remainingDays).toString())
                                    .styled(IndexedFunction.STYLE_B_OVERDUE)

                            binding.coverImage.fadeIn()
                            binding.coverImage.alpha = 0.5F
                            binding.coverImage.setImageTint(null)
                            binding.coverImage.setImageResource(R.drawable.ic_notice_refill)
                        }
                    }

                    repeat(binding.contentLayout.childCount) {
                        binding.contentLayout.getChildAt(it).alpha = 1.0F
                    }
                }

                // The request is built first so a transformation can be added depending on whether
                // the cover was shown above.
                var request = Glide.with(context)
                    .load(
                        ListUtils.nonEmptyOrNull(item.info.image) ?: R.drawable.ic_default_item
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                // Whether the cover is visible decides the transformation: a visible cover gets a
                // 35 % white tint plus FitTransformation, otherwise the image loads unchanged.
                if (binding.coverImage.isVisible) {
                    // lighten the icon while the cover is shown
                    request = request.apply(
                        RequestOptions().transform(
                            MultiTransformation(
                                TintTransformation(ColorUtils.withAlpha(Color.WHITE, 0.35F)),
                                FitTransformation()
                            )
                        )
                    )
                }
                request.into(binding.iconImage)

                // show/hide progress
                binding.progressIndicator.setFadeVisible(!(binding.coverImage.isVisible), 0L)

                // Built for every row, though used-out rows only use it inside the subcontracting
                // text.
                val usageText = getLocalizedString(R.string.text_display_item_usage_date)
                    .format(item.remainingCount, item.info.unit)
                    .styled(IndexedFunction.STYLE_B_USAGE)

                val subText = item.info.oldestExpiredItemCount ?: 0
                // The subcontracting title applies only when some, but not all, remaining units
                // are in the oldest expiring lot. Example: remainingCount 5 with count 2 uses it;
                // count 5 or 0 falls through.
                if (subText > 0 && subText < item.remainingCount) {
                    binding.titleText.text = getLocalizedString(R.string.text_display_has_subcontracting)
                        .format(subText, item.info.unit, usageText)
                        .styled(IndexedFunction.STYLE_B_SUBCONTRACTING)
                } else if (!usedOut) {
                    binding.titleText.text = usageText
                }

                // listener
                if (editMode) {
                    binding.root.setOnClickListener(GoodsClickListener(this, item, 2))
                } else {
                    setDebouncedClickListener(binding.root, GoodsClickHandler(this, item, 4))
                }
                binding.root.setOnLongClickListener(DisplayGoodsLongClickListener(this, item, 1))

                // Same selection rule as style A, applied to the content layout so the highlight
                // sits inside the row's margins.
                if (editMode && selectedIds.contains(item.info.id)) {
                    binding.contentLayout.setBackgroundColor(0xfff0edf9.toInt())
                    binding.thumbnailImage.apply {
                        scaleX = 1F
                        scaleY = 1F
                        alpha = 1F
                        fadeIn()
                    }
                } else {
                    binding.thumbnailImage.fadeInvisible()
                    binding.contentLayout.setBackgroundColor(Color.WHITE)
                }
            }

            is RememberStyleCItemBinding -> {
                // Style C has no progress bar or cover; only the title and alpha change between
                // used-out and in-stock rows.
                Glide.with(context)
                    .load(
                        ListUtils.nonEmptyOrNull(item.info.image) ?: R.drawable.ic_default_item
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.iconImage)

                binding.badgeImage.setFadeVisible(item.info.newestOpenTime != null && item.info.oldestOpenTime != null, 0L)

                binding.tagText.text = item.info.name

                // Used-out rows show the use-out text as their title instead of a quantity.
                if (item.info.usedCount >= item.info.count) {
                    repeat(binding.root.childCount) {
                        binding.root.getChildAt(it).alpha = 0.5F
                    }

                    binding.titleText.text = getLocalizedString(R.string.text_display_item_use_out)
                    binding.titleText.setTextColor(0xff878787.toInt())
                    binding.titleText.alpha = 0.5F

                } else {
                    binding.titleText.setTextColor(0xff071530.toInt())
                    binding.titleText.alpha = 1F

                    repeat(binding.root.childCount) {
                        binding.root.getChildAt(it).alpha = 1.0F
                    }

                    binding.titleText.text = getLocalizedString(R.string.text_display_item_usage_date)
                        .format(item.remainingCount, item.info.unit)
                        .styled(IndexedFunction.STYLE_C_USAGE)
                }

                // tags
                val dp8 = dpToPx(context, 8F)
                binding.tagsLayout.setDividerDrawableVertical(DividerDrawable(width = dp8))
                binding.tagsLayout.setDividerDrawableHorizontal(DividerDrawable(height = dp8))
                binding.tagsLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                populateTags(item.info.goodsId, binding.tagsLayout, item.info.tags)
                if (editMode) {
                    binding.root.setOnClickListener(GoodsClickListener(this, item, 3))
                } else {
                    setDebouncedClickListener(binding.root, GoodsClickHandler(this, item, 5))
                }
                binding.root.setOnLongClickListener(DisplayGoodsLongClickListener(this, item, 2))

                // In edit mode every style C row shows its thumbnail; selection only swaps the
                // icon between selected and unselected, and the background stays white.
                if (editMode) {
                    binding.root.setBackgroundColor(0xffffffff.toInt())
                    binding.thumbnailImage.apply {
                        scaleX = 1F
                        scaleY = 1F
                        alpha = 1F
                        fadeIn()
                    }.also {
                        if (selectedIds.contains(item.info.id)) {
                            it.setImageResource(R.drawable.ic_item_selected)
                        } else {
                            it.setImageResource(R.drawable.ic_item_unselected)
                        }
                    }
                } else {
                    // Outside edit mode the thumbnail fades out instead of going invisible as in
                    // styles A and B.
                    binding.thumbnailImage.fadeOut()
                    binding.root.setBackgroundColor(Color.WHITE)
                }
            }
        }
    }

    /**
     * Payload bind. Requests carrying only the two selection payloads update listeners and run
     * short animations instead of redrawing the whole row.
     */
    override
    fun onBindViewHolder(
        holder: BaseViewBindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Without payloads the base full bind runs, which covers plain notifyItemChanged calls and
        // new rows.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Several payloads can arrive merged for one row; each is handled in turn with the same
        // item.
        val item = getItem(holder) as GoodsItem
        payloads.forEach {
            when (it) {
                // adjust listener 的时候也需要适当修改 @override onBindViewHolder
                payloadNotifySelection -> {
                    // Handles a single-row selection change. The listener is reset first because
                    // editMode may differ from when the row was last bound.
                    when (val binding = holder.binding) {
                        is RememberStyleAItemBinding -> {
                            // 重设监听器
                            if (editMode) {
                                binding.root.setOnClickListener(GoodsClickListener(this, item, 4))
                            } else {
                                setDebouncedClickListener(
                                    binding.root,
                                    GoodsClickHandler(this, item, 2)
                                )
                            }

                            // The highlight needs both membership and edit mode, so a row notified
                            // while leaving edit mode always takes the un-highlight path.
                            val selected = selectedIds.contains(item.info.id)
                            if (selected && editMode) {
                                // The background moves to the highlight color over 200 ms while
                                // the thumbnail pops from scale 0 to 1 in 100 ms.
                                animateBackgroundColor(
                                    0xfff0edf9.toInt(),
                                    200L,
                                    binding.root
                                )
                                val animatedView = binding.thumbnailImage
                                animatedView.apply {
                                    // Scale is set to 0 before fadeIn so the animation below grows
                                    // the thumbnail from nothing instead of jumping.
                                    scaleX = 0F
                                    scaleY = 0F
                                    alpha = 1F
                                    fadeIn()
                                }

                                with(animatedView.animate()) {
                                    scaleX(1F)
                                    scaleY(1F)
                                    duration = 100L
                                    interpolator = AnimationInterpolators.standard
                                    start()
                                }
                            } else {
                                // Deselection shrinks the thumbnail to scale 0 without hiding it;
                                // the next full bind hides it with fadeInvisible.
                                animateBackgroundColor(
                                    Color.WHITE,
                                    200L,
                                    binding.root
                                )
                                val animatedView = binding.thumbnailImage
                                with(animatedView.animate()) {
                                    scaleX(0F)
                                    scaleY(0F)
                                    duration = 100L
                                    interpolator = AnimationInterpolators.standard
                                    start()
                                }
                            }
                        }

                        is RememberStyleBItemBinding -> {
                            // 重设监听器
                            if (editMode) {
                                binding.root.setOnClickListener(GoodsClickListener(this, item, 5))
                            } else {
                                setDebouncedClickListener(
                                    binding.root,
                                    GoodsClickHandler(this, item, 6)
                                )
                            }

                            val selected = selectedIds.contains(item.info.id)
                            if (selected && editMode) {
                                // Style B animates the content layout, matching where the full
                                // bind draws its highlight.
                                animateBackgroundColor(
                                    0xfff0edf9.toInt(),
                                    200L, binding.contentLayout
                                )
                                val animatedView = binding.thumbnailImage
                                animatedView.apply {
                                    scaleX = 0F
                                    scaleY = 0F
                                    alpha = 1F
                                    fadeIn()
                                }
                                with(animatedView.animate()) {
                                    scaleX(1F)
                                    scaleY(1F)
                                    duration = 100L
                                    interpolator = AnimationInterpolators.standard
                                    start()
                                }
                            } else {
                                animateBackgroundColor(
                                    Color.WHITE,
                                    200L,
                                    binding.contentLayout
                                )
                                val animatedView = binding.thumbnailImage
                                with(animatedView.animate()) {
                                    scaleX(0F)
                                    scaleY(0F)
                                    duration = 100L
                                    interpolator = AnimationInterpolators.standard
                                    start()
                                }
                            }
                        }

                        is RememberStyleCItemBinding -> {
                            // 重设监听器
                            if (editMode) {
                                binding.root.setOnClickListener(GoodsClickListener(this, item, 6))
                            } else {
                                setDebouncedClickListener(
                                    binding.root,
                                    GoodsClickHandler(this, item, 0)
                                )
                            }
                            // Style C keeps the thumbnail visible through edit mode, so only its
                            // icon changes when a row is toggled.
                            if (editMode) {
                                val animatedView = binding.thumbnailImage
                                // The pop-in runs only when the thumbnail is hidden, so toggling
                                // an already shown row does not restart it.
                                if (!animatedView.isVisible) {
                                    animatedView.apply {
                                        scaleX = 0F
                                        scaleY = 0F
                                        alpha = 1F
                                        fadeIn()
                                    }
                                    with(animatedView.animate()) {
                                        scaleX(1F)
                                        scaleY(1F)
                                        duration = 100L
                                        interpolator = AnimationInterpolators.standard
                                        start()
                                    }
                                }
                                if (selectedIds.contains(item.info.id)) {
                                    animatedView.setImageResource(R.drawable.ic_item_selected)
                                } else {
                                    animatedView.setImageResource(R.drawable.ic_item_unselected)
                                }

                            } else {
                                val animatedView = binding.thumbnailImage
                                with(animatedView.animate()) {
                                    scaleX(0F)
                                    scaleY(0F)
                                    duration = 100L
                                    interpolator = AnimationInterpolators.standard
                                    // After shrinking, HolderAnimationRunnable receives this
                                    // holder and 1.
                                    withEndAction(HolderAnimationRunnable(holder, 1))
                                    start()
                                }
                            }
                        }
                    }
                }

                // Sent to every row when edit mode flips. Styles A and B rebind in full, which
                // re-evaluates listeners, highlight and thumbnail.
                payloadNotifySelectionListener -> {
                    when (val binding = holder.binding) {
                        is RememberStyleAItemBinding, is RememberStyleBItemBinding -> onBindViewHolder(holder, position)
                        is RememberStyleCItemBinding -> {
                            // 重设监听器
                            if (editMode) {
                                binding.root.setOnClickListener(GoodsClickListener(this, item, 1))
                            } else {
                                setDebouncedClickListener(
                                    binding.root,
                                    GoodsClickHandler(this, item, 1)
                                )
                            }
                            // Every style C row pops its thumbnail in from scale 0 on entering
                            // edit mode, whether or not it was visible.
                            if (editMode) {
                                val animatedView = binding.thumbnailImage
                                animatedView.apply {
                                    scaleX = 0F
                                    scaleY = 0F
                                    alpha = 1F
                                    fadeIn()
                                }
                                with(animatedView.animate()) {
                                    scaleX(1F)
                                    scaleY(1F)
                                    duration = 100L
                                    interpolator = AnimationInterpolators.standard
                                    start()
                                }
                                if (selectedIds.contains(item.info.id)) {
                                    animatedView.setImageResource(R.drawable.ic_item_selected)
                                } else {
                                    animatedView.setImageResource(R.drawable.ic_item_unselected)
                                }

                            } else {
                                // Leaving edit mode fades the style C row to white and shrinks its
                                // thumbnail.
                                animateBackgroundColor(
                                    Color.WHITE,
                                    200L,
                                    binding.root
                                )
                                val animatedView = binding.thumbnailImage
                                with(animatedView.animate()) {
                                    scaleX(0F)
                                    scaleY(0F)
                                    duration = 100L
                                    interpolator = AnimationInterpolators.standard
                                    // This end action passes 0, unlike the 1 passed after a
                                    // deselection shrink.
                                    withEndAction(HolderAnimationRunnable(holder, 0))
                                    start()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes style B rows as they attach. Without an anchorView the base behavior alone applies,
     * and other styles are never resized.
     */
    override fun onViewAttachedToWindow(holder: BaseViewBindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = holder.binding
        // adjust item width by anchorView
        val anchor = anchorView ?: return
        when (binding) {
            is RememberStyleBItemBinding -> {
                val params = binding.root.layoutParams
                // Example: an anchor 1080 px wide with 8 dp = 24 px gives (1080 - 24) / 3 = 352 px
                // per row. An anchor not yet measured reports 0, which makes the width negative.
                params.width = (anchor.measuredWidth - dpToPx(context, 8F)) / 3
                // Reassigning layoutParams makes the view request a new layout with the changed
                // width.
                binding.root.layoutParams = params
            }
        }
    }

    /**
     * Fills one row's tag area. It clears first because the same FlexboxLayout is reused as rows
     * recycle.
     */
    fun populateTags(
        itemId: Long,
        flexboxLayout: FlexboxLayout,
        tags: List<GoodsTagData>
    ) {
        flexboxLayout.removeAllViews()
        // No tags: a single retry view is shown and its click gets the goods id, this layout and
        // this adapter, then the method returns without adding tag views.
        if (tags.isEmpty()) {
            val binding = ItemRetryRequestBinding.inflate(LayoutInflater.from(context), flexboxLayout, false)
            // The retry view's background is a GradientStyle built from 0, 2 dp and one 1 dp
            // stroke in 0xffe8e8e8.
            binding.root.background = GradientStyle(
                0,
                dipToPx(context, 2F),
                *arrayListOf(
                    DrawableStroke(0xffe8e8e8.toInt(), dipToPx(context, 1F))
                ).toTypedArray()
            )
            flexboxLayout.addView(binding.root)
            setDebouncedClickListener(
                binding.root,
                RetryTagsListener(itemId, flexboxLayout, this)
            )
            return
        }

        // Builds one tag view per tag: 13 sp text in the tag's color, or the default dark color
        // when the tag has none, with a 1 dp outline in that same color.
        val handleTextView = { tag: GoodsTagData ->
            val textColor: Int = tag.color ?: 0xff071530.toInt()
            val tv = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                setTextColor(textColor)
                // A tag without a name still gets a view, with empty text.
                text = tag.name ?: ""

                background = GradientStyle(
                    0,
                    dipToPx(context, 2f),
                    *arrayListOf(
                        DrawableStroke(textColor, dipToPx(context, 1F))
                    ).toTypedArray()
                )

                // 5 dp horizontal padding only; height follows the text.
                setPadding(dpToPx(context, 5F), 0, dpToPx(context, 5F), 0)
            }
            flexboxLayout.addView(tv)
        }

        // Tags are added in list order, and the FlexboxLayout wraps them across lines.
        tags.forEach {
            handleTextView(it)
        }
    }
}
