package app.util2

import android.content.Context

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.first

import kotlin.jvm.internal.Ref

internal suspend fun loadPreferenceFromStore(
    context: Context,
    result: Ref.ObjectRef<Any?>,
    key: Preferences.Key<*>,
) {
    // The first emission holds the stored values; collecting the whole flow would never end, as
    // DataStore keeps it open.
    result.element = context.dataStore.data.first()[key]
}
