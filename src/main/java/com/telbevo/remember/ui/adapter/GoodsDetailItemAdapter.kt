/*
 * Binds the rows of one goods record into one of two card layouts, chosen by `style`, and keeps a
 * selection mode on top of them. For each GoodsItemData row, the full bind calls remindTime for
 * the row's deadline. From that deadline it derives the remaining days against createdTime, the
 * progress fraction and the progress color. It also works out the remaining and opened quantities.
 * selectMode and selectedIds are the shared state. toggleSelectMode flips the mode and notifies
 * every row with PAYLOAD_SELECTION, so the payload bind only animates the checkbox overlay rather
 * than rebuilding the row. When countListener is set, toggleSelectMode also updates views in the
 * host GoodsDetailFragment. Style2 cards get their width in onViewAttachedToWindow rather than in
 * the bind.
 */
package com.telbevo.remember.ui.adapter

import app.ui.handlers.GoodsDetailAnimatorListener
import app.ui.handlers.AnimatorUpdateDispatcher as SelectBarUpdateListener
import app.diag.GoodsCountListener
import app.feedback.ClearImageAnimatorListener
import app.feedback.GoodsSelectLongClickListener
import app.feedback.ImageItemBinder
import app.feedback.IndexedFunction
import app.feedback.GoodsDetailClickAction as ItemClickListener
import app.feedback.GoodsStyle as ItemStyle
import app.feedback.AnimatorUpdateListener as ScaleUpdateListener
import app.util2.daysBetween
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.fadeIn
import app.util2.fadeOut
import app.util2.getLocalizedString
import app.util2.progressColor
import app.util2.remainingFraction
import app.util2.createRoundedDrawable
import app.util2.setDebouncedClickListener
import app.util2.setFadeVisible
import anim.AnimationInterpolators.standard as standardInterpolator
import app.image2.StringUtils
import util.PriceUtils.expiredTime as expireTime
import util.styled
import app.color.ColorUtils
import com.telbevo.remember.R
import com.telbevo.remember.databinding.GoodsDetailItemStyle1Binding
import com.telbevo.remember.databinding.GoodsDetailItemStyle2Binding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.OvershootInterpolator
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import transform.FitTransformation
import transform.TintTransformation
import kotlin.math.abs

/**
 * 主卡片adapter
 */
