/*
 * Keeps one view's width equal to the editor text view's measured width plus 50 dp, updated
 * whenever a global layout changes that measured width.
 */
package app.ui.handlers

import android.content.Context
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.NotificationSoundCustomFragmentBinding
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import kotlin.jvm.internal.Ref

class WidthSyncLayoutListener(
    val titleWidth: Ref.IntRef,
    val fragment: NotificationAndSoundCustomFragment,
    val context: Context
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The last applied width is kept in the shared IntRef. Applying constraints causes a new
        // layout pass, so without this check every pass would reapply them.
        if (titleWidth.element != (fragment.binding as NotificationSoundCustomFragmentBinding).editorTextView.measuredWidth) {
            titleWidth.element = (fragment.binding as NotificationSoundCustomFragmentBinding).editorTextView.measuredWidth
            // Cloning copies the layout's current constraints, so only the target view's width
            // changes.
            val constraintSet = ConstraintSet()
            constraintSet.clone((fragment.binding as NotificationSoundCustomFragmentBinding).layout)
            // For example, a measured width of 200 px and a dpToPx result of 100 give a width of
            // 300 px.
            constraintSet.constrainWidth(
                (fragment.binding as NotificationSoundCustomFragmentBinding).view.id,
                ViewUtils2.dpToPx(context, 50F) + titleWidth.element
            )
            constraintSet.applyTo((fragment.binding as NotificationSoundCustomFragmentBinding).layout)
        }
    }
}
