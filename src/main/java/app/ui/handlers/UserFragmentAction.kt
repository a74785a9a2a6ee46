/*
 * Runs one of three UserFragment tasks, chosen by kind. Kind 0 fades in the root of the user info
 * binding, if one exists. Kind 1 runs UserFragmentLaunchJob, and any other kind runs
 * UserFragmentUpdateJob, each in a new MainScope coroutine.
 */
package app.ui.handlers

import app.util2.fadeIn
import com.telbevo.remember.ui.fragment.UserFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UserFragmentAction(
    private val fragment: UserFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = fragment.userInfoBinding ?: return
                binding.root?.let { view ->
                    view.fadeIn(200)
                }
            }
            1 -> {
                MainScope().launch {
                    UserFragmentLaunchJob(fragment).run()
                }
            }
            else -> {
                MainScope().launch {
                    UserFragmentUpdateJob(fragment).run()
                }
            }
        }
    }
}
