package app.slide

import com.telbevo.remember.databinding.ModifyOpenRecordSlideViewBinding
import kotlinx.coroutines.delay

/**
 * Coroutine task: after 200 ms, enables the three edit fields of the dialog's binding again.
 */
class DelayedButtonEnabler(private val dialog: ModifyOpenRecordDialog) {
    suspend fun enableButtons() {
        // Delay is cancellable, so if the coroutine is cancelled during the wait, the fields stay
        // disabled.
        delay(200L)
        val binding = dialog.binding as ModifyOpenRecordSlideViewBinding
        binding.updateOpenRecordSlideViewEditText1.isEnabled = true
        binding.updateOpenRecordSlideViewEditText2.isEnabled = true
        binding.updateOpenRecordSlideViewEditText3.isEnabled = true
    }
}
