/*
 * Acts as a stillness condition backed by the motion detector. Each detected shake records its
 * time and calls the optional move callback. The check passes once more than two seconds pass
 * without a shake, or always when disabled. Callers must call `startListening` to receive sensor
 * events and `stopListening` to release them.
 */
package io.gallero.sdk.camera.autosnapping

import android.content.Context
import android.os.SystemClock

class StillnessCheck(context: Context, private val moveCallback: (() -> Unit)? = null) :
    SnapCondition<Unit> {
    /**
     * The application context is used, so the detector does not hold on to the view's context.
     */
    private val motionDetector = MotionDetector(context.applicationContext)
    private val motionCallback: MotionCallback
    /**
     * The clock starts at construction, so the check fails for the first two seconds even with no
     * motion.
     */
    private var lastMoveTime = SystemClock.elapsedRealtime()
    var enabled: Boolean = true

    // Passes when the check is disabled or the device has been still long enough
    override fun checkState(param: Unit): Boolean {
        return !enabled
                || SystemClock.elapsedRealtime() - lastMoveTime > STILL_DELAY_MS
    }

    fun stopListening() {
        motionDetector.clearListener(motionCallback)
    }

    fun startListening() {
        motionDetector.setListener(motionCallback)
    }

    init {
        motionCallback = object : MotionCallback {

            override var threshold: Float = MotionCallback.DEFAULT_THRESHOLD

            override fun onShakeDetected() {
                // Each shake restarts the two-second stillness window.
                lastMoveTime = SystemClock.elapsedRealtime()
                moveCallback?.invoke()
            }
        }
    }

    companion object {
        private const val STILL_DELAY_MS = 2000
    }
}
