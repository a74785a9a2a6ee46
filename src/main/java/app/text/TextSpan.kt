package app.text

import android.text.style.RelativeSizeSpan

/** A span set on one space of a styled text: the space is drawn at sizeChange times its width. */
class TextSpan(sizeChange: Float) : RelativeSizeSpan(sizeChange)
