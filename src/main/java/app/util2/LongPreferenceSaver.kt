package app.util2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

class LongPreferenceSaver(private val keyName:String , private val value: Any?) {
    fun save(preferences: MutablePreferences){
        // Throws if the value is null or not a Long.
        preferences[PreferencesKeys.longKey(keyName)] = value as Long
    }

}
