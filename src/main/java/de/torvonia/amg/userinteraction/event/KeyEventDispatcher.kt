package de.torvonia.amg.userinteraction.event

import android.view.KeyEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Forwards every key event of the app's windows to the registered listeners.
 */
object KeyEventDispatcher {
    private val listeners = CopyOnWriteArrayList<KeyEventListener>()

    fun register(listener: KeyEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun dispatch(event: KeyEvent?) {
        listeners.forEach { it.onKey(event) }
    }
}
