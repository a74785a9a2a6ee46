/*
 * Wraps a plain Dialog that shows an inflated layout on a rounded light-gray background; show2 and
 * dismiss2 act only when the showing state would change.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util2.ViewUtils2
import app.util2.ViewUtils3

class LoadingDialog(context: Context) {
    val dialog by lazy { Dialog(context) }

    init {
        val view = LayoutInflater.from(context).inflate(2131492964, null, false) as FrameLayout
        view.background = ViewUtils3.createRoundedDrawable(
            0xffdfdfdf.toInt(),
            ViewUtils2.dipToPx(context, 20f)
        )
        dialog.setContentView(view)
        // Back presses and outside taps cannot close it, so only a dismiss call does.
        dialog.setCancelable(false)
    }

    fun show2() {
        if (dialog.isShowing) return
        dialog.show()
    }

    fun dismiss2() {
        if (!dialog.isShowing) return
        dialog.dismiss()
    }
}
