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
}
