/*
 * Routes a click on the user page by an action code fixed at construction. Code 0 opens member
 * recharge, code 1 logs in with phone, and code 2 opens user info. Any other code refreshes the
 * guest panel and slides the user panel without animation. Codes 0 and 2 first check for stored
 * user credentials.
 */
package app.ui.handlers

import android.content.Context
import android.os.Bundle
import android.view.View
import app.util2.GsonFactory
import app.util2.hasUserCredentials
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment

class UserPageClickHandler(private val context: Context, private val fragment: UserFragment, private val action: Int) : (View) -> Unit {

    /**
     * Takes the same arguments in another order and forwards them to the primary constructor.
     */
    constructor(fragment: UserFragment, context: Context, action: Int) : this(context, fragment, action)

    override fun invoke(view: View) {
        when (action) {
            // A user without credentials gets the user panel slid in with animation instead of the
            // recharge page.
            0 -> {
                if (hasUserCredentials(context)) {
                    (fragment.baseActivity)?.attachFragment(MemberRechargeFragment())
                } else {
                    fragment.slideUserPanel(animation = true)
                }
            }
            1 -> {
                val b = fragment.guest2Binding
                // The text of both input fields is passed as it stands when clicked.
                UserFragment.loginWithPhone(fragment, context, b?.nameInput?.text.toString(), b?.inputField?.text.toString())
            }
            2 -> {
                if (hasUserCredentials(context)) {
                    (fragment.baseActivity)?.attachFragment(if (fragment.userInfo == null) UserInfoFragment() else UserInfoFragment().apply {
                        arguments = Bundle().apply {
                            putString("user_info_cache", GsonFactory.DEFAULT().toJson(fragment.userInfo))
                        }
                    })
                }
            }
            else -> {
                fragment.refreshGuestPanel(context)
                fragment.slideUserPanel(animation = false)
            }
        }
    }
}
