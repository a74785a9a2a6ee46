/*
 * A sliding panel for editing a name, with a live character counter. setupViews styles the panel,
 * attaches the input and button listeners, loads the initial name and then calls updateCounter.
 * updateCounter sorts the text length into one of three states: over the limit, empty, or in
 * range. From that state it sets the counter color, the visibility of the clear icon and a hint
 * line. Three fields cache the last state that was applied, so the animations run only when the
 * state changes. The keyboard is hidden both when the panel is dismissed and when its slide ends.
 */
package app.slide

import android.view.LayoutInflater
import anim.AnimationInterpolators
import app.collections.ViewActionHandler
import app.color.ColorUtils
import app.slide2.SlidePanel
import app.image2.StatusBarUtils
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.FieldTextWatcher
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.EditNameSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity
import java.util.Locale

class EditNameSlideView(
    activity: BaseActivity<*>,
    feature: String,
    initName: String,
    callback: Function2<*, *, *>
) : SlidePanel<EditNameSlideViewBinding>(activity, ViewUtils2.dpToPx(activity, 274f), 244) {
    /**
     * Kept as a property because notifyDismissed needs this activity and its window to hide the
     * keyboard.
     */
    val activity: BaseActivity<*> = activity
    // 传入
    val title = feature
    val initName = initName
    val onEditedCallback = callback

    /**
     * Upper bound shown in the counter; a length above it sends updateCounter into its red,
     * over-limit branch.
     */
    val maxLength = 10
    /**
     * Null until the first updateCounter, so the first call always animates the counter to its
     * color; later calls animate only when the color must change.
     */
    private var lastCounterColor: Int? = null
    var lastHintShown: Boolean? = null

    var selectedColor = 0
    /**
     * Starts true, so if the initial name is empty, the first updateCounter shrinks the clear icon
     * away; with non-empty text in range, no icon animation runs.
     */
    private var clearButtonVisible = true

    override fun getViewBinding(): EditNameSlideViewBinding {
        return EditNameSlideViewBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        super.setupViews()

        // 标题文字
        binding.cancelText.text = title

        // 初始化UI组件
        binding.dividerView.background = ViewUtils3.createRoundedDrawable(0xFFF7F7F7.toInt(), ViewUtils2.dipToPx(context, 1f))
        binding.inputLayout.background = ViewUtils3.createRoundedDrawable(0xFFFAFAFA.toInt(), ViewUtils2.dipToPx(context, 4f))
        binding.titleText.let {
            ViewUtils3.applyRippleBackground(
                it, 0xFF7E68D4.toInt(),
                ColorUtils.darken(0xFF7E68D4.toInt()),
                ViewUtils2.dpToPx(context, 4f)
            )
        }
        // The watcher is attached before setText(initName) below, so it also receives the initial
        // text.
        binding.nameInput.addTextChangedListener(FieldTextWatcher(this, 4))
        binding.iconImage.setOnClickListener(ClickDispatcher(this, 11))

        ViewUtils3.setDebouncedClickListener(binding.titleText, ViewActionHandler(this, 23))
        binding.nameInput.setText(initName)
        // Called directly so the counter, icon and hint already match initName when the panel
        // opens.
        updateCounter()
    }

    fun updateCounter() {
        // length() counts UTF-16 chars, so a character stored as a surrogate pair adds 2 to the
        // count.
        val current = binding.nameInput.length()

        // 文字计数
        binding.hintText.text = String.format(Locale.CHINA, "%d/%d", current, maxLength)

        // The hint stays visible for empty and over-limit text; only lengths 1 through maxLength
        // hide it.
        var shouldShowHint = true
        // For example, 11 characters with maxLength 10 take this branch.
        if (current > maxLength) {
            // 超出长度：清空提示文字，计数标红
            binding.actionText.text = ""
            // Checking the cached color keeps each extra keystroke past the limit from restarting
            // the color animation.
            if (lastCounterColor != 0xFFCC0000.toInt()) {
                ViewUtils2.animateTextChange(binding.hintText, newTextColor = 0xFFCC0000.toInt())
                lastCounterColor = 0xFFCC0000.toInt()
            }

            // 清空按钮
            if (!clearButtonVisible) {
                clearButtonVisible = true
                binding.iconImage.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start()
            }
        } else if (current <= 0) {
            // 内容为空：显示输入提示
            binding.actionText.text = getLocalizedString(R.string.input_hint)
            if (lastCounterColor != 0xFFB5B5B5.toInt()) {
                ViewUtils2.animateTextChange(binding.hintText, newTextColor = 0xFFB5B5B5.toInt())
                lastCounterColor = 0xFFB5B5B5.toInt()
            }

            // 清空按钮
            if (clearButtonVisible) {
                clearButtonVisible = false
                binding.iconImage.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200).start()
            }
        } else {
            // 清空按钮
            if (!clearButtonVisible) {
                clearButtonVisible = true
                binding.iconImage.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start()
            }
            if (lastCounterColor != 0xFFB5B5B5.toInt()) {
                ViewUtils2.animateTextChange(binding.hintText, newTextColor = 0xFFB5B5B5.toInt())
                lastCounterColor = 0xFFB5B5B5.toInt()
            }
            shouldShowHint = false
        }

        // 底部提示
        if (shouldShowHint != lastHintShown) {
            lastHintShown = shouldShowHint
            if (shouldShowHint) {
                // 显示提示
                binding.actionText.translationY = -ViewUtils2.dipToPx(context, 5f).toFloat()
                binding.actionText.alpha = 0f

                binding.actionText.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(200)
                    .setInterpolator(AnimationInterpolators.standard)
                    .start()
            } else {
                // 隐藏提示
                binding.actionText.animate()
                    .alpha(0f)
                    .translationY(-ViewUtils2.dipToPx(context, 5f).toFloat())
                    .setDuration(200)
                    .setInterpolator(AnimationInterpolators.standard)
                    .start()
            }
        }
    }


    override fun notifyDismissed() {
        super.notifyDismissed()
        // Uses the activity's window so the keyboard closes even if the input no longer has focus.
        StatusBarUtils.hideKeyboard(activity, activity.window)
    }

    override fun onSlideEnded() {
        // When the slide ends, the keyboard is closed through the name input itself.
        StatusBarUtils.hideKeyboard(binding.nameInput)
    }
}
