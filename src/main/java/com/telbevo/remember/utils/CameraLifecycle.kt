package com.telbevo.remember.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle CameraX binds its use cases to: it follows the host's lifecycle, and can in
 * addition be paused and resumed on its own (the camera runs only while the panel shows it). It
 * ends for good when the host is destroyed or when it is destroyed here.
 */
class CameraLifecycle(private val hostLifecycle: Lifecycle) : LifecycleOwner {

    private val registry = LifecycleRegistry(this)
    private var paused = false

    /**
     * Every host event re-derives the state from the host state and the pause flag.
     */
    private val observer = LifecycleEventObserver { _, _ -> sync() }

    init {
        hostLifecycle.addObserver(observer)
        sync()
    }

    override val lifecycle: Lifecycle
        get() = registry

    fun resume() {
        paused = false
        sync()
    }

    fun pause() {
        paused = true
        sync()
    }

    fun destroy() {
        hostLifecycle.removeObserver(observer)
        // A registry still at INITIALIZED stays there, as LifecycleRegistry does not allow
        // INITIALIZED to go straight to DESTROYED.
        if (registry.currentState != Lifecycle.State.INITIALIZED) {
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }

    private fun sync() {
        // DESTROYED is final here: after it, host events, resume() and pause() change nothing.
        if (registry.currentState == Lifecycle.State.DESTROYED) return
        val host = hostLifecycle.currentState
        registry.currentState = when {
            // Same rule as destroy(): an owner that never left INITIALIZED stays there when the
            // host ends.
            host == Lifecycle.State.DESTROYED ->
                if (registry.currentState == Lifecycle.State.INITIALIZED) Lifecycle.State.INITIALIZED else Lifecycle.State.DESTROYED
            // Paused while the host is started or resumed means CREATED, which stops the camera;
            // below STARTED the host's own state already counts.
            paused && host.isAtLeast(Lifecycle.State.STARTED) -> Lifecycle.State.CREATED
            else -> host
        }
    }
}
