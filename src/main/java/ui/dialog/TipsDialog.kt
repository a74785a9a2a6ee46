/*
 * Builds a rounded tips dialog on top of AnimatedDialog, choosing between a plain layout and one
 * with an icon depending on whether an image is supplied. The init block fills whichever binding
 * was created with the heading, title and button texts, colours and debounced click handlers. Each
 * button wraps its callback and the dialog in a ClickInvoker. The two typealiases at the end let
 * callers drop the DialogViews prefix.
 */
package ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.createRoundedDrawable
import app.util2.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telbevo.remember.databinding.TipsDialogBinding
import com.telbevo.remember.databinding.TipsWithIconDialogBinding

/** The tips dialog and its button styles; callers name them as DialogViews.TipsDialog or TipsDialog. */
object DialogViews {
/**
 * Primary constructor: cancelText fills the cancelText view, title fills titleText, the secondary
 * values style messageText, and the confirm values style confirmText.
 */
class TipsDialog(
    context: Context,
    style: ButtonStyle,
    imageUrl: String? = null,
    cancelText: String,
    title: CharSequence,
    // Callers that pass 0 (no colour) keep the layout's colour for the secondary button.
    secondaryColor: Int = 0xFF7E68D4.toInt(),
    secondaryText: String = "",
    secondaryCallback: ((TipsDialog) -> Any?)? = null,
    confirmText: String,
    confirmCallback: ((TipsDialog) -> Any?)?,
    confirmColor: Int = Color.RED,
) : AnimatedDialog(context) {

    /**
     * The form with a heading and a message: title goes to the heading (cancelText view), content
     * to the message; the left button is the secondary one (shown with DOUBLE only), the right one
     * confirms.
     */
    constructor(
        context: Context,
        style: ButtonStyle,
        title: CharSequence,
        content: CharSequence,
        leftButtonText: String = "",
        leftListener: ((TipsDialog) -> Any?)? = null,
        rightButtonText: String,
        rightListener: ((TipsDialog) -> Any?)?,
    ) : this(
        context,
        style,
        null,
        title.toString(),
        content,
        secondaryText = leftButtonText,
        secondaryCallback = leftListener,
        confirmText = rightButtonText,
        confirmCallback = rightListener
    )

    // A non-null image selects the layout with an icon.
    @JvmField
    val imageUrl: Any? = imageUrl

    /**
     * Left empty because the init block below populates the views.
     */
    override fun inflateContent() {}

    /**
     * A null imageUrl picks TipsDialogBinding and any other value picks TipsWithIconDialogBinding,
     * so the init block must handle both binding types.
     */
    override fun createBinding(): ViewBinding = if (imageUrl == null) {
        TipsDialogBinding.inflate(LayoutInflater.from(context), null, false)
    } else {
        TipsWithIconDialogBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun getContentWidth(): Int {
        // The dialog content is a fixed 370 dp wide, converted to pixels for the current screen
        // density.
        return context.dpToPx(370f)
    }

    override fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        // Paints the root white with 10-unit rounded corners, which replaces any background set in
        // the layout.
        binding.root.background = createRoundedDrawable(Color.WHITE, context.dipToPx(10f))
        when (val content = binding) {
            is TipsDialogBinding -> {
                content.cancelText.text = cancelText
                content.titleText.text = title
                // LinkMovementMethod makes clickable spans in a SpannableString title respond to
                // taps; a plain String title needs no movement method.
                if (title is SpannableString) {
                    content.titleText.movementMethod = LinkMovementMethod.getInstance()
                }
                // With SINGLE, messageText keeps its layout text and gets no click listener.
                if (style == ButtonStyle.DOUBLE) {
                    if (secondaryColor != 0) content.messageText.setTextColor(secondaryColor)
                    content.messageText.text = secondaryText
                    // The plain layout passes 0 as ClickInvoker's third argument, while the icon
                    // layout passes 1.
                    content.messageText.setDebouncedClickListener(ClickInvoker(secondaryCallback, this, 0))
                }
                content.confirmText.setTextColor(confirmColor)
                content.confirmText.text = confirmText
                content.confirmText.setDebouncedClickListener(ClickInvoker(confirmCallback, this, 0))
            }

            is TipsWithIconDialogBinding -> {
                // Loads imageUrl into iconImage, center-cropped and faded in, using Glide bound to
                // the icon view's lifecycle.
                Glide.with(content.iconImage).load(this.imageUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(content.iconImage)
                content.cancelText.text = cancelText
                content.titleText.text = title
                if (title is SpannableString) {
                    content.titleText.movementMethod = LinkMovementMethod.getInstance()
                }
                if (style == ButtonStyle.DOUBLE) {
                    if (secondaryColor != 0) content.messageText.setTextColor(secondaryColor)
                    content.messageText.text = secondaryText
                    content.messageText.setDebouncedClickListener(ClickInvoker(secondaryCallback, this, 1))
                }
                content.confirmText.setTextColor(confirmColor)
                content.confirmText.text = confirmText
                content.confirmText.setDebouncedClickListener(ClickInvoker(confirmCallback, this, 1))
            }
        }
        // Lets a tap outside the dialog or the back key dismiss it without calling either
        // callback.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}

/** SINGLE shows only the confirm button; DOUBLE adds the secondary one. */
enum class ButtonStyle {
    SINGLE,
    DOUBLE,
}
}

/**
 * Lets code in this package write TipsDialog and ButtonStyle without the DialogViews prefix.
 */
typealias TipsDialog = DialogViews.TipsDialog
typealias ButtonStyle = DialogViews.ButtonStyle
