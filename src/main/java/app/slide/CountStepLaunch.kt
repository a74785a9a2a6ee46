package app.slide

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The hold-to-repeat step that raises the count: AdjustCountContinuation adds one through adjustBy. */
typealias ReverseAdjustCountCoroutine = AdjustCountContinuation

/**
 * Launches one of StockpileSlideView's count steps (written as Java continuation classes, which a
 * Kotlin suspend block type cannot take) in the scope: the step runs once with that scope.
 */
fun CoroutineLauncher.launch(scope: CoroutineScope, block: AdjustCountCoroutine): Job =
    launch(scope) { block.invoke(this, null) }

/**
 * This overload does the same for the raising step: it is given the launched scope and a null
 * completion.
 */
fun CoroutineLauncher.launch(scope: CoroutineScope, block: AdjustCountContinuation): Job =
    launch(scope) { block.invoke(this, null) }
