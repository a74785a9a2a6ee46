package app.ui.handlers

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util2.copyToClipboard

/** A long press on a feedback message (kind 0) or a reply (kind 1) copies the pressed text. */
class ItemLongClickListener(
    private val kind: Int,
    private val context: Context,
    private val target: Any,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Copies the view's own text; kind and target are not read. The view must be a TextView.
        copyToClipboard(context, (v as TextView).text.toString()) {}
        // True consumes the press, so no click follows.
        return true
    }
}
