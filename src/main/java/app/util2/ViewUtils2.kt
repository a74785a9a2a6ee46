/*
 * Collects view, display and package helpers: colour and fade animations, gradient text, screen
 * size and app-version lookups, dp/px conversions, min/max helpers and clipboard copy.
 * animatingViews maps a view to the animator last recorded for it; animateTextChange and
 * animateVisibility end that animator before starting another, and animateVisibility records its
 * own on start and drops it on end. The fade helpers all route through animateVisibility.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Shader
import android.os.Build
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import app.ui.animation.AnimationTrackingListener
import app.ui.handlers.AnimationUpdateListener
import app.ui.handlers.TextChangeUpdateListener

val animatingViews = HashMap<View, Animator>()



/**
 * Paints the text with a vertical two-colour gradient, applied now and again once the view is laid out.
 */
fun TextView.applyGradientText() {
    val gradientColors = intArrayOf(
        0xFFF5C164.toInt(),
        0xFFFFCF69.toInt()
    )
    val gradientPosition = floatArrayOf(0f, 1f)
    val vto: ViewTreeObserver = this.getViewTreeObserver()
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself, so the shader is rebuilt only once, on the first layout
            // pass after this call.
            val vto: ViewTreeObserver = this@applyGradientText.getViewTreeObserver()
            vto.removeOnGlobalLayoutListener(this)
            // The gradient runs from the top of the view down to its measured height, so it spans
            // the whole text box.
            val textHeight: Float = this@applyGradientText.getMeasuredHeight().toFloat()
            val paint: TextPaint = this@applyGradientText.getPaint()
            val gradientShader: LinearGradient = LinearGradient(
                0f, 0f, 0f, textHeight, gradientColors, gradientPosition,
                Shader.TileMode.REPEAT
            )
            paint.setShader(gradientShader)
            setTextColor(gradientColors[0])
            invalidate()
        }
    })
    // Also applied straight away with the height measured so far, so the text is tinted before the
    // layout callback fires; that callback then replaces the shader.
    this.getPaint().setShader(
        LinearGradient(
            0f, 0f, 0f, this.getMeasuredHeight().toFloat(), gradientColors, gradientPosition,
            Shader.TileMode.REPEAT
        )
    )
    setTextColor(gradientColors[0])
    invalidate()
}



fun TextView.animateTextChange(str: String = this.text.toString(),
                                       color: Int,
                                       mode: Int = 0,
                                       duration: Long = 200L) {
    val originColor = textColors.defaultColor
    // Nothing to do when the text already matches and either mode is 0 or the colour already
    // matches; with a nonzero mode, unchanged text can still animate to a new colour.
    if (text == str && mode == 0 || text == str && originColor == color) { return }
    animatingViews[this]?.end()
    val dif = text == ""
    if (dif) { setTextColor(0); setTextKeepState(str) }
    // dif is tested first because setTextKeepState has already made text equal str. Cases: an
    // empty view gets the new text at once in transparent colour and animates 0 to color; the same
    // text animates originColor to color; new text animates originColor through transparent to
    // color.
    val alphaAnimator = when {
        dif -> ValueAnimator.ofArgb(0, color)
        text == str -> ValueAnimator.ofArgb(originColor, color)
        else -> ValueAnimator.ofArgb(originColor, 0, color)
    }
    alphaAnimator.run {
        this@run.duration = duration
        addUpdateListener(TextChangeUpdateListener(view = this@animateTextChange,
            str = str,
            isMagic = dif))
        addListener(AnimationTrackingListener(this@animateTextChange, 1, this))
        start()
    }
}

fun View.animateVisibility(visibility: Int, duration: Long = 0L, listener: Animator.AnimatorListener? = null) {
    // Ending the previous animator fires its end callback, which for a hide applies the final
    // visibility and restores alpha, so the check below sees that settled state.
    animatingViews[this]?.end()
    if (this.visibility == visibility) { return }
    // With no duration the change is immediate, but the listener still gets start and end calls,
    // each with a fresh unstarted ValueAnimator.
    if (duration <= 0) {
        this.visibility = visibility
        listener?.onAnimationStart(ValueAnimator())
        listener?.onAnimationEnd(ValueAnimator())
    } else {
        val originalAlpha = this.alpha
        if (visibility == View.VISIBLE) { this.alpha = 0f; this.visibility = visibility }
        // With alpha 0.8, showing sets the view visible at alpha 0 and animates 0 to 0.8, while
        // hiding animates 0.8 to 0; the show target is clamped to 0..1.
        val alphaAnimation = ValueAnimator.ofFloat(if (visibility == View.VISIBLE) 0f else originalAlpha,
            if (visibility == View.VISIBLE) originalAlpha.coerceIn(0f, 1f) else 0f)
        alphaAnimation.duration = duration
        alphaAnimation.addUpdateListener(AnimationUpdateListener(this, -1))
        alphaAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animatingViews[this@animateVisibility] = alphaAnimation
            }

            // A hide applies GONE or INVISIBLE only after the fade and restores the alpha, so a
            // later show fades back up to it; this also runs when the animator is cancelled or
            // ended early.
            override fun onAnimationEnd(animation: Animator) {
                animatingViews.remove(this@animateVisibility)
                if (visibility != View.VISIBLE) {
                    this@animateVisibility.visibility = visibility
                    this@animateVisibility.alpha = originalAlpha
                }
            }
        })
        listener?.let { alphaAnimation.addListener(it) }
        alphaAnimation.start()
    }
}

