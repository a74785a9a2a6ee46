/*
 * Keeps values in a Preferences DataStore named fortune_local_preference, with a map on the
 * application instance as a cache in front of it. saveToPreferences blocks the calling thread
 * until PreferenceSaver finishes and then caches the value. loadPreference answers from the cache
 * when the key is there; otherwise it blocks on loadPreferenceFromStore and caches what it read.
 */
package app.util2

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import app.coroutines.CoroutineLauncher
import com.telbevo.remember.app.RememberApplication as AppContext

import kotlin.jvm.internal.Ref

private val dataStoreDelegate = preferencesDataStore(name = "fortune_local_preference")
val Context.dataStore: DataStore<Preferences> by dataStoreDelegate

fun saveToPreferences(context: Context, key: String, value: Any?) {
    CoroutineLauncher.runBlocking { PreferenceSaver(value, context, key).save() }
    // A null value is handed to the store first, and only then does this cast throw.
    AppContext.instance.cache[key] = value as Any
}

fun loadPreference(context: Context, key: String, defaultValue: Any): Any {
    val cachedValue = AppContext.instance.cache[key]
    if (cachedValue == null) {
        // The default value's runtime type picks the key type; a default of 0 gives
        // intPreferencesKey(key), while a Float default throws.
        val fortuneKey = when (defaultValue) {
            is String -> stringPreferencesKey(key)
            is Boolean -> booleanPreferencesKey(key)
            is Int -> intPreferencesKey(key)
            is Long -> longPreferencesKey(key)
            is Double -> doublePreferencesKey(key)
            else -> throw IllegalArgumentException("Not support data type!")
        }
        val result = Ref.ObjectRef<Any?>()
        CoroutineLauncher.runBlocking { loadPreferenceFromStore(context, result, fortuneKey) }
        // A key never stored reads as null, so the default is returned and cached, and later calls
        // skip the store even though nothing was written.
        val finalValue = result.element ?: defaultValue
        AppContext.instance.cache[key] = finalValue
        return finalValue
    } else {
        return cachedValue
    }
}
