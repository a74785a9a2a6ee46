package app.ui.handlers

import android.view.View
import android.widget.TextView

/** Picks the selected option views of a row of choices, and reads their labels. */
object ChildViewSelector {
    @JvmField
    val checked: (View) -> Boolean = { it.isSelected }

    @JvmField
    val label: (View) -> String = { (it as? TextView)?.text?.toString() ?: "" }
}
