/*
 * An EditText that carries an integer mode and can reach the EditorTextView containing it.
 */
package app.ui.animation

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.telbevo.remember.widget.EditorTextView

class ParentEditText(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : EditText(context, attrs, defStyleAttr) {
    /** Set back to EditorTextView.DEFAULT_MODE each time editing starts. */
    var mode = 0

    /**
     * Null unless the direct parent is an EditorTextView.
     */
    val parentView: EditorTextView?
        get() = if (parent is EditorTextView) {
            parent as EditorTextView
        } else null
}
