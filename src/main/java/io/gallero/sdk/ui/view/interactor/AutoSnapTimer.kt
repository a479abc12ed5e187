/*
 * Allows automatic snapping only after a quiet period. The motion detector's callback resets a
 * timestamp whenever it reports a shake, and isAutoSnapDue compares the time elapsed since then
 * with delayMillis.
 */
package io.gallero.sdk.ui.view.interactor

import android.content.Context
import android.os.SystemClock.elapsedRealtime
import io.gallero.sdk.camera.autosnapping.MotionCallback
import io.gallero.sdk.camera.autosnapping.MotionDetector

class AutoSnapTimer(context: Context) {

    private val autoSnapDetector: MotionDetector = MotionDetector(context.applicationContext)
    var enabled = true
    var delayMillis: Long = 0

    /**
     * Starts at construction time, so with a nonzero delay nothing is due until delayMillis has
     * passed after the timer is created.
     */
    private var lastCaptureTime = elapsedRealtime()

    private val listener = object : MotionCallback {

        override var threshold = 0.6f

        // Motion restarts the delay
        override fun onShakeDetected() {
            lastCaptureTime = elapsedRealtime()
        }

    }

    /** True when the timer is disabled or the delay has passed since the last motion. */
    fun isAutoSnapDue(): Boolean {
        // With delayMillis 500 and a shake at 10000 ms, this stays false until elapsedRealtime
        // passes 10500. Because the comparison is strict, a delay of 0 still needs at least one
        // millisecond after the last shake.
        return !enabled || elapsedRealtime() - lastCaptureTime > delayMillis
    }

    fun startListening() = autoSnapDetector.clearListener(listener)

    fun stopListening() = autoSnapDetector.setListener(listener)
}
