/*
 * Stores the most recently resumed BaseActivity on the application by listening to activity
 * lifecycle callbacks; every other callback is empty.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.ui.base.BaseActivity

class ActivityTracker(val app: RememberApplication) : Application.ActivityLifecycleCallbacks {

    @Override
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    @Override
    override fun onActivityStarted(activity: Activity) {
    }

    @Override
    override fun onActivityResumed(activity: Activity) {
        // Activities that do not extend BaseActivity leave the stored value alone. currentActivity
        // therefore keeps the last resumed BaseActivity while another activity is in front, and
        // nothing here clears it on pause or destroy.
        if (activity is BaseActivity<*>) {
            this.app.currentActivity = activity
        }
    }

    @Override
    override fun onActivityPaused(activity: Activity) {
    }

    @Override
    override fun onActivityStopped(activity: Activity) {
    }

    @Override
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    @Override
    override fun onActivityDestroyed(activity: Activity) {
    }
}
