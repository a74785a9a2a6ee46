package ui.dialog

import com.telbevo.remember.databinding.PrivacyDialogBinding

import android.view.View

import app.util2.ViewUtils3

/**
 * 隐私对话框按钮管理器 - 处理取消和确认操作
 */
fun PrivacyDialog.handleActionButtons() {
    // Cancel closes the dialog without calling onAgree.
    ViewUtils3.setDebouncedClickListener((binding as PrivacyDialogBinding).titleText) { dismiss() }
    // Confirm does not dismiss the dialog itself. onAgree receives the dialog and must close it.
    ViewUtils3.setDebouncedClickListener((binding as PrivacyDialogBinding).confirmButton) { onAgree.invoke(true) }
}

/** The privacy dialog's buttons: index 0 agrees and closes, any other index closes. */
class DialogActionHandler(private val dialog: PrivacyDialog, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (index == 0) dialog.onAgree.invoke(true)
        dialog.dismiss()
    }
}
