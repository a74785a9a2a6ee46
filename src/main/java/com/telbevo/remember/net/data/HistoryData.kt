/*
 * One history action on an item: action code, item id, optional flag, count and time.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class HistoryData(
    @NameAlias("action")
    val action: Int,
    @NameAlias("itemId")
    val itemId: Long,
    @NameAlias("flag")
    val flag: String?,
    @NameAlias("count")
    val count: Int,
    @NameAlias("actionTime")
    val actionTime: Long
) {
    companion object {
        /**
         * Returns a new record matching data but with the given flag, the same result as
         * data.copy(flag = flag).
         */
        @JvmStatic
        fun copyWithFlag(data: HistoryData, flag: String?): HistoryData {
            return HistoryData(itemId = data.itemId, action = data.action, actionTime = data.actionTime,
                count = data.count, flag = flag)
        }
    }
}
