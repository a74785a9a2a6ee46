/*
 * Receives a user-info response for a UserFragment and reacts according to a mode chosen by
 * constructor argument order. On success, both modes show the data. The login mode also saves the
 * hash and sign, calls slideUserPanel(true) when panelOpen is set, fades the user-info layout in
 * and both guest layouts out, scales the avatar to full size, and posts a UserFragmentAction with
 * mode 2. The modes split errors in opposite ways: mode 1 toasts messages but passes codes to the
 * base class, while mode 0 passes messages on and handles codes itself.
 */
package app.ui.handlers

import android.content.Context
import anim.AnimationInterpolators as Interpolators
import app.openapi.base.AbstractDataHolder
import app.toast.ToastMessenger
import app.util2.clearUserCredentials
import app.util2.fadeIn
import app.util2.fadeOut
import app.util2.saveUserCredentials
import com.telbevo.remember.databinding.UserFragmentBinding
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.fragment.UserFragment

// mode 0 only refreshes the user info; mode 1 also stores the login credentials and plays the login animation
class UserInfoCallback2 private constructor(
    private val mode: Int,
    private val context: Context,
    private val fragment: UserFragment
) : AbstractDataHolder<UserInfoBean>(UserInfoBean::class.java) {

    /**
     * Only the argument order picks the mode: (fragment, context) gives 0 and (context, fragment)
     * gives 1, so swapping the arguments silently changes the behaviour.
     */
    constructor(fragment: UserFragment, context: Context) : this(0, context, fragment)
    constructor(context: Context, fragment: UserFragment) : this(1, context, fragment)
    override fun onSuccess(data: UserInfoBean) {
        when (mode) {
            0 -> {
                fragment.showUserInfo(data)
            }

            else -> {
                val userLoginHash = data.userLoginHash
                val userLoginSign = data.userLoginSign
                saveUserCredentials(context, userLoginHash, userLoginSign)
                fragment.showUserInfo(data)

                if (fragment.panelOpen) {
                    fragment.slideUserPanel(true)
                }

                // A null binding skips its fade, so only layouts that exist are faded.
                fragment.userInfoBinding?.root?.fadeIn()
                fragment.guestBinding?.root?.fadeOut()
                fragment.guest2Binding?.root?.fadeOut()

                (fragment.binding as UserFragmentBinding).avatar.let { view ->
                    view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(Interpolators.scaleInterpolator)
                        .setDuration(200)
                        .apply {
                            start()
                        }
                }

                // The 400 ms delay is longer than the 200 ms avatar scale, so action 2 runs after
                // that animation has ended.
                fragment.uiHandler.value.postDelayed(UserFragmentAction(fragment, 2), 400)
            }

        }

    }


    override fun onErrorMessage(msg: String) {
        when (mode) {
            1 -> {
                ToastMessenger.getInstance().showMessage(msg)
            }

            else -> {
                super.onErrorMessage(msg)
            }
        }

    }

    override fun onErrorCode(msg: String, errorCode: Int) {
        when (mode) {
            0 -> {
                // In mode 0, every other code is dropped without reaching the base class. Only
                // -10001 clears the stored credentials.
                if (errorCode == -10001) {
                    clearUserCredentials(context)
                }
            }

            else -> {
                super.onErrorCode(msg, errorCode)
            }
        }

    }

}
