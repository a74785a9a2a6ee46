/*
 * Writes value under key as a Double when called with MutablePreferences inside a DataStore edit;
 * a null or non-Double value makes the cast throw.
 */
package app.util2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

class DoublePreferenceWriter(val key:String,val value:Any?):
    suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(mutablePreferences:  MutablePreferences){
        mutablePreferences[doublePreferencesKey(key)] = value as Double
    }

}
