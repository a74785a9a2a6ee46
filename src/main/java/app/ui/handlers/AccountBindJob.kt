package app.ui.handlers

import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.fragment.UserInfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Starts the QQ authorisation for binding with the listener set on the activity; the loading
 * dialog closes after three seconds, as on the sign-in path.
 */
class AccountBindJob(private val fragment: UserInfoFragment, private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.login2(activity.loginListener)
        // The dialog closes after a fixed 3 s whether or not the authorisation has finished; if
        // the scope is cancelled, the dismiss is skipped.
        delay(3000)
        // If there is no dialog, nothing is dismissed.
        fragment.getLoadingDialog(activity)?.dismiss2()
    }
}
