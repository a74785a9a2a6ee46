/*
 * Gives Kotlin and Java callers static entry points, through @JvmStatic, to the view and number
 * helpers of ViewUtils2.kt and ViewUtils3.kt. Nearly every member passes its arguments straight on
 * to the package-level function or extension of the same name, with the receiver moved into the
 * argument list. Only setImageAlpha and setCornerRadius do their work inline. @JvmOverloads on the
 * fade and text members generates Java overloads that leave out trailing defaulted arguments.
 * Neither object holds state of its own.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

/**
 * Static access (ViewUtils2.x(...) from Kotlin and Java) to the functions of ViewUtils2.kt.
 * A trailing defaultsMask, where callers pass one, only says which arguments are defaults.
 */
object ViewUtils2 {
    /**
     * The getter reads the package-level animatingViews on every access, so Java sees a static
     * getAnimatingViews() returning a map from View to Animator.
     */
    @JvmStatic
    val animatingViews: HashMap<View, Animator>
        get() = app.util2.animatingViews

    /**
     * Returns a Float, unlike dpToPx below, which returns an Int.
     */
    @JvmStatic
    fun dipToPx(context: Context?, dip: Float): Float = app.util2.dipToPx(context, dip)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = app.util2.dpToPx(context, dp)

    /**
     * The argument order is px then context, the reverse of the two conversions above.
     */
    @JvmStatic
    fun pxToDp(px: Int, context: Context?): Float = app.util2.pxToDp(px, context)

    /**
     * As a vararg, this accepts an int array or separate ints from Java, and the spread operator
     * passes them on unchanged.
     */
    @JvmStatic
    fun minInt(vararg nums: Int): Int = app.util2.minInt(*nums)

    @JvmStatic
    fun maxInt(vararg nums: Int): Int = app.util2.maxInt(*nums)

    @JvmStatic
    fun maxFloat(vararg nums: Float): Float = app.util2.maxFloat(*nums)

    @JvmStatic
    fun getScreenSize(context: Context): IntArray = app.util2.getScreenSize(context)

    /**
     * Calls the Context extension getAppVersionCode rather than a package-level function, and
     * returns a Long.
     */
    @JvmStatic
    fun getAppVersionCode(context: Context): Long = context.getAppVersionCode()

    @JvmStatic
    fun getAppVersionName(context: Context): String = app.util2.getAppVersionName(context)

    /**
     * callBack takes Unit, so Java callers implement a Function1 whose argument and result are
     * both Unit.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, copyContent: String, callBack: (Unit) -> Unit) =
        app.util2.copyToClipboard(context, copyContent, callBack)

    /**
     * From Java, fadeIn(view) calls view.fadeIn(0L, null), because the defaults fill the missing
     * arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 0L, listener: Animator.AnimatorListener? = null, defaultsMask: Int = 0) =
        view.fadeIn(duration, listener)

    /**
     * The listener here is an AnimatorListenerAdapter rather than the AnimatorListener that fadeIn
     * takes, and fadeOut(view) calls view.fadeOut(0L, null).
     */
    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long = 0L, adapter: AnimatorListenerAdapter? = null, defaultsMask: Int = 0) =
        view.fadeOut(duration, adapter)

    /**
     * Duration comes first and the view second, the reverse of fadeIn and fadeOut.
     */
    @JvmStatic
    fun fadeInvisible(duration: Long, view: View) = view.fadeInvisible(duration)

    /**
     * Java also gets setFadeVisible(view, visible), which passes a duration of 0L.
     */
    @JvmStatic
    @JvmOverloads
    fun setFadeVisible(view: View, visible: Boolean, duration: Long = 0L) = view.setFadeVisible(visible, duration)

    /** A null newText keeps the current text, so only the colour changes. */
    @JvmStatic
    @JvmOverloads
    fun animateTextChange(view: TextView, newText: String? = null, newTextColor: Int, defaultsMask: Int = 0) =
        view.animateTextChange(newText ?: view.text.toString(), newTextColor)
}

