/*
 * Handles one network response for either a user-info or a feedback red-dot request and reports
 * the result through a callback. The constructor's type picks the response class. onSuccess either
 * publishes the red-dot bean or caches VIP state, and onErrorCode turns a type 1 error into a
 * false result.
 */
package app.lifecycle

import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.net.data.UserInfoBeanKt
import org.greenrobot.eventbus.EventBus as AppContainer
import app.openapi.base.AbstractDataHolder
import app.util2.cacheExpiryMillis
import app.util2.cachedFeedbackUnread
import java.util.concurrent.TimeUnit

/**
 * Type 1 deserializes into UserInfoBean and any other value into FeedbackRedDotBean. type also
 * picks the branch in onSuccess and onErrorCode.
 */
class BeanCallback(
    val type: Int,
    val callback: (Any?) -> Any?
) : AbstractDataHolder<BaseResp>(
    if (type == 1) UserInfoBean::class.java else FeedbackRedDotBean::class.java) {
    @Override
    override fun onSuccess(resp: BaseResp) {
        when (this.type) {
            0 -> {
                val feedbackRedDotBean = resp as FeedbackRedDotBean?
                AutoSizeListener.feedbackRedDot = feedbackRedDotBean
                callback(feedbackRedDotBean)
                // Sends the bean to every EventBus subscriber registered for FeedbackRedDotBean.
                AppContainer.getDefault().post(feedbackRedDotBean)
            }
            else -> {
                val bean = resp as UserInfoBean
                cachedFeedbackUnread = UserInfoBeanKt.isVipActive(bean)
                // With no expiry time, the cache expires 10 minutes after now: TimeUnit turns 10
                // minutes into 600000 ms, which is added to the current time.
                cacheExpiryMillis = bean.vipExpiredTime ?: (System.currentTimeMillis()
                        + TimeUnit.MINUTES.toMillis(10L))
                // Here the callback gets a Boolean for VIP status, not the bean.
                callback(UserInfoBeanKt.isVipActive(bean))
            }
        }
    }

    @Override
    override fun onErrorCode(msg: String, code: Int) {
        when (this.type) {
            // Type 1 errors give the callback false instead of the base class's error handling;
            // other types go to super.
            1 -> {
                callback(false)
            }
            else -> {
                super.onErrorCode(msg, code)
            }
        }
    }
}
