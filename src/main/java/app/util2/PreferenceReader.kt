package app.util2

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref

/**
 * A predicate that copies the key's value, or null if absent, into the shared ref.
 */
class PreferenceReader(val value: Ref.ObjectRef<Any?>, val key: Preferences.Key<*>):
    suspend (Preferences) -> Boolean {

    // Stores the key's current value and always reports a match
    override suspend fun invoke(preferences: Preferences):Boolean {
        value.element = preferences[key]
        return true
    }

}
