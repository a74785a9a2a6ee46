package app.ui.handlers

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Drives TextView.animateTextChange: each frame sets the animated ARGB colour; past the halfway
 * point, where the colour runs through transparent, the new text replaces the old one. With
 * isMagic the text was already set before the fade-in.
 */
class TextChangeUpdateListener(val view: TextView, val str: String, val isMagic: Boolean) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must give Int ARGB values (ofArgb), or the cast fails.
        view.setTextColor(animation.animatedValue as Int)
        // Comparing the text makes the swap happen once, not on every frame after halfway.
        if (!isMagic && animation.animatedFraction >= 0.5f && view.text.toString() != str) {
            view.setTextKeepState(str)
        }
    }
}
