package io.gallero.sdk.camera

/**
 * A listener interface that is notified when the camera state starts or stops.
 */
interface CameraStateListener {
    /**
     * Called when the state starts.
     */
    fun onStart()

    /**
     * Called when the state stops.
     */
    fun onStop()
}