/** Static access (ViewUtils3.x(...) from Kotlin and Java) to the functions of ViewUtils3.kt. */
object ViewUtils3 {
    /**
     * The callback's result is typed Any?, so a Java lambda must return a value, such as null.
     */
    @JvmStatic
    fun setDebouncedClickListener(view: View, callback: (View) -> Any?) = view.setDebouncedClickListener(callback)

    /**
     * radius is any Number, so Int, Float and Double radii are all accepted.
     */
    @JvmStatic
    fun createRoundedDrawable(colorValue: Int, radius: Number): GradientDrawable =
        app.util2.createRoundedDrawable(colorValue, radius)

    /**
     * Takes a FloatArray of radii, where createRoundedDrawable takes a single Number.
     */
    @JvmStatic
    fun createRoundedDrawableRadii(color: Int, radii: FloatArray): GradientDrawable =
        app.util2.createRoundedDrawableRadii(color, radii)

    /** Sets a rounded solid background on the view. */
    @JvmStatic
    fun setRoundedBackground(context: View, colorValue: Int, radius: Number) = context.setRoundedBackground(colorValue, radius)

    @JvmStatic
    fun applyRippleBackground(view: View, color: Int, rippleColor: Int, radius: Number) =
        view.applyRippleBackground(color, rippleColor, radius)

    /**
     * The colour comes first and the view second, as in animateBackgroundColor below.
     */
    @JvmStatic
    fun tintBackground(color: Int, view: View) = view.tintBackground(color)

    @JvmStatic
    fun animateBackgroundColor(endColor: Int, duration: Long, view: View) = view.animateBackgroundColor(endColor, duration)

    /**
     * color is nullable, and a null is passed on as is.
     */
    @JvmStatic
    fun setImageTint(view: ImageView, color: Int?) = view.setImageTint(color)

    /** Alpha of the image only, 0..255. */
    @JvmStatic
    fun setImageAlpha(view: ImageView, alpha: Int) {
        // imageAlpha changes only the drawable's alpha and leaves the view's own alpha and its
        // background as they are.
        view.imageAlpha = alpha
    }

    /** Rounds the corners of the view's solid background. */
    @JvmStatic
    fun setCornerRadius(radius: Number, view: View) {
        val bg = view.background
        // Only a GradientDrawable background is changed; any other background, or none, leaves the
        // call with no effect.
        if (bg is GradientDrawable) {
            // mutate() comes first so that the new radius lands on this view's drawable and not on
            // a constant state shared with other views inflated from the same resource.
            bg.mutate()
            // The Number becomes a Float, so an Int 8 gives 8.0f, and it sets one radius for all
            // four corners.
            bg.cornerRadius = radius.toFloat()
        }
    }

    @JvmStatic
    fun getMaxLength(view: EditText): Int = view.getMaxLength()

    @JvmStatic
    fun setMaxLength(view: EditText, maxLength: Int) = view.setMaxLength(maxLength)

    /**
     * These hit tests differ in their input: isTouchInside takes a MotionEvent, and the next two
     * take raw x and y coordinates.
     */
    @JvmStatic
    fun isTouchInside(event: MotionEvent, rect: RectF): Boolean = app.util2.isTouchInside(event, rect)

    @JvmStatic
    fun isPointInRectWithMargin(x: Float, y: Float, rect: RectF, margin: Float): Boolean =
        app.util2.isPointInRectWithMargin(x, y, rect, margin)

    @JvmStatic
    fun isWithinRadius(x: Float, y: Float, circleX: Float, circleY: Float, radius: Float): Boolean =
        app.util2.isWithinRadius(x, y, circleX, circleY, radius)

    @JvmStatic
    fun shakeLight(view: TextView) = view.shakeLight()

    @JvmStatic
    fun shakeHeavy(view: TextView) = view.shakeHeavy()
}
