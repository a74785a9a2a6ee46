package app.ui.handlers

import com.telbevo.remember.ui.fragment.UserFragment

/** After a user-info refresh: the delayed spin (UserFragmentClickHandler 19). */
class UserFragmentUpdateJob(private val fragment: UserFragment) {
    /**
     * Suspends the caller's coroutine until the delayed action is done.
     */
    suspend fun run() {
        userFragmentDelayedAction(fragment)
    }
}
