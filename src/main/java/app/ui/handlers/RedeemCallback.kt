package app.ui.handlers

import app.openapi.base.AbstractDataHolder
import app.slide.RedeemCodeSlideView
import app.toast.ToastMessenger
import app.util2.cacheExpiryMillis
import app.util2.cachedFeedbackUnread
import com.telbevo.remember.R
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.RedeemInfoBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.UserInfoFragment
import events.UserInfoRefresh

/**
 * Result of /redeem/exchange: on success the membership caches are cleared, the sheet closes and
 * the user info is fetched again; a refused code shows the server's message.
 */
class RedeemCallback(
    private val slideView: RedeemCodeSlideView,
    private val activity: BaseActivity<*>,
    private val fragment: UserInfoFragment
) : AbstractDataHolder<BaseResp>(RedeemInfoBean::class.java) {
    override fun onSuccess(baseResp: BaseResp) {
        // The holder is built with RedeemInfoBean, so the answers it parses fit this cast.
        val bean = baseResp as RedeemInfoBean
        ToastMessenger.getInstance().showText(activity.getString(R.string.redeem_success, bean.name))
        // Both caches are cleared before the new fetch, so the refresh does not reuse cached
        // values.
        cacheExpiryMillis = null
        cachedFeedbackUnread = null
        slideView.dismiss()
        fragment.getUserInfo(UserInfoRefresh(7, fetch = true))
    }

    /**
     * A refused code leaves the sheet open; only the server's message is shown.
     */
    override fun onErrorMessage(msg: String) {
        ToastMessenger.getInstance().showMessage(msg)
    }
}
