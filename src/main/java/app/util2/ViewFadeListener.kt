/*
 * Registers a view in animatingViews while its fade animator runs, then removes it at the end
 * after applying the target visibility.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

class ViewFadeListener(private val fadeView:View,
                       private val  fadeAnimator:ValueAnimator,private val  visibility:Int, private val   maxAlpha:Float):AnimatorListenerAdapter(){
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fadeView.apply {
            // For a target such as GONE or INVISIBLE, the view is hidden and alpha is set back to
            // maxAlpha; a VISIBLE target keeps the animated alpha.
            if (this@ViewFadeListener.visibility!=View.VISIBLE){
                setVisibility(this@ViewFadeListener.visibility)
                alpha = maxAlpha
            }
            animatingViews.remove(this)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        animatingViews[fadeView]=fadeAnimator
    }
}
