/*
 * Waits 100 ms, then fades the form's root view to full opacity over 200 ms with the standard
 * interpolator; it only shows if the alpha starts below 1.
 */
package app.ui.handlers

import anim.AnimationInterpolators
import com.telbevo.remember.ui.fragment.AddObjFragment
import kotlinx.coroutines.delay

class AddObjFadeInCoroutine(val fragment: AddObjFragment) {

    suspend fun fadeIn() {
        delay(100)
        fragment.binding.rootView.animate().apply {
            alpha(1f)
            duration = 200
            interpolator = AnimationInterpolators.standard
            start()
        }
    }
}
