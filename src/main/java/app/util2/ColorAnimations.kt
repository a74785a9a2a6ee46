package app.util2

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

/** Animates [view]'s background to [color] (200 ms). */
fun animateBackground(color: Int, view: View) {
    view.animateBackgroundColor(color, 200L)
}

/** Animates [view]'s text color from the current one to [color] (200 ms). */
fun animateTextColor(view: TextView, color: Int) {
    // Starts from the text colour shown now; an animation already running is not cancelled.
    val animator = ValueAnimator.ofArgb(view.currentTextColor, color)
    animator.duration = 200L
    animator.addUpdateListener { view.setTextColor(it.animatedValue as Int) }
    animator.start()
}
