package splash

import android.content.Intent
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Keeps the splash up until one second has passed since it opened ([elapsed] ms have already
 * passed), then opens MainActivity and closes the splash.
 */
class MainWaitCoroutine(
    private val elapsed: Long,
    private val activity: SplashActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, elapsed 300 waits 700 ms. With elapsed at 1000 or more, delay returns at
        // once.
        delay(1000L - elapsed)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
