package app.image2

import android.text.SpannableString
import app.text.TextSpan

object TextStyles {
    fun applySpaceSpans(text: String, matcher: (Int) -> TextSpan?): SpannableString {
        val spannableString = SpannableString(text)
        var spaceCount = 0
        for (index in 0 until spannableString.length) {
            if (spannableString[index] == ' ') {
                // The matcher gets the space's ordinal, not its char index: in "a b c", index 3 is
                // ordinal 1.
                matcher.invoke(spaceCount)?.let { span ->
                    spannableString.setSpan(span, index, index + 1, 33)
                }
                spaceCount++
            }
        }
        return spannableString
    }

    /** The text with its spaces drawn as the style says (a style maps a space's ordinal to a span). */
    @JvmStatic
    fun styled(text: CharSequence, style: (Int) -> TextSpan?): SpannableString =
        applySpaceSpans(text.toString(), style)

    /** Plain spacing: every space at half its width, so a count and its unit sit close together. */
    @JvmField
    val HALF_SPACES: (Int) -> TextSpan? = app.feedback.IndexedFunction.ENTRY_6.asTextStyle()
}
