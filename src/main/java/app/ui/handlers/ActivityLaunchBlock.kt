/*
 * Suspends for three seconds, then dismisses the fragment's loading dialog for the activity if one
 * exists.
 */
package app.ui.handlers

import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.delay

suspend fun ActivityLaunchBlock(fragment: UserFragment, activity: BaseActivity<*>) {
    delay(3000)
    fragment.getLoadingDialog(activity)?.dismiss2()
}
