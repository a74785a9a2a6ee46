package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Static access to kotlinx.coroutines for Kotlin and Java callers. A trailing defaultsMask, where
 * callers pass one, only says which arguments are defaults.
 */
object CoroutineLauncher {
    /**
     * MainScope uses a SupervisorJob on the main dispatcher, so one failed launch does not cancel
     * the others.
     */
    private val mainScope: CoroutineScope = MainScope()

    /** The app-wide scope on the main thread. */
    @JvmStatic
    fun scope(): CoroutineScope = mainScope

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(EmptyCoroutineContext, block = block)

    /**
     * defaultsMask is not read; a null context launches with no extra context.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaultsMask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /**
     * Blocks the calling thread until block finishes.
     */
    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(EmptyCoroutineContext, block)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
