package io.gallero.sdk.ui.camera

import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraLifecycle
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.CameraStateListener
import io.gallero.sdk.camera.CompletionCallback
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.ZoomRange

/**
 * The camera view that scanners attach to: the CameraX view, the legacy camera view and the
 * container that holds either of them. Frame processors, picture and state callbacks are
 * registered here, and pictures are taken through it. It follows the UI zoom of a zoom finder
 * overlay next to it.
 */
interface IGalleroCameraView : ZoomDelegate {

    /** The processor of that class already attached, or null. */
    fun <T : FrameProcessor> findFrameProcessor(clazz: Class<T>): T?

    fun addFrameProcessor(frameProcessor: FrameProcessor)

    fun removeFrameProcessor(frameProcessor: FrameProcessor)

    fun addPictureCallback(pictureCallback: PictureCallback)

    fun removePictureCallback(pictureCallback: PictureCallback)

    /** Told when a picture request starts and when it stops. */
    fun addTakePictureCallback(cameraTakePictureCallback: CameraStateListener)

    fun removeTakePictureCallback(cameraTakePictureCallback: CameraStateListener)

    /** Told when the camera resumes and pauses. */
    fun addCameraStateCallback(cameraStateCallback: CameraLifecycle)

    fun removeCameraStateCallback(cameraStateCallback: CameraLifecycle)

    fun setCaptureCallback(captureCallback: CompletionCallback?)

    fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback)

    /** Binds the camera and starts the preview. */
    fun startPreview()

    /** Stops the preview and releases the camera. */
    fun stopPreview()

    /** Takes a picture, focusing first when [acquireFocus] is set. */
    fun takePicture(acquireFocus: Boolean = false)

    /** Takes a picture; the second flag is passed to the camera's capture. */
    fun takePicture(acquireFocus: Boolean, captureFlag: Boolean)

    fun useFlash(enabled: Boolean)

    fun isFlashEnabled(): Boolean

    /** Drops a pending focus and goes back to continuous focus. */
    fun continuousFocus()

    fun autoFocus()

    fun setAutoFocusOnTouch(enabled: Boolean)

    fun setShutterSound(enabled: Boolean)

    fun setCameraModule(cameraModule: CameraFacing)

    fun setPreviewMode(mode: PreviewFitMode)

    fun setOpticalZoomLevel(level: Float)

    fun setOpticalZoomRange(zoomRange: ZoomRange)

    fun setPhysicalZoom(level: Float)

    fun setPinchZoomEnabled(enabled: Boolean)

    fun setForceMaxSnappingSize(enabled: Boolean)

    fun getDelayAfterFocusCompleteMs(): Long

    fun setDelayAfterFocusCompleteMs(delayMs: Long)
}
