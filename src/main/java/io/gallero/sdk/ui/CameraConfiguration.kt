/*
 * Declares the camera settings a screen can adjust: the focus-to-capture delay, which camera
 * module to use, focus and shutter sounds, optical zoom level and range, forced maximum snapping
 * size, orientation mode and preview fit mode.
 */
package io.gallero.sdk.ui

import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.ZoomRange
import orientation.CameraOrientationMode

public interface CameraConfiguration {

    public fun getDelayAfterFocusCompleteMs(): Long

    public fun setDelayAfterFocusCompleteMs(delayMs: Long)

    public fun setCameraModule(cameraModule: CameraFacing)

    public fun setAutoFocusSound(enabled: Boolean)

    public fun setOpticalZoomLevel(opticalZoomLevel: Float)

    public fun setOpticalZoomRange(zoomRange: ZoomRange)

    public fun setForceMaxSnappingSize(enabled: Boolean)

    public fun setCameraOrientationMode(mode: CameraOrientationMode)

    public fun setCameraPreviewMode(mode: PreviewFitMode)

    public fun setShutterSound(enabled: Boolean)

}
