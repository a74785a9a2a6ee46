package app.ui.handlers

import ui.dialog.TipsDialog

/** The left buttons of the main list's item dialogs ("not now", "keep"): each only closes its dialog. */
object ItemDialogCallbacks {
    /**
     * Separate lambdas, so changing one leaves the other button as it is.
     */
    @JvmField
    val DISMISS: (TipsDialog) -> Any? = { it.dismiss() }

    @JvmField
    val KEEP: (TipsDialog) -> Any? = { it.dismiss() }
}
