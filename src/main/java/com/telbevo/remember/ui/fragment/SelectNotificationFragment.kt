/*
 * Shows a notification picker in the shared unit layout: initView sets the title, pads the root
 * below the status bar, wires the back arrow and asks ShopApi for the notifications, passing this
 * fragment and the context to NotificationListCallback. Once the list's adapter is set, it decides
 * back presses: the row whose id equals the adapter's selectedId goes to host's
 * shouldShowNotification, and that answer says whether the press is consumed.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import app.api.ShopApi
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.UnitFragmentBinding
import com.telbevo.remember.ui.adapter.SelectionNotificationAdapter
import com.telbevo.remember.ui.base.BaseFragment
import app.feedback.NotificationHandler
import com.telbevo.remember.net.data.NotificationBean
import app.ui.handlers.NotificationListCallback
import app.util2.fadeOut
import app.util2.getLocalizedString
import app.util2.setDebouncedClickListener

class SelectNotificationFragment : BaseFragment<UnitFragmentBinding>() {

    var itemChecker: NotificationHandler? = null

    override fun initView(context: Context) {
        binding.title.text = getLocalizedString(R.string.select_notification)
        binding.root.updatePadding(top = ImmersionBar.getStatusBarHeight(this))
        // The back arrow, as in UnitFragment whose layout this screen shares.
        binding.secondImage.setDebouncedClickListener { baseActivity?.onBackPressed() }

        binding.image.fadeOut()
        ShopApi.instance.listNotifications(NotificationListCallback(
            this,
            context
        ))
    }

    /**
     * 是否拦截返回事件
     * **/
    override fun onBackPressed():Boolean{
        // Every missing step gives false and lets the back press through: the adapter is not yet a
        // SelectionNotificationAdapter, no row matches selectedId, host is null, or the call
        // returns null.
        return (binding.recyclerView.adapter as? SelectionNotificationAdapter) ?.run {
            items.firstOrNull { (it as NotificationBean).id == selectedId }?.run {
                host?.shouldShowNotification(this as NotificationBean)
            }?:false
        }?:false
    }

    override fun inflateBinding(): ViewBinding {
        return UnitFragmentBinding.inflate(layoutInflater)
    }
}
