/*
 * Shows and hides the soft keyboard through InputMethodManager and gives a density-scaled minimum
 * keyboard height.
 */
package app.image2

import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object StatusBarUtils {

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        // The text length is read before focusing so the cursor can be put at the end after the
        // keyboard is requested.
        val length = editText.getText().length

        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        editText.requestFocusFromTouch()

        val inputMethodManager = editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags of 0 ask for a normal, non-forced show.
        inputMethodManager.showSoftInput(editText, 0)

        editText.setSelection(length)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, window: Window?) {
        // A null window does nothing; a detached decor view has no token, so nothing is hidden
        // either.
        window ?: return

        val windowToken = window.decorView.windowToken
        if (windowToken != null) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /** Hides the keyboard shown for this view and drops its focus. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        view.clearFocus()
    }

    /** Insets below this height (150 dp) are not taken for an open keyboard. */
    @JvmStatic
    fun getMinKeyboardHeight(context: Context): Int = (150 * context.resources.displayMetrics.density).toInt()
}
