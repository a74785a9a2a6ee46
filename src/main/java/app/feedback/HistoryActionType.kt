package app.feedback

import com.telbevo.remember.data.HistoryAction

/**
 * History filter bits: the filter value is a set of these, ALL shows every record.
 */
enum class HistoryActionType(val type: Int, val actions: Set<HistoryAction>) {
    /**
     * Each type is a distinct bit, so any combination fits in one int.
     */
    ALL(1, emptySet()),
    ADD(2, setOf(HistoryAction.ADDED_ITEM, HistoryAction.CREATE_GOODS)),
    TAKE_AWAY(4, setOf(HistoryAction.TAKEN_AWAY_ITEM, HistoryAction.DELETE_ITEM, HistoryAction.BATCH_DELETE_ITEM)),
    USED(8, setOf(HistoryAction.USED_ITEM, HistoryAction.BATCH_USED, HistoryAction.USE_ACTION_FLAG)),
    OPEN(16, setOf(HistoryAction.OPENED_ITEM, HistoryAction.DELETED_OPENED_RECORD, HistoryAction.UPDATE_OPENED_RECORD, HistoryAction.BATCH_DELETE_OPENED_RECORD)),
    ADJUST(32, setOf(HistoryAction.UPDATE_ITEM));

    companion object {
        @JvmStatic
        fun isSelected(type: HistoryActionType, filterType: Int): Boolean = (filterType and type.type) != 0

        /** Whether a record with this action code passes the filter. */
        @JvmStatic
        fun accepts(filterType: Int, actionCode: Int): Boolean {
            // ALL passes every record, whatever other bits are set.
            if (isSelected(ALL, filterType)) return true
            // A code passes if any selected type lists it; e.g. filter 6 accepts add and take-away
            // actions.
            return values().any { isSelected(it, filterType) && it.actions.any { a -> a.action == actionCode } }
        }
    }
}
