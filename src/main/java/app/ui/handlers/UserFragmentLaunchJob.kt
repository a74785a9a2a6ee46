package app.ui.handlers

import com.telbevo.remember.ui.fragment.UserFragment

/** After sign-in: the delayed membership check (UserFragmentClickHandler 17). */
class UserFragmentLaunchJob(private val fragment: UserFragment) {
    /**
     * Suspends the caller's coroutine until the delayed loader is done.
     */
    suspend fun run() {
        UserFragmentDelayedLoader(fragment).load()
    }
}
