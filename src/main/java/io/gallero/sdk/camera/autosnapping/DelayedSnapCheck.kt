/*
 * Acts as a countdown condition. The first check starts a timer and reports the required delay to
 * a progress listener. Later checks pass once that delay has elapsed, and passing re-arms the
 * countdown. `reset` stops the countdown and tells the listener.
 */
package io.gallero.sdk.camera.autosnapping

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

class DelayedSnapCheck : SnapCondition<Unit>, Resettable {
    private var startTime = 0L
    private var started = false
    private val requiredDelay = AtomicLong(0L)
    var progressListener: SnapTrigger.ProgressListener = SnapTrigger.ProgressListener.DEFAULT

    init {
        setSensitivity(DEFAULT_SENSITIVITY)
    }

    // The first call starts the countdown; later calls pass once the delay has elapsed
    override fun checkState(param: Unit): Boolean = if (!started) {
        start()
        false
    } else SystemClock.elapsedRealtime() - startTime > requiredDelay.get() && onFinish()

    private fun onFinish() = true.also { started = false }

    // Higher sensitivity gives a shorter delay
    fun setSensitivity(sensitivity: Float) {
        // Sensitivity is clamped to 0..1. A value of 1 gives a 0 ms delay, 0 gives 3000 ms, and
        // the default 0.66 gives about 1020 ms.
        val adjusted = 1f - sensitivity.coerceIn(0f, 1f)
        requiredDelay.set((adjusted * DELAY_MS).toLong())
    }

    override fun reset() {
        started = false
        progressListener.onReset()
    }

    private fun start() {
        started = true
        startTime = SystemClock.elapsedRealtime()
        progressListener.onDelayChanged(requiredDelay.get())
    }

    companion object {
        private const val DELAY_MS = 3000L
        private const val DEFAULT_SENSITIVITY = 0.66f
    }
}
