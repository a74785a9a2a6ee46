package app.core

import java.util.Calendar

object Utils_Number {
    /** The day limited to 1..the number of days of that month (month 1..12) in that year. */
    @JvmStatic
    fun clampDay(day: Int, month: Int, year: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // Calendar months start at 0; e.g. day 31 with month 4 gives 30.
        calendar.set(year, month - 1, 1)
        return day.coerceIn(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    }
}
