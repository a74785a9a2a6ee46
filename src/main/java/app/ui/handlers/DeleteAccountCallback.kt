/*
 * Handles the two steps of account deletion through one callable type. The second constructor
 * builds a handler that shows a confirmation dialog, and that dialog's confirm button gets a
 * handler from the first constructor, which submits the deletion request. The two constructors
 * differ only in parameter order, and that order alone sets kind. Both branches return Unit.
 */
package app.ui.handlers

import android.content.Context
import app.api.ShopApi
import app.image2.RequestParams
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.DeleteAccountFragment
import java.util.Calendar
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog
import app.popup.DismissListener

/**
 * 删除账号相关回调处理：kind 0 提交注销申请，kind 1 弹出注销确认框
 */
class DeleteAccountCallback : (Any?) -> Any? {

    private val kind: Int
    private val fragment: DeleteAccountFragment
    private val context: Context

    constructor(fragment: DeleteAccountFragment, context: Context) {
        kind = 0
        this.fragment = fragment
        this.context = context
    }

    constructor(context: Context, fragment: DeleteAccountFragment) {
        kind = 1
        this.context = context
        this.fragment = fragment
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The kind 0 handler is the dialog's confirm callback, so its argument is that
                // dialog; it is passed on to DeleteAccountRequestCallback with the request.
                val tipsDialog = p1 as TipsDialog
                fragment.getLoadingDialog(context)?.show2()
                // A missing arguments bundle or token yields an empty string rather than null.
                val token = fragment.arguments?.getString("token", "").orEmpty()
                val params = RequestParams.buildParams(
                    arrayOf<Any>("token", token),
                    true
                )
                ShopApi.instance.request(
                    "/user/apply-delete-account",
                    params,
                    DeleteAccountRequestCallback(context, fragment, tipsDialog)
                )
            }
            else -> {
                val calendar = Calendar.getInstance()
                // The date put into the message is seven days after the current time.
                calendar.add(Calendar.DATE, 7)
                val timeStr = com.bumptech.glide.liiilil.ll111ii(
                    calendar.timeInMillis,
                    getLocalizedString(R.string.dl_delset_tmfmt)
                )
                TipsDialog(
                    context,
                    ButtonStyle.DOUBLE,
                    null,
                    getLocalizedString(R.string.dl_del_frg_tip),
                    String.format(getLocalizedString(R.string.dl_frg_del_msg), timeStr),
                    0,
                    getLocalizedString(R.string.bt_c),
                    DismissListener.INSTANCE,
                    getLocalizedString(R.string.e_btn_ok),
                    DeleteAccountCallback(fragment, context)
                ).show()
            }
        }
        return Unit
    }
}
