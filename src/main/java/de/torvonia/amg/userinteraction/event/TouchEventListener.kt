package de.torvonia.amg.userinteraction.event

import android.view.MotionEvent

/**
 * Receives the touch events that [TouchEventDispatcher] forwards.
 */
abstract class TouchEventListener {
    abstract fun onTouch(event: MotionEvent?)
}
