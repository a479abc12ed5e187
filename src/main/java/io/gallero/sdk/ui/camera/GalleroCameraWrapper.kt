/*
 * Wraps a nullable IGalleroCameraView in a FrameLayout and forwards each IGalleroCameraView call
 * to it. Most methods run checkCameraView first and then use a safe call. That safe call only
 * matters if the field is cleared between the check and the call. findFrameProcessor and the delay
 * getter and setter skip the check and fall back to null, 0L or doing nothing.
 * customCameraLifecycleOwner is shared state: startPreview and startCustomLifecycle start it, and
 * only stopCustomLifecycle stops it. The orientation methods reach CameraController calls through
 * a safe cast.
 */
package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraLifecycle
import io.gallero.sdk.camera.CameraStateListener
import io.gallero.sdk.camera.CompletionCallback
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.ZoomRange

/**
 * Forwards every CameraView call to galleroCameraView. That view must be assigned first: most
 * methods call checkCameraView and throw IllegalStateException while it is null.
 */
abstract class GalleroCameraWrapper internal constructor(context: Context, val attrs: AttributeSet): FrameLayout(context, attrs), IGalleroCameraView {

    /**
     * Must be set before nearly any call below; setting it back to null makes the checked methods
     * throw again.
     */
    var galleroCameraView: IGalleroCameraView? = null

    /**
     * Created with the wrapper, so the owner exists before galleroCameraView is assigned. It is
     * started and stopped through startCustomLifecycle and stopCustomLifecycle below.
     */
    val customCameraLifecycleOwner = CustomCameraLifecycleOwner()

    /**
     * Not guarded: returns null when no camera view is set, just as when the view has no processor
     * of that class.
     */
    override fun <T : FrameProcessor> findFrameProcessor(clazz: Class<T>): T? = galleroCameraView?.findFrameProcessor(clazz)


    override fun startPreview() {
        // Runs before the lifecycle start, so a missing camera view throws without leaving
        // customCameraLifecycleOwner started.
        checkCameraView()
        // The camera view opens its camera only while this lifecycle is started.
        customCameraLifecycleOwner.startLifecycle()
        galleroCameraView?.startPreview()
    }

    override fun useFlash(enabled: Boolean) {
        checkCameraView()
        galleroCameraView?.useFlash(enabled)
    }


    override fun stopPreview() {
        checkCameraView()
        galleroCameraView?.stopPreview()
    }

    /**
     * Forwards to stopPreview with the same check as stopPreview and leaves the lifecycle running.
     */
    fun stopCamera() {
        checkCameraView()
        galleroCameraView?.stopPreview()
    }

    /**
     * Unguarded: reports 0L when no camera view is set instead of throwing.
     */
    override fun getDelayAfterFocusCompleteMs(): Long = galleroCameraView?.getDelayAfterFocusCompleteMs() ?: 0L

    /**
     * Unguarded: with no camera view set, the delay is dropped rather than stored, so it has to be
     * set again after assignment.
     */
    override fun setDelayAfterFocusCompleteMs(delayMs: Long) {
        galleroCameraView?.setDelayAfterFocusCompleteMs(delayMs)
    }

    /**
     * Guarded, unlike findFrameProcessor: adding or removing a processor throws while no camera
     * view is set.
     */
    override fun addFrameProcessor(frameHandler: FrameProcessor) {
        checkCameraView()
        galleroCameraView?.addFrameProcessor(frameHandler)
    }

    override fun removeFrameProcessor(frameHandler: FrameProcessor) {
        checkCameraView()
        galleroCameraView?.removeFrameProcessor(frameHandler)

    }


    override fun takePicture(acquireFocus: Boolean) {
        checkCameraView()
        galleroCameraView?.takePicture(acquireFocus)
    }

    override fun addTakePictureCallback(cameraTakePictureCallback: CameraStateListener) {
        checkCameraView()
        galleroCameraView?.addTakePictureCallback(cameraTakePictureCallback)
    }

    override fun addCameraStateCallback(cameraStateCallback: CameraLifecycle) {
        checkCameraView()
        galleroCameraView?.addCameraStateCallback(cameraStateCallback)
    }

    override fun addPictureCallback(pictureCallback: PictureCallback) {
        checkCameraView()
        galleroCameraView?.addPictureCallback(pictureCallback)

    }

    override fun continuousFocus() {
        checkCameraView()
        galleroCameraView?.continuousFocus()
    }

    override fun removePictureCallback(pictureCallback: PictureCallback) {
        checkCameraView()
        galleroCameraView?.removePictureCallback(pictureCallback)
    }


