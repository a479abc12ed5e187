package de.torvonia.amg.userinteraction.event

import android.view.MotionEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Forwards every touch event of the app's windows to the registered listeners.
 */
object TouchEventDispatcher {
    private val listeners = CopyOnWriteArrayList<TouchEventListener>()

    fun register(listener: TouchEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun dispatch(event: MotionEvent?) {
        listeners.forEach { it.onTouch(event) }
    }
}
