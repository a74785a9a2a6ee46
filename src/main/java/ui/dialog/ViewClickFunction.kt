package ui.dialog

import android.view.View
import kotlin.jvm.internal.Lambda

// Turns a click on a view into a call of receiver with the given dialog
class ViewClickFunction(
    val receiver: (TipsDialog) -> Unit,
    val argument: TipsDialog,
    val kind: Int
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Both branches make the same call, so kind has no effect on the result.
        when (kind) {
            0 -> receiver.invoke(argument)
            else -> receiver.invoke(argument)
        }
    }
}
