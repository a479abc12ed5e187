/*
 * Receives shake events, with a per-listener trigger threshold on the filtered change in
 * acceleration.
 */
package io.gallero.sdk.camera.autosnapping

interface MotionCallback {
    var threshold: Float

    fun onShakeDetected()

    companion object {
        const val DEFAULT_THRESHOLD = 0.6f
        const val MAX_THRESHOLD = 5f
    }
}
