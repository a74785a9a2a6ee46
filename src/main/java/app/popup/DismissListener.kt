/*
 * Closes the `TipsDialog` it is given; a single shared `INSTANCE` serves as a dialog button
 * callback.
 */
package app.popup

import ui.dialog.TipsDialog

internal class DismissListener : Function1<TipsDialog, Unit> {
    override fun invoke(dialog: TipsDialog) {
        dialog.dismiss()
    }

    companion object {
        @JvmField
        val INSTANCE = DismissListener()
    }
}
