package app.slide

import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

/**
 * 在协程中刷新输入框的计数显示，并把新的结束位置交给回调
 */
fun textHighlightCoroutine(
    start: Int,
    length: Int,
    highlighter: ModifyOpenRecordDialog,
    editText: EditText,
    counterView: TextView,
    callback: (Int) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val end = start + length
    highlighter.animateCountChange(editText, counterView, start, end)
    callback(end)
}
