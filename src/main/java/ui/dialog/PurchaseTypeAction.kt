package ui.dialog

import android.view.View
import app.ui.handlers.PaymentCallback

/** Payment dialog buttons: 0 closes it, 1 pays with the chosen PayType and closes it. */
class PurchaseTypeAction(private val dialog: PaymentDialog, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (index == 1) {
            (dialog.owner as PaymentCallback).invoke(dialog.extra as PayType)
        }
        dialog.dismiss()
    }
}
