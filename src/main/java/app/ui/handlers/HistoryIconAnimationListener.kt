package app.ui.handlers

import android.animation.ValueAnimator
import android.widget.TextView
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Type 0 flips the search image around its Y axis. Any other type animates a TextView's color and
 * swaps its text.
 */
class HistoryIconAnimationListener(
    private val target: Any,
    private val extra: Serializable,
    private val newIsIcon: Boolean,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val fragment = target as HistoryActionFragment
                val isSwitchedIcon = extra as Ref.BooleanRef
                fragment.binding.searchImage.rotationY = animation.animatedValue as Float
                // The shared BooleanRef outlives single frames, so the image swaps only once, on
                // the first frame at or past half the animation.
                if (!isSwitchedIcon.element && animation.animatedFraction >= 0.5f) {
                    isSwitchedIcon.element = true
                    fragment.binding.searchImage.apply {
                        val id = if (newIsIcon) 2131165399 else 2131165398
                        setImageResource(id)
                    }
                }
            }
            else -> {
                val view = target as TextView
                val text = extra as String
                view.setTextColor(animation.animatedValue as Int)
                // Swap the text once the color animation is halfway through
                if (animation.animatedFraction >= 0.5 && view.text != text && !newIsIcon) {
                    // The text inequality check stops later frames from setting the text again. A
                    // true newIsIcon suppresses the swap entirely.
                    view.setTextKeepState(text)
                }
            }
        }
    }
}
