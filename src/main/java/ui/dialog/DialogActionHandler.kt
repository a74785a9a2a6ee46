package ui.dialog

import app.util2.ViewUtils3

/**
 * 隐私对话框按钮管理器 - 处理取消和确认操作
 */
fun PrivacyDialog.handleActionButtons() {
    // Cancel closes the dialog without calling onAgree.
    ViewUtils3.setDebouncedClickListener(binding.cancelButton) { dismiss() }
    // Confirm does not dismiss the dialog itself. onAgree receives the dialog and must close it.
    ViewUtils3.setDebouncedClickListener(binding.confirmButton) { onAgree.invoke(this) }
}
