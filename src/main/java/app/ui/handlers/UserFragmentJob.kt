/*
 * The class is a suspend function type, so it can be launched as a coroutine body. The launch
 * scope passes straight to SpinAnimationDelay.
 */
package app.ui.handlers

import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.CoroutineScope

/** Starts the spin after SpinAnimationDelay's wait. */
class UserFragmentJob(private val fragment: UserFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SpinAnimationDelay(fragment).invoke(scope)
    }
}
