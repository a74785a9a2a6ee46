/*
 * Click handler for pay-type options: type 0 stores WechatPay in the dialog's extra, any other
 * type Alipay, then refreshes the selection.
 */
package ui.dialog

import android.view.View

class PaymentClickListener(
    val owner: PaymentDialog,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                owner.extra = PayType.WechatPay
                owner.refreshPayTypeSelection()
            }
            else -> {
                owner.extra = PayType.Alipay
                owner.refreshPayTypeSelection()
            }
        }
    }
}
