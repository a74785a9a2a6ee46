package app.anim

/** Hash steps of the app's value classes (FeedbackData): the field's hash added, then multiplied. */
object Interpolators {
    /**
     * Long.hashCode folds the high and low 32 bits together by xor.
     */
    @JvmStatic
    fun hashStep(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
