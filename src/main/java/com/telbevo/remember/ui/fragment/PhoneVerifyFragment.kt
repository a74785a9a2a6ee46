/*
 * Shows a verification screen whose label and first input depend on a verify type read lazily from
 * PhoneVerifyArgsProvider. Types 1 to 5 set different labels, type 3 also turns the first field
 * into an email input, and any other type returns before anything is wired. initView attaches
 * click listeners, a text watcher and rounded backgrounds. restartCountdown disables phoneLabel
 * and runs a CountdownTimerTask each second on a fresh java.util.Timer, and onDestroyView cancels
 * both.
 */
package com.telbevo.remember.ui.fragment

import app.ui.handlers.CountdownTimerTask
import android.os.Handler
import android.os.Looper
import app.ui.handlers.FieldTextWatcher
import app.ui.handlers.PhoneVerifyArgsProvider
import app.ui.handlers.PhoneVerifyClickLambda
import app.ui.handlers.PhoneVerifyClickListener
import app.ui.handlers.QrCornerListener
import app.util2.dipToPx
import app.util2.dipToPx
import app.util2.getLocalizedString
import app.util2.createRoundedDrawable
import app.util2.setDebouncedClickListener
import app.util2.ViewUtils3
import app.util2.setRoundedBackground
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.PhoneVerifyFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import java.util.Timer
import java.util.concurrent.TimeUnit

class PhoneVerifyFragment : BaseFragment<PhoneVerifyFragmentBinding>() {

    // 验证方式
    @JvmField
    val verifyTypeProvider = lazy(PhoneVerifyArgsProvider(this, 1))

    /**
     * Both providers are lazy: the argument lookup runs on the first .value access, and
     * getVerifyType reads only verifyTypeProvider.
     */
    @JvmField
    val phoneInputLazy = lazy(PhoneVerifyArgsProvider(this, 0))

    /**
     * Each restartCountdown replaces this Timer with a new one, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    @JvmField
    var countdownTimer: Timer? = null

    @JvmField
    var countdownTask: CountdownTimerTask? = null

    // 验证码倒计时
    @JvmField
    var countdownSeconds = 60

    /**
     * The Handler is created on first access and bound to the main looper, so anything posted
     * through it runs on the UI thread, unlike Timer tasks, which run on the Timer's own thread.
     */
    @JvmField
    val verifyTypeLazy = lazy { Handler(Looper.getMainLooper()) }

    override fun initView(context: Context) {
        // Uses the same status-bar top padding as NotificationAndSoundFragment.
        binding.root.setPadding(
            binding.root.paddingLeft,
            ImmersionBar.getStatusBarHeight(context),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        // 根据类型定制化标题与输入框
        when (getVerifyType()) {
            // A type outside 1 to 5 returns from the else branch before any of the listeners,
            // backgrounds or text watcher below are attached.
            1 -> {
                binding.codeLabel.setText(getLocalizedString(2131820573))
            }
            2 -> {
                binding.codeLabel.setText(getLocalizedString(2131820716))
            }
            3 -> {
                binding.codeLabel.setText(getLocalizedString(2131820622))
                binding.phoneInput.hint = getLocalizedString(2131820824)
                // Only type 3 changes the hint and input type; other types keep what the layout
                // declares.
                binding.phoneInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            4 -> {
                binding.codeLabel.setText(getLocalizedString(2131820716))
            }
            5 -> {
                binding.codeLabel.setText(getLocalizedString(2131820623))
            }
            else -> return
        }

        ViewUtils3.setDebouncedClickListener(binding.backButton, PhoneVerifyClickLambda(this, 0))

        // 圆角背景
        binding.codeTimerText.setRoundedBackground(-8492844, dipToPx(context, 6f))

        // Both inputs share one fill colour and the same 6dp radius, converted to pixels for this
        // context's density.
        binding.phoneInput.background = createRoundedDrawable(
            -789517,
            dipToPx(context, 6f)
        )
        binding.codeInput.background = createRoundedDrawable(
            -789517,
            dipToPx(context, 6f)
        )

        ViewUtils3.setDebouncedClickListener(binding.titleText, QrCornerListener(context, 2))

        ViewUtils3.setDebouncedClickListener(binding.logoImage, PhoneVerifyClickLambda(this, 1))

        binding.phoneInput.addTextChangedListener(FieldTextWatcher(this, 0))
        // phoneLabel and codeTimerText share PhoneVerifyClickListener with codes 0 and 1;
        // phoneLabel is the view that restartCountdown disables during a countdown.
        ViewUtils3.setDebouncedClickListener(binding.phoneLabel, PhoneVerifyClickListener(this, context, 0))

        ViewUtils3.setDebouncedClickListener(binding.codeTimerText, PhoneVerifyClickListener(this, context, 1))
    }

    override fun inflateBinding(): ViewBinding {
        // Inflated without a parent; each required child is checked, and a NullPointerException
        // gives the missing resource's name.
        val view = layoutInflater.inflate(R.layout.phone_verify_fragment, null, false)

        var viewId = 2131296391
        val imageView = ViewBindings.findChildViewById<ImageView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296467
        val imageView2 = ViewBindings.findChildViewById<ImageView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296497
        val textView = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131296688
        val textView2 = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131297024
        val editText = ViewBindings.findChildViewById<EditText>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131297296
        val textView3 = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        // The root is cast only after the first six lookups, so a missing child is reported before
        // a wrong root type.
        val rootLayout = view as ConstraintLayout

        viewId = 2131297406
        val textView4 = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        viewId = 2131297407
        val editText2 = ViewBindings.findChildViewById<EditText>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        // Arguments are positional and must match the binding constructor's order.
        return PhoneVerifyFragmentBinding(
            rootLayout,
            imageView,
            imageView2,
            textView,
            textView2,
            editText,
            textView3,
            textView4,
            editText2,
        )
    }

    /**
     * Throws ClassCastException if the provider yields something that is not a Number; lazy
     * computes the value once and then caches it.
     */
    fun getVerifyType(): Int = (verifyTypeProvider.value as Number).toInt()

    override fun onDestroyView() {
        // Both are cancelled before super so no new ticks are scheduled against the destroyed
        // binding, and nulling the fields leaves a later restartCountdown nothing stale to cancel.
        countdownTask?.cancel()
        countdownTimer?.cancel()
        countdownTask = null
        countdownTimer = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun restartCountdown(fragment: PhoneVerifyFragment) {
            // Cancelling first keeps only one countdown running; a TimerTask cannot be scheduled
            // twice, so a new CountdownTimerTask is built each time.
            fragment.countdownTimer?.cancel()
            fragment.countdownTask?.cancel()
            fragment.binding.phoneLabel.isEnabled = false
            // 将文本颜色设为灰色以表示禁用
            fragment.binding.phoneLabel.setTextColor(-4671304)
            val timer = Timer()
            fragment.countdownTimer = timer
            val newTask = CountdownTimerTask(fragment, 0)
            // Fixed-delay scheduling: the first run starts at once (0 ms), then each run starts
            // 1000 ms after the previous one ends, so ticks can drift later under load.
            timer.schedule(
                newTask,
                0L,
                TimeUnit.SECONDS.toMillis(1L)
            )
            // The task is stored after scheduling; onDestroyView and the next restartCountdown
            // cancel it through this field.
            fragment.countdownTask = newTask
        }
    }

}
