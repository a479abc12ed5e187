package app.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import de.torvonia.amg.userinteraction.event.TouchEventDispatcher

/**
 * This View.OnTouchListener acts as a wrapper to another View.OnTouchListener
 * whose touch events are also forwarded to the [TouchEventDispatcher]
 */
class TouchListenerWrapper(private val delegate: View.OnTouchListener?) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The dispatcher sees every event, even with a null delegate. Without a delegate the
        // result is false, so the touch is not consumed.
        TouchEventDispatcher.dispatch(event)
        return delegate?.onTouch(v, event) ?: false
    }
}
