/*
 * Edits one reminder's notification settings. initView parses a NotificationBean from the
 * "notification" argument JSON, fills the views from it and passes the same bean to the click
 * handlers that act on it. The fields keep the fragment's copy of the bean's values, which
 * updateRepeatDaysText and the handlers read. EventBus keyboard events move keyboardView, and
 * tearing down the view posts a RefreshGoodsEvent.
 */
package com.telbevo.remember.ui.fragment

import app.collections.ViewActionHandler
import app.lifecycle.NotifyChannel
import app.color.ColorUtils
import com.telbevo.remember.app.RememberApplication as AppContext
import app.image2.FlagUtils
import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.databinding.NotificationSoundCustomFragmentBinding
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.base.BaseFragment
import com.bumptech.glide.liiilil
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.pro.iIi1I11l_2
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import events.KeyboardEvent
import events.RefreshGoodsEvent
import app.ui.handlers.NotificationSettingClickListener as BeanClickListener
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.NotificationSettingsCallback as FragmentClickListener
import app.ui.handlers.NotificationActionHandler
import app.ui.handlers.WidthSyncLayoutListener
import app.util2.GsonFactory
import kotlin.jvm.internal.Ref
import app.wrapper.ValueWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.text.LinkSpan
import app.util2.getLocalizedString
import app.util2.notificationEnabledFlag
import app.util2.requestFeedbackUnread
import app.util2.setDebouncedClickListener
import app.util2.setMaxLength
import app.util2.applyRippleBackground

class NotificationAndSoundCustomFragment : BaseFragment<NotificationSoundCustomFragmentBinding>() {
    /**
     * View that keyboardListener shifts vertically; while it is null, keyboard events change
     * nothing.
     */
    var keyboardView: View? = null
    var title: String = ""
    var repeatDays: String = ""
    var hour: Int = 0
    var minute: Int = 0
    /**
     * Copied from the bean's alertType; the value 1 picks one label for textView3 and any other
     * value picks the other.
     */
    var enabledState: Int = 0
    /**
     * Holds the bean's notificationType, the same bit flags that showNotificationTypes decodes.
     */
    var reminderSound: Int = 0
    /**
     * hasEmail and hasGzh are taken from the arguments only when both keys are present; otherwise
     * they keep false until the requestFeedbackUnread callback runs.
     */
    var hasEmail: Boolean = false
    var hasGzh: Boolean = false

