package common

import android.text.SpannableString
import app.text.TextSpan

/** This text with its spaces drawn as style says (app.image2.TextStyles.styled). */
fun CharSequence.applyStyle(style: (Int) -> TextSpan?): SpannableString =
    app.image2.TextStyles.styled(this, style)
