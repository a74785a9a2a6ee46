package util

import android.content.Context
import app.util2.PreferenceUtils

/** Writes one value to the app's preferences (the store PreferenceUtils reads). */
object Prefs {
    /**
     * Static, so Java callers write Prefs.put without going through INSTANCE.
     */
    @JvmStatic
    fun put(context: Context, key: String, value: Any?) = PreferenceUtils.saveToPreferences(context, key, value)
}