    override fun inflateBinding(): NotificationSoundCustomFragmentBinding {
        val binding = NotificationSoundCustomFragmentBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun initView(context: Context) {
        // Caps the editor's input at 10 characters.
        binding.editorTextView.editText.setMaxLength(10)
        binding.imageView1.setOnClickListener(ClickDispatcher(this, 4))
        val root = binding.root
        // Uses the status bar height as top padding so the content starts below the status bar.
        val topPadding = ImmersionBar.getStatusBarHeight(this)
        root.setPadding(
            root.paddingLeft,
            topPadding,
            root.paddingRight,
            root.paddingBottom
        )
        binding.linearLayout1.setDebouncedClickListener(FragmentClickListener(this, 1))
        binding.linearLayout1.applyRippleBackground(
            -1, ColorUtils.darken(-0x1), 0.0f
        )
        binding.linearLayout4.applyRippleBackground(
            -1, ColorUtils.darken(-0x1), 0.0f
        )

        // A missing argument, malformed JSON or any exception from Gson gives null here.
        val notificationBean = try {
            val gson = GsonFactory.DEFAULT()
            gson.fromJson(arguments?.getString("notification"), NotificationBean::class.java)
        } catch (e: Exception) {
            null
        }

        // With no bean the fragment leaves at once, before any view is bound to bean data.
        if (notificationBean == null) {
            baseActivity?.onBackPressed()
            return
        }

        val userHasEmail =
            if (arguments?.containsKey("userHasEmail") == true) arguments?.getBoolean("userHasEmail") else null
        val userHasGzh =
            if (arguments?.containsKey("userHasGzh") == true) arguments?.getBoolean("userHasGzh") else null
        // Both flags must be present in the arguments; if either one is absent, both are fetched
        // through requestFeedbackUnread with callback tag 2.
        if (userHasEmail != null && userHasGzh != null) {
            this.hasEmail = userHasEmail
            this.hasGzh = userHasGzh
        } else {
            requestFeedbackUnread(FragmentClickListener(this, 2), context)
        }

        this.title = notificationBean.name
        binding.editorTextView.applyToAll(ViewActionHandler(notificationBean, 8))
        binding.imageView2.setDebouncedClickListener(
            NotificationActionHandler(this, notificationBean, context)
        )
        binding.switcher.setCheckedAnimated(notificationBean.enable)
        binding.switcher.setOnSwitcherListener(ValueWrapper(notificationBean))
        hour = notificationBean.h
        minute = notificationBean.m
        // Hour unpadded and minute padded to two digits, so h=9 and m=5 show as "9:05".
        binding.textView1.setText(String.format("%d:%02d", this.hour, this.minute))
        this.repeatDays = notificationBean.day
        // Reads this.repeatDays, so it must run after the assignment above.
        updateRepeatDaysText(this)
        binding.linearLayout2.setDebouncedClickListener(BeanClickListener(
            this,
            notificationBean, 0
        )
        )
        showNotificationTypes(notificationBean.notificationType)
        enabledState = notificationBean.alertType
        binding.textView3.setText(getLocalizedString(if (this.enabledState == 1) 2131821020 else 2131821119))
        binding.linearLayout4.setDebouncedClickListener(BeanClickListener(
            this,
            notificationBean, 1
        )
        )

        binding.linearLayout3.setDebouncedClickListener(NotificationActionHandler(
            context,
            this,
            notificationBean, 1
        )
        )

        reminderSound = notificationBean.notificationType
        binding.linearLayout5.setDebouncedClickListener(BeanClickListener(
            this,
            notificationBean, 4
        )
        )
        binding.imageView3.setDebouncedClickListener(NotificationActionHandler(
            context,
            this,
            notificationBean, 3
        )
        )
        // The IntRef lets the listener keep a width between layout passes, because the listener is
        // called on every global layout.
        val widthRef = Ref.IntRef()
        binding.editorTextView.getViewTreeObserver().addOnGlobalLayoutListener(
            WidthSyncLayoutListener(
                widthRef,
                this,
                context
            )
        )
    }

    /**
     * Collects the channels whose bits are set in flag, always in the order SMS, IN_APP,
     * WECHAT_GZH, EMAIL. It writes their labels to textView4, or a localized placeholder when no
     * bit matches.
     */
    fun showNotificationTypes(flag: Int) {
        val options = mutableListOf<NotifyChannel>()

        if (FlagUtils.hasFlag(flag, NotifyChannel.SMS)) {
            options.add(NotifyChannel.SMS)
        }
        if (FlagUtils.hasFlag(flag, NotifyChannel.IN_APP)) {
            options.add(NotifyChannel.IN_APP)
        }
        if (FlagUtils.hasFlag(flag, NotifyChannel.WECHAT_GZH)) {
            options.add(NotifyChannel.WECHAT_GZH)
        }
        if (FlagUtils.hasFlag(flag, NotifyChannel.EMAIL)) {
            options.add(NotifyChannel.EMAIL)
        }

        val context = binding.textView4.context
        val builder = SpannableStringBuilder()
        if (options.isEmpty()) {
            builder.append(getLocalizedString(2131821002))
        } else {
            for ((i, channel) in options.withIndex()) {
                if (channel == NotifyChannel.IN_APP) {
                    // When notificationEnabledFlag returns 0, only the IN_APP label gets a
                    // LinkSpan over its whole length; the other labels stay plain.
                    if (notificationEnabledFlag(context) == 0) {
                        val spannable = SpannableString(channel.label)
                        spannable.setSpan(
                            LinkSpan(context, -7895161),
                            0,
                            spannable.length,
                            33
                        )
                        builder.append(spannable)
                    } else {
                        builder.append(channel.label)
                    }
                } else {
                    builder.append(channel.label)
                }
                // Commas go only between entries, so the flags for SMS and EMAIL give "SMS
                // label,EMAIL label" with no trailing comma.
                if (i != options.size - 1) {
                    builder.append(",")
                }
            }
        }
        binding.textView4.text = builder
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardListener(event: KeyboardEvent) {
        // Ordinal 1 resets the view once the keyboard is gone, ordinal 2 lifts it by the reported height
        when (event.type.ordinal) {
            2 -> {
                keyboardView?.setTranslationY(-event.height.toFloat())
            }

            1 -> if (!event.visible) {
                keyboardView?.setTranslationY(0f)
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        // Posted before super.onDestroyView, while the fragment's view still exists.
        EventBus.getDefault().post(RefreshGoodsEvent(0L))
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val app = RememberApplication.instance
        val applicationContext = AppContext.instance.applicationContext
        // When the flag reads 1, the text is replaced by its plain string, which drops spans such
        // as the LinkSpan that showNotificationTypes added while the flag was 0.
        if (notificationEnabledFlag(applicationContext) == 1) {
            binding.textView4.setText(binding.textView4.text.toString())
        }
    }

    companion object {
        @JvmStatic
        fun updateRepeatDaysText(fragment: NotificationAndSoundCustomFragment) {
            // Entries from liiilil.IlilIIi1 that don't parse as integers are dropped, and the rest
            // are sorted in ascending order.
            val selectedDays = liiilil.IlilIIi1(fragment.repeatDays)
            val ints = selectedDays
                .mapNotNull { it.toIntOrNull() }
                .sorted()
            val names = mutableListOf<String>()
            var format = getLocalizedString(2131820617)
            for (day in ints) {
                // Day 0 adds one fixed localized name, and every other number is formatted into a
                // localized template. For example, entries "3" and "0" become the day-0 name
                // followed by the formatted 3.
                when (day) {
                    0 -> {
                        names.add(getLocalizedString(2131821126))
                        format = getLocalizedString(2131820617)
                    }

                    else -> {
                        names.add(String.format(getLocalizedString(2131820615), day))
                    }
                }
            }
            // The comma-joined names, the chosen format string and textView2 are passed to
            // iIi1I11l_2.ll11i1Ii. When no entry parses, the names list is empty and an empty
            // string is passed.
            iIi1I11l_2.ll11i1Ii(
                arrayOf<Any?>(names.joinToString(",")),
                1,
                format,
                fragment.binding.textView2
            )
        }
    }
}
