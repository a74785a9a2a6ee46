package app.util2

import android.content.Context
import com.telbevo.remember.app.RememberApplication

/** Static access (PreferenceUtils.x(...) from Kotlin and Java) to the functions of PreferenceUtils.kt. */
object PreferenceUtils {
    /**
     * A null context falls back to the application, whose instance is set only in
     * RememberApplication.onCreate.
     */
    @JvmStatic
    fun loadPreference(context: Context?, key: String, defaultValue: Any): Any =
        app.util2.loadPreference(context ?: RememberApplication.instance, key, defaultValue)

    @JvmStatic
    fun saveToPreferences(context: Context?, key: String, value: Any?) =
        app.util2.saveToPreferences(context ?: RememberApplication.instance, key, value)
}
