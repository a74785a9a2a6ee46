package ui.dialog

/** Kind 10: the confirm button of NotificationTypesDialog hands the chosen channels on and closes it. */
class NotifyTypeNavigateAction(private val dialog: NotificationTypesDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // The listener gets the choice while the dialog still holds it.
        dialog.onSelected(dialog.selectedTypes)
        dialog.dismissDirectly()
    }
}
