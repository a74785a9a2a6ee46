/*
 * Forwards touches on the dialog's four stepper controls to
 * ModifyOpenRecordDialog.onLongPressTouch, picking the edit text, status view, handler code and
 * step direction from type. Types 0 and 1 step the used count through the second field pair with
 * handler codes 2 and 3. Type 2 and every other value step the opened count through the first pair
 * with codes 0 and 1. Each branch forwards only while its bound on the dialog's counts allows the
 * step.
 */
package app.slide

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

class ModifyRecordTouchListener(val view: ModifyOpenRecordDialog, val type: Int) : OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            // 减少已开 (currentUsedCount - 1)
            0 -> {
                // Decrement forwards only with at least one used, so a used count of 0 is not
                // stepped down from here.
                if (view.currentUsedCount >= 1) {
                    view.onLongPressTouch(
                        v,
                        view.binding.updateOpenRecordSlideViewEditText2,  // 已开输入框
                        view.binding.updateOpenRecordSlideViewTextView2,  // 已开状态视图
                        ModifyOpenRecordHandler(view, 2),
                        -1,                                 // 减少
                        event
                    )
                }
            }

            // 增加已开 (currentUsedCount + 1)
            1 -> {
                // Used may rise only up to opened: with opened 3 and used 3 the touch is not
                // forwarded.
                if (view.currentUsedCount < view.currentOpenedCount) {
                    view.onLongPressTouch(
                        v,
                        view.binding.updateOpenRecordSlideViewEditText2,  // 已开输入框
                        view.binding.updateOpenRecordSlideViewTextView2,  // 已开状态视图
                        ModifyOpenRecordHandler(view, 3),
                        1,                                  // 增加
                        event
                    )
                }
            }

            // 减少开封 (currentOpenedCount - 1)
            2 -> {
                // With opened at 1 the touch is dropped, so this control never steps opened below
                // 1.
                if (view.currentOpenedCount > 1) {
                    view.onLongPressTouch(
                        v,
                        view.binding.updateOpenRecordSlideViewEditText1,  // 开封输入框
                        view.binding.updateOpenRecordSlideViewTextView1,  // 开封状态视图
                        ModifyOpenRecordHandler(view, 0),
                        -1,                                 // 减少
                        event
                    )
                }
            }

            // 增加开封 (currentOpenedCount + 1)
            else -> {
                // Any type other than 0, 1 or 2 lands here; the increment is capped at limitCount.
                if (view.currentOpenedCount < view.limitCount) {
                    view.onLongPressTouch(
                        v,
                        view.binding.updateOpenRecordSlideViewEditText1,  // 开封输入框
                        view.binding.updateOpenRecordSlideViewTextView1,  // 开封状态视图
                        ModifyOpenRecordHandler(view, 1),
                        1,                                  // 增加
                        event
                    )
                }
            }
        }
        // True is returned even when a bound blocks forwarding, so the view's own touch handling
        // never sees these events.
        return true  // 消耗事件
    }
}
