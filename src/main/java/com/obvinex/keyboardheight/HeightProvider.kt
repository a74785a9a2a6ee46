/*
 * Measures the soft keyboard's height with an invisible popup window, zero pixels wide and full
 * height, whose visible frame shrinks when the keyboard opens. onGlobalLayout does the work. When
 * the ADJUST_RESIZE setting is not true, it reports the height to heightListener. Otherwise it
 * installs a window-insets listener on the activity's decor view, once. The onCreate and onResume
 * callbacks refresh screenHeight, and onDestroy dismisses the popup. screenHeight starts at 0, so
 * heights are only meaningful after one of those callbacks has run.
 */
package com.obvinex.keyboardheight

import model.HostHolder

import common.LazyFactory

import common.SettingKey

import app.result.ApiClientHolder

import keyboard.HeightListener

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.WindowMetricsCalculator

import com.telbevo.remember.ui.activity.MainActivity
import com.xiaomi.push.service.llI1IIll_2

import app.image2.StatusBarUtils as KeyboardUtils

class HeightProvider(val activity: MainActivity) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener,
    DefaultLifecycleObserver {
    /**
     * Full window height taken from the maximum window metrics, and the baseline for the keyboard
     * height.
     */
    var screenHeight = 0
//    广播键盘高度变化
    var heightListener: HeightListener? = null
    val adjustResizeFlow: ApiClientHolder<Boolean> = LazyFactory.create(SettingKey.ADJUST_RESIZE)
    val measureView: View = View(activity)
    /**
     * Guards onGlobalLayout so the insets listener is installed only once.
     */
    var insetsListenerInstalled = false
    /**
     * When set before the first layout, selects the animation-aware insets callback instead of
     * WindowInsetsCallback.
     */
    var animationListener: llI1IIll_2? = null

    init {
        setContentView(measureView)
        measureView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // A transparent background combined with zero width keeps the measuring popup invisible.
        setBackgroundDrawable(ColorDrawable(0))
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        // The popup resizes with the keyboard only in the non-setting mode, where the visible
        // frame is used for measuring.
        if (adjustResizeFlow.value != true) {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        screenHeight = WindowMetricsCalculator.getOrCreate()
            .computeMaximumWindowMetrics(activity)
            .bounds
            .height()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }

    override fun onGlobalLayout() {
        val r = Rect()  // visible frame = full screen – status bar – keyboard
        measureView.getWindowVisibleDisplayFrame(r)
//        底部虚拟按键高度
        val bottomBarHeight =
            ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom
                ?: 0
        // Example: screenHeight 2400, navigation bar 130 and r.bottom 1500 give 770. With the
        // keyboard hidden, r.bottom is about 2270, which gives about 0.
        val keyboardHeight = screenHeight - bottomBarHeight - r.bottom
        if (adjustResizeFlow.value != true) {
            // Heights below the minimum keyboard height are reported as 0, so small frame changes
            // do not count as a keyboard.
            heightListener?.onHeightChanged(
                if (keyboardHeight < KeyboardUtils.getMinKeyboardHeight(activity)) 0
                else keyboardHeight
            )
        } else if (!insetsListenerInstalled) {
            // With a listener, one callback object serves as both the insets listener and the
            // insets-animation callback on the decor view.
            animationListener?.let { listener ->
                val callback = TranslateDeferringInsetsAnimationCallback(
                    view = activity.window.decorView,
                    persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
                    deferredInsetTypes = WindowInsetsCompat.Type.ime(),
                    listener = listener,
                )
                ViewCompat.setOnApplyWindowInsetsListener(
                    activity.window.decorView,
                    callback,
                )
                ViewCompat.setWindowInsetsAnimationCallback(activity.window.decorView, callback)
            } ?: run {
                // Without a listener, IME heights go to a HostHolder wrapping this provider.
                ViewCompat.setOnApplyWindowInsetsListener(
                    activity.window.decorView,
                    WindowInsetsCallback(HostHolder(this))
                )
            }
            insetsListenerInstalled = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        screenHeight = WindowMetricsCalculator.getOrCreate()
            .computeMaximumWindowMetrics(activity)
            .bounds
            .height()
    }
}
