/*
 * Writes value under a long-typed preference key; value must be a non-null Long, or the cast
 * throws.
 */
package app.util2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class LongPreferenceSaver(private val keyName:String , private val value: Any?) {
    fun save(preferences: MutablePreferences){
        preferences[longPreferencesKey(keyName)] = value as Long
    }

}
