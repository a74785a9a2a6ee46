package app.slide

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A step written as a continuation: create makes a fresh copy for a completion, invokeSuspend runs
 * the step's body. Resuming runs the body with the value it was resumed with.
 */
abstract class BaseCoroutineScope(private val arity: Int, private val completion: Continuation<*>?) : Continuation<Any?> {

    /**
     * Without a completion, the step runs in the empty context.
     */
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: Continuation<*>?): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // getOrNull turns a failure into null, so the body cannot tell a failure from a null
        // value.
        invokeSuspend(result.getOrNull())
    }
}

/** Runs a step with a receiver and a completion. */
interface ResultListener {
    fun invoke(scope: Any?, completion: Any?): Any?
}
