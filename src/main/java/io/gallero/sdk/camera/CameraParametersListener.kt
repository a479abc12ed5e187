package io.gallero.sdk.camera

/**
 * Notification interface for camera parameters changes.
 */
fun interface CameraParametersListener {
    /**
     * Notifies about camera parameters changes.
     *
     * @param previewWidth  set preview width from camera
     * @param previewHeight set preview height
     * @param previewFilMode set fit mode
     */
    fun setCameraParameters(previewWidth: Int, previewHeight: Int, previewFilMode: PreviewFitMode)
}
