/*
 * Runs camera preview frames through a health card recognizer and passes each outcome to
 * registered listeners. process checks the enabled flag, then the EHICRecognition license feature,
 * and only then recognizes. A failed check goes out as a CameraResultFailure with the license
 * status message, and a recognition goes out as a CameraResultSuccess whose result may be null.
 * The listener set has its own lock, separate from the handler monitor that process holds, so
 * listeners can be added or removed while a frame is being recognized.
 */
package healthcard

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sap.SdkFeature
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.ResultHandler
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import app.di.application.SapManagerHolder

class HealthCardFrameHandler(healthInsuranceCardScanner: HealthCardRecognizer) :
    FrameProcessor {

    interface ResultListener : ResultHandler<HealthInsuranceCardRecognitionResult?, LicenseException>

    abstract class ResultListenerBase : ResultListener

    val scanner: HealthCardRecognizer = healthInsuranceCardScanner
    /**
     * Keeps listeners in registration order and ignores a second add of the same instance.
     */
    private val resultListeners = LinkedHashSet<ResultListener>()

    private val logger: Logger = LoggerFactory.getLogger()
    private val sapManager = SapManagerHolder.requireSapManager()

    var enabled = true

    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {
        logger.flush()
        var processed = false
        if (!enabled) {
            return false
        }

        val valid = run {
            if (!sapManager.checkFeature(SdkFeature.EHICRecognition)) {
                notifyListeners(
                    CameraResult.CameraResultFailure(LicenseException(sapManager.licenseInfo.licenseStatusMessage))
                )
                // The handled flag from this failure notification is not used, so process returns
                // false after a license failure.
                return@run false
            }
            return@run true
        }

        if (valid) {
            // Without a finder rect, or with no result inside it, the whole frame is scanned.
            val result = previewFrame.finderRect?.let {
                scanner.recognizeWithFinder(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation,
                    it
                )
            } ?: scanner.recognizeFrame(
                previewFrame.frame,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation
            )

            // True when at least one listener reports it handled the result; a null recognition
            // result is still delivered as a success.
            processed = notifyListeners(CameraResult.CameraResultSuccess(result))
        }
        return processed
    }

    private fun notifyListeners(
        result: CameraResult<HealthInsuranceCardRecognitionResult?, LicenseException>,
    ): Boolean {
        synchronized(resultListeners) {

            var processed = false
            for (listener in resultListeners) {
                // handle is called before the OR, so every listener sees the result even after an
                // earlier one returned true.
                val handled = listener.handle(result)
                processed = processed || handled
            }
            return processed
        }
    }

    fun addListener(handler: ResultListener) {
        synchronized(resultListeners) {
            resultListeners.add(handler)
        }
    }

    fun removeListener(handler: ResultListener) {
        synchronized(resultListeners) {
            resultListeners.remove(handler)
        }
    }

    companion object {
        @JvmStatic
        fun create(
            cameraView: IGalleroCameraView,
            healthInsuranceCardScanner: HealthCardRecognizer,
        ): HealthCardFrameHandler {
            // When the view already has a handler, that one is registered again and the scanner
            // passed here is not used.
            var handler: HealthCardFrameHandler? = cameraView.findFrameProcessor(HealthCardFrameHandler::class.java)
            if (handler == null) {
                handler = HealthCardFrameHandler(healthInsuranceCardScanner)
            }
            cameraView.addFrameProcessor(handler)

            return handler
        }
    }
}
