package app.ui.handlers

import app.util2.postToMain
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
    postToMain(UserFragmentClickHandler(fragment, 19))
}
