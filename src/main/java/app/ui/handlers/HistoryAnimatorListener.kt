package app.ui.handlers

import android.animation.ValueAnimator
import com.telbevo.remember.ui.fragment.HistoryActionFragment

/**
 * The history screen's option panel bounce (kind 1, from HistoryToggleHandler): the panel's
 * vertical offset follows the animator's Float value.
 */
class HistoryAnimatorListener(
    private val fragment: HistoryActionFragment,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // The animator must give Float values (ofFloat) or the cast fails; any other kind
            // leaves the panel alone.
            1 -> fragment.binding.optionsLayout.translationY = animation.animatedValue as Float
        }
    }
}
