/*
 * Runs as a coroutine body: it looks up MainActivity's UserFragment and calls
 * UserFragmentClickHandler case 6 on it, with no argument.
 */
package splash

import app.ui.handlers.UserFragmentClickHandler
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After MainActivity switched to the user tab, opens the feedback row there (UserFragment's row 6). */
class FeedbackFlowOpener(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The pending tab switch is flushed first, so that a UserFragment just added is already in
        // the fragment list.
        activity.supportFragmentManager.executePendingTransactions()
        val userFragment = activity.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull() ?: return
        UserFragmentClickHandler(userFragment, 6).invoke(null)
    }
}
