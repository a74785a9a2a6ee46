/*
 * Reads one PhoneVerifyFragment argument as Any. Kind 0 gives the `"with_token"` string, with ""
 * when it is missing. Any other kind gives the `"verifyType"` int.
 */
package app.ui.handlers

import com.telbevo.remember.ui.fragment.PhoneVerifyFragment

class PhoneVerifyArgsProvider(private val fragment: PhoneVerifyFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.arguments?.getString("with_token", "") ?: ""
            }

            else -> {
                // A Bundle without the key returns 0, so -1 means only that the fragment has no
                // arguments.
                fragment.arguments?.getInt("verifyType") ?: -1
            }
        }
    }
}
