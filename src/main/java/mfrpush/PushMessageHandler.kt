package mfrpush

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import org.json.JSONObject

/**
 * Opens a push message that a vendor channel delivered to MfrMessageActivity. The vendor hands the
 * message over as JSON in the "body" extra, in the push service's shape:
 * {"body": {"after_open": "go_app" | "go_url" | "go_activity", "url": ..., "activity": ...}, "extra": {...}}.
 * go_url opens the url (the app's own scheme reaches MainActivity), go_activity the named exported activity,
 * anything else the app's launcher; the "extra" pairs travel as intent extras.
 */
class PushMessageHandler {
    /**
     * Set by onCreate; until then onNewIntent does nothing.
     */
    private var activity: Activity? = null

    fun onCreate(activity: Activity, intent: Intent?) {
        this.activity = activity
        onNewIntent(intent)
    }

    fun onNewIntent(intent: Intent?) {
        val activity = activity ?: return
        val raw = intent?.getStringExtra("body")
        // Unparsable or blank JSON is treated as no message, so the launcher is opened.
        val message = try {
            if (raw.isNullOrBlank()) null else JSONObject(raw)
        } catch (e: Exception) {
            null
        }
        val body = message?.optJSONObject("body")
        val target = when (body?.optString("after_open")) {
            "go_url" -> body.optString("url").takeIf { it.isNotBlank() }?.let {
                Intent(Intent.ACTION_VIEW, Uri.parse(it))
            }
            "go_activity" -> body.optString("activity").takeIf { it.isNotBlank() }?.let {
                ComponentName(activity.packageName, it)
            }?.takeIf { isExported(activity, it) }?.let {
                Intent().setComponent(it)
            }
            else -> null
        } ?: activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        // Null when the package has no launcher activity; then nothing is started.
        if (target != null) {
            message?.optJSONObject("extra")?.let { extra ->
                extra.keys().forEach { key -> target.putExtra(key, extra.optString(key)) }
            }
            // Sets the target to launch with FLAG_ACTIVITY_NEW_TASK, since this activity closes
            // right after starting it.
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                activity.startActivity(target)
            } catch (e: Exception) {
                // No activity answers the url or name: the message only closes.
            }
        }
        // Closes whether or not anything was started.
        activity.finish()
    }

    private fun isExported(activity: Activity, component: ComponentName): Boolean = try {
        activity.packageManager.getActivityInfo(component, 0).exported
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
