package splash

import app.ui.handlers.SwitchRunnable
import com.telbevo.remember.ui.activity.SplashActivity

/**
 * Receives the app config loaded by the splash ("app_base_config"). Kind 1 goes on with the splash:
 * SwitchRunnable case 1 waits briefly for the ad SDK and then tries the splash ad, or goes to the
 * main screen.
 */
class ConfigLoadCallback(private val activity: SplashActivity, private val kind: Int) : (HashMap<*, *>) -> Unit {
    override fun invoke(config: HashMap<*, *>) {
        when (kind) {
            // The work runs on a new thread because SwitchRunnable waits. Kinds other than 1 do
            // nothing with the config.
            1 -> Thread(SwitchRunnable(activity, 1)).start()
        }
    }
}
