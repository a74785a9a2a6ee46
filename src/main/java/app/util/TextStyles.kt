package app.util

import android.text.SpannableString
import app.text.TextSpan

/** The text styles for Java callers: applyStyle(text, style) is app.image2.TextStyles.styled. */
object TextStyles {
    /**
     * Named in full because this object shares the name TextStyles.
     */
    @JvmStatic
    fun applyStyle(text: CharSequence, style: (Int) -> TextSpan?): SpannableString =
        app.image2.TextStyles.styled(text, style)
}
