/*
 * Lists the user's feedback threads under a header loaded from config, with back and submit
 * buttons. The list is reloaded when a FeedbackRedDotBean with a negative count arrives. initView
 * starts the request chain, bindFeedbackList continues it once the user info is known, and the
 * event handler restarts it.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ShopApi
import app.image2.RequestParams
import app.lifecycle.BeanCallback
import app.popup.ClickHandlerLambda
import app.ui.handlers.FeedbackFragmentHandler
import app.util2.loadConfig
import app.util2.requestFeedbackUnread
import app.util2.setDebouncedClickListener
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.FeedbackFragmentBinding
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.adapter.MyFeedbackAdapter
import com.telbevo.remember.ui.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The user's feedback threads: /user/info, then /feedback/unreadFeedback, then /feedback/list
 * (ClickHandlerLambda 7/5, 6 and FeedbackListCallback); the header comes from /app/config.
 */
class FeedbackFragment : BaseFragment<FeedbackFragmentBinding>() {
    override fun inflateBinding(): FeedbackFragmentBinding = FeedbackFragmentBinding.inflate(layoutInflater)

    override fun initView(context: Context) {
        // Pads the top by the status bar height so the content sits below the status bar.
        binding.root.setPadding(
            binding.root.paddingLeft,
            ImmersionBar.getStatusBarHeight(this),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        binding.backImage.setDebouncedClickListener(FeedbackFragmentHandler(this, 0))
        binding.submitText.setDebouncedClickListener(FeedbackFragmentHandler(this, 1))
        val adapter = MyFeedbackAdapter(context, this)
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        loadConfig("feedback_config", FeedbackFragmentHandler(this, 2))
        // Starts the chain with the adapter, so later steps can fill it.
        requestFeedbackUnread(ClickHandlerLambda(7, this, adapter), context)
    }

    /** Asks for the unread replies, then lists the threads with them (ClickHandlerLambda 6). */
    fun bindFeedbackList(context: Context, userInfo: UserInfoBean) {
        // Called with the loaded user info, which travels on to ClickHandlerLambda 6 along with
        // the unread answer.
        ShopApi.instance.request(
            "/feedback/unreadFeedback",
            RequestParams.buildDefaultParams(true),
            BeanCallback(0, ClickHandlerLambda(6, this, userInfo))
        )
    }

    /** A negative count is the "changed" signal sent after a submit, reply or delete. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFeedbackList(e: FeedbackRedDotBean) {
        // When the fragment is detached, context is null and the event is ignored.
        val context = context ?: return
        // Counts of zero or more are ignored here, and only the negative signal restarts the
        // chain.
        if (e.unreadFeedbackCount < 0) {
            requestFeedbackUnread(ClickHandlerLambda(5, this, context), context)
        }
    }
}
