/*
 * Shows a feedback reply screen. initView sets the title and, only when arguments exist, pads the
 * root below the status bar, wires the imageView1 click, and calls requestFeedbackUnread with a
 * FeedbackLambda keyed by the "reply_id" argument. loadFeedbackDetail fetches "/feedback/detail"
 * for one id. formatElapsedTime turns an epoch-millisecond timestamp into a relative-time string.
 * A FeedbackRedDotBean event with a negative unread count triggers the unread request again.
 */
package com.telbevo.remember.ui.fragment

import org.greenrobot.eventbus.Subscribe
import app.collections.ViewActionHandler
import app.api.ShopApi
import com.telbevo.remember.app.RememberApplication as AppContext
import app.image2.RequestParams
import app.ui.handlers.FeedbackDetailCallback
import app.ui.handlers.FeedbackLambda
import app.util2.ViewUtils2 as ViewUtils
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import app.util2.requestFeedbackUnread
import android.content.Context
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.MyFeedbackFragmentBinding
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.base.BaseFragment
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode

class MyFeedbackFragment : BaseFragment<MyFeedbackFragmentBinding>() {
    override fun inflateBinding(): MyFeedbackFragmentBinding {
        return MyFeedbackFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        binding.textView4.text = getLocalizedString(2131820987)
        // With no arguments, nothing below runs, so the padding, the click handler and the unread
        // request are all skipped.
        arguments?.let { bundle ->
            val replyId = bundle.getLong("reply_id")
            // Only the top padding changes; it is set to the status bar height so the content
            // starts below the bar.
            binding.root.setPadding(
                binding.root.paddingLeft,
                ImmersionBar.getStatusBarHeight(this),
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
            ViewUtils3.setDebouncedClickListener(binding.imageView1, ViewActionHandler(this, 7))
            // FeedbackLambda gets the reply id and mode 0; the event refresh path uses mode 2.
            requestFeedbackUnread(FeedbackLambda(this, replyId, 0), context)
        }
    }

    companion object {
        @JvmStatic
        fun loadFeedbackDetail(
            feedbackId: Long,
            context: Context,
            userInfo: UserInfoBean,
            fragment: MyFeedbackFragment
        ) {
            // Posts the id under "id"; FeedbackDetailCallback receives the id, context, user info
            // and fragment to handle the reply.
            ShopApi.instance.request(
                "/feedback/detail",
                RequestParams.buildParams(
                    arrayOf<Any>("id", feedbackId),
                    true,
                ),
                FeedbackDetailCallback(feedbackId, context, userInfo, fragment)
            )
        }

        @JvmStatic
        fun formatElapsedTime(fragment: MyFeedbackFragment, elapsedTime: Long): String {
            // elapsedTime is subtracted from the current wall clock, so it must be an epoch time
            // in milliseconds.
            val now = System.currentTimeMillis()
            val duration = now - elapsedTime
            // Converting 1 ms to whole minutes gives 0, so this branch catches any future
            // timestamp and returns the same string as the under-a-minute case.
            return if (duration < -TimeUnit.MILLISECONDS.toMinutes(1L)) {
                getLocalizedString(2131820845)
            } else if (TimeUnit.MILLISECONDS.toMinutes(duration) < 1L) {
                getLocalizedString(2131820845)
            } else if (TimeUnit.MILLISECONDS.toHours(duration) < 1L) {
                String.format(
                    getLocalizedString(2131820904),
                    TimeUnit.MILLISECONDS.toMinutes(duration)
                )
            } else if (TimeUnit.MILLISECONDS.toHours(duration) < 24L) {
                String.format(
                    getLocalizedString(2131820813),
                    TimeUnit.MILLISECONDS.toHours(duration)
                )
            } else if (TimeUnit.MILLISECONDS.toDays(duration) < 7L) {
                String.format(
                    getLocalizedString(2131820725),
                    TimeUnit.MILLISECONDS.toDays(duration)
                )
            } else if (TimeUnit.MILLISECONDS.toDays(duration) < 14L) {
                getLocalizedString(2131820848)
            } else if (TimeUnit.MILLISECONDS.toDays(duration) < 30L) {
                String.format(
                    getLocalizedString(2131820725),
                    TimeUnit.MILLISECONDS.toDays(duration)
                )
            } else if (TimeUnit.MILLISECONDS.toDays(duration) < 60L) {
                getLocalizedString(2131820846)
            } else {
                // For example, 100 days formats 100 with the same pattern used for 1 to 6 days.
                String.format(
                    getLocalizedString(2131820725),
                    TimeUnit.MILLISECONDS.toDays(duration)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFeedbackDetail(e: FeedbackRedDotBean) {
        // Skipped when there are no arguments; a missing "reply_id" reads as 0.
        arguments?.let { bundle ->
            val feedbackId = bundle.getLong("reply_id")
            // Only a negative count triggers a new request, and zero or positive counts are
            // ignored; the application instance serves as context, so the fragment need not be
            // attached.
            if (e.unreadFeedbackCount < 0) {
                requestFeedbackUnread(
                    FeedbackLambda(this, feedbackId, 2),
                    AppContext.instance
                )
            }
        }
    }
}
