/*
 * Dismisses an editing popup when a finger goes down outside the area being edited. On ACTION_DOWN
 * the edit zone is the editor's customEditArea or, when that is null, the focused view's on-screen
 * rectangle widened by about 2dp; either is tested against raw screen coordinates. A touch inside
 * the zone, or any other action, returns false so the event passes on.
 */
package app.ui.animation

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.image2.StatusBarUtils
import app.util2.ViewUtils2
import com.telbevo.remember.widget.EditorTextView

/**
 * 编辑区域外部点击事件监听器。
 * 当用户在当前焦点区域之外按下时，点击目标视图、结束编辑状态、隐藏软键盘，并将目标视图从容器中移除。
 */
    class EditorOutsideTouchListener(
        val window: Window, editor: EditorTextView,
        tContext: Context?,
        popupBgView: View,
        decorView: View
    ) : View.OnTouchListener {
        // The constructor keeps the parameter names its caller (SwitchRunnable) passes by name.
        val editorView = editor
        val context = tContext
        val targetView = popupBgView
        val container = decorView

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val currentFocus = window.currentFocus
            var boundsHit = false
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val bounds =
                    editorView.customEditArea
                if (bounds == null) {
                    if (currentFocus != null) {
                        val fromInternalPos =
                            ViewUtils2.dipToPx(context, 2f)
                        val fArr =
                            IntArray(0x2)
                        currentFocus.getLocationOnScreen(fArr)
                        // A touch inside the focused view (with a small margin) is left alone.
                        if (event.rawX >= fArr.get(0) - fromInternalPos
                            && event.rawX <= fArr.get(0) + fromInternalPos + currentFocus.measuredWidth
                            && event.rawY >= fArr.get(1) - fromInternalPos
                            && event.rawY <= fArr.get(1) + fromInternalPos + currentFocus.measuredHeight
                        ) {
                            return boundsHit
                        }
                    }
                    // Reached when nothing has focus or the touch fell outside the zone, so with
                    // no focused view every down touch dismisses.
                    targetView.performClick()
                    val focusView = window.currentFocus
                    if (focusView is ParentEditText) {
                        // Editing is switched off before completeEdit runs on the same parent, and
                        // both calls are skipped when parentView is null.
                        focusView.parentView?.setEdit(false)
                        focusView.parentView?.completeEdit()
                    }
                    // context!! throws if the listener was built with a null context, and
                    // container must be a ViewGroup or the removal cast throws.
                    StatusBarUtils.hideKeyboard(context!!, window)
                    (container as ViewGroup).removeView(targetView)
                } else {
                    if (currentFocus != null) {
                        if (event.rawX >= bounds.left && event.rawX <= bounds.right
                            && event.rawY >= bounds.top && event.rawY <= bounds.bottom
                        ) {
                            return boundsHit
                        }
                    }
                    targetView.performClick()
                    val hasFocus = window.currentFocus
                    if (hasFocus is ParentEditText) {
                        hasFocus.parentView?.setEdit(false)
                        hasFocus.parentView?.completeEdit()
                    }
                    StatusBarUtils.hideKeyboard(context!!, window)
                    (container as ViewGroup).removeView(targetView)
                }
                // Only a dismissing touch is consumed.
                boundsHit = true
            }
            return boundsHit
        }
    }
