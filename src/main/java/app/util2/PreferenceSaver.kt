/*
 * Saves one value into the context's preferences DataStore, picking a writer by the value's
 * runtime type, and returns the Preferences that edit produces.
 */
package app.util2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

 class PreferenceSaver(val value:Any?, val context: Context, val key:String) {

   suspend fun save(): Preferences{
        // Only String, Boolean, Int, Long and Double are handled; a null or a Float reaches else
        // and throws IllegalArgumentException.
        return when(value){
            is String -> context.dataStore.edit(StringPreferenceWriter(key,value))
            is Boolean -> {
                context.dataStore.edit(BooleanPreferenceWriter(key,value))
            }
            is Int -> {
                context.dataStore.edit { it.IntPreferenceWriter(key, value) }
            }
            is Long -> {
                context.dataStore.edit { LongPreferenceSaver(key, value).save(it) }
            }
            is Double -> {
                context.dataStore.edit(DoublePreferenceWriter( key,value))
            }
            else -> throw IllegalArgumentException("Not support data type!")
        }
    }

}
