package app.common

/** The goods list's deadline arithmetic, under the names its row refresh uses. */
object PriceUtils {
    /** The deadline (ms) of a goods opened at [openTime]: see util.PriceUtils.expiredTime. */
    @JvmStatic
    fun calculateRemaining(openTime: Long, expType: Int, expiredTime: Int, isNaturalTime: Boolean): Long =
        util.PriceUtils.expiredTime(openTime, expType, expiredTime, isNaturalTime)
}
