package util

import android.text.SpannableString
import app.text.TextSpan

/** The app's text styles (app.image2.TextStyles), under the name the detail screens import. */
typealias TextStyles = app.image2.TextStyles

/** This text with its spaces drawn as style says; see app.image2.TextStyles.styled. */
fun CharSequence.styled(style: (Int) -> TextSpan?): SpannableString = app.image2.TextStyles.styled(this, style)
