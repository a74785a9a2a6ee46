package util

import android.widget.TextView
import app.util2.animateTextChange

/** Text changes on a TextView, as the user-info screen's handlers call them. */
object TextViewUtils {
    /**
     * Shows [text] on [view] in [color], through the fade of animateTextChange (a null text keeps
     * the current one). [defaultsMask] only tells which arguments the caller left at their
     * defaults.
     */
    @JvmStatic
    @JvmOverloads
    fun setText(view: TextView, text: String?, color: Int, defaultsMask: Int = 0) =
        view.animateTextChange(text ?: view.text.toString(), color)
}
