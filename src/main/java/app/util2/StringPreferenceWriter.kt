/*
 * Stores value as a String under key in the given preferences. Value must be a non-null String, or
 * the cast throws.
 */
package app.util2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StringPreferenceWriter(
    private val key: String,
    private val value: Any?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey(key)] = value as String
    }
}
