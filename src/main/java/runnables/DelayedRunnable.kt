package runnables

import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import com.telbevo.remember.ui.fragment.UserFragment

/**
 * One tick of the verification-code countdown, posted to the main thread by CountdownTimerTask
 * (kinds 4 and 5 of UiTask). Kind 4 acts on a PhoneVerifyFragment, kind 5 on a UserFragment
 * (its sign-in panel); a mismatch throws ClassCastException.
 */
class DelayedRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            4 -> {
                val fragment = target as PhoneVerifyFragment
                // Any count at or below zero counts as finished. The label is re-enabled and
                // restyled, the counter goes back to 60, and both task and timer are cancelled and
                // dropped so a new countdown can start. Otherwise the label shows the remaining
                // count.
                if (fragment.countdownSeconds <= 0) {
                    fragment.binding.phoneLabel.isEnabled = true
                    fragment.binding.phoneLabel.text = getLocalizedString(R.string.get_code_again)
                    fragment.binding.phoneLabel.setTextColor(-8492844)
                    fragment.countdownSeconds = 60
                    fragment.countdownTask?.cancel()
                    fragment.countdownTimer?.cancel()
                    fragment.countdownTask = null
                    fragment.countdownTimer = null
                } else {
                    fragment.binding.phoneLabel.text = String.format(
                        getLocalizedString(R.string.verify_code_countdown_format),
                        fragment.countdownSeconds
                    )
                }
            }
            else -> {
                val fragment = target as UserFragment
                if (fragment.countdownSeconds <= 0) {
                    // Each view step tolerates a null guest2Binding, and the counter and timers
                    // are reset even then.
                    fragment.guest2Binding?.titleText?.isEnabled = true
                    fragment.guest2Binding?.titleText?.text = getLocalizedString(R.string.get_code_again)
                    fragment.guest2Binding?.titleText?.setTextColor(-8492844)
                    fragment.countdownSeconds = 60
                    fragment.countdownTask?.cancel()
                    fragment.countdownTimer?.cancel()
                    fragment.countdownTask = null
                    fragment.countdownTimer = null
                } else {
                    fragment.guest2Binding?.titleText?.text = String.format(
                        getLocalizedString(R.string.verify_code_countdown_format),
                        fragment.countdownSeconds
                    )
                }
            }
        }
    }
}
