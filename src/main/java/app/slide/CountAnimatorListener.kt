package app.slide

import android.animation.Animator
import app.image2.StatusBarUtils

/** The count field's slide (ProgressAnimListener) is the update listener of the same animation. */
typealias StockpileSlideAnimListener = ProgressAnimListener

/**
 * Ends and starts StockpileSlideView's count swap: at the start the keyboard closes, the field
 * loses focus and the outgoing label (textView3) takes the new value at the offset it animates
 * from; at the end the field shows the count again in its resting place and the label is emptied.
 */
class CountAnimatorListener(
    val host: StockpileSlideView,
    val oldValue: Int,
    val newValue: Int,
    val offsetY: Float
) : Animator.AnimatorListener {

    /**
     * The label is given its value and offset here, before the first frame moves it.
     */
    override fun onAnimationStart(animation: Animator) {
        StatusBarUtils.hideKeyboard(host.activity, host.activity.window)
        host.binding.countInput.clearFocus()
        host.binding.textView3.text = newValue.toString()
        host.binding.textView3.translationY = offsetY
    }

    override fun onAnimationEnd(animation: Animator) {
        val input = host.binding.countInput
        // Alpha and offset are reset, so the field is at rest and the next swap starts from there.
        input.setText(oldValue.toString())
        input.alpha = 1f
        input.translationY = 0f
        // The label is emptied and hidden so it does not stay over the field.
        host.binding.textView3.text = ""
        host.binding.textView3.alpha = 0f
    }

    /**
     * No cleanup is done here; on Android, onAnimationEnd still follows a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
