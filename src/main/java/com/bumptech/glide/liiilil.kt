package com.bumptech.glide

import android.text.SpannableStringBuilder
import android.text.SpannedString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's small text helpers: web-address check, comma-list split, span-keeping template fill
 * and date formatting.
 */
object liiilil {
    /**
     * Matches "%s" and "%2$s". Group 1 holds the 1-based index when one is given.
     */
    private val placeholder = Regex("%(?:(\\d+)\\$)?s")

    /** True for an http or https address; anything else (local paths, other schemes) is false. */
    @JvmStatic
    fun I1iii(url: String?): Boolean {
        // A null url is false rather than an exception.
        if (url == null) return false
        return url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)
    }

    /**
     * The value to send in an update request: [value] when it differs from the stored [old] one,
     * else null (the request leaves null fields unchanged).
     */
    @JvmStatic
    fun liiilil(value: String?, old: String?): String? = if (value == old) null else value

    /** Splits a comma-separated string into its non-blank parts, trimmed, in order. */
    @JvmStatic
    fun IlilIIi1(text: String?): List<String> {
        // Null, "" and "  " give an empty list.
        if (text.isNullOrBlank()) return emptyList()
        // Empty parts are dropped, so " a, ,b " gives ["a", "b"].
        return text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }

    /**
     * Fills the template's %s / %1$s placeholders with the arguments, keeping the spans of
     * spanned arguments (links, styles). Arguments with no placeholder left are appended.
     */
    @JvmStatic
    fun iIi1I11l(template: CharSequence, vararg args: Any?): SpannedString {
        val builder = SpannableStringBuilder()
        val used = BooleanArray(args.size)
        var next = 0
        var last = 0
        for (match in placeholder.findAll(template)) {
            builder.append(template.subSequence(last, match.range.first))
            // "%2$s" takes args[1] and leaves the sequential counter alone. A plain "%s" takes the
            // next sequential argument.
            val index = match.groupValues[1].toIntOrNull()?.minus(1) ?: next++
            if (index in args.indices) {
                used[index] = true
                val arg = args[index]
                // CharSequence arguments keep their spans. Anything else is stringified, and null
                // becomes "null".
                builder.append(if (arg is CharSequence) arg else arg.toString())
            }
            last = match.range.last + 1
        }
        builder.append(template.subSequence(last, template.length))
        // Leftovers are appended in order, so "%s and %s" with a, b, c gives "a and bc".
        args.forEachIndexed { i, arg ->
            if (!used[i]) builder.append(if (arg is CharSequence) arg else arg.toString())
        }
        return SpannedString(builder)
    }

    /** Formats epoch milliseconds with the given date pattern, e.g. "yyyy.MM.dd". */
    @JvmStatic
    fun ll111ii(millis: Long, pattern: String): String {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. The default time
        // zone and locale apply.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}
