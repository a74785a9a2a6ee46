/*
 * Waits 300 ms, then starts the user fragment's spin animation; if the coroutine is cancelled
 * during the delay, the animation never starts.
 */
package app.ui.handlers

import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SpinAnimationDelay(private val fragment: UserFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p0: CoroutineScope) {
        delay(300L)
        UserFragment.startSpinAnimation(fragment)
    }
}
