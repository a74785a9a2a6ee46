package app.ui.handlers

/**
 * The confirm button of a RedeemCodeSlideView, handled by the ImageReadyCallback of the same kind:
 * kind 3 (an activity and UserInfoFragment) sends the entered code to /redeem/exchange.
 */
class CodeSlideResultListener(kind: Int, first: Any?, second: Any?) : ConfirmCallback {
    private val callback = ImageReadyCallback(kind, first, second)

    /**
     * Passes both values on unchanged and always returns Unit, whatever the callback returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        callback(p1, p2)
        return Unit
    }
}
