/*
 * Waits one second in the calling coroutine, then posts UserFragmentAction with the fragment and
 * 18 to the main thread's queue.
 */
package app.ui.handlers

import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.delay
import android.os.Handler
import android.os.Looper

class UserFragmentDelayTask(fragment: UserFragment) {

    private val fragment: UserFragment

    init {
        this.fragment = fragment
    }

    suspend fun run() {
        delay(1000)
        Handler(Looper.getMainLooper()).post(UserFragmentAction(fragment, 18))
    }
}
