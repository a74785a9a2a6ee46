package app.util2

import android.content.Context

import androidx.datastore.preferences.core.Preferences

import kotlin.jvm.internal.Ref

internal suspend fun loadPreferenceFromStore(
    context: Context,
    result: Ref.ObjectRef<Any?>,
    key: Preferences.Key<*>,
) {
    // LoadPreferenceJob receives each emission and stores the value for key into result.
    context.dataStore.data.collect(LoadPreferenceJob(result, key))
}
