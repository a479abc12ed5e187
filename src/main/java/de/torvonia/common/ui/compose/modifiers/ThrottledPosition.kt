/*
 * Reports window position changes at a limited rate and reads the window position only while the
 * coordinates are still attached.
 */
package de.torvonia.common.ui.compose.modifiers

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow

/**
 * Calls [onPositionChange] at most once per [throttleMillis]; a change inside that interval
 * is delivered after [throttleMillis], replacing any change still pending.
 */
fun Modifier.onPositionChangedThrottled(
    throttleMillis: Long = 50,
    onPositionChange: (LayoutCoordinates) -> Unit
): Modifier {
    // Main looper, so delayed callbacks run on the UI thread; lastTime is shared by every callback
    // of this modifier.
    val handler = Handler(Looper.getMainLooper())
    var lastTime = 0L
    return this.onGloballyPositioned { coordinates ->
        val now = System.currentTimeMillis()
        // With 50 ms: an update at 100 is delivered at once, one at 120 is deferred to about 170,
        // and one at 140 cancels that and arrives about 190.
        if (now - lastTime < throttleMillis) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                {
                    lastTime = System.currentTimeMillis()
                    onPositionChange(coordinates)
                },
                throttleMillis
            )
        } else {
            handler.removeCallbacksAndMessages(null)
            lastTime = now
            onPositionChange(coordinates)
        }
    }
}

fun LayoutCoordinates.windowPositionOrZero(): Offset {
    return if (isAttached) {
        positionInWindow()
    } else {
        Offset.Zero
    }
}
