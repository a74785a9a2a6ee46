/*
 * Runs a delayed touch follow-up on a preview adapter. Kind 0 sets the shared down time to zero
 * and marks the adapter as dragging. Any other kind, when downTime is -1 and the adapter is
 * neither locked nor double-tapped, throws if tapListener is null.
 */
package app.feedback

import com.telbevo.remember.ui.adapter.PreviewImagesAdapter
import kotlin.jvm.internal.Ref

class PreviewTouchResetTask(val downTime: Ref.LongRef, val adapter: PreviewImagesAdapter, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                downTime.element = 0L
                adapter.isDragging = true
            }
            else -> {
                if (downTime.element == -1L && !adapter.isLocked && !adapter.doubleTapped) {
                    // a recognised tap requires the tap listener to be present
                    adapter.tapListener!!
                }
            }
        }
    }
}
