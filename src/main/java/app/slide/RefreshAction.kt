/*
 * A slide panel with a text input limited to 13 trimmed characters, a length counter, a clear icon
 * and a submit text. setupViews styles the views, wires the listeners, seeds the input with
 * initName and calls updateCounter once. Every later text change re-runs updateCounter, which
 * recolors the counter, shows or hides the clear icon and animates actionText from the current
 * length. lastColor, hintVisible and validState remember what was last applied, so each animation
 * starts only on a change. submit hands the trimmed text to onEditedCallback only when it is
 * non-empty and within maxLength.
 */
package app.slide

import android.view.LayoutInflater
import anim.AnimationInterpolators
import app.collections.ViewActionHandler
import app.color.ColorUtils
import app.image2.StatusBarUtils
import app.slide2.SlidePanel
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.BarcodeInputSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity
import java.util.Locale

class RefreshAction(
    activity: BaseActivity<*>,
    onEditedCallback: (String, RefreshAction) -> Unit
) : SlidePanel<BarcodeInputSlideViewBinding>(
    activity,
    ViewUtils2.dpToPx(activity, 274f),
    244
) {

    val activity: BaseActivity<*> = activity
    val onEditedCallback: (String, RefreshAction) -> Unit = onEditedCallback

    /**
     * Limit on trimmed length; the counter shows it as the denominator, as in "5/13".
     */
    val maxLength: Int = 13
    val initName: String = ""

    private var lastLength = 0
    /**
     * Null until the first updateCounter, so that first call always animates a counter color.
     */
    private var lastColor: Int? = null
    /**
     * Starts true, so the empty initial text makes the first updateCounter run the icon's hide
     * animation.
     */
    private var hintVisible = true
    /**
     * Last isValid applied; null makes the first updateCounter always run an actionText animation.
     */
    private var validState: Boolean? = null
    private var needsRefresh = false

    override fun getViewBinding(): BarcodeInputSlideViewBinding {
        return BarcodeInputSlideViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.barcode_input_slide_view, null, false)
        )
    }

    override fun setupViews() {
        super.setupViews()

        // Apply styles using binding
        binding.dividerView.background = ViewUtils3.createRoundedDrawable(-526345, ViewUtils2.dipToPx(context, 1f))
        binding.inputLayout.background = ViewUtils3.createRoundedDrawable(-328966, ViewUtils2.dipToPx(context, 4f))

        ViewUtils3.applyRippleBackground(
            binding.titleText,
            -8492844,
            ColorUtils.darken(-8492844),
            ViewUtils2.dipToPx(context, 4f)
        )

        // Setup input
        binding.inputEdit.doAfterTextChanged { updateCounter() }

        // Setup icon click actions
        binding.iconImage.setOnClickListener(View.OnClickListener { clearInput() })

        // Setup submit button
        ViewUtils3.setDebouncedClickListener(binding.titleText, ViewActionHandler { submit() })

        // Initialize
        binding.inputEdit.setText(initName)
        // Applies the counter, icon and actionText state for initName once setup is done.
        updateCounter()
    }

    override fun hideKeyboard() {
        StatusBarUtils.showKeyboard(binding.inputEdit)
    }

    override fun notifyDismissed() {
        super.notifyDismissed()
        StatusBarUtils.hideKeyboard(activity, activity.window)
    }

    fun updateCounter() {
        // Counting uses trimmed text, so "  ab " shows "2/13".
        val inputText = binding.inputEdit.text.toString().trim()
        val currentLength = inputText.length

        // 更新计数器变化
        binding.hintText.text = String.format(Locale.CHINA, "%d/%d", currentLength, maxLength)

        // 计算有效性
        val isValid: Boolean

        // Over the limit, 14 trimmed characters show "14/13" in color -3407872, actionText is
        // emptied and the clear icon stays visible.
        if (currentLength > maxLength) {
            isValid = true
            binding.actionText.text = ""

            // The color is animated only when it differs from the last one applied, so repeated
            // keystrokes in one state don't restart it.
            if (lastColor != -3407872) {
                ViewUtils2.animateTextChange(binding.hintText, null, -3407872)
                lastColor = -3407872
            }

            // 显示清除图标
            if (!hintVisible) {
                hintVisible = true
                binding.iconImage.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(200)
                    .start()
            }
        } else if (binding.inputEdit.length() <= 0) {
            // This branch tests the raw field length, not the trimmed one; input of only spaces
            // skips it and reaches the last branch, showing "0/13".
            isValid = true
            binding.actionText.text = getLocalizedString(R.string.set_null)

            if (lastColor != -4868683) {
                ViewUtils2.animateTextChange(binding.hintText, null, -4868683)
                lastColor = -4868683
            }

            if (hintVisible) {
                hintVisible = false
                binding.iconImage.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .setDuration(200)
                    .start()
            }
        } else {
            // From 1 to 13 trimmed characters the icon is shown, the counter takes the neutral
            // color and isValid is false, which hides actionText.
            if (!hintVisible) {
                hintVisible = true
                binding.iconImage.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(200)
                    .start()
            }

            if (lastColor != -4868683) {
                ViewUtils2.animateTextChange(binding.hintText, null, -4868683)
                lastColor = -4868683
            }

            isValid = false
        }

        // 应用有效性变化
        if (validState != isValid || needsRefresh) {
            // Runs only on a change of isValid: going from 13 to 14 characters flips it to true
            // and slides actionText in from 5 dp above while fading it in.
            validState = isValid
            needsRefresh = false
            if (isValid) {
                binding.actionText.translationY = -ViewUtils2.dipToPx(context, 5f)
                binding.actionText.alpha = 0f
                binding.actionText.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(200)
                    .setInterpolator(AnimationInterpolators.DECELERATE)
                    .start()
            } else {
                // Reverse of the show animation; the text is left in place while it fades and
                // lifts by 5 dp.
                binding.actionText.animate()
                    .alpha(0f)
                    .translationY(-ViewUtils2.dipToPx(context, 5f))
                    .setDuration(200)
                    .setInterpolator(AnimationInterpolators.DECELERATE)
                    .start()
            }
        }
    }

    private fun clearInput() {
        // Setting empty text fires the doAfterTextChanged watcher, so updateCounter hides the
        // icon; focus returns to the field.
        binding.inputEdit.setText("")
        binding.inputEdit.requestFocus()
    }

    private fun submit() {
        val trimmedText = binding.inputEdit.text.toString().trim()
        // Same limits as the counter: empty or over-13 trimmed input is ignored without feedback,
        // and the callback receives the trimmed text and this panel.
        if (trimmedText.isEmpty() || trimmedText.length > maxLength) {
            return
        }
        onEditedCallback(trimmedText, this)
    }
}
