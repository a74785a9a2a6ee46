package app.ui.handlers

import android.view.View
import android.widget.TextView

/** Picks the ticked option views of a row of choices (tag "1", as ScanResultClickListener sets it), and reads their labels. */
object ChildViewSelector {
    /**
     * Compares with the String "1"; an untagged view or any other tag counts as unticked.
     */
    @JvmField
    val checked: (View) -> Boolean = { it.tag == "1" }

    /**
     * A view that is not a TextView gives an empty label instead of failing.
     */
    @JvmField
    val label: (View) -> String = { (it as? TextView)?.text?.toString() ?: "" }
}
