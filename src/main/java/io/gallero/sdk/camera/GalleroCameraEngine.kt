/*
 * Serves as the camera host for the CWAC camera library, supplying the camera choice, preview and
 * picture sizes, preview format, shutter callback and picture delivery. Captured image bytes
 * arriving in saveImage go to every registered PictureCallback, together with the current
 * finderRectF and flipCapture values. Preview and picture sizes come from the override fields when
 * these are set, and otherwise from the camera parameters. Auto-focus results reach the parent
 * host only while allowAutoFocus is true.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.PointF
import android.hardware.Camera
import android.hardware.Camera.ShutterCallback
import android.hardware.Camera.Size
import camera.CameraParams
import com.commonsware.cwac.camera.CameraHost
import com.commonsware.cwac.camera.PictureTransaction
import com.commonsware.cwac.camera.SimpleCameraHost
import io.gallero.sdk.exceptions.camera.CameraParametersException
import logging.LoggerFactory

internal class GalleroCameraEngine(context: Context) : SimpleCameraHost(context) {


    var playShutterSound: Boolean = true

    /**
     * Shutter callback returned to the camera host.
     */
    @JvmField
    var shutterCallback = ShutterCallback { }


    /**
     * Finder corner points handed to each picture callback with every capture; empty by default.
     */
    var finderRectF: List<PointF> = listOf()

    var cameraFacing: CameraFacing = CameraFacing.BACK

    /**
     * If this flag is set to `false` then auto focus results are not passed on to the parent host.
     */
    var allowAutoFocus: Boolean = true

    /**
     * When set, used as is instead of the size the engine would derive from the camera parameters.
     */
    internal var pictureSizeOverride: Size? = null
    internal var previewSizeOverride: Size? = null

    private val pictureCallbacks: MutableSet<PictureCallback> = mutableSetOf()

    internal var previewFitMode: PreviewFitMode = PreviewFitMode.FILL_IN
        set(value) {
            field = value
        }

    private val logger = LoggerFactory.getLogger()

    /**
     * FRONT and FRONT_MIRRORED both select the front camera; mirroring is not decided here.
     */
    override fun useFrontFacingCamera(): Boolean {
        return when (cameraFacing) {
            CameraFacing.BACK -> false
            CameraFacing.FRONT -> true
            CameraFacing.FRONT_MIRRORED -> true
        }
    }

    /**
     * Passed unchanged to every picture callback along with each captured image.
     */
    var flipCapture = false

    /**
     * FILL_IN asks for a full-bleed preview, while FIT_IN does not.
     */
    override fun useFullBleedPreview(): Boolean {
        return when (previewFitMode) {
            PreviewFitMode.FIT_IN -> false
            PreviewFitMode.FILL_IN -> true
        }
    }

    @Throws(CameraParametersException::class)
    override fun getPreviewSize(
        displayOrientation: Int,
        width: Int,
        height: Int,
        parameters: Camera.Parameters
    ): Size {
        logger.flush()
        return previewSizeOverride ?:
            choosePreviewSize(displayOrientation, width, height, parameters)

    }

    override fun getRecordingHint(): CameraHost.RecordingHint = CameraHost.RecordingHint.STILL_ONLY

    override fun saveImage(xact: PictureTransaction, image: ByteArray, orientation: Int) {
        logger.flush()
        // Delivery holds the same lock as add and remove, so the set cannot change while it is
        // being iterated.
        synchronized(pictureCallbacks) {
            pictureCallbacks.forEach {
                it.onPictureTaken(image, orientation, finderRectF, flipCapture)
            }
        }
    }

    @Throws(CameraParametersException::class)
    override fun getPictureSize(xact: PictureTransaction?, parameters: Camera.Parameters): Size {
        logger.flush()
        // Without an override, the largest supported picture size is used.
        return pictureSizeOverride ?: CameraParams.findLargestPictureSize(parameters)
    }

    override fun adjustPreviewParameters(parameters: Camera.Parameters): Camera.Parameters {
        logger.flush()
        super.adjustPreviewParameters(parameters)
        // NV21 is set after the parent's adjustments, so it replaces any preview format the parent
        // chose.
        parameters.previewFormat = ImageFormat.NV21
        return parameters
    }

    override fun onAutoFocus(success: Boolean, camera: Camera) {
        if (allowAutoFocus) {
            super.onAutoFocus(success, camera)
        }
    }

    override fun getShutterCallback() = shutterCallback

    fun addPictureCallback(pictureCallback: PictureCallback) {
        logger.flush()
        synchronized(pictureCallbacks) {
            pictureCallbacks.add(pictureCallback)
        }
    }

    fun removePictureCallback(pictureCallback: PictureCallback) {
        logger.flush()
        synchronized(pictureCallbacks) {
            pictureCallbacks.remove(pictureCallback)
        }
    }

    @Throws(CameraParametersException::class)
    private fun choosePreviewSize(
        displayOrientation: Int,
        width: Int,
        height: Int,
        parameters: Camera.Parameters
    ): Size {
        logger.flush()
        val picSize = CameraParams.findLargestPictureSize(parameters)
        val previewSizes: List<Size>? = parameters.supportedPreviewSizes
        // This throws when the list is null or empty: for a null list, previewSizes?.isEmpty() is
        // null, and null != false is true.
        if (previewSizes?.isEmpty() != false) {
            throw CameraParametersException("Could not get a list of camera preview sizes. Camera parameters are invalid.")
        }
        // Example: a 4000x3000 largest picture gives an aspect of 4000/3000 ≈ 1.333, and that
        // ratio is handed to findBestPictureSizeForAspect with the supported preview sizes.
        val aspect = picSize.width.toDouble() / picSize.height
        return CameraParams.findBestPictureSizeForAspect(previewSizes, aspect)
    }

}
