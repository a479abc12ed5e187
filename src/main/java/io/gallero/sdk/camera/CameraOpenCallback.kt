package io.gallero.sdk.camera

/**
 * Told once the camera is open.
 */
fun interface CameraOpenCallback {
    fun onCameraOpened()

    companion object {
        @JvmField
        val NOOP: CameraOpenCallback = CameraOpenCallback { }
    }
}
