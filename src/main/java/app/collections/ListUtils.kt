package app.collections

/** Null-safe list helpers that the screens and handlers share. */
object ListUtils {
    /** The element at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /**
     * Alias of getOrNull; a negative index also gives null.
     */
    @JvmStatic
    fun <T> get(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = getOrNull(index, list)

    /**
     * Null for a null list, an empty one, or a null first element.
     */
    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> first(list: List<T>?): T? = firstOrNull(list)

    /** The first non-empty entry (an image URL), or null when there is none. */
    @JvmStatic
    fun nonEmptyOrNull(list: List<String>?): String? = list?.firstOrNull { it.isNotEmpty() }

    /**
     * Null for a null or empty iterable; among equal maxima the first is returned.
     */
    @JvmStatic
    fun <T : Comparable<T>> maxOrNull(list: Iterable<T>?): T? = list?.maxOrNull()

    /** At most the first [count] elements, as a new list. */
    @JvmStatic
    fun <T> takeFirst(list: List<T>, count: Int): List<T> = list.take(count)

    /** A copy, so that the receiver cannot change the caller's list. */
    @JvmStatic
    fun <T> copy(list: Collection<T>?): ArrayList<T> = if (list == null) ArrayList() else ArrayList(list)

    /**
     * Never null: a null source gives a new empty list.
     */
    @JvmStatic
    fun <T> copyList(list: Collection<T>?): ArrayList<T> = copy(list)

    /** The loaded history rows, copied so that the adapter owns its list. */
    @JvmStatic
    fun <T> filterActiveData(list: List<T>?): List<T> = copy(list)
}
