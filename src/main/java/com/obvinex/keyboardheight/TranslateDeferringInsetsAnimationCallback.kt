/*
 * Gives one view's insets two roles. onApplyWindowInsets pads the view by the persistent inset
 * types and consumes the insets. onProgress, called on every frame of an inset animation,
 * translates the view by how far the deferred insets exceed the persistent ones, and onEnd clears
 * that translation. Because the class implements both interfaces, one instance can act as the
 * view's insets listener and as its animation callback.
 */
package com.obvinex.keyboardheight

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.xiaomi.push.service.llI1IIll_2

/**
 * Keeps [view] padded for the [persistentInsetTypes] and, while the [deferredInsetTypes] (the
 * keyboard) animate, moves it along with them so it follows the keyboard frame by frame.
 */
class TranslateDeferringInsetsAnimationCallback(
    private val view: View,
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    val listener: llI1IIll_2,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val persistent = insets.getInsets(persistentInsetTypes)
        v.setPadding(persistent.left, persistent.top, persistent.right, persistent.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val deferred = insets.getInsets(deferredInsetTypes)
        val persistent = insets.getInsets(persistentInsetTypes)
        // Subtracting the persistent insets first keeps the area already covered by padding from
        // being counted twice, and max with NONE removes negative values. For example, a keyboard
        // bottom inset of 800 minus a navigation bar of 48 gives 752, so translationY becomes
        // -752.
        val diff = Insets.max(Insets.subtract(deferred, persistent), Insets.NONE)
        view.translationX = (diff.left - diff.right).toFloat()
        view.translationY = (diff.top - diff.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
    }
}
