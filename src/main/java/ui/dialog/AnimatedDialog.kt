package ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import animation.DimAnimatorListener

/**
 * Base class for dialogs that fade their window, together with the dim behind it,
 * in and out when shown or dismissed.
 *
 * Subclasses only need to prepare their content and create its view binding.
 */
abstract class AnimatedDialog(context: Context) :
    Dialog(context, 2131886376) {
    /** Dim amount behind the dialog once it is fully shown. */
    val dimAmount = 0.7f

    /** Set when a show or dismiss animation starts; further toggles are ignored while it is set. */
    var isDismissing = false
    /**
     * Guards show() so content is inflated and attached only once per dialog instance.
     */
    var isContentAttached = false

    abstract fun inflateContent()
    abstract fun createBinding(): ViewBinding
    open fun getContentWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getContentHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Lazy so the binding is created only when first needed, after subclass construction has
     * finished.
     */
    val binding: ViewBinding by lazy(this::createBinding)

    final override fun show() {
        if (!isContentAttached) {
            inflateContent()
            val layoutParams = ViewGroup.LayoutParams(getContentWidth(), getContentHeight())
            setContentView(binding.root, layoutParams)
            isContentAttached = true
        }

        // The fade-in runs only if the dialog is not already on screen.
        if (!isShowing) animateToggle()
    }

    override fun dismiss() {
        // Dismissing a hidden dialog is a no-op, so no fade-out runs and no listener fires.
        if (!isShowing) return
        animateToggle()
    }

    /**
     * Fades in when hidden and out when showing; the window is shown first so its decor view
     * exists to animate.
     */
    fun animateToggle() {
        if (isDismissing) return
        isDismissing = true

        val showing = isShowing
        if (!showing) super.show()

        val window = this.window
        // Without a decor view no animation starts, yet isDismissing stays set, so later toggles
        // are ignored.
        if (window?.decorView == null) return
        window.setDimAmount(dimAmount)

        ObjectAnimator.ofFloat(
            window.decorView,
            "alpha",
            if (showing) 1f else 0f,
            if (showing) 0f else 1f
        ).also { alphaAnim ->
            ObjectAnimator.ofFloat(
                window,
                "DimAmount",
                if (showing) dimAmount else 0f,
                if (showing) 0f else dimAmount
            ).also { dimAmount ->
                AnimatorSet().apply {
                    duration = 200L
                    playTogether(dimAmount, alphaAnim)
                    // The listener receives the starting state to decide what to do when the fade
                    // completes.
                    addListener(DimAnimatorListener(showing, this@AnimatedDialog))
                }.start()
            }
        }
    }

    /**
     * Bypasses the animated dismiss override so the window closes at once.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    companion object {
        /** Closes [dialog] at once, without the fade-out animation. */
        @JvmStatic
        fun dismissImmediately(dialog: AnimatedDialog) {
            dialog.superDismiss()
        }
    }
}
