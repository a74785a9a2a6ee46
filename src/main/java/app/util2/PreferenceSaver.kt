package app.util2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

 class PreferenceSaver(val value:Any?, val context: Context, val key:String) {

   suspend fun save(): Preferences{
        // Only String, Boolean, Int, Long and Double are stored. Any other type, including null,
        // throws. Returns the preferences after the edit.
        return when(value){
            is String -> dataStore(context).edit(StringPreferenceWriter(key,value))
            is Boolean -> {
                dataStore(context) .edit(BooleanPreferenceWriter(key,value))
            }
            is Int -> {
                dataStore(context) .edit(IntPreferenceWriter( key,value))
            }
            is Long -> {
                dataStore(context) .edit(LongPreferenceSaver( key,value))
            }
            is Double -> {
                dataStore(context) .edit(DoublePreferenceWriter( key,value))
            }
            else -> throw IllegalArgumentException("Not support data type!")
        }
    }

}
