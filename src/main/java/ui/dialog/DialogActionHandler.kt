package ui.dialog

import android.view.View
import app.util2.ViewUtils3
import com.telbevo.remember.databinding.PrivacyDialogBinding

/**
 * 隐私对话框按钮管理器 - 处理取消和确认操作
 */
fun PrivacyDialog.handleActionButtons() {
    // Cancel closes the dialog without calling onAgree.
    ViewUtils3.setDebouncedClickListener((binding as PrivacyDialogBinding).titleText) { dismiss() }
    // Confirm does not dismiss the dialog itself. onAgree receives the dialog and must close it.
    ViewUtils3.setDebouncedClickListener((binding as PrivacyDialogBinding).confirmButton) { onAgree.invoke(this) }
}

/** The privacy dialog's buttons: 0 agrees (onAgree gets the dialog and closes it), 1 closes it. */
class DialogActionHandler(private val dialog: PrivacyDialog, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (action == 0) dialog.onAgree.invoke(dialog) else dialog.dismiss()
    }
}
