package util

import java.util.Calendar

object PriceUtils {
    /**
     * The deadline of an opened goods: [expiredTime] seconds after [openTime] (ms). With
     * [isNaturalTime] a month or year period (expType 2 or 3) counts calendar months or years.
     */
    @JvmStatic
    fun expiredTime(openTime: Long, expType: Int, expiredTime: Int, isNaturalTime: Boolean): Long {
        val days = expiredTime / 86400
        if (!isNaturalTime || (expType != 2 && expType != 3)) {
            // Seconds become ms as a Long, so large periods don't overflow Int.
            return openTime + expiredTime * 1000L
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = openTime
        // Only whole months or years count: 30 days (2592000 s) adds one month, 45 days adds one,
        // and 20 days adds none.
        if (expType == 2) calendar.add(Calendar.MONTH, days / 30) else calendar.add(Calendar.YEAR, days / 365)
        return calendar.timeInMillis
    }

    /** The item detail screen's name for [expiredTime]. */
    @JvmStatic
    fun calculate(startTime: Long, expType: Int, expiredTime: Int, isNaturalTime: Boolean): Long =
        expiredTime(startTime, expType, expiredTime, isNaturalTime)
}
