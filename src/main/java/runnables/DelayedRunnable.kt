package runnables

import android.widget.TextView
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
        // Every kind other than 4 takes the UserFragment branch.
        when (kind) {
            4 -> {
                val fragment = target as PhoneVerifyFragment
                // This tick only shows the count; the reset below runs only once showTick reports
                // the count as finished.
                if (showTick(fragment.binding.phoneLabel, fragment.countdownSeconds)) {
                    // 60 is the starting count for the next countdown.
                    fragment.countdownSeconds = 60
                    // Cancelling before the fields are dropped means no further tick is posted
                    // from the old task or timer.
                    fragment.countdownTask?.cancel()
                    fragment.countdownTimer?.cancel()
                    fragment.countdownTask = null
                    fragment.countdownTimer = null
                }
            }
            else -> {
                val fragment = target as UserFragment
                // The label step tolerates a null guest2Binding; the counter and timers are reset even then.
                if (showTick(fragment.guest2Binding?.titleText, fragment.countdownSeconds)) {
                    fragment.countdownSeconds = 60
                    fragment.countdownTask?.cancel()
                    fragment.countdownTimer?.cancel()
                    fragment.countdownTask = null
                    fragment.countdownTimer = null
                }
            }
        }
    }

    /**
     * Shows [seconds] on the code button [label]. Any count at or below zero counts as finished: the label is
     * re-enabled and restyled, and the answer is true, so that the caller puts the counter back to 60 and cancels and
     * drops both task and timer, and a new countdown can start.
     */
    private fun showTick(label: TextView?, seconds: Int): Boolean {
        // A count at zero or below is treated as finished, including a late tick.
        if (seconds <= 0) {
            label?.isEnabled = true
            label?.text = getLocalizedString(R.string.get_code_again)
            label?.setTextColor(-8492844)
            return true
        }
        // For example, 42 puts 42 into the format. A null label shows nothing, and the countdown
        // still counts as running.
        label?.text = String.format(getLocalizedString(R.string.verify_code_countdown_format), seconds)
        return false
    }
}
