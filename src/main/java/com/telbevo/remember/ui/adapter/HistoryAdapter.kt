/*
 * Turns historyData into a flat row list for a RecyclerView. refreshItems filters the records with
 * HistoryActionType.accepts, sorts them by actionTime newest first, inserts a year row whenever
 * the calendar year changes, and ends with a Unit footer row. getItemViewType maps each row's
 * class to view type 0, 1 or 2, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it. historyData must be filled and refreshItems called before any rows
 * appear.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.feedback.HistoryActionType
import com.telbevo.remember.R
import com.telbevo.remember.data.HistoryAction
import com.telbevo.remember.databinding.HistoryActionItemBinding
import com.telbevo.remember.databinding.HistoryFooterItemBinding
import com.telbevo.remember.databinding.HistoryYearItemBinding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.HistoryBean
import com.telbevo.remember.net.data.HistoryData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * History of a goods (or one item): the records passing the filter, newest first, a year row before
 * each new year and a footer row at the end. invertColors swaps the row text colours.
 */
class HistoryAdapter() : RecyclerView.Adapter<HistoryAdapter.Holder>() {

    /**
     * A single holder type serves all three row kinds, and its binding is checked by type when it
     * is bound.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    @JvmField
    var context: Context? = null
    var unit: String = ""
    var goodsName: String = ""
    @JvmField
    var invertColors = false

    /** Every record loaded; refreshItems picks the shown rows from it. */
    val historyData: MutableList<HistoryData> = ArrayList()

    /** Shown rows: a year (Int), a record (HistoryData) or the footer (Unit). */
    private val rows = ArrayList<Any>()

    /**
     * Copies unit and name, using empty strings for null, and every history record; rows stay
     * empty until refreshItems runs.
     */
    constructor(goodsDetail: GoodsDetailBean, history: HistoryBean, records: List<Any>, goodsTags: List<Any>, itemTags: List<Any>) : this() {
        unit = goodsDetail.unit ?: ""
        goodsName = goodsDetail.name ?: ""
        historyData.addAll(history.list)
    }

    /**
     * Stores only the context, unit and name, and historyData starts empty here.
     */
    constructor(context: Context, expiredType: Int, openExpType: Int, unit: String, recordList: List<Any>, tagList: List<Any>, goodsName: String, categoryList: List<Any>) : this() {
        this.context = context
        this.unit = unit
        this.goodsName = goodsName
    }

    fun refreshItems(filterType: Int) {
        rows.clear()
        // -1 is never a calendar year, so the first record always gets a year row.
        var lastYear = -1
        val calendar = Calendar.getInstance()
        // filter and sortedBy build new lists, so historyData keeps its own order.
        historyData.filter { HistoryActionType.accepts(filterType, it.action) }
            .sortedByDescending { it.actionTime }
            .forEach {
                calendar.timeInMillis = it.actionTime
                val year = calendar.get(Calendar.YEAR)
                // For example, records from 2024, 2024 and 2023, newest first, give the rows 2024,
                // record, record, 2023, record, footer.
                if (year != lastYear) {
                    rows.add(year)
                    lastYear = year
                }
                rows.add(it)
            }
        // No footer is added when nothing passes the filter, so an empty result shows no rows at
        // all.
        if (rows.isNotEmpty()) rows.add(Unit)
        // The whole list is redrawn, because a new filter can move any row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * An Int row is a year, a HistoryData row is a record, and anything else, which is the Unit
     * footer, gets type 2.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is Int -> 0
        is HistoryData -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = when (viewType) {
            0 -> HistoryYearItemBinding.inflate(inflater, parent, false)
            1 -> HistoryActionItemBinding.inflate(inflater, parent, false)
            else -> HistoryFooterItemBinding.inflate(inflater, parent, false)
        }
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        val binding = holder.binding
        // The binding type is checked as well as the row type, and footer rows have nothing to
        // fill.
        if (row is Int && binding is HistoryYearItemBinding) {
            binding.yearText.text = row.toString()
        } else if (row is HistoryData && binding is HistoryActionItemBinding) {
            val ctx = binding.root.context
            binding.titleText.text = ctx.getString(actionLabel(row.action))
            // trim removes the trailing space when unit is empty, so a count of 3 with unit ""
            // gives "3".
            binding.amountText.text = "${row.count} $unit".trim()
            // actionTime is epoch milliseconds, and SimpleDateFormat.format accepts a Number as
            // well as a Date.
            binding.timeText.text = SimpleDateFormat("MM.dd HH:mm", Locale.getDefault()).format(row.actionTime)
            binding.remarkText.text = row.flag ?: ""
            recolor(binding)
        }
    }

    /**
     * An empty payload list, or one without 2, or a 2 on a non-action row falls back to the full
     * bind.
     */
    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        val binding = holder.binding
        // Payload 2 only recolours the row.
        if (payloads.contains(2) && binding is HistoryActionItemBinding) recolor(binding)
        else onBindViewHolder(holder, position)
    }

    private fun recolor(binding: HistoryActionItemBinding) {
        // Green when invertColors is true and red otherwise. Rows already shown change colour only
        // when they are rebound, for example through a payload 2 notification.
        binding.amountText.setTextColor(if (invertColors) 0xFF4CAF50.toInt() else Color.RED)
    }

    /**
     * An action code that matches no HistoryAction, or matches one not listed here, gets the
     * generic changed label.
     */
    private fun actionLabel(code: Int): Int = when (HistoryAction.values().firstOrNull { it.action == code }) {
        HistoryAction.ADDED_ITEM, HistoryAction.CREATE_GOODS -> R.string.history_added
        HistoryAction.TAKEN_AWAY_ITEM -> R.string.history_taken_away
        HistoryAction.OPENED_ITEM -> R.string.history_opened
        HistoryAction.USED_ITEM, HistoryAction.BATCH_USED, HistoryAction.USE_ACTION_FLAG -> R.string.history_used
        HistoryAction.DELETED_OPENED_RECORD, HistoryAction.BATCH_DELETE_OPENED_RECORD -> R.string.history_open_record_deleted
        HistoryAction.UPDATE_OPENED_RECORD -> R.string.history_open_record_changed
        HistoryAction.DELETE_ITEM, HistoryAction.BATCH_DELETE_ITEM -> R.string.history_deleted
        else -> R.string.history_changed
    }
}
