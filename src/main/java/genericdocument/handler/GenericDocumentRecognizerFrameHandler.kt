/*
 * Runs document recognition on camera preview frames and fans the outcome out to registered result
 * handlers. For each frame, process checks that the license covers every requested document type,
 * derives a crop square from the finder rectangle and passes the NV21 frame to the recognizer. A
 * license failure or a non-null result goes to every handler through handle. The handler set has
 * its own lock, separate from the lock held by process.
 */
package genericdocument.handler

import android.graphics.Rect
import app.di.application.SapManagerHolder
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sap.SdkFeature
import io.gallero.sap.SapManager
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory

class GenericDocumentRecognizerFrameHandler(
    private val genericDocumentRecognizer: DocumentRecognizer,
    private val shouldRecognize: Boolean = true,
) : FrameProcessor {

    companion object {
        @JvmStatic
        fun create(
            cameraView: IGalleroCameraView,
            genericDocumentRecognizer: DocumentRecognizer,
            shouldRecognize: Boolean = true,
        ): GenericDocumentRecognizerFrameHandler {

            // Reuses a processor of this class already attached to the view. When one is found,
            // the recognizer and shouldRecognize passed here are not applied to it.
            val handler = cameraView.findFrameProcessor(GenericDocumentRecognizerFrameHandler::class.java)
                ?: GenericDocumentRecognizerFrameHandler(
                    genericDocumentRecognizer,
                    shouldRecognize
                )
            cameraView.addFrameProcessor(handler)
            return handler
        }
    }

    interface ResultHandler :
        io.gallero.sdk.camera.ResultHandler<GenericDocumentRecognitionResult, LicenseException>

    abstract class AbstractResultHandler :
        ResultHandler

    /**
     * A LinkedHashSet, so handlers are notified in the order they were added and adding one twice
     * has no effect.
     */
    private val resultHandlers = mutableSetOf<ResultHandler>()
    private val sapManager: SapManager = SapManagerHolder.requireSapManager()

    private val logger: Logger = LoggerFactory.getLogger()

    /**
     * Set true to enable scanning process.
     */
    var enabled = true

    init {
        // Logs only a verbose hint and does not block construction.
        if (genericDocumentRecognizer.sharpnessScore == 0f) {
            logger.logVerbose(
                "GenericDocumentRecognizerFrameHandler",
                "To use an GenericDocumentRecognizerFrameHandler it is recommended to set" +
                    "the genericDocumentRecognizer.acceptedSharpnessScore > 0. Recommended value is 80"
            )
        }
    }


    /**
     * Holds this object's monitor, so frames are processed one at a time.
     */
    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {

        logger.flush()

        // Returning false lets the camera view treat the frame as unhandled.
        if (!enabled) return false

        // Check license for Feature
        for (type in genericDocumentRecognizer.documentTypes) {
            val feature = when (type) {
                RootDocumentType.DeIdCardFront,
                RootDocumentType.DeIdCardBack,
                RootDocumentType.DePassport,
                -> SdkFeature.IdCardScanning
                RootDocumentType.DeDriverLicenseFront,
                RootDocumentType.DeDriverLicenseBack,
                -> SdkFeature.FeatureDriverLicenseRecognition
            }
            // The first type whose feature is unlicensed stops the frame: a failure result reaches
            // the handlers and no scan runs.
            if (!sapManager.checkFeature(feature)) {
                handle(result = CameraResult.CameraResultFailure(LicenseException(sapManager.licenseInfo.licenseStatusMessage)))
                return false
            }
        }

        // No finder rectangle means a null crop, which is passed on to scanNv21 as is.
        val cropRect = previewFrame.finderRect?.let {
            computeCropRect(
                previewFrame.width, previewFrame.height,
                listOf(90, 270).contains(previewFrame.frameOrientation),
                it,
            )
        }

        val result = genericDocumentRecognizer.scanNv21(
            previewFrame.frame,
            previewFrame.width,
            previewFrame.height,
            previewFrame.frameOrientation,
            cropRect,
            shouldRecognize
        )
        // A null result returns true without notifying anyone. Otherwise the frame's return value
        // is whether any handler consumed the result.
        return result?.let {
            handle(CameraResult.CameraResultSuccess(it))
        } ?: true
    }

    private fun computeCropRect(
        width: Int,
        height: Int,
        changeOrientation: Boolean,
        origRect: Rect,
    ): Rect {
        // Keeps only the finder's centre. The crop is a square of side min(width, height), clamped
        // to the frame. For example, a 1280x720 frame at 90 degrees with centre (360, 640) gives a
        // radius of 360 and Rect(0, 280, 720, 1000).
        val origCenterX = origRect.centerX()
        val origCenterY = origRect.centerY()
        val cropRadius = minOf(width, height) / 2
        val left = (origCenterX - cropRadius).coerceAtLeast(0)
        val top = (origCenterY - cropRadius).coerceAtLeast(0)
        val right =
            (origCenterX + cropRadius).coerceAtMost(if (changeOrientation) height else width)
        val bottom =
            (origCenterY + cropRadius).coerceAtMost(if (changeOrientation) width else height)
        val cropRect = Rect(left, top, right, bottom)
        return cropRect
    }

    /**
     * Handle the result. Return true if further invocation of other handlers need to be stopped.
     */
    fun handle(result: CameraResult<GenericDocumentRecognitionResult, LicenseException>): Boolean {
        var block = false
        synchronized(resultHandlers) {
            // Every handler is called even after one consumes the result, because or does not
            // short-circuit. An empty set returns false.
            for (listener in resultHandlers) {
                val consumed = listener.handle(result)
                block = block or consumed
            }
        }
        return block
    }

    fun addResultHandler(resultHandler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.add(resultHandler)
        }
    }

    fun removeAllResultHandlers() = synchronized(resultHandlers) {
        resultHandlers.clear()
    }

    fun removeResultHandler(resultHandler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.remove(resultHandler)
        }
    }
}
