/*
 * Repeating task for a ModifyOpenRecordDialog. Mode 0 sets the dialog's longClickHandled flag and
 * starts a thread running mode 1, stored as longClickThread. Mode 1 loops while that flag stays
 * true. Each pass reads a number from textGetter with -1, launches textHighlightCoroutine with it,
 * and then sleeps for the dialog's longClickDelay, which shrinks each pass.
 */
package app.slide

import app.coroutines.CoroutineLauncher
import callbacks.Callback

import android.widget.EditText
import android.widget.TextView

class TextInputPollingTask(
    val dialog: ModifyOpenRecordDialog,
    val textGetter: Callback,
    val maxLength: Int,
    val editText: EditText,
    val hintText: TextView,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // The flag is set before the thread starts, so the loop's first check passes
                // unless the flag is cleared in between.
                dialog.longClickHandled = true
                Thread(
                    TextInputPollingTask(
                        dialog,
                        textGetter,
                        maxLength,
                        editText,
                        hintText,
                        1,
                    )
                ).also { dialog.longClickThread = it }.start()
            }
            else -> {
                while (dialog.longClickHandled) {
                    // The callback must return a Number, otherwise this cast throws inside the
                    // thread.
                    val remaining = (textGetter.invoke(-1) as Number).toInt()
                    // The coroutine receives a callback that forwards its argument to textGetter.
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scope(),
                        block = textHighlightCoroutine(
                            remaining,
                            maxLength,
                            dialog,
                            editText,
                            hintText,
                        ) { textGetter.invoke(it) },
                    )
                    // The delay is stored on the dialog, so its shortened value persists after the
                    // loop ends until something resets it.
                    Thread.sleep(dialog.longClickDelay)
                    // the repeat delay drops to 300 ms, then 200 ms, then 120 ms
                    dialog.longClickDelay = when {
                        dialog.longClickDelay >= 400L -> 300L
                        dialog.longClickDelay == 300L -> 200L
                        else -> 120L
                    }
                }
            }
        }
    }
}
