/*
 * Binds one row per opening record of an item: the open statement, a colored countdown toward the
 * earlier of the record's open deadline and the item's own deadline, and a selection radio shown
 * only in selection mode. The item deadline is computed once when the adapter is built.
 * lastUpdateTime is refreshed on every setData, so all rows count days from the same moment.
 * setSelectionMode flips the mode, sends every row a payloadSelection rebind that animates the
 * radio in or out, and switches the host fragment's header; leaving the mode empties
 * selectedRecords.
 */
package com.telbevo.remember.ui.adapter

import anim.AnimationInterpolators
import common.applyStyle
import common.getDeadline
import app.ui.handlers.ClickActionListener
import app.ui.handlers.ItemDetailAnimatorListener
import app.ui.handlers.MultiActionClickListener
import app.ui.handlers.ItemDetailHost as SelectionListener
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.liiilil
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ItemOpenRecordLayoutBinding
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.net.data.ItemOpenRecord
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.umeng.analytics.pro.iIi1I11l_2
import feedback.expiredColor
import feedback.fallbackColor
import feedback.notifyColor
import feedback.warnColor
import app.util2.createRoundedDrawable
import app.util2.daysBetween
import app.util2.dipToPx
import app.util2.fadeIn
import app.util2.fadeOut
import app.util2.getLocalizedString
import app.util2.progressColor
import app.util2.remainingFraction
import app.util2.setFadeVisible
import java.util.ArrayList
import kotlin.math.abs

/**
 * baseDuration is the receiver of progressColor and remainingFraction for every row. openExpTime
 * is passed with itemDetail.openExpType to get each record's deadline.
 */
