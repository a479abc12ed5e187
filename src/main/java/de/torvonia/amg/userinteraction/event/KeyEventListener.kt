package de.torvonia.amg.userinteraction.event

import android.view.KeyEvent

/**
 * Receives the key events that [KeyEventDispatcher] forwards.
 */
abstract class KeyEventListener {
    abstract fun onKey(event: KeyEvent?)
}