/**
 * Returns [width, height] in pixels.
 */
fun getScreenSize(context: Context): IntArray {
    val wm =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = wm.getDefaultDisplay()
    val size = IntArray(2)
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    size[0] = outMetrics.widthPixels
    size[1] = outMetrics.heightPixels
    // Prefer the real size including system decorations; keep the metrics when it is unavailable.
    try {
        val realSize = Point()
        val mGetRawW = Display::class.java.getMethod("getRealSize", *arrayOf<Class<*>>(Point::class.java))
        mGetRawW.invoke(display, realSize)
        size[0] = realSize.x
        size[1] = realSize.y
    } catch (e: Exception) {
    }
    return size
}

/**
 * API 28 and later read longVersionCode; older releases widen the int versionCode. A failed lookup
 * returns 0.
 */
public fun Context.getAppVersionCode(): Long {
    try {
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo.longVersionCode
        }
        return packageInfo.versionCode.toLong()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return 0L
}
/**
 * Returns an empty string when versionName is null or the lookup fails.
 */
public fun getAppVersionName(context: Context): String {
    var versionName = ""
    try {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        versionName = packageInfo.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return versionName
}

/**
 * fadeOut hides with GONE, freeing layout space, while fadeInvisible uses INVISIBLE and keeps it;
 * with the default duration of 0 each change is immediate.
 */
fun View.fadeOut(duration: Long = 0L, adapter: AnimatorListenerAdapter? = null) {
    animateVisibility(View.GONE, duration, adapter)
}

fun View.fadeIn(duration: Long = 0L, listener: Animator.AnimatorListener? = null) {
    animateVisibility(View.VISIBLE, duration, listener)
}

fun View.fadeInvisible(duration: Long = 0L) {
    animateVisibility(View.INVISIBLE, duration, null)
}

fun View.setFadeVisible(visible: Boolean, duration: Long = 0L) {
    if (visible) {
        fadeIn(duration)
    } else {
        fadeOut(duration)
    }
}

/**
 * Rounds to a whole pixel but returns a Float: 1f at density 2.75 gives 2.75 + 0.5 = 3.25,
 * truncated to 3.0. A null context returns dip unchanged.
 */
fun dipToPx(context: Context?, dip: Float): Float {
    if (dip == 0f)
        return 0f
    return if (context == null) dip else (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dip,
        context.resources.displayMetrics
    ) + 0.5f).toInt().toFloat()
}

/**
 * Same rounding as dipToPx but as Int: 3f at density 2.75 gives 8.25 + 0.5, truncated to 8.
 */
fun dpToPx(context: Context?, dp: Float): Int {
    if (dp == 0f) return 0
    return if (context == null) dp.toInt() else (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    ) + 0.5f).toInt()
}
/** The receiver forms callers use: context.dpToPx(8f), context.dipToPx(1f). */
@JvmName("dpToPxOf")
fun Context?.dpToPx(dp: Float): Int = dpToPx(this, dp)

/**
 * Each receiver form needs its own JVM name, since otherwise it compiles to the same static
 * signature as the two-argument function it wraps.
 */
@JvmName("dipToPxOf")
fun Context?.dipToPx(dip: Float): Float = dipToPx(this, dip)

/**
 * Divides by density and rounds to a whole dp: 100 px at density 3 gives 33.33 + 0.5, truncated to
 * 33.0.
 */
fun pxToDp(px:Int,context:Context?): Float {
    if (px==0) return  0f
    return if (context ==null) px.toFloat() else (px/context.resources.displayMetrics.density+0.5f).toInt().toFloat()
}
/**
 * Needs at least one argument, since nums[0] is read before any size check; the loop compares the
 * first element with itself, which changes nothing.
 */
fun minInt(vararg nums: Int): Int {
    var min = nums[0]
    if (nums.size == 1) return min
    for (i in nums){
        if (i<min){
        min=i
     }
    }
    return min
}
fun maxInt(vararg nums: Int): Int {
    var max = nums[0]
    if (nums.size == 1) return max
    for (i in nums){
        if (i > max){
            max=i
        }
    }
    return max
}
/**
 * Every comparison with NaN is false, so a NaN after the first element is skipped, while a NaN
 * first element is returned.
 */
fun maxFloat(vararg nums: Float): Float {
    var max = nums[0]
    if (nums.size == 1) return max
    for (i in nums){
        if (i > max){
            max=i
        }
    }
    return max
}

/**
 * Empty content returns without calling callBack; the clip label is the content itself.
 */
fun copyToClipboard(context: Context, copyContent:String, callBack: (Unit) -> Unit){
    if (copyContent.isEmpty()) return
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText(copyContent, copyContent)
    clipboardManager.setPrimaryClip(clipData)
    callBack.invoke(Unit)
}
