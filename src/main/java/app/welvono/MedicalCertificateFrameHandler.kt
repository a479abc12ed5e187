package app.welvono

import android.content.Context
import app.di.application.SapManagerHolder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import io.gallero.sap.SapManager
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import annotations.PublicApi

/**
 * Runs the recognizer on preview frames and passes each result to every registered FrameListener.
 * process() is synchronized, so one instance processes a single frame at a time.
 */
class MedicalCertificateFrameHandler(
    private val medicalCertificateRecognizer: MedicalCertificateScanner
) : FrameProcessor {

    /**
     * Every access goes through synchronized(handlers), so listeners can be added or removed while
     * frames are being delivered.
     */
    private val handlers: MutableSet<FrameListener> = mutableSetOf()
    private val sapManager: SapManager = SapManagerHolder.requireSapManager()
    private val logger: Logger = LoggerFactory.getLogger()

    /**
     * These flags are read on each frame, so a change applies from the next frame on.
     */
    var isEnabled: Boolean = true
    var recognizePatientInfo: Boolean = false
    var returnCroppedDocument: Boolean = false
    var recognizeBarcode: Boolean = false

    companion object {
        /**
         * Returns the [MedicalCertificateFrameHandler] attached to the camera view.
         * If none is attached yet, creates a new instance and attaches it.
         *
         * @param cameraView - camera view the handler is attached to
         */
        @PublicApi
        @JvmStatic
        fun create(
            cameraView: IGalleroCameraView,
            medicalCertificateRecognizer: MedicalCertificateScanner
        ): MedicalCertificateFrameHandler {
            // A handler already attached to the view is reused. In that case the given recognizer
            // is ignored.
            var handler = cameraView.findFrameProcessor(MedicalCertificateFrameHandler::class.java)
            if (handler == null) {
                handler = MedicalCertificateFrameHandler(medicalCertificateRecognizer)
            }
            cameraView.addFrameProcessor(handler)
            return handler
        }
    }


    /**
     * @param context  - Android context instance. Like Activity.
     * @param medicalCertificateRecognizer - recognizer used for Medical Certificate recognition.
     */
    @Deprecated(
        message = "Context not needed anymore, use other constructor without it",
        replaceWith = ReplaceWith("McScannerFrameHandler(mcScanner)")
    )
    /**
     * The context is ignored.
     */
    constructor(context: Context?, medicalCertificateRecognizer: MedicalCertificateScanner) :
            this(medicalCertificateRecognizer)


    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {
        logger.flush()

        // A disabled handler skips the frame without notifying any listener.
        if (!isEnabled) return false

        // When the MedicalCertRecognition check fails, listeners receive an CameraResult.CameraResultFailure result
        // instead of recognition, and the frame is reported as not handled.
        if (!sapManager.checkFeature(io.gallero.sap.SdkFeature.MedicalCertRecognition)) {
            notifyHandlers(CameraResult.CameraResultFailure(io.gallero.sdk.LicenseException(sapManager.licenseInfo.licenseStatusMessage)))
            return false
        }
        // Without visible bounds, an empty Rect() is passed instead of null.
        val recognitionRectFrameCoordinates = computeRecognitionRect(previewFrame)
        val result = medicalCertificateRecognizer.recognizeMcNv21WithRect(
            previewFrame.frame,
            previewFrame.width,
            previewFrame.height,
            previewFrame.frameOrientation,
            recognizePatientInfo,
            returnCroppedDocument,
            recognizeBarcode,
            recognitionRectFrameCoordinates ?: Rect()
        )
        // A null recognizer result notifies nobody and returns false.
        return result?.let {
            notifyHandlers(CameraResult.CameraResultSuccess(it))
        } ?: false
    }


    /**
     * Computing the region of interest for frame processing
     * @return [Rect] - visible bounds rectangle in frame coordinates
     */
    private fun computeRecognitionRect(previewFrame: FrameProcessor.Frame): Rect? {
        // The normalized bounds, rotated by the frame orientation, are scaled by the size of the raw
        // frame. Example: a 640x480 frame at 90 degrees with bounds (0.1, 0.2, 0.9, 0.8) gives about
        // Rect(128, 48, 512, 432).
        return previewFrame.visibleRect?.let { bounds ->
            val normalizedRectInFrame = RectF(bounds)
            val previewFrameWidth = previewFrame.width.toFloat()
            val previewFrameHeight = previewFrame.height.toFloat()
            val frameRect = RectF(0f, 0f, previewFrameWidth, previewFrameHeight)

            val normalizedWorldToFrameTransform = Matrix()
            normalizedWorldToFrameTransform.setRotate(previewFrame.frameOrientation.toFloat(), 0.5f, 0.5f)
            normalizedWorldToFrameTransform.mapRect(normalizedRectInFrame)

            val visibleFrameBounds = Rect(
                (normalizedRectInFrame.left * frameRect.width()).toInt(),
                (normalizedRectInFrame.top * frameRect.height()).toInt(),
                (normalizedRectInFrame.right * frameRect.width()).toInt(),
                (normalizedRectInFrame.bottom * frameRect.height()).toInt()
            )
            visibleFrameBounds
        }
    }

    private fun notifyHandlers(result: CameraResult<MedicalCertificateRecognizerResult, io.gallero.sdk.LicenseException>): Boolean {
        // The non-short-circuit or calls every listener even after one returns true. The result is
        // true if any listener returned true.
        var success = false
        synchronized(handlers) {
            for (handler in handlers) {
                success = success or handler.handle(result)
            }
        }
        return success
    }

    fun addHandler(handler: FrameListener) {
        synchronized(handlers) { handlers.add(handler) }
    }

    fun removeHandler(handler: FrameListener) {
        synchronized(handlers) { handlers.remove(handler) }
    }

    /**
     * This is the listener class that contains methods to
     * handle medical certificate recognition results in the camera frame.
     */
    interface FrameListener : io.gallero.sdk.camera.ResultHandler<MedicalCertificateRecognizerResult, io.gallero.sdk.LicenseException>

    /**
     * This is the listener class that contains methods to
     * handle medical certificate recognition results in the camera frame.
     */
    abstract class AbstractFrameListener : FrameListener
}
