/*
 * Maps a fixed set of integer kinds to dialog and view actions behind one callable type, exposed
 * as the shared instances DISMISS_0 to DISMISS_18. What the argument must be depends on the kind:
 * a View for kinds 7 and 8, and a TipsDialog for every other kind except 3 and 4, which ignore it
 * and show a toast. Kinds 12, 14, 16 and 18 start an unbindThird request before dismissing the
 * dialog, and the remaining dialog kinds only dismiss it.
 */
package app.ui.handlers

import android.view.View
import android.widget.TextView
import app.api.ShopApi
import app.toast.ToastMessenger
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.BaseResp
import ui.dialog.TipsDialog

/**
 * 弹窗 dismiss 及其他 UI 动作，按 kind 区分
 */
class DialogDismissAction private constructor(private val kind: Int) : (Any?) -> Any? {

    /**
     * The private constructor makes these nineteen instances the only ones.
     */
    companion object {
        val DISMISS_0 = DialogDismissAction(0)
        val DISMISS_1 = DialogDismissAction(1)
        val DISMISS_2 = DialogDismissAction(2)
        val DISMISS_3 = DialogDismissAction(3)
        val DISMISS_4 = DialogDismissAction(4)
        val DISMISS_5 = DialogDismissAction(5)
        val DISMISS_6 = DialogDismissAction(6)
        val DISMISS_7 = DialogDismissAction(7)
        val DISMISS_8 = DialogDismissAction(8)
        val DISMISS_9 = DialogDismissAction(9)
        val DISMISS_10 = DialogDismissAction(10)
        val DISMISS_11 = DialogDismissAction(11)
        val DISMISS_12 = DialogDismissAction(12)
        val DISMISS_13 = DialogDismissAction(13)
        val DISMISS_14 = DialogDismissAction(14)
        val DISMISS_15 = DialogDismissAction(15)
        val DISMISS_16 = DialogDismissAction(16)
        val DISMISS_17 = DialogDismissAction(17)
        val DISMISS_18 = DialogDismissAction(18)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            3, 4 -> {
                ToastMessenger.getInstance()
                    .showText(getLocalizedString(R.string.e_nosu_msg))
                Unit
            }
            7 -> {
                // Returns true only when the view's tag equals the string "1" and the view is a
                // TextView, so this branch yields a Boolean rather than Unit.
                val v = p1 as View
                (v.tag == "1" && v is TextView)
            }
            8 -> {
                // Returns the TextView's text; a view of any other type makes the cast throw.
                val v = p1 as View
                (v as TextView).text
            }
            12 -> {
                val dialog = p1 as TipsDialog
                // The first argument and the parser's kind pair up per branch: 2 with 5 here, then
                // 4 with 6, 3 with 7 and 1 with 8 for kinds 14, 16 and 18.
                ShopApi.instance.unbindThird(
                    2,
                    JsonResponseParser(BaseResp::class.java, 5)
                )
                dialog.dismiss()
            }
            14 -> {
                val dialog = p1 as TipsDialog
                ShopApi.instance.unbindThird(
                    4,
                    JsonResponseParser(BaseResp::class.java, 6)
                )
                dialog.dismiss()
            }
            16 -> {
                val dialog = p1 as TipsDialog
                ShopApi.instance.unbindThird(
                    3,
                    JsonResponseParser(BaseResp::class.java, 7)
                )
                dialog.dismiss()
            }
            18 -> {
                val dialog = p1 as TipsDialog
                ShopApi.instance.unbindThird(
                    1,
                    JsonResponseParser(BaseResp::class.java, 8)
                )
                dialog.dismiss()
            }
            else -> {
                (p1 as TipsDialog).dismiss()
            }
        }
    }
}
