/*
 * Shows the notification and sound settings screen. initView pads the root below the status bar,
 * attaches click handlers and starts loading the notification list through a callback that holds
 * this fragment. EventBus delivers two events on the main thread: RefreshGoodsEvent updates,
 * retitles or removes one row of linearLayout2 by its tag, or reloads the whole list when its id
 * is 0, and KeyboardEvent slides keyboardTarget by the keyboard height. refreshSummaryText
 * rebuilds the comma-separated channel summary in textView4 from a bitmask, and onResume strips
 * that summary's styling once notifications are enabled.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.Subscribe
import app.lifecycle.NotifyChannel
import app.color.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.NotificationSoundFragmentBinding
import com.telbevo.remember.databinding.NotifyItemBinding
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.AndroidSwitcher
import app.api.ShopApi
import com.telbevo.remember.app.RememberApplication as AppContext
import app.image2.FlagUtils
import events.KeyboardEvent
import events.RefreshGoodsEvent
import app.ui.handlers.NotificationFragmentClickHandler as NotificationClickListener
import app.ui.handlers.NotificationSoundCallback
import org.greenrobot.eventbus.ThreadMode
import app.text.LinkSpan
import app.util2.getLocalizedString
import app.util2.notificationEnabledFlag
import app.util2.requestFeedbackUnread
import app.util2.setDebouncedClickListener
import app.util2.ViewUtils3

class NotificationAndSoundFragment : BaseFragment<NotificationSoundFragmentBinding>() {
    @JvmField
    var smsEnabledFlag = false

    @JvmField
    var alertType = 0

    @JvmField
    var sendTypeMask = 0

    @JvmField
    var keyboardVisible = false

    // 随键盘高度平移的视图
    @JvmField
    var keyboardTarget: View? = null

    @JvmField
    var pendingRefresh = false

    @JvmField
    var listLayoutState = 0

    @JvmField
    var selectedItemIndex = 0

    @JvmField
    var summaryText = ""

    override fun initView(context: Context) {
        // Top padding is set to the status bar height so content starts below it; the other three
        // paddings keep the values from the layout.
        binding.root.setPadding(
            binding.root.paddingLeft,
            ImmersionBar.getStatusBarHeight(this),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        // The same handler type is reused with codes 0, 1 and 2 in this method; the code is the
        // only thing that differs between the three instances.
        binding.linearLayout3.setDebouncedClickListener(NotificationClickListener(this, 0))
        // Both rows get a white background with a darkened-white ripple; only linearLayout3 also
        // receives a click listener in this method.
        ViewUtils3.applyRippleBackground(
            binding.linearLayout3,
            Color.WHITE,
            ColorUtils.darken(Color.WHITE),
            0f
        )
        ViewUtils3.applyRippleBackground(
            binding.linearLayout6,
            Color.WHITE,
            ColorUtils.darken(Color.WHITE),
            0f
        )
        binding.imageView.setDebouncedClickListener(NotificationClickListener(this, 1))

        // The list request starts on every initView; eventRefreshEnableStatus repeats the same
        // call with code 1 when an event carries id 0.
        ShopApi.instance.listNotifications(NotificationSoundCallback(this, context, 1))
        requestFeedbackUnread(NotificationClickListener(this, 2), context)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshEnableStatus(event: RefreshGoodsEvent) {
        val targetId = event.goodsId

        // An id of 0 does not name a single row, so the whole list is fetched again instead; if
        // the fragment has no context at that moment, nothing happens.
        if (targetId == 0L) {
            context?.let { ctx ->
                ShopApi.instance.listNotifications(NotificationSoundCallback(this, ctx, 1))
            }
            return
        }

        // Rows are matched by their view tag. tag is Any?, so the comparison is equals against a
        // boxed Long: a tag stored as Int 5 does not match goodsId 5L.
        for (entry in binding.linearLayout2.children) {
            val tag = entry.tag
            if (tag != targetId) continue

            val itemBinding = NotifyItemBinding.bind(entry)

            // Each event field is optional: a null enabled leaves the switch alone, a null title
            // leaves the text, and only removeItem == true removes the row, so one event can
            // change any subset.
            event.enabled?.let { flag ->
                itemBinding.switchView.setCheckedAnimated(flag)
            }

            event.title?.let {
                itemBinding.titleText.setText(it)
            }

            val remove = event.removeItem
            if (remove == true) {
                // Removing a child while iterating children works only because the loop breaks
                // right after; keep the break if more steps are added. Only the first row with a
                // matching tag is touched.
                binding.linearLayout2.removeView(entry)
            }
            break
        }
    }

    @Suppress("unused")
    override fun inflateBinding(): ViewBinding {
        // Inflated without a parent, so the layout root's layout params are not applied to any
        // container.
        val view = layoutInflater.inflate(R.layout.notification_sound_fragment, null, false)

        // Each lookup checks that a required child exists and throws NullPointerException with the
        // missing resource's name; lookups without a val are only checked and never passed to the
        // binding.
        var viewId = 2131296342
        ViewBindings.findChildViewById<ImageView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296345
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296391
        val imageView = ViewBindings.findChildViewById<ImageView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296533
        val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296534
        ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296548
        ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296626
        val switcher = ViewBindings.findChildViewById<AndroidSwitcher>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296638
        val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296639
        val textView = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296956
        val textView2 = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296957
        val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296959
        val textView3 = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296960
        val linearLayout5 = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296961
        val linearLayout6 = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296962
        val textView4 = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296963
        val linearLayout7 = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131297192
        ViewBindings.findChildViewById<View>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131297296
        ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131297309
        ViewBindings.findChildViewById<ConstraintLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        // Arguments are positional and must follow the binding constructor's order; the cast
        // throws ClassCastException if the layout root is not a LinearLayout.
        return NotificationSoundFragmentBinding(
            view as LinearLayout,
            linearLayout,
            imageView,
            linearLayout2,
            switcher,
            linearLayout3,
            textView,
            textView2,
            linearLayout4,
            textView3,
            linearLayout5,
            linearLayout6,
            textView4,
            linearLayout7
        )
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardListener(event: KeyboardEvent) {
        // Dispatch is on the enum ordinal, so reordering the type constants changes which branch
        // runs; other ordinals are ignored, and a null keyboardTarget turns both branches into
        // no-ops.
        when (event.type.ordinal) {
            1 -> {
                // 键盘不可见时将视图位置复原
                if (!event.visible) {
                    keyboardTarget?.translationY = 0f
                }
            }
            // A negative translation moves the view up; for example, height 800 gives translationY
            // -800f.
            2 -> {
                // 按键盘高度上移视图
                keyboardTarget?.translationY = -event.height.toFloat()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the application-wide context instead of the fragment's own, which can be null.
        val context = AppContext.instance.applicationContext

        val isEnabled = notificationEnabledFlag(context)
        if (isEnabled == 1) {
            // Setting the text to its own toString drops every span, so the LinkSpan styling that
            // refreshSummaryText gives the in-app label while the flag is 0 disappears once it is
            // 1; the wording stays the same.
            binding.textView4.setText(binding.textView4.text.toString())
        }
    }

    companion object {
        /**
         * Channels are tested in the fixed order SMS, IN_APP, WECHAT_GZH, EMAIL and joined by a
         * bare comma with no space. For example, a mask holding SMS and EMAIL gives "<SMS
         * label>,<EMAIL label>", and a mask with none of the four gives the localized fallback
         * string.
         */
        @JvmStatic
        fun refreshSummaryText(fragment: NotificationAndSoundFragment, typeMask: Int) {
            // 依据位掩码过滤筛选启用的渠道对象
            val activeChannels = ArrayList<NotifyChannel>()
            if (FlagUtils.hasFlag(typeMask, NotifyChannel.SMS)) activeChannels.add(NotifyChannel.SMS)
            if (FlagUtils.hasFlag(typeMask, NotifyChannel.IN_APP)) activeChannels.add(NotifyChannel.IN_APP)
            if (FlagUtils.hasFlag(typeMask, NotifyChannel.WECHAT_GZH)) activeChannels.add(NotifyChannel.WECHAT_GZH)
            if (FlagUtils.hasFlag(typeMask, NotifyChannel.EMAIL)) activeChannels.add(NotifyChannel.EMAIL)

            val context = fragment.binding.textView4.context
            val sb = SpannableStringBuilder()

            if (activeChannels.isEmpty()) {
                sb.append(getLocalizedString(2131821002))
            } else {
                activeChannels.forEachIndexed { index, channel ->
                    // notificationEnabledFlag 为 0 时，应用内渠道以单独的样式显示
                    if (channel == NotifyChannel.IN_APP && notificationEnabledFlag(context) == 0) {
                        // The span covers the whole label, from 0 to its length, and
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading onto the comma appended
                        // next.
                        val ss = SpannableString(channel.label)
                        ss.setSpan(
                            LinkSpan(context, -7895161),
                            0,
                            ss.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        sb.append(ss)
                    } else {
                        sb.append(channel.label)
                    }

                    // The comma is left out only after the last entry, so a single channel
                    // produces no separator.
                    if (index != activeChannels.size - 1) {
                        sb.append(",")
                    }
                }
            }

            // Each call replaces the whole text; nothing is appended to the old summary.
            fragment.binding.textView4.setText(sb)
        }
    }
}
