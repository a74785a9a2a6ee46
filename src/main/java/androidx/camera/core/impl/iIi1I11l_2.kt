package androidx.camera.core.impl

/**
 * The project's own hash and toString steps for its value classes (FeedbackData, ItemOpenRecord),
 * kept under the name the callers use: each hash step adds the field's hash to the running hash
 * and multiplies by the multiplier (31).
 */
object iIi1I11l_2 {
    /**
     * Same step as HashCodeHelper.combine, in the order value, hash, multiplier; wraps on
     * overflow.
     */
    @JvmStatic
    fun iIi1I11l(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /**
     * A null string adds 0, so it steps like a string whose hash is 0.
     */
    @JvmStatic
    fun ll111ii(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    /** A builder holding prefix, the id and suffix, for the rest of a toString. */
    @JvmStatic
    fun ill1iII(id: Long, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(id).append(suffix)
}
