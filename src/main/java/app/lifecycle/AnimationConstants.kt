package app.lifecycle

import android.animation.FloatEvaluator
import android.animation.IntEvaluator

/** Shared, stateless evaluators for animation update listeners. */
object AnimationConstants {
    @JvmField
    val floatEvaluator = FloatEvaluator()

    @JvmField
    val intEvaluator = IntEvaluator()

    /**
     * The same instance as floatEvaluator, not a third evaluator.
     */
    @JvmField
    val evaluator = floatEvaluator
}
