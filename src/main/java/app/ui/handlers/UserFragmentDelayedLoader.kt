package app.ui.handlers

import app.util2.checkFeedbackUnread
import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.delay

class UserFragmentDelayedLoader(private val fragment: UserFragment) {

    suspend fun load() {
        // Waits one second first. Cancelling the coroutine during the wait skips the check.
        delay(1000)

        checkFeedbackUnread(UserFragmentClickHandler(fragment, 17))
    }
}
