/*
 * Handles two buttons on the phone verification screen, chosen by clickType.
 */
package app.ui.handlers

import com.telbevo.remember.databinding.PhoneVerifyFragmentBinding
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment

/**
 * 手机验证点击Lambda
 */
class PhoneVerifyClickLambda(
    private val fragment: PhoneVerifyFragment,
    private val clickType: Int
) : (Any?) -> Unit {
    override operator fun invoke(information: Any?) {
        when (clickType) {
            0 -> {
                // Type 0 goes back through the host activity and does nothing if there is none.
                // Any other type clears the phone number field.
                fragment.baseActivity()?.onBackPressed()
            }
            else -> {
                val binding = fragment.getBinding() as PhoneVerifyFragmentBinding
                binding.phoneInput.setText("")
            }
        }
    }
}

/** The screen's host activity. */
private fun PhoneVerifyFragment.baseActivity() = baseActivity
