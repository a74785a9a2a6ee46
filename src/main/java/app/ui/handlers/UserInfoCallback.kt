/*
 * Handles responses to user-info requests for UserInfoFragment, with the mode deciding both the
 * expected response type and the reaction. Mode 0 parses a UserInfoBean and binds it to the
 * fragment. Modes 1 and 2 parse a plain BaseResp, show a success toast and re-request user info.
 */
package app.ui.handlers

import app.openapi.base.AbstractDataHolder
import events.UserInfoRefresh
import app.toast.ToastMessenger
import app.util2.clearUserCredentials
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.fragment.UserInfoFragment

class UserInfoCallback(
    private val fragment: UserInfoFragment,
    private val mode: Int
) : AbstractDataHolder<BaseResp>(
    if (mode != 1 && mode != 2) UserInfoBean::class.java else BaseResp::class.java
) {

    override fun onSuccess(baseResp: BaseResp) {
        when (mode) {
            0 -> {
                val bean = baseResp as UserInfoBean
                // Binding is skipped when the fragment has no context.
                fragment.context?.let {
                    fragment.bindUserInfo(it, bean)
                }
            }

            else -> {
                ToastMessenger.getInstance().showText(getLocalizedString(R.string.update_success))
                fragment.getUserInfo(UserInfoRefresh(7, null, null, true))
            }
        }
    }

    override fun onErrorMessage(msg: String) {
        when (mode) {
            // Modes 1 and 2 toast the server message as is; other modes use the base handling.
            1, 2 -> ToastMessenger.getInstance().showMessage(msg)
            else -> super.onErrorMessage(msg)
        }
    }

    override fun onErrorCode(message: String, errorCode: Int) {
        when (mode) {
            0 -> {
                // In mode 0 only error code -10001 clears stored credentials, and only if a
                // context exists; other codes get no reaction. Other modes defer to the base
                // class.
                if (errorCode == -10001) {
                    fragment.context?.let { context ->
                        clearUserCredentials(context)
                    }
                }
            }

            else -> super.onErrorCode(message, errorCode)
        }
    }
}
