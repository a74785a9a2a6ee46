package helpers

/**
 * The toString and hashCode steps of the app's value classes (BindBean, ItemOpenRecord), under the
 * names those callers use.
 */
object Interpolators {
    /** prefix, the value, then suffix: e.g. (3, "BindBean(type=", ")") gives "BindBean(type=3)". */
    @JvmStatic
    fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** One hash step: the field's hash added to the running hash, then multiplied. */
    @JvmStatic
    fun mixHash(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
