/*
 * Routes focus changes from the modify-record dialog's fields by type. Type 0 reformats the date
 * field in the binding, while type 1 and every other type pass the focus state to the dialog.
 */
package app.slide

import android.view.View
import app.util2.formatDateInput
import com.telbevo.remember.databinding.ModifyOpenRecordSlideViewBinding

class ModifyOpenRecordFocusListener(val key: ModifyOpenRecordDialog, val type: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // Formatting runs only when focus leaves the field, never while it is being
                // edited.
                if (!hasFocus) {
                    formatDateInput((key.binding as ModifyOpenRecordSlideViewBinding).updateOpenRecordSlideViewEditText3)
                }
            }

            1 -> {
                key.onOpenedFocusChanged(hasFocus)
            }

            else -> {
                key.onUsedFocusChanged(hasFocus)
            }
        }
    }
}
