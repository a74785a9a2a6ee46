/*
 * Helpers for view backgrounds, touch hit tests, shake animations and EditText length limits. The
 * background builders make solid GradientDrawables, sometimes wrapped in a RippleDrawable. The
 * tint, read and animate helpers each handle the same three background kinds: GradientDrawable
 * layers inside a ripple, a bare GradientDrawable, or a ColorDrawable; other backgrounds are left
 * as they are. tintBackground first cancels any animator stored for the view in runningAnimators,
 * so an animation still running cannot overwrite the new colour.
 */
package app.util2

import drawable.DrawableStroke
import drawable.GradientStyle

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.profileinstaller.iIi1I11l_2
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator

import anim.AnimationInterpolators
import app.color.ColorUtils
import kotlin.random.Random as ServiceContext
import app.slide.BackgroundColorAnimator
import app.ui.handlers.MultiActionClickListener
import com.google.android.material.sidesheet.I1iii_2
import kotlin.jvm.internal.Ref

val runningAnimators = HashMap<View, Animator>()

/**
 * Does nothing when the view has no parent or its parent is not a View.
 */
fun postToParent(delay: Int, view: View) {
    val parent = view.parent
    val parentView = parent as? View
    parentView?.post(iIi1I11l_2(delay, view, 1, parentView))
}

fun applyRippleCorners(view: View, color: Int, radius: Number) {
    // The ripple uses a darker shade of the fill colour, produced by ColorUtils.darken.
    val rippleColor = ColorUtils.darken(color)
    view.applyRippleBackground(color, rippleColor, radius)
}

fun isTouchInside(event: MotionEvent, rect: RectF): Boolean {
    // Uses raw screen coordinates, so rect must be in screen space, not view-local space; points
    // on the edges count as inside.
    return event.rawX >= rect.left && event.rawX <= rect.right && event.rawY >= rect.top && event.rawY <= rect.bottom
}

fun createRoundedDrawable(color: Int, radius: Number): GradientDrawable {
    val drawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(color, color)
    )
    drawable.cornerRadius = radius.toFloat()
    // setColor replaces the two-stop gradient with a solid fill, so the fill is one flat colour.
    drawable.setColor(color)
    return drawable
}

fun TextView.shakeLight() {
    // The offsets start and end at 0 and alternate in sign, each from 5 to 14 because nextInt
    // excludes its upper bound; one run might be 0, 9, -12, 7, -5, 0 over 550 ms.
    val values = floatArrayOf(
        0f,
        ServiceContext.nextInt(5, 15).toFloat(),
        -ServiceContext.nextInt(5, 15).toFloat(),
        ServiceContext.nextInt(5, 15).toFloat(),
        -ServiceContext.nextInt(5, 15).toFloat(),
        0f
    )
    val animator = ValueAnimator.ofFloat(*values)
    animator.duration = 550L
    animator.interpolator = AnimationInterpolators.linear
    animator.addUpdateListener(TranslationUpdateListener(this, 0))
    animator.start()
}

fun TextView.shakeHeavy() {
    // Twelve alternating offsets from 5 to 49 played in 350 ms give a wider and faster shake than
    // shakeLight.
    val values = floatArrayOf(
        0f,
        ServiceContext.nextInt(5, 50).toFloat(),
        -ServiceContext.nextInt(5, 50).toFloat(),
        ServiceContext.nextInt(5, 50).toFloat(),
        -ServiceContext.nextInt(5, 50).toFloat(),
        ServiceContext.nextInt(5, 50).toFloat(),
        -ServiceContext.nextInt(5, 50).toFloat(),
        ServiceContext.nextInt(5, 50).toFloat(),
        -ServiceContext.nextInt(5, 50).toFloat(),
        ServiceContext.nextInt(5, 50).toFloat(),
        -ServiceContext.nextInt(5, 50).toFloat(),
        ServiceContext.nextInt(5, 50).toFloat(),
        -ServiceContext.nextInt(5, 50).toFloat(),
        0f
    )
    val animator = ValueAnimator.ofFloat(*values)
    animator.duration = 350L
    animator.interpolator = AnimationInterpolators.linear
    animator.addUpdateListener(TranslationUpdateListener(this, 1))
    animator.start()
}

fun EditText.getMaxLength(): Int {
    val lengthFilters = this.filters
    val lengthFilter = lengthFilters.firstOrNull { it is InputFilter.LengthFilter } as? InputFilter.LengthFilter
    // Reads only the first LengthFilter; with none, the length is unlimited and Int.MAX_VALUE is
    // returned.
    return lengthFilter?.max ?: Int.MAX_VALUE
}

fun View.tintBackground(color: Int) {
    runningAnimators[this]?.cancel()
    when (val bg = this.background) {
        is RippleDrawable -> {
            // mutate gives this view its own drawable state, so a colour change does not reach
            // other views sharing the same resource drawable.
            bg.mutate()
            for (i in 0 until bg.numberOfLayers) {
                val layer = bg.getDrawable(i)
                if (layer is GradientDrawable) {
                    layer.mutate()
                    layer.setColor(color)
                }
            }
        }
        is GradientDrawable -> {
            bg.mutate()
            bg.setColor(color)
        }
        is ColorDrawable -> {
            bg.mutate()
            bg.color = color
        }
    }
}

fun isWithinRadius(x: Float, y: Float, circleX: Float, circleY: Float, radius: Float): Boolean {
    // Tests the bounding square, not the circle: with radius 10, a point offset by (10, 10) is
    // about 14.1 away yet returns true.
    return x in (circleX - radius)..(circleX + radius) && y in (circleY - radius)..(circleY + radius)
}

