/*
 * Handles the response to a phone verification request. An integer type picks both the response
 * class given to the base holder and what happens next. Types 0 to 4 restart the fragment's
 * countdown. Type 5 saves the returned login credentials. Types 6 and 8 use a returned token to
 * open the next screen. Type 7 and any other type close the verify screen with a success message.
 * Errors are shown as toasts for the listed types and passed to the base holder otherwise.
 */
package app.ui.handlers

import app.toast.ToastMessenger as ToastHelper
import org.greenrobot.eventbus.EventBus as MessageBus
import events.UserInfoRefresh as Event
import app.openapi.base.AbstractDataHolder
import app.image2.StringUtils as TextChecks
import app.util2.getLocalizedString
import app.util2.saveUserCredentials
import android.content.Context
import android.os.Bundle
import com.telbevo.remember.R
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.TokenBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.DeleteAccountFragment
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment

/**
 * Request callback for [PhoneVerifyFragment]. What is done on success or on
 * an error message depends on the verify type passed in.
 */
class PhoneVerifyCallback : AbstractDataHolder<BaseResp> {
    private val fragment: PhoneVerifyFragment
    private val context: Context
    /**
     * Fixed at construction; the class passed to super and the branches in onSuccess and
     * onErrorMessage all key off it, so types 6 to 8 receive data that onSuccess casts to
     * TokenBean.
     */
    private val type: Int

    // Types 6, 7 and 8 expect a token response, all others a plain response.
    constructor(fragment: PhoneVerifyFragment, context: Context, type: Int) : super(
        when (type) {
            6, 7, 8 -> TokenBean::class.java
            else -> BaseResp::class.java
        }
    ) {
        this.type = type
        this.fragment = fragment
        this.context = context
    }

    // Type 5 expects the user info of the logged-in account.
    constructor(context: Context, fragment: PhoneVerifyFragment) : super(UserInfoBean::class.java) {
        this.type = 5
        this.context = context
        this.fragment = fragment
    }

    override fun onSuccess(data: BaseResp) {
        when (type) {
            // These types only restart the countdown, with no pop, toast or event.
            0, 1, 2, 3, 4,
            -> PhoneVerifyFragment.restartCountdown(fragment)

            // Stores the login hash and sign from the user info, closes the verify screen, then
            // posts a refresh event.
            5 -> {
                val info = data as UserInfoBean
                val token = info.userLoginHash
                val secret = info.userLoginSign
                saveUserCredentials(context, token, secret)
                fragment.baseActivity?.popFragment(PhoneVerifyFragment::class.java)
                MessageBus.getDefault().post(Event(15, null, null, false))
            }

            6 -> {
                val tb = data as TokenBean
                val verifyToken = tb.token
                // A token that is null or empty by TextChecks.isEmpty shows a toast instead;
                // otherwise the token is passed to DeleteAccountFragment under "token".
                if (verifyToken != null && !TextChecks.isEmpty(verifyToken)) {
                    fragment.baseActivity?.let { host ->
                        val tok = tb.token
                        BaseActivity.attachFragment(host, DeleteAccountFragment().apply {
                            arguments = Bundle().apply { putString("token", tok) }
                        })
                    }
                } else {
                    ToastHelper.getInstance().showMessage("")
                }
            }

            7 -> {
                val tb = data as TokenBean
                fragment.baseActivity?.popFragment(PhoneVerifyFragment::class.java)
                ToastHelper.getInstance().showMessage(getLocalizedString(R.string.delete_account_success))
                MessageBus.getDefault().post(Event(15, null, null, false))
            }

            8 -> {
                val tb = data as TokenBean
                val rescueToken = tb.token
                if (rescueToken != null && !TextChecks.isEmpty(rescueToken)) {
                    // The host is captured before the pop and is then used to attach a new
                    // PhoneVerifyFragment of verify type 5 carrying the token as "with_token".
                    // This replaces the current verify screen.
                    fragment.baseActivity?.let { host ->
                        fragment.baseActivity?.popFragment(PhoneVerifyFragment::class.java)
                        val tok = tb.token
                        BaseActivity.attachFragment(host, PhoneVerifyFragment().apply {
                            arguments = Bundle().apply {
                                putInt("verifyType", 5)
                                tok?.let { putString("with_token", it) }
                            }
                        })
                    }
                } else {
                    ToastHelper.getInstance().showMessage("")
                }
            }

            else -> {
                // Any type not listed, including 9, ends the same way as type 7.
                fragment.baseActivity?.popFragment(PhoneVerifyFragment::class.java)
                ToastHelper.getInstance().showMessage(getLocalizedString(R.string.delete_account_success))
                MessageBus.getDefault().post(Event(15, null, null, false))
            }
        }
    }

    override fun onErrorMessage(msg: String) {
        when (type) {
            // Type 5 and unlisted types other than 9 defer to the base holder; the listed types
            // show the message as a toast.
            0, 1, 2, 3, 4, 6, 7, 8, 9,
            -> ToastHelper.getInstance().showMessage(msg)

            else -> super.onErrorMessage(msg)
        }
    }

    override fun onFinish() {
        // Dismisses the loading dialog looked up with this callback's context, if the fragment
        // returns one.
        fragment.getLoadingDialog(context)?.dismiss2()
    }
}
