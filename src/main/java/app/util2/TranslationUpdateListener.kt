/*
 * Moves the TextView sideways by setting translationX from each frame's animated value, which must
 * be a Float; every mode sets it the same way.
 */
package app.util2

import android.animation.ValueAnimator
import android.widget.TextView

class TranslationUpdateListener(private val view: TextView, private val mode:Int):
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode){
            0-> view.translationX = animation.animatedValue as Float
            else->view.translationX = animation.animatedValue as Float
        }

    }

}
