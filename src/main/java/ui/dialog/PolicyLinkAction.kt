package ui.dialog

import android.view.View
import app.util2.openUrl
import kotlin.jvm.internal.Lambda

// Opens the user agreement (index 0) or the privacy policy (any other index).
class PolicyLinkAction(
    @JvmField val dialog: PaymentDialog,
    @JvmField val linkIndex: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Any index but 0, negative ones included, opens the privacy policy.
     */
    override fun invoke(view: Any?) {
        when (linkIndex) {
            0 -> openUrl(dialog.context, "https://app.example/user-agreement")
            else -> openUrl(dialog.context, "https://app.example/privacy-policy")
        }
    }
}
