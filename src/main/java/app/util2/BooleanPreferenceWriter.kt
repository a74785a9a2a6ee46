/*
 * Stores value as a Boolean under key in the given preferences. Value must be a non-null Boolean,
 * or the cast throws.
 */
package app.util2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BooleanPreferenceWriter(
    private val key: String,
    private val value: Any?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey(key)] = value as Boolean
    }
}
