/*
 * Runs initAutoSize on each activity before AutoSize adapts it. The companion holds the feedback
 * red-dot state shared with BeanCallback.
 */
package app.lifecycle

import android.app.Activity
import com.telbevo.remember.net.data.FeedbackRedDotBean
import me.jessyan.autosize.onAdaptListener
import app.util2.initAutoSize

class AutoSizeListener : onAdaptListener {

    @Override
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        initAutoSize(activity)
    }

    @Override
    override fun onAdaptAfter(target: Any?, activity: Activity?) {
    }

    /**
     * BeanCallback writes feedbackRedDot on a type 0 success before it notifies anyone.
     */
    companion object {

        // Latest feedback red-dot state received from the server.
        @JvmField
        var feedbackRedDot: FeedbackRedDotBean? = null
    }
}
