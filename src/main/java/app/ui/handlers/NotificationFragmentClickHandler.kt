package app.ui.handlers

import com.telbevo.remember.databinding.NotificationSoundFragmentBinding
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment

/**
 * Dispatches on type: 0 toggles the switcher, 1 goes back, and any other value reads param as a
 * nullable UserInfoBean.
 */
class NotificationFragmentClickHandler(private val fragment: NotificationAndSoundFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (type) {
            0 -> (fragment.binding as NotificationSoundFragmentBinding).switcher.callOnClick()
            1 -> fragment.baseActivity?.onBackPressed()
            else -> {
                // A null bean leaves both hasAccount and hasBindType3 false.
                val bean = param as UserInfoBean?
                fragment.keyboardVisible = bean?.email != null
                // Whether the user has a binding of type 3
                fragment.smsEnabledFlag = bean?.thirdBindList?.firstOrNull { it.type == 3 } != null
            }
        }
    }
}
