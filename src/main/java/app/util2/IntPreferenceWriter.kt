/*
 * Writes value under an Int key named prefKey in a DataStore edit; non-Int values throw.
 */
package app.util2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun MutablePreferences.IntPreferenceWriter(
    prefKey: String,
    value: Any?
) {
    this[intPreferencesKey(prefKey)] = value as Int
}
