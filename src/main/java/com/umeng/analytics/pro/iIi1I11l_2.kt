package com.umeng.analytics.pro

import android.animation.TypeEvaluator
import android.widget.TextView

/**
 * The app's small formatting helpers: format-into-TextView, typed evaluator steps and number
 * conversion.
 */
object iIi1I11l_2 {
    /** Formats the first [count] arguments into [format] and shows the result in [textView]. */
    @JvmStatic
    fun ll11i1Ii(args: Array<out Any?>, count: Int, format: String, textView: TextView) {
        // copyOf pads with nulls when count exceeds the array size and drops the extra arguments
        // when it is smaller; String.format uses the default locale.
        textView.text = String.format(format, *args.copyOf(count))
    }

    /** One float evaluator step from [start] to [end] at [fraction]; [name] labels a null result. */
    @JvmStatic
    fun l1lIllIl(start: Float, evaluator: TypeEvaluator<Number>, fraction: Float, end: Float, name: String): Float {
        // checkNotNull throws IllegalStateException with [name] as its message when the evaluator
        // returns null.
        val value = checkNotNull(evaluator.evaluate(fraction, start, end)) { name }
        return value.toFloat()
    }

    /** One int evaluator step from [start] to [end] at [fraction]; [name] labels a null result. */
    @JvmStatic
    fun i1i11I1I(start: Int, evaluator: TypeEvaluator<Int>, fraction: Float, end: Int, name: String): Int {
        return checkNotNull(evaluator.evaluate(fraction, start, end)) { name }
    }

    /** Converts a number to the float value the animation lambdas work with. */
    @JvmStatic
    fun lllii1i1(value: Number): Any? = value.toFloat()
}
