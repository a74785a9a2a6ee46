/*
 * Runs as a posted task that fades out the badge image of a list row, through a view holder whose
 * binding must be a RememberStyleCItemBinding.
 */
package app.feedback

import app.util2.fadeOut
import com.telbevo.remember.databinding.RememberStyleCItemBinding
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

class HolderAnimationRunnable(
    val holder: BaseViewBindingViewHolder,
    val mode: Int
) : Runnable {

    /**
     * A holder whose binding is of another type makes the cast throw ClassCastException when the
     * task runs, in either mode.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Mode 0: Fade out badge
                (holder.binding as RememberStyleCItemBinding).badgeImage.fadeOut()
            }
            else -> {
                // Other modes: Fade out badge
                (holder.binding as RememberStyleCItemBinding).badgeImage.fadeOut()
            }
        }
    }
}
