package app.coroutine

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs block on the app's main-thread scope (CoroutineLauncher.scope()). */
fun launchOnMainThread(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(CoroutineLauncher.scope(), block)
