package app.ui.handlers

import android.os.Handler
import android.os.Looper
import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.delay

/**
 * Waits one second, then posts a [UserFragmentClickHandler] for the fragment to the main thread.
 *
 * @param fragment the UserFragment.
 */
suspend fun userFragmentDelayedAction(fragment: UserFragment) {
    // Suspends rather than blocks, so the caller's thread stays free meanwhile.
    delay(1_000L)
    Handler(Looper.getMainLooper()).post { UserFragmentClickHandler(fragment, 19).invoke(true) }
}
