/*
 * Turns window insets into an IME height that excludes the system bars, and passes it to the
 * HostHolder through updateImeHeight. It keeps the first height above the minimum keyboard height
 * as a cap. When the IME goes from hidden to visible, the reported height is clamped to that cap.
 */
package com.obvinex.keyboardheight

import model.HostHolder

import app.image2.StatusBarUtils as KeyboardUtils

import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import kotlin.math.min

class WindowInsetsCallback(private val keyboardListener: HostHolder) : OnApplyWindowInsetsListener {
    /**
     * Stays 0 until a height above the minimum is seen, and is never reset after that.
     */
    private var maxKeyboardHeight = 0
    private var wasImeVisible = false

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val isImeVisible = ViewCompat.getRootWindowInsets(v)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        // Example: IME bottom 900 and system bars bottom 130 give 770. When the IME is hidden, 0
        // minus 130 is clamped to 0.
        val effectiveImeHeight = Insets.max(Insets.subtract(imeInsets, systemInsets), Insets.NONE).bottom

//        如果还没有存储最大高度,并且IME高度超过键盘最小高度,则存储最大高度
        if ((maxKeyboardHeight == 0) && (effectiveImeHeight > KeyboardUtils.getMinKeyboardHeight(v.context)))
            maxKeyboardHeight = effectiveImeHeight

//        如果之前键盘不可见并且现在可见,并且有存储的最大高度,则使用最大高度与实际高度的最小值
        if (!wasImeVisible && isImeVisible && (maxKeyboardHeight > 0)) {
            // Example: with a cap of 770, a showing transition reporting 900 passes on 770.
            keyboardListener.updateImeHeight(min(effectiveImeHeight, maxKeyboardHeight))
        } else {
            keyboardListener.updateImeHeight(effectiveImeHeight)
        }
        wasImeVisible = isImeVisible

        // Consuming the insets keeps them from being passed on to the decor view's children.
        return WindowInsetsCompat.CONSUMED
    }
}
