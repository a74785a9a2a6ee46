package ui.dialog

import android.view.View
import app.ui.handlers.PaymentCallback

/** Pay-type dialog buttons: index 0 closes it, 1 pays with the chosen PayType. */
class PurchaseTypeAction(private val dialog: PaymentDialog, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only index 1 pays; every other index just closes. Paying comes before the close.
        if (index == 1) (dialog.owner as PaymentCallback).invoke(dialog.extra as PayType)
        dialog.dismiss()
    }
}

/** Pay-type options: index 0 picks WeChat Pay, 1 picks Alipay. */
class PayTypeOptionListener(private val dialog: PaymentDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any index but 0 picks Alipay.
        dialog.extra = if (index == 0) PayType.WechatPay else PayType.Alipay
        dialog.refreshPayTypeSelection()
    }
}
