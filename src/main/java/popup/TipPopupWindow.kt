/*
 * Builds the tip entirely in code: a white 13sp TextView on a rounded, mostly opaque dark drawable
 * becomes the popup's content, and the window wraps that text. Padding, width cap and corner
 * radius are in dp and are turned into pixels with the screen density, so the 10 dp padding is 30
 * px at density 3.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.telbevo.remember.R

/**
 * A small tip bubble explaining how natural months and years are counted; it closes on a touch
 * outside.
 */
class TipPopupWindow(context: Context) : PopupWindow(context) {
    init {
        val density = context.resources.displayMetrics.density
        val text = TextView(context)
        text.text = context.getString(R.string.add_obj_tip_natural)
        text.setTextColor(Color.WHITE)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val pad = (10 * density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.maxWidth = (240 * density).toInt()
        val background = GradientDrawable()
        background.setColor(0xE6333333.toInt())
        background.cornerRadius = 6 * density
        text.background = background
        contentView = text
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The window draws no background of its own, so only the text's rounded drawable shows.
        setBackgroundDrawable(null)
        isOutsideTouchable = true
        isFocusable = true
    }
}
