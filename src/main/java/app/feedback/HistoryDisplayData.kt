/*
 * Holds a history row: two titles, two stock counts, an optional record and a stock-map string.
 */
package app.feedback

import com.telbevo.remember.net.data.HistoryData

data class HistoryDisplayData(
    val title1: String,
    val title2: String?,
    val resStock: Int,
    val currentStock: Int,
    val data: HistoryData?,
    val itemStockMapStr: String
)
