/*
 * Forwards each received FeedbackRedDotBean to the default greenrobot EventBus, where its
 * registered subscribers receive it.
 */
package app.api

import com.telbevo.remember.net.data.FeedbackRedDotBean
import org.greenrobot.eventbus.EventBus as AppContainer

object FeedbackRedDotHandler : (FeedbackRedDotBean) -> Unit {
    override fun invoke(bean: FeedbackRedDotBean) {
        AppContainer.getDefault().post(bean)
    }
}
