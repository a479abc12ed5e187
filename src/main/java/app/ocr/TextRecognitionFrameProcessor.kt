/*
 * Feeds camera preview frames to a GenericTextRecognizer and broadcasts the outcomes to registered
 * handlers. process is synchronized on the processor and does nothing while disabled. It reports a
 * LicenseException failure and returns false when text-line recognition is not licensed; otherwise
 * it scans the frame and dispatches any result as a success. The handler set has its own lock, so
 * handlers can be added or removed while frames are being processed.
 */
package app.ocr

import app.di.application.SapManagerHolder
import io.gallero.sap.SapManager
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.generictext.GenericTextRecognitionResult
import io.gallero.sdk.ui.camera.IGalleroCameraView

class TextRecognitionFrameProcessor(

    val recognizer: GenericTextRecognizer,
) : FrameProcessor {

    val resultHandlers: MutableSet<ResultHandler> = mutableSetOf()

    /**
     * When this is false, process returns false before the license check and the scan.
     */
    var enabled = true

    val sapManager: SapManager = SapManagerHolder.requireSapManager()

    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {
        if (!enabled) {
            return false
        }

        // The license is checked on every frame, before any scanning work is done.
        if (!sapManager.checkFeature(io.gallero.sap.SdkFeature.TextLineRecognition)) {
            dispatchResult(
                CameraResult.CameraResultFailure(
                    io.gallero.sdk.LicenseException(
                        sapManager.licenseInfo.licenseStatusMessage,
                    ),
                ),
            )

            return false
        }

        val result = recognizer.scanNv21(
            previewFrame.frame,
            previewFrame.width,
            previewFrame.height,
            previewFrame.frameOrientation,
            previewFrame.finderRect,
        )

        // A null scan result returns true. A non-null result returns whether at least one handler
        // reported it handled.
        return result?.let { dispatchResult(CameraResult.CameraResultSuccess(it)) } ?: true
    }

    fun dispatchResult(result: CameraResult<GenericTextRecognitionResult, io.gallero.sdk.LicenseException>): Boolean {
        var handled = false

        synchronized(resultHandlers) {
            for (resultHandler in resultHandlers) {
                // The non-short-circuit or still calls every handler after one returns true. With
                // no handlers, the result is false.
                handled = handled or resultHandler.handle(result)
            }
        }

        return handled
    }

    fun addResultHandler(resultHandler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.add(resultHandler)
        }
    }

    fun clearResultHandlers() {
        synchronized(resultHandlers) {
            resultHandlers.clear()
        }
    }

    fun removeResultHandler(resultHandler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.remove(resultHandler)
        }
    }

    companion object {

        /**
         * Creates a processor, registers it with the camera view and returns it, so the caller can
         * attach result handlers afterward.
         */
        @JvmStatic
        fun attach(cameraView: IGalleroCameraView, genericTextRecognizer: GenericTextRecognizer): TextRecognitionFrameProcessor =
            TextRecognitionFrameProcessor(
                genericTextRecognizer,
            ).also { frameProcessor ->
                cameraView.addFrameProcessor(frameProcessor)
            }
    }

    interface ResultHandler : io.gallero.sdk.camera.ResultHandler<GenericTextRecognitionResult, io.gallero.sdk.LicenseException>

    abstract class AbstractResultHandler : ResultHandler
}
