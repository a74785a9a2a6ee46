/*
 * Receives the notification list response, which is deserialized as NotificationListBean. On
 * success it first asks for notification permission when the flag reads 0. It then fills a
 * SelectionNotificationAdapter and installs it on the fragment's recycler view. Error messages are
 * shown as a toast.
 */
package app.ui.handlers

import android.content.Context
import app.openapi.base.AbstractDataHolder
import app.slide.NotificationPermissionSlideView
import app.toast.ToastMessenger
import app.util2.notificationEnabledFlag
import com.telbevo.remember.databinding.UnitFragmentBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.net.data.NotificationListBean
import com.telbevo.remember.ui.adapter.SelectionNotificationAdapter
import com.telbevo.remember.ui.fragment.SelectNotificationFragment

class NotificationListCallback constructor(
    fragment: SelectNotificationFragment,
    context: Context
) : AbstractDataHolder<BaseResp>(NotificationListBean::class.java) {

    private val context: Context
    private val fragment: SelectNotificationFragment

    init {
        this.fragment = fragment
        this.context = context
    }

    override fun onSuccess(baseResp: BaseResp) {
        val notificationListBean = baseResp as NotificationListBean
        fragment.baseActivity?.let {
            // The permission slide only appears while the fragment has an activity and the flag is
            // exactly 0.
            if (notificationEnabledFlag(context) == 0) {
                NotificationPermissionSlideView(it).show()
            }
        }

        val recyclerView = (fragment.binding as UnitFragmentBinding).recyclerView
        // The preselected id is null when the fragment has no arguments, and 0 when the key is
        // absent.
        val adapter = SelectionNotificationAdapter(context, fragment.arguments?.getLong("init_notify_id"))
        // A null list becomes empty, so the screen shows no rows instead of failing.
        adapter.setItems(notificationListBean.list ?: emptyList<NotificationBean>())
        adapter.host = fragment.itemChecker

        // The adapter is installed only after its items and host are set.
        recyclerView.adapter = adapter
    }

    override fun onErrorMessage(msg: String) {
        ToastMessenger.getInstance().showMessage(msg)
    }
}
