package app.util

/** Small number helpers. */
object MathUtils {
    /** [value] limited to the range 0..[max]; e.g. clamp(-3, 10) is 0 and clamp(12, 10) is 10. */
    @JvmStatic
    fun clamp(value: Int, max: Int): Int = if (value < 0) 0 else if (value > max) max else value
}
