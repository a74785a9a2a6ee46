/*
 * Single-argument function objects selected by key. Key 0 takes Unit, shows a localized toast and
 * returns Unit. Every other key casts its argument to a MotionEvent and returns false.
 */
package app.slide

import app.toast.ToastMessenger as Toaster
import app.util2.getLocalizedString
import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

/**
 * Each instance keeps its key, and the companion holds one shared instance for each key from 0 to
 * 7.
 */
class SlideTouchHandler(arity: Int, val key: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        @JvmField
        val CLICK_DISMISS = SlideTouchHandler(1, 0)

        @JvmField
        val TOUCH_1 = SlideTouchHandler(1, 1)

        @JvmField
        val TOUCH_2 = SlideTouchHandler(1, 2)

        @JvmField
        val TOUCH_3 = SlideTouchHandler(1, 3)

        @JvmField
        val TOUCH_4 = SlideTouchHandler(1, 4)

        @JvmField
        val TOUCH_5 = SlideTouchHandler(1, 5)

        @JvmField
        val TOUCH_6 = SlideTouchHandler(1, 6)

        @JvmField
        val TOUCH_7 = SlideTouchHandler(1, 7)
    }

    override fun invoke(p1: Any?): Any? {
        return when (key) {
            0 -> {
                // The cast fails for any argument that is not Unit.
                p1 as Unit
                Toaster.getInstance().showText(getLocalizedString(2131820707))
                Unit
            }

            1 -> {
                // The cast fails for a non-MotionEvent argument, even though the event itself is
                // never read.
                p1 as MotionEvent
                false
            }

            2 -> {
                p1 as MotionEvent
                false
            }

            3 -> {
                p1 as MotionEvent
                false
            }

            4 -> {
                p1 as MotionEvent
                false
            }

            5 -> {
                p1 as MotionEvent
                false
            }

            6 -> {
                p1 as MotionEvent
                false
            }

            else -> {
                p1 as MotionEvent
                false
            }
        }
    }
}
