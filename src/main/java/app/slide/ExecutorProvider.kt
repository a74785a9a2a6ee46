/*
 * Function objects that build a value chosen by their key. Keys 0 and 1 create a new single-thread
 * executor on every call, key 3 creates a new coroutine scope on the default dispatcher, and keys
 * 2, 4 and any other key return Unit.
 */
package app.slide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.Executors
import kotlin.jvm.internal.Lambda

class ExecutorProvider(arity: Int, val key: Int) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        // 定义 Singleton 实例
        @JvmField
        val DEFAULT_EXECUTOR = ExecutorProvider(0, 0)

        @JvmField
        val IO_EXECUTOR = ExecutorProvider(0, 1)

        @JvmField
        val MAIN_EXECUTOR = ExecutorProvider(0, 2)

        @JvmField
        val CPU_EXECUTOR = ExecutorProvider(0, 3)

        @JvmField
        val FALLBACK_EXECUTOR = ExecutorProvider(0, 4)
    }

    override fun invoke(): Any? {
        // Each call makes a fresh object, so a caller must keep the result to reuse the same
        // executor or scope.
        return when (key) {
            0 -> Executors.newSingleThreadExecutor()
            1 -> Executors.newSingleThreadExecutor()
            2 -> Unit
            3 -> CoroutineScope(Dispatchers.Default)
            else -> Unit
        }
    }
}
