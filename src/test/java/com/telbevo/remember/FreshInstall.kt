package com.telbevo.remember

import androidx.datastore.preferences.core.edit
import app.util2.dataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * Starts a test from a fresh install: the app's preference store is a DataStore kept once per process, so under
 * Robolectric it outlives each test's application and would still hold the consent and sign-in of earlier tests.
 */
fun freshInstall() {
    runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
}
