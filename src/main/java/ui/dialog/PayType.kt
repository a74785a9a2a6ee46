package ui.dialog

/** The pay type chosen in the payment dialog. */
enum class PayType {
    WechatPay,
    Alipay
}
