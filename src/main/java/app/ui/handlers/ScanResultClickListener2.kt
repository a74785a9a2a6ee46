/*
 * Shows or hides the top layout of the scan result screen on click. Two instances share one
 * BooleanRef as the shown flag, and constructor parameter order picks the mode. Ref-first gives
 * the show mode and fragment-first the hide mode. Both fades last 100 ms.
 */
package app.ui.handlers

import android.view.View
import app.image2.StatusBarUtils
import app.refresh.ResultAnimationListener
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.ScanResultFragmentBinding
import com.telbevo.remember.ui.fragment.ScanResultFragment
import kotlin.jvm.internal.Ref

class ScanResultClickListener2 : View.OnClickListener {

    private val fragment: ScanResultFragment
    private val initialized: Ref.BooleanRef
    private val type: Int

    constructor(fragment: ScanResultFragment, initialized: Ref.BooleanRef) {
        this.fragment = fragment
        this.initialized = initialized
        this.type = 1
    }

    constructor(initialized: Ref.BooleanRef, fragment: ScanResultFragment) {
        this.initialized = initialized
        this.fragment = fragment
        this.type = 0
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Show mode ignores clicks while the flag is set, so repeated taps do not restart
                // the fade.
                if (initialized.element) {
                    return
                }
                // The flag is false at this point, so this sets it to true.
                initialized.element = !initialized.element
                // ResultAnimationListener with mode 3 is passed as the listener of the fade-in.
                ViewUtils2.fadeIn(
                    (fragment.binding as ScanResultFragmentBinding).topLayout,
                    100L,
                    ResultAnimationListener(fragment, 3),
                    6
                )
            }
            else -> {
                val activity = fragment.baseActivity
                // The keyboard is hidden only when the fragment has an activity.
                activity?.let { StatusBarUtils.hideKeyboard(it, it.window) }
                ViewUtils2.fadeOut(
                    (fragment.binding as ScanResultFragmentBinding).topLayout,
                    100L,
                    null,
                    6
                )
                // The flag is cleared at once, not when the fade ends, so a show click during the
                // fade-out is accepted.
                initialized.element = false
            }
        }
    }
}
