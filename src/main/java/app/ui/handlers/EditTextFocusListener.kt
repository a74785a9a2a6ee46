/*
 * Reformats the watched EditText's date text through formatDateInput each time that field loses
 * focus; both focusMode branches do the same.
 */
package app.ui.handlers

import android.view.View
import android.widget.EditText
import app.util2.formatDateInput

class EditTextFocusListener(private val editText: EditText, private val focusMode: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (focusMode) {
            0 -> if (!hasFocus) formatDateInput(editText)
            else -> if (!hasFocus) formatDateInput(editText)
        }
    }
}
