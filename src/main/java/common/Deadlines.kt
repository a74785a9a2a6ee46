package common

import util.PriceUtils

/**
 * The deadline counted from this start time (ms): expiredTime seconds of the period type expType,
 * in calendar months or years when isNaturalTime is set (see PriceUtils.expiredTime).
 */
fun Long.getDeadline(expType: Int, expiredTime: Int, isNaturalTime: Boolean): Long =
    PriceUtils.expiredTime(this, expType, expiredTime, isNaturalTime)