class OpenRecordAdapter(
    context: Context,
    val itemDetail: ItemDetailBean,
    val baseDuration: Long,
    val openExpTime: Int,
) : BaseDataAdapter(context) {

    // Payloads for partial rebinds
    val payloadSelection = 1
    /**
     * Both payloads show or hide the radio. payloadSelection animates it with a constraint
     * transition; payloadVisible sets it at once.
     */
    val payloadVisible = 2

    @JvmField
    var selectionMode = false
    /**
     * Holds record ids, not records, since rows test contains(record.id); it is emptied whenever
     * selection mode is left.
     */
    val selectedRecords = ArrayList<Any>()
    /**
     * Rows measure days and progress against this snapshot rather than the live clock, so rows
     * bound a moment apart still agree.
     */
    var lastUpdateTime = System.currentTimeMillis()
    /**
     * With no item the deadline is Long.MAX_VALUE, so minOf in the bind always picks the record's
     * own deadline. With expiredTime > 0 the deadline is counted from dateOfManufacture, and a
     * missing date also gives MAX_VALUE; otherwise dateOfExpired must be non-null or construction
     * throws.
     */
    val deadline = itemDetail.item?.let{
        if(itemDetail.expiredTime > 0) {
            it.dateOfManufacture?.getDeadline(
                itemDetail.expiredType,
                itemDetail.expiredTime,
                itemDetail.isNaturalTime
            ) ?: Long.MAX_VALUE
        }else{
            it.dateOfExpired!!
        }
    } ?: Long.MAX_VALUE
    /**
     * While null, setSelectionMode updates only the rows and leaves the header alone.
     */
    var detailHost: SelectionListener? = null

    /** The records, as the edit dialog's launcher reads them. */
    @Suppress("UNCHECKED_CAST")
    val list: List<ItemOpenRecord>
        get() = items as List<ItemOpenRecord>

    /** The records (the adapter's items), as the delete callback clears them. */
    val itemsList: ArrayList<Any?>
        get() = items

    /** payloadVisible under the name the row click uses. */
    val visibilityPayload: Int
        get() = payloadVisible

    /** selectionMode; setting it goes through setSelectionMode. */
    var isSelect: Boolean
        get() = selectionMode
        set(value) = setSelectionMode(value)

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemOpenRecordLayoutBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            // Gives the divider a light grey rounded background with a 1dp corner radius.
            divider.background = createRoundedDrawable(0xFFF7F7F7.toInt(), dipToPx(context, 1f))
        }
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val record = getItem(holder) as ItemOpenRecord
        with(holder.containerView as ItemOpenRecordLayoutBinding) {
            titleText.text = getLocalizedString(R.string.open_item_statement).format(
                liiilil.ll111ii(record.openTime, "yyyy-MM-dd"),
                record.openCount,
                itemDetail.unit
            ).applyStyle(fallbackColor)
            // A zero duration makes a recycled row show the current mode at once; the radio image
            // is only set when the radio ends up visible.
            coverImage.setFadeVisible(selectionMode, 0L)
            if(coverImage.isVisible){
                if(selectedRecords.contains(record.id)){
                    coverImage.setImageResource(R.drawable.baseline_radio_button_checked_24)
                }else{
                    coverImage.setImageResource(R.drawable.baseline_radio_button_unchecked_24)
                }
            }
            // Hides the divider on the last row only; with 3 items, the row at position 2 has
            // none.
            divider.setFadeVisible(holder.bindingAdapterPosition != items.size - 1, 0L)
            // A record with units still unused gets a countdown; one whose usedCount has reached
            // openCount is shown as archived.
            if(record.usedCount < record.openCount){
                // The earlier deadline wins: a record deadline 10 days away and an item deadline 4
                // days away give a criticalDate 4 days away.
                val criticalDate = minOf(
                    record.openTime.getDeadline(
                        itemDetail.openExpType,
                        openExpTime,
                        itemDetail.isNaturalTime
                    ),
                    deadline
                )
                // Wrapped in an array because setIndicatorColor takes a vararg of colors.
                val primary = intArrayOf(baseDuration.progressColor(criticalDate, null))
                timeText.setTextColor(primary[0])
                progressIndicator.setIndicatorColor(*primary)
                // Positive days count down, zero means the deadline is today, and a negative value
                // is shown as its absolute value; days = -3 reads as exceeded by 3.
                val days = criticalDate.daysBetween(lastUpdateTime)
                if(days > 0){
                    timeText.text = getLocalizedString(R.string.critical_days).format(days.toString())
                        .applyStyle(notifyColor)
                    // The remaining fraction becomes a whole percent by truncation; 0.257 gives
                    // 25.
                    progressIndicator.progress = (baseDuration.remainingFraction(criticalDate, lastUpdateTime) * 100).toInt()
                    progressIndicator.show()
                    statusImage.fadeOut()
                }else if(days == 0){
                    timeText.text = getLocalizedString(R.string.critical_reached).applyStyle(warnColor)
                    progressIndicator.progress = (baseDuration.remainingFraction(criticalDate, lastUpdateTime) * 100).toInt()
                    progressIndicator.show()
                    statusImage.fadeOut()
                }else{
                    statusImage.fadeIn()
                    statusImage.setImageResource(R.drawable.baseline_highlight_off_24)
                    progressIndicator.fadeOut()
                    timeText.text = getLocalizedString(R.string.critical_exceeded).format(abs(days).toString())
                        .applyStyle(expiredColor)
                }
            }else{
                statusImage.fadeIn()
                statusImage.setImageResource(R.drawable.baseline_archive_24)
                progressIndicator.fadeOut()
                timeText.setTextColor(0xFF878787.toInt())
                timeText.text = getLocalizedString(R.string.archived)
            }
            // Listeners are rebuilt on each bind so they hold this row's current record and
            // holder.
            val openRecordListener = MultiActionClickListener(this@OpenRecordAdapter, record, holder, 2)
            rootLayout.setOnClickListener(openRecordListener)
            rootLayout.setOnLongClickListener(
                OpenRecordLongClickListener(
                this@OpenRecordAdapter, record)
            )
        }
    }

    /**
     * Each payload in the list is handled in turn. An unknown payload, or an empty list, is left
     * to the base adapter.
     */
    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isNotEmpty()) {
            val record = getItem(holder) as ItemOpenRecord
            payloads.forEach { p ->
                when (p) {
                    payloadSelection -> {
                        // The radio image is only refreshed when entering the mode; when leaving,
                        // the transition below hides it and its image does not matter.
                        if(selectionMode) {
                            if(selectedRecords.contains(record.id)){
                                ((holder.containerView as ItemOpenRecordLayoutBinding).coverImage
                                    .setImageResource(R.drawable.baseline_radio_button_checked_24))
                            }else{
                                ((holder.containerView as ItemOpenRecordLayoutBinding).coverImage
                                    .setImageResource(R.drawable.baseline_radio_button_unchecked_24))
                            }
                        }
                        // The layout is cloned and only the radio's visibility is changed.
                        // beginDelayedTransition must run before applyTo so the change is captured
                        // and animated: fades and a bounds change over 300 ms, run together as
                        // TransitionSet does by default.
                        val set = ConstraintSet()
                        with(holder.containerView as ItemOpenRecordLayoutBinding){
                            set.clone(rootLayout)
                            set.setVisibility(coverImage.id,
                                if(selectionMode) {
                                    ConstraintSet.VISIBLE
                                } else {
                                    ConstraintSet.GONE
                                }
                            )
                            val transition = TransitionSet()
                            transition.addTransition(Fade(Fade.OUT))
                            transition.addTransition(ChangeBounds())
                            transition.addTransition(Fade(Fade.IN))
                            transition.setDuration(300)
                            transition.setInterpolator(AnimationInterpolators.linear)
                            TransitionManager.beginDelayedTransition(rootLayout, transition)
                            set.applyTo(rootLayout)
                        }
                    }
                    payloadVisible -> {
                        with(holder.containerView as ItemOpenRecordLayoutBinding) {
                            // Same as the full bind's radio handling, without animation, for
                            // callers that only need the radio state.
                            coverImage.setFadeVisible(selectionMode, 0L)
                            if(coverImage.isVisible){
                                if(selectedRecords.contains(record.id)){
                                    coverImage.setImageResource(R.drawable.baseline_radio_button_checked_24)
                                }else{
                                    coverImage.setImageResource(R.drawable.baseline_radio_button_unchecked_24)
                                }
                            }
                        }
                    }
                    else -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun setData(data: List<Any>) {
        super.setData(data)
        // Refreshed with every new data set, so countdowns move on only when the list is reloaded.
        lastUpdateTime = System.currentTimeMillis()
    }

    /**
     * selectionMode is set before the notify so the payload binds read the new value. In the
     * header, the title and photo area are enabled only in selection mode, and sharing only
     * outside it. A 0-to-1 animator of 200 ms drives ItemDetailAnimatorListener, running forward
     * on entering and reversed on leaving. The comment title switches between the delete and
     * records strings, and photoCountText gets 1 on entering and it.argument on leaving.
     */
    fun setSelectionMode(isEnter: Boolean){
        selectionMode = isEnter
        notifyItemRangeChanged(0, items.size, payloadSelection)
        detailHost?.let {
            with(it.fragment.binding) {
                titleText.isEnabled = selectionMode
                photoLayout.isEnabled = selectionMode
                shareImage.isEnabled = !selectionMode
            }
            ValueAnimator.ofFloat(0f, 1f).apply{
                addListener(ItemDetailAnimatorListener(it.fragment, 0))
                setDuration(200)
                interpolator = AnimationInterpolators.linear
                if(selectionMode){
                    start()
                    it.fragment.binding.commentTitleText.text = getLocalizedString(R.string.delete_opening_records)
                    iIi1I11l_2.ll11i1Ii(arrayOf<Any?>(1), 1, "(%d)", it.fragment.binding.photoCountText)
                }else{
                    reverse()
                    it.fragment.binding.commentTitleText.text = getLocalizedString(R.string.open_records)
                    iIi1I11l_2.ll11i1Ii(arrayOf<Any?>(it.argument), 1, "(%d)", it.fragment.binding.photoCountText)
                }
            }
        }
        // Selections are dropped only on leaving, so every new selection session starts empty.
        if(!selectionMode){
            selectedRecords.clear()
        }
    }
}
