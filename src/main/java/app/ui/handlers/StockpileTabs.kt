package app.ui.handlers

import android.widget.TextView
import app.slide.StockpileSlideView
import com.telbevo.remember.data.HistoryAction

/*
 * The names ClickActionListener's action-tab branch uses on the stock update panel: the chosen
 * action, the tab views by action, and the tab restyle (stroke colour, then text colour).
 */

var StockpileSlideView.selectedAction: HistoryAction
    get() = historyAction
    set(value) {
        // Only the stored action changes; tabs are restyled separately through styleTab.
        historyAction = value
    }

/**
 * LinkedHashMap keeps the actions in the order they were put in.
 */
val StockpileSlideView.actionTabs: LinkedHashMap<HistoryAction, TextView>
    get() = actionViews

fun StockpileSlideView.Companion.styleTab(view: StockpileSlideView, tab: TextView?, strokeColor: Int, textColor: Int) =
    animateTextViewBackground(view, tab, strokeColor, textColor)
