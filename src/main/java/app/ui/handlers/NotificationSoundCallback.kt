/*
 * Receives a notification-list response and drives the notification settings screen from it. In
 * mode 0 the editor fragment is opened for the first entry, and a new request is sent with a mode
 * 1 callback, so the same class then fills the screen. Mode 1 binds the entry with def == 1 to the
 * top controls and rebuilds one inflated row for each other entry. The fragment's fields
 * (summaryText, pendingRefresh, alertType and others) are the state this class shares with its
 * click handlers. Only mode 0 shows errors and dismisses the loading dialog.
 */
package app.ui.handlers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.color.ColorUtils
import app.api.ShopApi
import app.toast.ToastMessenger as Toaster
import app.util2.GsonFactory
import app.openapi.base.AbstractDataHolder
import app.slide.NotificationPermissionSlideView
import app.util2.applyRippleBackground
import app.util2.getLocalizedString
import app.util2.notificationEnabledFlag
import app.util2.setDebouncedClickListener
import app.wrapper.ValueWrapper
import com.telbevo.remember.R
import com.telbevo.remember.databinding.NotifyItemBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.NotificationListBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment

// mode 0 opens the editor for the first notification and then reloads the list;
// any other mode fills the notification settings screen from the list.
class NotificationSoundCallback(
    val fragment: NotificationAndSoundFragment,
    val context: Context,
    val mode: Int
) : AbstractDataHolder<BaseResp>(NotificationListBean::class.java) {

    companion object {
        fun updateSelectedLabel(fragment: NotificationAndSoundFragment, context: Context) {
            // Entries that do not parse as integers are dropped and the rest sorted; for example
            // "3", "x", "0" gives [0, 3].
            val selectedDays = (com.bumptech.glide.liiilil.IlilIIi1(fragment.summaryText) as Iterable<String>)
                .mapNotNull { it.toIntOrNull() }
                .sorted()
            val binding = fragment.binding
            // An empty day list shows the greeting text instead of a day description.
            if (selectedDays.isEmpty()) {
                    binding.textView2.text = getLocalizedString(R.string.daily_remind_greeting)
                } else {
                    val dayLabels = ArrayList<String>()
                    var dailyTemplate = getLocalizedString(R.string.daily3_remind)
                    // Day 0 adds the repeat-daily label, and any other day n fills every_day with
                    // n; for [0, 3] that is two labels, joined with a comma and put into the
                    // template.
                    for (day in selectedDays) {
                        if (day == 0) {
                            dayLabels.add(getLocalizedString(R.string.repeat_daily))
                            dailyTemplate = getLocalizedString(R.string.daily3_remind)
                        } else {
                            dayLabels.add(String.format(getLocalizedString(R.string.every_day), day))
                        }
                    }
                    val dayDescription = dailyTemplate.format(dayLabels.joinToString(","))
                    binding.textView2.text = dayDescription
                }
            // Prompt once for notification permission when notifications are disabled
            if (!fragment.pendingRefresh) {
                val activity = fragment.baseActivity
                if (activity != null && notificationEnabledFlag(context) == 0) {
                    fragment.pendingRefresh = true
                    NotificationPermissionSlideView(activity).show()
                }
            }
        }
    }

    /**
     * Both branches cast resp to NotificationListBean, which throws for any other response type.
     */
    override fun onSuccess(resp: BaseResp) {
        when (mode) {
            0 -> {
                resp as NotificationListBean
                val parentActivity = fragment.baseActivity
                // The editor opens only when the fragment has an activity and the list is not
                // empty, but the reload below runs in every case.
                parentActivity?.let { activity ->
                    val notification = resp.list?.firstOrNull()
                    notification?.let {
                        val hasEmail = fragment.keyboardVisible
                        val isVisible = fragment.smsEnabledFlag
                        val targetFragment = NotificationAndSoundCustomFragment()
                        val bundle = Bundle()
                        // The notification is passed to the editor as a JSON string, together with
                        // the two flags under the keys userHasEmail and userHasGzh.
                        bundle.putString("notification", GsonFactory.DEFAULT().toJson(notification))
                        bundle.putBoolean("userHasEmail", hasEmail)
                        bundle.putBoolean("userHasGzh", isVisible)
                        targetFragment.setArguments(bundle)
                        BaseActivity.attachFragment(activity, targetFragment)
                    }
                }
                // The reload uses mode 1, and mode 1 sends no further request, so the two calls
                // cannot loop.
                ShopApi.instance.listNotifications(
                    NotificationSoundCallback(fragment, context, 1)
                )
            }

            else -> {
                resp as NotificationListBean
                // If no entry has def == 1, the top controls keep their previous state, but the
                // rows below are still rebuilt.
                val notification = resp.list
                    ?.firstOrNull { it.def == 1 }
                notification?.let {
                    val binding = fragment.binding
                    binding.switcher.setCheckedAnimated(it.enable)
                    binding.switcher.setOnSwitcherListener(ValueWrapper(it))
                    fragment.listLayoutState = it.notificationType
                    fragment.alertType = it.alertType
                    fragment.sendTypeMask = it.h
                    fragment.selectedItemIndex = it.m
                    // h and m are shown as hours and zero-padded minutes, so h = 7 and m = 5
                    // displays "7:05".
                    binding.textView1.text = String.format("%d:%02d", it.h, it.m)
                    fragment.summaryText = it.day
                    // summaryText must be set first, because updateSelectedLabel reads it to build
                    // the day text.
                    updateSelectedLabel(fragment, context)
                    binding.linearLayout4.setDebouncedClickListener(
                        NotificationClickHandler(
                            fragment,
                            it,
                            context
                        )
                    )
                    NotificationAndSoundFragment.refreshSummaryText(fragment, it.notificationType)
                    binding.textView3.setText(
                        getLocalizedString(if (it.alertType == 1) R.string.one_time else R.string.daily)
                    )
                    binding.linearLayout6.setDebouncedClickListener(
                        NotificationEditListener(
                            fragment,
                            it,
                            0
                        )
                    )
                    binding.linearLayout5.setDebouncedClickListener(
                        NotificationClickHandler(
                            context,
                            fragment,
                            it
                        )
                    )
                    binding.linearLayout7.setDebouncedClickListener(
                        NotificationEditListener(
                            fragment,
                            it,
                            3
                        )
                    )
                    binding.linearLayout1.setDebouncedClickListener(
                        ClickActionLambda(
                            fragment,
                            context,
                            resp,
                            10
                        )
                    )
                }
                val binding = fragment.binding
                // Clearing first stops repeated successes from stacking duplicate rows.
                binding.linearLayout2.removeAllViews()
                resp.list
                    ?.filter { !(it.def == 1) }
                    ?.forEach {
                    val itemBinding = NotifyItemBinding.bind(
                        LayoutInflater.from(context).inflate(
                            R.layout.notify_item, binding.linearLayout2, false
                        )
                    )
                    val rippleColor = ColorUtils.darken(-1)
                    val itemView = itemBinding.rootView
                    itemView.applyRippleBackground(-1, rippleColor, 0)
                    itemBinding.titleText.text = it.name
                    // The tag ties each row view to its notification id.
                    itemView.tag = it.id
                    val switcher = itemBinding.switchView
                    switcher.setOnSwitcherListener(ValueWrapper(it))
                    binding.linearLayout2.addView(itemView)
                    // The switch animates at once only when it is laid out with no layout pending;
                    // otherwise the state is passed to a layout-change listener together with the
                    // row binding and notification.
                    if (switcher.isLaidOut && !switcher.isLayoutRequested) {
                        switcher.setCheckedAnimated(it.enable)
                    } else {
                        switcher.addOnLayoutChangeListener(FeedbackClickListener(1, itemBinding, it))
                    }
                    itemView.setDebouncedClickListener(
                        NotificationEditListener(fragment, it, 4)
                    )
                }
            }
        }
    }

    /**
     * Errors are shown only in mode 0, so a failed mode 1 reload produces no message.
     */
    override fun onErrorMessage(msg: String) {
        when (mode) {
            0 -> {
                Toaster.getInstance().showText(msg)
            }
        }
    }

    /**
     * The loading dialog is dismissed only in mode 0; a mode 1 callback never touches it.
     */
    override fun onFinish() {
        when (mode) {
            0 -> {
                val dialog = fragment.getLoadingDialog(context)
                dialog?.dismiss2()
            }
        }
    }
}
