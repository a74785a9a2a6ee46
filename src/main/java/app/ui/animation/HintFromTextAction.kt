/*
 * Copies a TextView's current text into its hint, through one shared single-argument instance.
 */
package app.ui.animation

import android.widget.TextView
import kotlin.jvm.internal.Lambda

class HintFromTextAction(arity: Int) : Lambda<Unit>(arity), (TextView) -> Unit {
    override fun invoke(tv: TextView) {
        tv.hint = tv.text
    }

    companion object {
        @JvmField
        val instance = HintFromTextAction(1)
    }
}
