/*
 * Turns an optional TipsDialog callback into a click handler; every type runs it identically.
 */
package ui.dialog

import android.view.View

class ClickInvoker(
    val callback: ((TipsDialog) -> Any?)?,
    val target: TipsDialog,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> callback?.invoke(target)
            else -> callback?.invoke(target)
        }
    }
}
