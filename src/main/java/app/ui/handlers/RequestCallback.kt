/*
 * Holds network-result callbacks for several screens, each an AbstractDataHolder bound to one
 * response bean type, plus private accessors into adapter items and the redeem slide view's hint
 * text. Each callback turns a response into UI work on the fragment it was given: closing loading
 * dialogs where onFinish is overridden, showing error text, and on success updating lists, posting
 * EventBus events or leaving the screen. The redeem success also resets two cached values in
 * app.util2.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import app.toast.ToastMessenger
import org.greenrobot.eventbus.EventBus as AppContainer
import events.UserInfoRefresh as EventMessage
import events.RefreshGoodsEvent
import app.feedback.FeedbackData
import app.openapi.base.AbstractDataHolder
import app.slide.RedeemCodeSlideView
import app.util2.cachedFeedbackUnread
import app.util2.cacheExpiryMillis
import app.util2.clearUserCredentials
import app.util2.getLocalizedString
import app.util2.setFadeVisible
import com.telbevo.remember.R
import com.telbevo.remember.databinding.RedeemCodeSlideViewBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.FeedbackListBean
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.net.data.OpenRecordBean
import com.telbevo.remember.net.data.RedeemInfoBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.adapter.MyFeedbackAdapter
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.DeleteAccountFragment
import com.telbevo.remember.ui.fragment.FeedbackFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

/**
 * 注销请求回调
 */
class DeleteAccountRequestCallback(
    private val context: Context,
    private val fragment: DeleteAccountFragment,
    private val loadingDialog: TipsDialog
) : AbstractDataHolder<BaseResp>(BaseResp::class.java) {
    override fun onSuccess(data: BaseResp) {
        // Stored credentials are cleared first. Then this fragment is popped and the dialog passed
        // in is dismissed, while onFinish separately closes the fragment's own loading dialog.
        clearUserCredentials(context)
        fragment.baseActivity?.popFragment(null)
        loadingDialog.dismiss()
    }

    override fun onFinish() {
        fragment.getLoadingDialog(context)?.dismiss2()
    }

    override fun onErrorMessage(message: String) {
        ToastMessenger.getInstance().showMessage(message)
    }
}

/**
 * 反馈列表请求回调
 */
class FeedbackListCallback(
    private val fragment: FeedbackFragment,
    private val userInfo: UserInfoBean,
    private val redDotInfo: FeedbackRedDotBean
) : AbstractDataHolder<FeedbackListBean>(FeedbackListBean::class.java) {
    override fun onSuccess(data: FeedbackListBean) {
        val adapter = fragment.binding.listView.adapter
        // If the list's adapter is not a MyFeedbackAdapter, the response is dropped and visibility
        // is left unchanged.
        val feedbackAdapter = if (adapter is MyFeedbackAdapter) adapter else null
        feedbackAdapter?.let {
            // Every entry uses the current user's name and avatar. unreadCount counts how often
            // its id appears in the red-dot list, so an id listed twice gives 2 and an absent id
            // gives 0.
            val feedbackList = data!!.feedbackList.map { item ->
                FeedbackData(
                    feedbackId = item.feedbackId,
                    userName = userInfo.nickName.orEmpty(),
                    content = item.content,
                    replyTime = item.createTime,
                    replyCount = item.replyCount,
                    avatar = userInfo.avatar,
                    unreadCount = redDotInfo.unreadFeedbackList.count { id -> id == item.feedbackId }
                )
            }

            it.setItems(feedbackList)

            fragment.binding.emptyText.setFadeVisible(data.feedbackList.isEmpty(), 0L)
            // The list's visibility is derived from the empty text's visibility as read right
            // after the call above, so these two lines must stay in this order.
            fragment.binding.listView.setFadeVisible(fragment.binding.emptyText.visibility != View.VISIBLE, 0L)
        }
    }
}

/**
 * 开启记录请求回调
 */
