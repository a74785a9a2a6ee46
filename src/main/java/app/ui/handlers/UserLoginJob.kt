package app.ui.handlers

import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the QQ sign-in with the listener set on the activity, then closes the loading dialog
 * after the wait in ActivityLaunchBlock.
 */
class UserLoginJob(private val fragment: UserFragment, private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sign-in is started before ActivityLaunchBlock, so the loading dialog closes only after
        // login2 has been called.
        activity.login2(activity.loginListener)
        ActivityLaunchBlock(fragment, activity)
    }
}
