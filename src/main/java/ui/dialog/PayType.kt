package ui.dialog

/** The payment channels the pay-type dialog offers. */
enum class PayType {
    /**
     * PayTypeOptionListener maps index 0 here and any other index to Alipay.
     */
    WechatPay,
    Alipay,
}
