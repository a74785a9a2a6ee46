package app.collections

/** Array helpers that the handlers share. */
object ArrayUtils {
    /** The first byte (the array must not be empty). */
    @JvmStatic
    fun firstByte(bytes: ByteArray): Byte = bytes.first()

    @JvmStatic
    fun <T> contains(array: Array<T>, value: T): Boolean = array.contains(value)

    /**
     * A new list; changes to it do not touch the array.
     */
    @JvmStatic
    fun <T> listOf(array: Array<T>): MutableList<T> = array.toMutableList()
}
