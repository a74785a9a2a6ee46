/*
 * Styles a clickable text range with a fixed colour, the default typeface and no underline, and
 * forwards clicks to the optional callback, doing nothing when none was given.
 */
package app.text

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import callbacks.Callback

class LinkSpan(context: Context, val textColor: Int, val onClickListener: Callback? = null) : ClickableSpan() {
    val typeface: Typeface = Typeface.DEFAULT

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textColor
        ds.typeface = typeface
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        onClickListener?.invoke(widget)
    }
}