fun View.applyRippleBackground(color: Int, rippleColor: Int, radius: Number) {
    val gradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(color, color)
    )
    gradientDrawable.cornerRadius = radius.toFloat()
    gradientDrawable.setColor(color)
    this.setRippleBackground(gradientDrawable, rippleColor)
}

fun View.setRippleBackground(contentDrawable: Drawable, rippleColor: Int, flags: Int = 4) {
    // Bit 0 of flags swaps in a half-transparent white ripple in place of rippleColor
    val finalRippleColor = if ((flags and 1) != 0) {
        // 0.5 * 255 is 127.5, which truncates to an alpha of 127.
        Color.argb((0.5f * 255).toInt(), Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE))
    } else {
        rippleColor
    }
    // With a null mask, the ripple is clipped to the content drawable, so rounded corners also
    // round the ripple.
    this.background = RippleDrawable(ColorStateList.valueOf(finalRippleColor), contentDrawable, null)
}

fun EditText.setMaxLength(maxLength: Int) {
    // Both branches replace the whole filter array, so any other InputFilters already on the field
    // are dropped; 0 blocks all typing, and a negative value removes every limit.
    if (maxLength >= 0) {
        val currentFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        this.setFilters(currentFilters)
    } else {
        this.setFilters(emptyArray<InputFilter>())
    }
}

/** Sets a rounded solid background. */
/** A square solid background in color, outlined by strokeWidth px of strokeColor (0: no outline). */
fun View.setShapeBackground(color: Int, strokeColor: Int, strokeWidth: Int) {
    background = GradientStyle(color, 0f, DrawableStroke(strokeColor, strokeWidth.toFloat()))
}

fun View.setRoundedBackground(colorValue: Int, radius: Number) {
    background = createRoundedDrawable(colorValue, radius)
}

fun View.setDebouncedClickListener(callback: (View) -> Any?) {
    // Each call creates a new IntRef that only this MultiActionClickListener shares, so setting
    // the listener again starts from a fresh value.
    val lastClickTime = Ref.IntRef()
    this.setOnClickListener(MultiActionClickListener(this, callback, lastClickTime))
}

/**
 * Reads the colour for the drawable's current state, so a pressed view can report its pressed
 * colour. It returns null when the background has none of these kinds, when a ripple has no
 * GradientDrawable layer, or when the GradientDrawable has no solid colour set.
 */
fun View.getBackgroundColor(): Int? {
    when (val bg = this.background) {
        is RippleDrawable -> {
            for (i in 0 until bg.numberOfLayers) {
                val layer = bg.getDrawable(i)
                if (layer is GradientDrawable) {
                    layer.mutate()
                    val colorStateList = layer.color
                    return colorStateList?.getColorForState(layer.state, colorStateList.defaultColor)
                }
            }
        }
        is GradientDrawable -> {
            bg.mutate()
            val colorStateList = bg.color
            return colorStateList?.getColorForState(bg.state, colorStateList.defaultColor)
        }
        is ColorDrawable -> return bg.color
    }
    return null
}

fun isPointInRectWithMargin(x: Float, y: Float, rect: RectF, margin: Float): Boolean {
    // The margin grows the rect on every side: with left 0, right 100 and margin 8, x from -8 to
    // 108 passes. A negative margin shrinks the rect instead.
    return x >= rect.left - margin && x <= rect.right + margin &&
           y >= rect.top - margin && y <= rect.bottom + margin
}

fun createRoundedDrawableRadii(color: Int, radii: FloatArray): GradientDrawable {
    val drawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(color, color)
    )
    // GradientDrawable expects at least 8 values here: x and y radius pairs for the top-left,
    // top-right, bottom-right and bottom-left corners.
    drawable.cornerRadii = radii
    drawable.setColor(color)
    return drawable
}

fun View.animateBackgroundColor(endColor: Int, duration: Long) {
    val argbEvaluator = ArgbEvaluator()
    // The animator runs a fraction from 0 to 1, and each update listener blends its start and end
    // colours with the shared ArgbEvaluator.
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = duration
    animator.addListener(AnimationTracker(this, this, this, animator))
    val bg = this.background
    if (bg is RippleDrawable) {
        (this.background as RippleDrawable).mutate()
        for (i in 0 until (this.background as RippleDrawable).numberOfLayers) {
            val layer = (this.background as RippleDrawable).getDrawable(i)
            if (layer is GradientDrawable) {
                layer.mutate()
                // getBackgroundColor reads the ripple's first GradientDrawable layer, so every
                // layer starts from that one colour even if the layers differ.
                val startColor = this.getBackgroundColor() ?: Color.TRANSPARENT
                animator.addUpdateListener(BackgroundColorAnimator(argbEvaluator, startColor, endColor, layer))
            }
        }
    } else if (bg is GradientDrawable) {
        bg.mutate()
        val currentColor = this.getBackgroundColor()
        // When no solid colour can be read, no update listener is added and the colour stays
        // unchanged while the animator runs.
        if (currentColor != null) {
            animator.addUpdateListener(I1iii_2(argbEvaluator, currentColor, endColor, bg, 1))
        }
    } else if (bg is ColorDrawable) {
        bg.mutate()
        val currentColor = this.getBackgroundColor()
        if (currentColor != null) {
            animator.addUpdateListener(I1iii_2(argbEvaluator, currentColor, endColor, bg, 2))
        }
    }
    // Starts even when no update listener was added, so AnimationTracker still receives the start
    // and end callbacks.
    animator.start()
}

fun ImageView.setImageTint(color: Int?) {
    if (color == null) {
        this.colorFilter = null
    } else {
        // SRC_IN keeps the image's alpha and replaces its colour, so every visible pixel takes the
        // tint; a null color removes the filter.
        this.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
