package app.util2

/*
 * Receiver forms of the period helpers in AppUtilsKt.kt, for callers that write
 * start.progressColor(end, now): the receiver is the first argument.
 */

/** daysBetween(this, endTs). */
fun Long.daysBetween(endTs: Long): Int = daysBetween(this, endTs)

/** remainingFraction(this, expireTime, nowTime): this is the period's start. */
fun Long.remainingFraction(expireTime: Long, nowTime: Long?): Float = remainingFraction(this, expireTime, nowTime)

/** progressColor(this, expireTime, nowTime): this is the period's start. */
fun Long.progressColor(expireTime: Long, nowTime: Long?): Int = progressColor(this, expireTime, nowTime)
