package io.gallero.sdk.ui.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The camera's own lifecycle, started and stopped by the camera container instead of the
 * activity: created at once, started by startLifecycle and stopped by stopLifecycle.
 */
class CustomCameraLifecycleOwner : LifecycleOwner {

    private val registry = LifecycleRegistry(this).apply {
        currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = registry

    fun startLifecycle() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun stopLifecycle() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