    override fun removeTakePictureCallback(cameraTakePictureCallback: CameraStateListener) {
        checkCameraView()
        galleroCameraView?.removeTakePictureCallback(cameraTakePictureCallback)
    }


    override fun setAutoFocusOnTouch(enabled: Boolean) {
        checkCameraView()
        galleroCameraView?.setAutoFocusOnTouch(enabled)
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        checkCameraView()
        galleroCameraView?.setCameraModule(cameraModule)
    }

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        checkCameraView()
        galleroCameraView?.setCameraOpenCallback(cameraOpenCallback)
    }

    override fun setCaptureCallback(captureCallback: CompletionCallback?) {
        checkCameraView()
        galleroCameraView?.setCaptureCallback(captureCallback)
    }

    override fun setForceMaxSnappingSize(enabled: Boolean) {
        checkCameraView()
        galleroCameraView?.setForceMaxSnappingSize(enabled)
    }

    override fun setOpticalZoomLevel(level: Float) {
        checkCameraView()
        galleroCameraView?.setOpticalZoomLevel(level)
    }

    override fun setOpticalZoomRange(zoomRange: ZoomRange) {
        checkCameraView()
        galleroCameraView?.setOpticalZoomRange(zoomRange)
    }

    override fun setPreviewMode(mode: PreviewFitMode) {
        checkCameraView()
        galleroCameraView?.setPreviewMode(mode)
    }

    override fun setShutterSound(enabled: Boolean) {
        checkCameraView()
        galleroCameraView?.setShutterSound(enabled)
    }

    /**
     * Both flags are passed through unchanged and in the same order.
     */
    override fun takePicture(flag1: Boolean, flag2: Boolean) {
        checkCameraView()
        galleroCameraView?.takePicture(flag1, flag2)
    }

    override fun setPinchZoomEnabled(enabled: Boolean) {
        checkCameraView()
        galleroCameraView?.setPinchZoomEnabled(enabled)
    }


    override fun removeCameraStateCallback(cameraStateCallback: CameraLifecycle) {
        checkCameraView()
        galleroCameraView?.removeCameraStateCallback(cameraStateCallback)
    }

    override fun isFlashEnabled(): Boolean {
        checkCameraView()
        // The check throws first, so the false fallback is reached only if galleroCameraView is
        // cleared between the check and the call.
        return galleroCameraView?.isFlashEnabled() ?: false
    }

    override fun autoFocus() {
        checkCameraView()
        galleroCameraView?.autoFocus()
    }

    override fun setPhysicalZoom(level: Float) {
        checkCameraView()
        galleroCameraView?.setPhysicalZoom(level)
    }

    override fun setUiZoomLevel(level: Float) {
        checkCameraView()
        galleroCameraView?.setUiZoomLevel(level)
    }

    /**
     * The orientation lock is a CameraX view's; the legacy view ignores it.
     */
    fun lockToPortrait(reverseOrientation: Boolean) {
        // Still throws when no view is set; the safe cast only turns a set view of another type
        // into a no-op.
        checkCameraView()
        (galleroCameraView as? CameraController)?.lockToPortrait(reverseOrientation)
    }

    /**
     * Same rule as lockToPortrait: throws when unset, and does nothing unless the view is a
     * CameraController.
     */
    fun lockToLandscape(reverseOrientation: Boolean) {
        checkCameraView()
        (galleroCameraView as? CameraController)?.lockToLandscape(reverseOrientation)
    }

    /**
     * Throws when unset and is a no-op for views that are not a CameraController.
     */
    fun unlockOrientation() {
        checkCameraView()
        (galleroCameraView as? CameraController)?.unlockOrientation()
    }

    /**
     * Every guarded call depends on this check. Unless noted otherwise, calling before
     * galleroCameraView is assigned is a programming error, not a no-op.
     */
    internal fun checkCameraView() {
        // Internal, so other classes in this module can run the same guard before using
        // galleroCameraView.
        if (galleroCameraView == null) {
            throw IllegalStateException("CameraView is not set")
        }
    }


    /**
     * Starts the custom camera lifecycle
     */
    fun startCustomLifecycle() {
        // Starts the lifecycle without starting a preview; startPreview does both.
        checkCameraView()
        customCameraLifecycleOwner.startLifecycle()
    }

    /**
     * Stops the custom camera lifecycle.
     */
    fun stopCustomLifecycle() {
        // The only place in this class that stops customCameraLifecycleOwner; stopPreview and
        // stopCamera leave it running.
        checkCameraView()
        customCameraLifecycleOwner.stopLifecycle()
    }



}
