package io.gallero.sdk.camera

/**
 * Lifecycle callbacks of the camera.
 */
interface CameraLifecycle {

    /**
     * Called when the camera resumes.
     */
    fun onResume()

    /**
     * Called when the camera pauses.
     */
    fun onPause()
}
