package splash

import android.view.Gravity
import com.obvinex.keyboardheight.HeightProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Shows the keyboard height popup over MainActivity once its window is attached (checked every 50
 * ms for up to 5 s).
 */
class KeyboardHeightObserver(
    private val provider: HeightProvider,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val decorView = provider.activity.window.decorView
        var waited = 0
        // The window token is checked at most 100 times, 50 ms apart, for about 5 s in all.
        while (decorView.windowToken == null && waited < 5000) {
            delay(50L)
            waited += 50
        }
        // This is checked again because the wait can end without a token. Showing a popup with no
        // token would throw BadTokenException, and the popup is skipped if it is already showing
        // or the activity is finishing.
        if (decorView.windowToken != null && !provider.isShowing && !provider.activity.isFinishing) {
            provider.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }
}
