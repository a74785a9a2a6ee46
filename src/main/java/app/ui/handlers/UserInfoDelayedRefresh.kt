package app.ui.handlers

import android.content.Context
import com.telbevo.remember.ui.fragment.UserInfoFragment
import kotlinx.coroutines.delay

/**
 * Dismisses the fragment's loading dialog after three seconds.
 *
 * @param fragment the UserInfoFragment.
 */
suspend fun userInfoDelayedRefresh(fragment: UserInfoFragment, context: Context) {
    // Fixed three-second wait, tied to no request finishing.
    delay(3_000L)
    fragment.getLoadingDialog(context)?.dismiss2()
}