class GoodsDetailItemAdapter(
    context: Context,
    val imageUrl: String?,
    val openLimit: Int,
    val unit: String,
    val remindDays: Int?,
    val bean: GoodsDetailBean
) : BaseDataAdapter(context) {

    // 创建时间，用于计算剩余天数和进度
    val createdTime = System.currentTimeMillis()

    // 最后数据更新时间，初始为当前时间。用于计算进度颜色
    var lastUpdateTime = System.currentTimeMillis()

    /**
     * Ids of the rows that are checked; both bind paths test `contains(bean.id)` to choose the
     * checkbox image. toggleSelectMode empties it only when selection mode is switched off. A
     * duplicate id adds nothing, since the code only tests membership.
     */
    @JvmField
    val selectedIds = ArrayList<Long>()

    /**
     * When null, toggleSelectMode still flips the mode and refreshes rows but leaves every
     * fragment view alone. When set, its `fragment` is cast to GoodsDetailFragment, so any other
     * fragment type throws a ClassCastException.
     */
    @JvmField
    var countListener: GoodsCountListener? = null
    /**
     * Read by both bind paths; should be changed through toggleSelectMode, because writing it
     * directly skips the row notify, the fragment updates and the clearing of selectedIds.
     */
    var selectMode: Boolean = false

    /**
     * Chooses the layout in createBinding and the view type in getItemViewType. Rows already bound
     * keep the binding they were created with until RecyclerView asks for a holder of the new view
     * type.
     */
    @JvmField
    var style: ItemStyle = ItemStyle.Style1

    // 局部刷新的 payload
    val PAYLOAD_SELECTION = 1
    /**
     * Both values are matched by the `when` in the payload onBindViewHolder. SELECTION animates
     * the overlay in or out for every row, while CHECK animates one row's checkbox after its id
     * enters or leaves selectedIds.
     */
    val PAYLOAD_CHECK = 2

    /**
     * Runs the whole switch on every call, even when `enabled` equals the current mode, so calling
     * it twice with the same value plays the row animations again.
     */
    fun toggleSelectMode(enabled: Boolean) {
        selectMode = enabled
        // Sends the payload so the payload onBindViewHolder runs for every row. That path only
        // animates the checkbox overlay and keeps the text, image and progress that are already
        // bound.
        notifyItemRangeChanged(0, items.size, PAYLOAD_SELECTION)

        countListener?.let {
            // Inside this block `it` is the listener, and its `fragment`, `context` and `items`
            // are cast without checks.
            val fragment = it.fragment as GoodsDetailFragment
            fragment.binding.footerImage.isEnabled = enabled
            fragment.binding.favoriteImage.isEnabled = enabled
            fragment.binding.sellerAvatar.isEnabled = enabled
            fragment.binding.shopImage.isEnabled = !enabled
            fragment.binding.cartImage.isEnabled = !enabled
            // One 200 ms animator serves both directions: `start()` runs it from 0 to 1 when
            // entering selection, and `reverse()` plays it back from 1 to 0 when leaving. Both
            // listeners are built with index 0.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener(SelectBarUpdateListener(0, fragment, it.context as Context))
            animator.addListener(GoodsDetailAnimatorListener(fragment, 0))
            animator.duration = 200L
            animator.interpolator = standardInterpolator
            if (enabled) {
                animator.start()
                fragment.binding.reviewTitle.text = getLocalizedString(R.string.result_open_format)
                // In selection mode the count label is fixed at "(1)". On exit it shows the size
                // of the listener's `items`, so five items give "(5)".
                fragment.binding.specTitle.text = "(%d)".format(1)
            } else {
                animator.reverse()
                fragment.binding.reviewTitle.text = getLocalizedString(R.string.detail_info)
                fragment.binding.specTitle.text = "(%d)".format((it.items as List<*>).size)
            }
        }

        // Cleared after the notify. The payload path reads selectedIds only while selectMode is
        // true, so the exit animation never depends on the ids.
        if (!enabled) {
            selectedIds.clear()
        }
    }

    /** toggleSelectMode under the names its callers use. */
    fun setSelectable(enabled: Boolean) = toggleSelectMode(enabled)

    fun setSelectionMode(enabled: Boolean) = toggleSelectMode(enabled)

    /**
     * Reading it returns selectMode. Assigning it runs the full toggleSelectMode, including the
     * notify, the fragment updates and, on false, the clearing of selectedIds.
     */
    var editMode: Boolean
        get() = selectMode
        set(value) = toggleSelectMode(value)

    val selectionMode: Boolean
        get() = selectMode

    val isEditing: Boolean
        get() = selectMode

    fun setEditing(enabled: Boolean) = toggleSelectMode(enabled)

    /**
     * Every row gets the same view type, the ordinal of the current style. After a style change
     * and a refresh, old holders therefore fail to match and are replaced through createBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return style.ordinal
    }

    /**
     * Stamps lastUpdateTime before handing the list to the base class, so the binds that the new
     * list triggers already color their progress with the new time.
     */
    override fun submitList(data: MutableList<Any>) {
        lastUpdateTime = System.currentTimeMillis()
        super.submitList(data)
    }

    /**
     * Switches on the adapter's current `style`, not on `viewType`; the two agree because
     * getItemViewType returns `style.ordinal`.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (style) {
            ItemStyle.Style1 -> {
                val binding = GoodsDetailItemStyle1Binding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // Only Style1 cards get this divider background. Each new holder builds its own
                // drawable, with a corner radius of 1 dp converted to pixels.
                binding.dividerView.background = createRoundedDrawable(
                    -526345,
                    context.dipToPx(1f)
                )
                binding
            }

            ItemStyle.Style2 -> GoodsDetailItemStyle2Binding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }
    }

    /**
     * The row's deadline: the sealed expiry, shortened by the open expiry of its earliest
     * record that still has opened quantity.
     */
    private fun remindTime(bean: GoodsItemData, openTime: Int?): Long {
        var timeRemind: Long
        // The base deadline uses the manufacture date only when openLimit is above zero and the
        // row has that date. Then expireTime is given that date together with the expiry type,
        // length and natural-time flag of the parent GoodsDetailBean (`this.bean`, which the
        // parameter of the same name hides). Otherwise the row's own expiry date is used, or 0L
        // when it has none.
        timeRemind = if (openLimit > 0 && bean.dateOfManufacture != null) {
            expireTime(
                bean.dateOfManufacture,
                this.bean.expiredType,
                this.bean.expiredTime,
                this.bean.isNaturalTime
            )
        } else {
            bean.dateOfExpired ?: 0L
        }
        // OPEN中限制
        if (openTime != null && bean.openRecord.isNotEmpty()) {
            // Only records with quantity still open take part; a record with openCount 2 and
            // usedCount 2 is skipped. If every record is used up, minOfOrNull returns null and the
            // base deadline is returned unchanged.
            val activeRecords =
                bean.openRecord.filter { it.openCount > it.usedCount }
            // The earliest opening time among the active records decides. With records opened at
            // times 50 and 80, only 50 is fed into expireTime, together with openTime as the open
            // shelf life.
            val endTime = activeRecords
                .minOfOrNull { it.openTime }
            if (endTime != null) {
                // The open-based deadline can only shorten the remaining time. The earlier
                // of the sealed expiry and the open expiry wins.
                timeRemind = minOf(
                    expireTime(
                        endTime,
                        this.bean.openExpType,
                        openTime,
                        this.bean.isNaturalTime
                    ),
                    timeRemind
                )
            }
        }
        // When the base deadline fell back to 0L, minOf keeps 0L whatever the open-based deadline
        // is.
        return timeRemind
    }

    /**
     * Full bind. Since holders are recycled, every branch below writes each property it touches in
     * both directions: text color, paint flags, alpha, visibility and divider margins. A row then
     * never keeps the look of the row bound to it before.
     */
    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val bean = getItem(holder) as GoodsItemData
        val binding = holder.binding
        // remindDays is the open shelf life handed to remindTime. Its being null also turns off
        // the open-based deadline, and in Style2 it hides the opened subtitle and icon.
        val openTime = remindDays

        when (binding) {
            is GoodsDetailItemStyle1Binding -> {
                // Only the overlay's content follows selectedIds here; the scale animations are
                // left to the payload path.
                if (selectMode) {
                    binding.coverImage.fadeIn()
                    if (selectedIds.contains(bean.id)) {
                        binding.coverImage.setImageResource(R.drawable.ic_checkbox_selected)
                    } else {
                        binding.coverImage.setImageDrawable(null)
                    }
                } else {
                    binding.coverImage.fadeOut()
                }
                // 加载图像
                Glide.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .listener(ImageItemRequestListener(ImageItemBinder(holder, this, 1)))
                    .into(binding.iconImage)
                // The date label, the remaining days and the progress below all derive from this
                // one deadline.
                val timeRemind = remindTime(bean, openTime)
                // 显示日期
                binding.dateText.text = getLocalizedString(R.string.remind_product).format(
                    com.bumptech.glide.liiilil.ll111ii(timeRemind, "yyyy.MM.dd")
                )
                // 设置进度显示
                val progressStartTime = bean.dateOfManufacture ?: bean.createTime
                // The progress runs from the manufacture date, or the row's createTime when that
                // is null, to the deadline. The color is evaluated at lastUpdateTime, while the
                // day count and progress percent below use createdTime.
                val temperatureColor: Int = progressColor(progressStartTime, timeRemind, lastUpdateTime)
                binding.loadingIndicator.setIndicatorColor(temperatureColor)
                binding.priceText.setTextColor(temperatureColor)
                // SpannableString
                val rs = bean.count - bean.usedCount
                // Remaining stock is count minus usedCount: count 10 and usedCount 4 give 6
                // followed by the unit.
                val ss = SpannableStringBuilder(
                    getLocalizedString(R.string.column_stock).format(
                        rs,
                        unit
                    ).styled(IndexedFunction.STYLE1_STOCK)
                )
                // Opened balance summed over all records, for example records (open 3, used 1) and
                // (open 2, used 2) give 4 − 3 = 1. The opened part and its icon appear only when
                // this is above zero.
                val os = bean.openRecord.sumOf { it.openCount } -
                        bean.openRecord.sumOf { it.usedCount }
                // 只在有未用完的开封数量时显示开封余额
                if (os > 0) {
                    ss.append(" | ").append(getLocalizedString(R.string.column_open).format(os, unit)
                        .styled(IndexedFunction.STYLE1_OPEN))
                }
                // Called with the same condition as the append above, so the opened icon and the
                // opened text are shown or hidden together.
                binding.openedImage.setFadeVisible(os > 0, 0L)
                binding.titleText.text = ss
                val thumbnailImage = binding.thumbnailImage
                // 设置样式
                if (rs <= 0) {
                    // 已用完
                    binding.priceText.text = getLocalizedString(R.string.goods_price)
                    binding.priceText.setTextColor(-7895161)
                    binding.loadingIndicator.fadeOut()
                    thumbnailImage.fadeIn()
                    thumbnailImage.setImageResource(R.drawable.ic_remind_empty)
                    // A used-up row replaces the stock text built above with the used quantity in
                    // the used-up style, so the opened part is dropped too.
                    binding.titleText.text = getLocalizedString(R.string.column_stock).format(
                        bean.usedCount, unit
                    ).styled(IndexedFunction.STYLE1_USED_UP)
                    // This assigns the flags instead of adding to them, so strike-through replaces
                    // anti-aliasing. The other branch sets ANTI_ALIAS_FLAG alone, which also
                    // removes the strike-through left by a recycled used-up row.
                    binding.titleText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.titleText.setTextColor(-7895161)
                    binding.titleText.alpha = 0.5f
                    thumbnailImage.alpha = 0.5f
                    binding.priceText.alpha = 0.5f
                } else {
                    // This resets the color, flags and alpha that the used-up branch set, for a
                    // holder that last showed a used-up row.
                    binding.titleText.setTextColor(-16313040)
                    binding.titleText.paint.flags = Paint.ANTI_ALIAS_FLAG
                    binding.titleText.alpha = 1f
                    thumbnailImage.alpha = 1f
                    binding.priceText.alpha = 1f
                    // Whole days from createdTime to the deadline. A positive number means
                    // remaining, zero means due today, and a negative number means expired; -3
                    // shows as 3 through `abs` below.
                    val days = daysBetween(timeRemind, createdTime)
                    binding.priceText.text =
                        getLocalizedString(R.string.result_have_remaining).format(days.toString())
                            .styled(IndexedFunction.STYLE1_REMAINING_DEFAULT)
                    // Expired or Remaining
                    if (days > 0) {
                        binding.priceText.text =
                            getLocalizedString(R.string.result_have_remaining).format(days.toString())
                                .styled(IndexedFunction.STYLE1_REMAINING)
                        // remainingFraction is multiplied by 100 and truncated toward zero by
                        // toInt, so a fraction of 0.457 sets the progress to 45.
                        val progressPercent = remainingFraction(progressStartTime, timeRemind, createdTime) * 100
                        binding.loadingIndicator.progress = progressPercent.toInt()
                        binding.loadingIndicator.fadeIn(0L)
                        thumbnailImage.fadeOut()
                    } else if (days == 0) {
                        binding.priceText.text = getLocalizedString(R.string.result_today).styled(
                            IndexedFunction.STYLE1_TODAY
                        )
                        val progressPercent = remainingFraction(progressStartTime, timeRemind, createdTime) * 100
                        binding.loadingIndicator.progress = progressPercent.toInt()
                        binding.loadingIndicator.fadeIn(0L)
                        thumbnailImage.fadeOut()
                    } else {
                        // 使用 abs() 来显示正数的过期天数
                        binding.priceText.text =
                            getLocalizedString(R.string.result_have_expired).format(
                                abs(days).toString()
                            ).styled(IndexedFunction.STYLE1_EXPIRED)
                        binding.loadingIndicator.fadeOut()
                        thumbnailImage.fadeIn()
                        thumbnailImage.setImageResource(R.drawable.ic_remind_abort)
                    }
                }

                // 点击监听器设置
                val root = binding.root
                // The trailing integer arguments are passed as they stand: Style1 uses 0 for the
                // click and 1 for the long click, and Style2 uses the reverse pair.
                root.setDebouncedClickListener(ItemClickListener(this, bean, holder, 0))
                root.setOnLongClickListener(GoodsSelectLongClickListener(this, bean, 1))
                val itemCount = items.size
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val dividerView = binding.dividerView
                // The bottom card's divider runs the full width, and every other card's divider is
                // inset by 15 dp on each side with its top and bottom margins kept. Both cases
                // assign the params again, so a recycled divider always gets the margins of its
                // new position.
                if (itemCount - 1 == bindingAdapterPosition) {
                    val mlp = dividerView.layoutParams as ViewGroup.MarginLayoutParams
                    mlp.setMargins(0, 0, 0, 0)
                    dividerView.layoutParams = mlp
                } else {
                    val mlp = dividerView.layoutParams as ViewGroup.MarginLayoutParams
                    mlp.setMargins(
                        context.dpToPx(15f),
                        mlp.topMargin,
                        context.dpToPx(15f),
                        mlp.bottomMargin
                    )
                    dividerView.layoutParams = mlp
                }
            }

            is GoodsDetailItemStyle2Binding -> {
                // Style2 shows the selection checkbox on favoriteImage, where Style1 uses
                // coverImage; the payload path keeps the same split.
                if (selectMode) {
                    binding.favoriteImage.fadeIn()
                    if (selectedIds.contains(bean.id)) {
                        binding.favoriteImage.setImageResource(R.drawable.ic_checkbox_selected)
                    } else {
                        binding.favoriteImage.setImageDrawable(null)
                    }
                } else {
                    binding.favoriteImage.fadeOut()
                }
                // Same deadline, progress start and color rules as in Style1.
                val timeRemind = remindTime(bean, openTime)
                // 设置进度显示
                val progressStartTime = bean.dateOfManufacture ?: bean.createTime
                val temperatureColor: Int = progressColor(progressStartTime, timeRemind, lastUpdateTime)
                binding.loadingIndicator.setIndicatorColor(temperatureColor)
                binding.priceText.setTextColor(temperatureColor)
                // 显示文本
                val rs = bean.count - bean.usedCount
                binding.titleText.text = getLocalizedString(R.string.column_stock).format(
                    rs,
                    unit
                ).styled(IndexedFunction.STYLE2_STOCK)

                val openedImage = binding.openedImage
                val subtitleText = binding.subtitleText
                // The subtitle appears only when remindDays is set. Here the balance comes from
                // the row's own openCount and usedCount, not from the per-record sums used in
                // Style1.
                if (openTime != null) {
                    // 可用的开封数量
                    val totalOpenCount = bean.openCount
                    val totalUsedCount = bean.usedCount
                    // For example openCount 4 and usedCount 1 give 3 open, so the open text and
                    // the opened icon appear. At 0 or below, the waiting-to-open text appears and
                    // the icon is hidden.
                    val availableOpenCount = totalOpenCount - totalUsedCount
                    if (availableOpenCount > 0) {
                        subtitleText.text =
                            getLocalizedString(R.string.column_open)
                                .format(availableOpenCount, unit)
                                .styled(IndexedFunction.STYLE2_OPEN)
                    } else {
                        subtitleText.text = getLocalizedString(R.string.goods_waiting_to_open)
                    }
                    // 只有当存在可用开封时才显示图标
                    openedImage.setFadeVisible(availableOpenCount > 0, 0L)
                    subtitleText.fadeIn()
                } else {
                    openedImage.fadeOut()
                    subtitleText.fadeOut()
                }

                val coverImage = binding.coverImage
                // The background color is set on every bind, and the used-up branch then replaces
                // it with 0. That way a recycled card always ends with the background of its
                // current state.
                coverImage.setBackgroundColor(-1)

                val loadingIndicator = binding.loadingIndicator
                val thumbnailImage = binding.thumbnailImage

                // 设置样式
                if (rs <= 0) {
                    // 已用完
                    coverImage.setBackgroundColor(0)
                    binding.priceText.text = getLocalizedString(R.string.goods_price)
                    binding.priceText.setTextColor(-7895161)
                    loadingIndicator.fadeOut()
                    thumbnailImage.fadeIn()
                    binding.titleText.text = getLocalizedString(R.string.column_stock).format(
                        bean.usedCount, unit
                    ).styled(IndexedFunction.STYLE2_USED_UP)
                    binding.titleText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.titleText.setTextColor(-7895161)
                    thumbnailImage.setImageResource(R.drawable.ic_remind_empty)
                    binding.titleText.alpha = 0.5f
                    thumbnailImage.alpha = 0.5f
                    binding.priceText.alpha = 0.5f
                } else {
                    binding.titleText.setTextColor(-16313040)
                    binding.titleText.paint.flags = Paint.ANTI_ALIAS_FLAG
                    binding.titleText.alpha = 1f
                    thumbnailImage.alpha = 1f
                    binding.priceText.alpha = 1f
                    // The same three day cases as in Style1. The expired case here shows a fixed
                    // text without the day count.
                    val days = daysBetween(timeRemind, createdTime)
                    binding.priceText.text =
                        getLocalizedString(R.string.result_have_remaining).format(days.toString())
                            .styled(IndexedFunction.STYLE2_REMAINING_DEFAULT)
                    // Expired or Remaining
                    if (days > 0) {
                        binding.priceText.text =
                            getLocalizedString(R.string.result_have_remaining).format(days.toString())
                                .styled(IndexedFunction.STYLE2_REMAINING)
                        val progressPercent = remainingFraction(progressStartTime, timeRemind, createdTime) * 100
                        loadingIndicator.progress = progressPercent.toInt()
                        loadingIndicator.fadeIn(0L)
                        thumbnailImage.fadeOut()
                    } else if (days == 0) {
                        binding.priceText.text = getLocalizedString(R.string.result_today)
                            .styled(IndexedFunction.STYLE2_TODAY)
                        val progressPercent = remainingFraction(progressStartTime, timeRemind, createdTime) * 100
                        loadingIndicator.progress = progressPercent.toInt()
                        loadingIndicator.fadeIn(0L)
                        thumbnailImage.fadeOut()
                    } else {
                        binding.priceText.text =
                            getLocalizedString(R.string.result_expired)
                        loadingIndicator.fadeOut()
                        thumbnailImage.fadeIn()
                        thumbnailImage.setImageResource(R.drawable.ic_remind_abort)
                    }
                }

                val iconImage = binding.iconImage
                // With no URL, the placeholder resource is loaded below and an 18 dp padding
                // insets it. A custom image gets zero padding, which also clears the inset left on
                // a recycled view.
                if (StringUtils.isEmpty(imageUrl)) {
                    // 如果没有自定义图像，则应用缩进
                    val padding = context.dpToPx(18f)
                    iconImage.setPadding(padding, padding, padding, padding)
                } else {
                    // 如果有自定义图像，则确保没有缩进
                    iconImage.setPadding(0, 0, 0, 0)
                }

                val defaultImg = R.drawable.ic_no_image
                // The load target is either the resource id or the URL string. `as(Drawable)`
                // makes Glide decode both the same way.
                val targetImage = if (StringUtils.isEmpty(imageUrl)) defaultImg else imageUrl

                // 加载图像
                var imageRequestBuilder = Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(targetImage)
                    .transition(DrawableTransitionOptions.withCrossFade())

                // 状态图标可见时给图像加半透明白色滤镜
                if (thumbnailImage.visibility == View.VISIBLE) {
                    // The check runs after the status branch above, so the tint follows whatever
                    // thumbnailImage visibility that fadeIn or fadeOut call left. A card that is
                    // used up or expired gets the tint and fit transformations; a card with time
                    // remaining loads without them.
                    val overlayColor = ColorUtils.withAlpha(-1, 0.35f)
                    val filterTransformation = MultiTransformation(
                        TintTransformation(overlayColor),
                        FitTransformation()
                    )

                    imageRequestBuilder = imageRequestBuilder.apply(
                        RequestOptions().transform(filterTransformation)
                    )
                }
                // 将图像加载到 ImageView
                imageRequestBuilder.into(iconImage)

                val root = binding.root
                root.setDebouncedClickListener(
                    ItemClickListener(
                        this,
                        bean,
                        holder,
                        1
                    )
                )
                // Passes 0 here where Style1 passes 1; both call sites hand over `this` and the
                // row's bean.
                val longClickListener = GoodsSelectLongClickListener(this, bean, 0)
                binding.root.setOnLongClickListener(longClickListener)
            }
        }
    }

    /**
     * Payload bind, called after notifications that carry payloads. Each payload is handled in
     * turn, so a row that gets both SELECTION and CHECK runs both animations.
     */
    override fun onBindViewHolder(
        holder: BaseViewBindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full refresh, so it goes to the base class.
        if (payloads.isNotEmpty()) {
            val bean = getItem(holder) as GoodsItemData
            payloads.forEach { payload ->
                when (payload) {
                    PAYLOAD_SELECTION -> {
                        when (val binding = holder.binding) {
                            is GoodsDetailItemStyle1Binding -> {
                                // The image is chosen before the animation starts, so a row that
                                // is already checked grows in showing its checkbox.
                                if (selectMode) {
                                    if (selectedIds.contains(bean.id)) {
                                        binding.coverImage.setImageResource(R.drawable.ic_checkbox_selected)
                                    } else {
                                        binding.coverImage.setImageDrawable(null)
                                    }
                                }
                                // 进行动画过渡
                                if (selectMode) {
                                    // The scale is set to 0 before the animator starts, so the
                                    // overlay appears from nothing instead of briefly drawing at
                                    // full size. The overshoot interpolator lets it pass slightly
                                    // beyond full size before it settles.
                                    binding.coverImage.fadeIn()
                                    binding.coverImage.scaleX = 0f
                                    binding.coverImage.scaleY = 0f
                                    val animator = ValueAnimator.ofFloat(0f, 1f)
                                    animator.addUpdateListener(ScaleUpdateListener(holder, 0))
                                    animator.interpolator = OvershootInterpolator(1.2f)
                                    animator.duration = 300L
                                    animator.start()
                                } else {
                                    // On exit the overlay shrinks from 1 to 0 with an
                                    // anticipate-overshoot curve over 300 ms.
                                    // ClearImageAnimatorListener is attached for the end of that
                                    // shrink.
                                    val animator = ValueAnimator.ofFloat(1f, 0f)
                                    animator.addUpdateListener(ScaleUpdateListener(holder, 1))
                                    animator.addListener(ClearImageAnimatorListener(holder, 3))
                                    animator.interpolator = AnticipateOvershootInterpolator(1.2f)
                                    animator.duration = 300L
                                    animator.start()
                                }
                            }

                            is GoodsDetailItemStyle2Binding -> {
                                if (selectMode) {
                                    if (selectedIds.contains(bean.id)) {
                                        binding.favoriteImage.setImageResource(R.drawable.ic_checkbox_selected)
                                    } else {
                                        binding.favoriteImage.setImageDrawable(null)
                                    }
                                }
                                // 进行动画过渡
                                if (selectMode) {
                                    binding.favoriteImage.fadeIn()
                                    binding.favoriteImage.scaleX = 0f
                                    binding.favoriteImage.scaleY = 0f
                                    val animator = ValueAnimator.ofFloat(0f, 1f)
                                    animator.addUpdateListener(ScaleUpdateListener(holder, 2))
                                    animator.interpolator = OvershootInterpolator(1.2f)
                                    animator.duration = 300L
                                    animator.start()
                                } else {
                                    val animator = ValueAnimator.ofFloat(1f, 0f)
                                    animator.addUpdateListener(ScaleUpdateListener(holder, 3))
                                    animator.addListener(ClearImageAnimatorListener(holder, 0))
                                    animator.interpolator = AnticipateOvershootInterpolator(1.2f)
                                    animator.duration = 300L
                                    animator.start()
                                }
                            }
                        }
                    }

                    // One checkbox toggled while selection mode is on. The row's membership in
                    // selectedIds decides whether it grows in or shrinks away.
                    PAYLOAD_CHECK -> {
                        when (val binding = holder.binding) {
                            is GoodsDetailItemStyle1Binding -> {
                                // The checkbox image is set before the scale drops to 0, so
                                // growing shows the selected state from its first frame.
                                if (selectedIds.contains(bean.id)) {
                                    binding.coverImage.setImageResource(R.drawable.ic_checkbox_selected)
                                    binding.coverImage.scaleX = 0f
                                    binding.coverImage.scaleY = 0f
                                    val animator = ValueAnimator.ofFloat(0f, 1f)
                                    animator.addUpdateListener(ScaleUpdateListener(holder, 4))
                                    animator.interpolator = OvershootInterpolator(1.2f)
                                    animator.duration = 300L
                                    animator.start()
                                } else {
                                    // 重置原始大小，然后进行动画过渡
                                    binding.coverImage.scaleX = 1f
                                    binding.coverImage.scaleY = 1f
                                    // The scale is restored to 1 just before, so the shrink starts
                                    // from full size even if an earlier grow was still under way.
                                    val animator = ValueAnimator.ofFloat(1f, 0f)
                                    animator.addUpdateListener(ScaleUpdateListener(holder, 5))
                                    animator.addListener(ClearImageAnimatorListener(holder, 1))
                                    animator.interpolator = AnticipateOvershootInterpolator(1.2f)
                                    animator.duration = 300L
                                    animator.start()
                                }
                            }

                            is GoodsDetailItemStyle2Binding -> {
                                if (selectedIds.contains(bean.id)) {
                                    binding.favoriteImage.setImageResource(R.drawable.ic_checkbox_selected)
                                    binding.favoriteImage.scaleX = 0f
                                    binding.favoriteImage.scaleY = 0f
                                    val animator = ValueAnimator.ofFloat(0f, 1f)
                                    animator.addUpdateListener(ScaleUpdateListener(holder, 6))
                                    animator.interpolator = OvershootInterpolator(1.2f)
                                    animator.duration = 300L
                                    animator.start()
                                } else {
                                    // 重置原始大小，然后进行动画过渡
                                    binding.favoriteImage.scaleX = 1f
                                    binding.favoriteImage.scaleY = 1f
                                    val animator = ValueAnimator.ofFloat(1f, 0f)
                                    animator.addUpdateListener(ScaleUpdateListener(holder, 7))
                                    animator.addListener(ClearImageAnimatorListener(holder, 2))
                                    animator.interpolator = AnticipateOvershootInterpolator(1.2f)
                                    animator.duration = 300L
                                    animator.start()
                                }
                            }
                        }
                    }

                    else -> {
                        // A payload other than the two known values sends the whole payload list
                        // to the base class.
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Runs on every attach, including re-attach after scrolling. Only Style2 cards are resized;
     * when recyclerView is null, the width stays as the layout set it.
     */
    override fun onViewAttachedToWindow(holder: BaseViewBindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        val parentView = recyclerView
        when (val binding = holder.binding) {
            is GoodsDetailItemStyle2Binding -> {
                if (parentView != null) {
                    val v = binding.root
                    val params = v.layoutParams
                    val parentWidth = parentView.measuredWidth
                    val paddingStart = context.dpToPx(6f)
                    // Integer division of the list width, minus 6 dp, into four cards. For
                    // example, with a 1080 px list and 6 dp equal to 18 px, each card is 1062 / 4
                    // = 265 px wide, and the 2 px remainder is dropped.
                    val w = (parentWidth - paddingStart) / 4
                    params.width = w
                    v.layoutParams = params
                }
            }
        }
    }
}
