package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.telbevo.remember.widget.SlideItemViewGroup

/**
 * The mode value is kept, but neither mode acts when the animation ends.
 */
class SlideItemAnimEndListener(val group: SlideItemViewGroup, val mode: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Neither mode has further work once the slide animation ends.
    }
}
