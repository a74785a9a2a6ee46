/*
 * Suspends a producer coroutine until its channel closes or the coroutine is cancelled, then runs
 * a cleanup block; the close callback resumes the suspended continuation through
 * ViewActionHandler.
 */
package app.image2

import app.collections.ViewActionHandler
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

object AwaitCloseHelper {
    public suspend fun awaitClose2(scope: ProducerScope<*>, block: () -> Unit) {
        val context = coroutineContext
        if (context[Job] !== scope) {
            IllegalStateException("awaitClose() can only be invoked from the producer context").also {
                throw it
            }
        }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                scope.invokeOnClose { ViewActionHandler(continuation, 17).invoke(it) }
            }
        } finally {
            // Runs in finally, so cleanup happens both on close and on cancellation.
            block.invoke()
        }
    }
}