class OpenRecordCallback(
    private val refreshAnimator: ValueAnimator,
    private val adapter: OpenRecordAdapter,
    private val fragment: ItemDetailFragment
) : AbstractDataHolder<OpenRecordBean>(OpenRecordBean::class.java) {
    override fun onFinish() {}
    override fun onErrorMessage(message: String) {
        ToastMessenger.getInstance().showMessage(message)
    }

    override fun onSuccess(data: OpenRecordBean) {
        // Animator listeners are removed first, so none of them fire on the cancel and reverse
        // below.
        refreshAnimator.removeAllListeners()
        adapter.notifyItemRangeRemoved(0, adapter.itemCount)
        adapter.itemsList.clear()
        adapter.notifyDataSetChanged()
        // With layout suppressed, the running refresh animation is cancelled and reversed, and
        // layout is re-enabled before the new records are set. Otherwise the records are set first
        // and the animation only reverses.
        if (fragment.binding.commentList.isLayoutSuppressed) {
            refreshAnimator.cancel()
            refreshAnimator.reverse()
            fragment.binding.commentList.suppressLayout(false)
            adapter.setItems(data!!.openRecord)
        } else {
            adapter.setItems(data!!.openRecord)
            refreshAnimator.reverse()
        }
    }
}

/**
 * 通知声音更改请求回调
 */
class NotificationDeleteCallback(
    private val fragment: NotificationAndSoundCustomFragment,
    private val context: Context,
    private val bean: NotificationBean
) : AbstractDataHolder<BaseResp>(BaseResp::class.java) {
    override fun onFinish() {
        fragment.getLoadingDialog(context)?.dismiss2()
    }

    override fun onErrorMessage(message: String) {
        ToastMessenger.getInstance().showMessage(message)
    }

    override fun onSuccess(data: BaseResp) {
        // Posts a RefreshGoodsEvent carrying this bean's id on the default EventBus, then leaves
        // the screen through the activity's back handling.
        AppContainer.getDefault().post(RefreshGoodsEvent(bean.id))
        fragment.baseActivity?.onBackPressed()
    }
}

/**
 * 兑换码请求回调
 */
class RedeemCodeCallback(
    private val slideView: RedeemCodeSlideView,
    private val activity: BaseActivity<*>,
    private val fragment: UserInfoFragment
) : AbstractDataHolder<RedeemInfoBean>(RedeemInfoBean::class.java) {
    override fun onFinish() {
        fragment.getLoadingDialog(activity)?.dismiss2()
    }

    override fun onErrorMessage(message: String) {
        // 错误信息为空时使用默认提示文案
        val text = if (message.isBlank()) getLocalizedString(2131820993) else message
        // The error goes into the slide view's bottom hint line rather than a toast.
        slideView.textDisplay = text
    }

    override fun onSuccess(data: RedeemInfoBean) {
        slideView.show()
        TipsDialog(
            activity,
            ButtonStyle.SINGLE,
            title = getLocalizedString(R.string.redeem_dialog_title),
            content = String.format(getLocalizedString(R.string.redeem_dialog_message), data!!.name),
            rightButtonText = getLocalizedString(R.string.global_confirm),
            rightListener = { it.dismiss() }
        ).apply {
            // The dialog ignores back presses and outside touches, so it closes only through its
            // confirm button.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        // The cached expiry and feedback-unread values are reset to null, then a UserInfoRefresh
        // event is posted on the default EventBus.
        cacheExpiryMillis = null
        cachedFeedbackUnread = null
        AppContainer.getDefault().post(EventMessage(15, null, null, false))
    }
}

// The open records, and the line under the code input that shows a refused code's message.
private val OpenRecordAdapter.itemsList: MutableList<Any?>
    get() = items

/**
 * Both accessors cast binding to RedeemCodeSlideViewBinding, so any other binding type throws
 * ClassCastException.
 */
private var RedeemCodeSlideView.textDisplay: String
    get() = (binding as RedeemCodeSlideViewBinding).bottomHintText.text.toString()
    set(value) {
        (binding as RedeemCodeSlideViewBinding).bottomHintText.text = value
    }
