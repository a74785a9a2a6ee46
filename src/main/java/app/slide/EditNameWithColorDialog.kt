/*
 * Shows a slide-up panel where the user edits a name and picks one of six preset colors for it,
 * handing both back through onEditedCallback when the confirm icon is tapped. setupViews wires the
 * input, the color swatches and the buttons, and it must run before refreshCounter because both
 * read binding. refreshCounter is the one place that updates the length counter, its tint, the
 * confirm icon and the hint line, and it runs on every text change, on every swatch tap and once
 * during setup. The keyboard is hidden when the panel starts to show and opened on the name field
 * once the slide finishes.
 */
package app.slide

import anim.AnimationInterpolators
import app.color.ColorUtils
import drawable.DividerDrawable
import app.slide2.SlidePanel
import app.image2.StatusBarUtils
import app.util2.ViewUtils3
import app.util2.animateTextChange
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.getLocalizedString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import com.telbevo.remember.R
import com.telbevo.remember.databinding.EditNameWithColorSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity
import java.util.Locale

/**
 * A null initColor falls back to the first preset when setupViews runs.
 */
class EditNameWithColorDialog(
    val activity: BaseActivity<*>,
    val title: String,
    val initName: String,
    val initColor: Int? = -0xf8ead0,
    val onEditedCallback: (String, Int, EditNameWithColorDialog) -> Unit,
) : SlidePanel<EditNameWithColorSlideViewBinding>(
    activity,
    activity.dpToPx(344f),
    244
) {
    /** The form callers use with a trailing defaults mask; every argument is given, so it changes nothing. */
    constructor(
        activity: BaseActivity<*>,
        title: String,
        initName: String,
        initColor: Int?,
        onEditedCallback: (String, Int, EditNameWithColorDialog) -> Unit,
        defaultsMask: Int
    ) : this(activity, title, initName, initColor, onEditedCallback)

    /**
     * Preset swatch colors, added to inputLayout in this order; the first one is also the fallback
     * for a null initColor.
     */
    val initColors = arrayOf(
        -0xf8ead0,
        -0xcdd2,
        -0x15b377,
        -0x7545aa,
        -0x77cd,
        -0xff491d
    )
    /**
     * Tint last applied to the counter, kept so that animateTextChange runs only when the tint
     * changes and not on every keystroke.
     */
    private var lastTintColor: Int? = null
    /**
     * Color passed to onEditedCallback; it is set from initColor in setupViews and replaced on
     * each swatch tap.
     */
    var selectedColor: Int = 0
    /**
     * Null until the first refreshCounter, so that first call always runs one of the hint
     * animations, because the computed validity is never null.
     */
    var hintVisible: Boolean? = null
    var counter: Int = 0
    val maxLength = 10
    /**
     * Tracks whether the confirm icon is shown; the icon's click does nothing while this is false,
     * and the flag stops the scale animation from restarting.
     */
    private var confirmVisible: Boolean = true

    override fun getViewBinding(): EditNameWithColorSlideViewBinding {
        return EditNameWithColorSlideViewBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    override fun setupViews() {
        super.setupViews()

        selectedColor = initColor ?: initColors.first()

        binding.cancelText.text = title
        binding.dividerView.background = ViewUtils3.createRoundedDrawable(-0x80809, context.dipToPx(1f))
        binding.colorLayout.background = ViewUtils3.createRoundedDrawable(-0x50506, context.dipToPx(4f))
        ViewUtils3.applyRippleBackground(
            binding.hintText,
            -0x81972c,
            ColorUtils.darken(-0x81972c),
            context.dpToPx(4f)
        )
        // Every edit recomputes the counter, the icon state and the hint.
        binding.nameInput.addTextChangedListener(afterTextChanged = {
            refreshCounter()
        })

        // A tap is ignored while the icon is hidden, which happens when the name is empty.
        binding.iconImage.setOnClickListener {
            if (confirmVisible) {
                val editedName = binding.nameInput.text.toString()
                onEditedCallback(editedName, selectedColor, this)
            }
        }
        ViewUtils3.setDebouncedClickListener(binding.hintText) {
            onDismiss()
        }
        // setText fires the listener registered above, so the counter already reflects initName at
        // this point.
        binding.nameInput.setText(initName)
        binding.inputLayout.setDividerDrawable(
            DividerDrawable(
                context.dipToPx(2f),
            )
        )
        initColors.forEach { color ->
            binding.inputLayout.addView(
                View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        context.dpToPx(40F),
                        context.dpToPx(40F)
                    )
                    background = ViewUtils3.createRoundedDrawable(color, context.dipToPx(4F))
                    // Tapping a swatch recolors the typed text and refreshes the counter, which
                    // also restores the counter tint.
                    setOnClickListener {
                        selectedColor = color
                        binding.nameInput.setTextColor(selectedColor)
                        refreshCounter()
                    }
                }
            )
        }
        binding.nameInput.setTextColor(selectedColor)

        refreshCounter()
    }

    /**
     * Example with maxLength 10: 12 characters show "12/10" in the warning tint, keep the icon
     * visible and count as invalid; 0 characters show "0/10", hide the icon and put the confirm
     * string in actionText; 5 characters show "5/10" and count as valid.
     */
    fun refreshCounter() {
        binding.titleText.text = String.format(
            Locale.CHINA,
            "%d/%d",
            binding.nameInput.length(),
            maxLength
        )
        // true when the name is too long or empty, which shows the hint line
        val invalid = when {
            // The too-long check comes before the empty check, so each length matches exactly one
            // branch.
            binding.nameInput.length() > maxLength -> {
                binding.actionText.text = ""
                if (lastTintColor == null || lastTintColor != -0x340000) {
                    binding.titleText.animateTextChange(color = -0x340000)
                    lastTintColor = -0x340000
                }
                if (!confirmVisible) {
                    confirmVisible = true
                    binding.iconImage.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(200)
                        .start()
                }
                true
            }

            binding.nameInput.length() <= 0 -> {
                binding.actionText.text = getLocalizedString(R.string.text_confirm)
                if (lastTintColor == null || lastTintColor != -0x4a4a4b) {
                    binding.titleText.animateTextChange(color = -0x4a4a4b)
                    lastTintColor = -0x4a4a4b
                }
                if (confirmVisible) {
                    confirmVisible = false
                    binding.iconImage.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .alpha(0f)
                        .setDuration(200)
                        .start()
                }
                true
            }

            else -> {
                if (!confirmVisible) {
                    confirmVisible = true
                    binding.iconImage.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(200)
                        .start()
                }
                if (lastTintColor == null || lastTintColor != -0x4a4a4b) {
                    binding.titleText.animateTextChange(color = -0x4a4a4b)
                    lastTintColor = -0x4a4a4b
                }
                false
            }
        }

        // actionText is animated only when validity flips, so typing within the same state does
        // not restart the fade.
        if (invalid != hintVisible) {
            hintVisible = invalid
            if (hintVisible == true) {
                // The text starts slightly above its place and fully transparent, then slides down
                // while fading in; hiding reverses both.
                binding.actionText.translationY = -context.dipToPx(5f)
                binding.actionText.alpha = 0f
                binding.actionText.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(200)
                    .setInterpolator(AnimationInterpolators.standard)
                    .start()
            } else {
                binding.actionText.animate()
                    .alpha(0f)
                    .translationY(-context.dipToPx(5f))
                    .setDuration(200)
                    .setInterpolator(AnimationInterpolators.standard)
                    .start()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        // Hides the keyboard as the panel starts to show.
        StatusBarUtils.hideKeyboard(activity, activity.window)
    }

    override fun onSlideEnded() {
        // The keyboard opens on the name field only after the slide animation has finished.
        StatusBarUtils.showKeyboard(binding.nameInput)
    }
}
