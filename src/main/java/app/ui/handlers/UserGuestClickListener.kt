/*
 * Runs as the confirm action of a PrivacyDialog on the user page. It first clicks the guest
 * layout's avatar image, if that binding and view exist, then clicks the stored view, and then
 * dismisses the dialog.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.databinding.UserGuestInclude2Binding
import com.telbevo.remember.ui.fragment.UserFragment
import ui.dialog.PrivacyDialog
import kotlin.jvm.internal.Lambda

/**
 * 用户页 — 对话框确认后依次触发游客布局中的视图与目标视图的点击，再关闭对话框。
 */
class UserGuestClickListener(
    val fragment: UserFragment,
    val view: View,
    val action: Int
) : Lambda<Unit>(1), Callbacks.Callback {
    override fun invoke(p1: Any) {
        // Both values of action run the same steps, and in either case the argument must be a
        // PrivacyDialog.
        if (action == 0) {
            val dialog = p1 as PrivacyDialog
            val binding: UserGuestInclude2Binding? = fragment.guest2Binding
            binding?.let { it.avatarImage?.callOnClick() }
            view.callOnClick()
            dialog.dismiss()
        } else {
            val dialog = p1 as PrivacyDialog
            val binding: UserGuestInclude2Binding? = fragment.guest2Binding
            binding?.let { it.avatarImage?.callOnClick() }
            view.callOnClick()
            dialog.dismiss()
        }
    }
}
