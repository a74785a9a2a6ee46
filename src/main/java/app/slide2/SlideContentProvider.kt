/*
 * Supplier chosen by mode: 0 returns the panel's content binding, and any other value returns the
 * host activity's content container.
 */
package app.slide2

import android.view.ViewGroup

class SlideContentProvider(
    private val panel: SlidePanel<*>,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(mode) {
            0 -> panel.contentBinding
            else -> panel.hostActivity.findViewById<ViewGroup>(android.R.id.content)
        }
    }
}
