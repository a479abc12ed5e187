/*
 * Feeds camera preview frames to an MrzEngine and reports outcomes to registered ResultHandlers.
 * For each frame, process checks the enabled flag and the MRZRecognition license feature. It then
 * scans the finder rectangle first and the whole frame second, and dispatches the first non-null
 * result as a success. The instance monitor serializes process calls, while the handler set's own
 * monitor guards registration against dispatch.
 */
package app.mrz.engine

import android.content.Context
import app.di.application.SapManagerHolder
import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sap.SapManager
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory

class MrzScannerFrameHandler(private val scanner: MrzEngine) : FrameProcessor {

    /**
     * Listens to the results of the MRZ scanner.
     */
    interface ResultHandler :
        io.gallero.sdk.camera.ResultHandler<MRZRecognitionResult, LicenseException>

    abstract class BaseResultHandler : ResultHandler

    private val logger: Logger = LoggerFactory.getLogger()

    private var enabled: Boolean = true

    /**
     * A set, so adding an equal handler again has no effect.
     */
    private val handlers: MutableSet<ResultHandler>
    private val sapManager: SapManager = SapManagerHolder.requireSapManager()

    init {
        this.handlers = mutableSetOf()
    }

    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {
        // The logger is flushed on every call, including frames dropped because scanning is
        // disabled.
        logger.flush()

        if (!enabled) {
            return false
        }

        // When this check is false, handlers receive the CameraResultFailure variant built from
        // sapManager instead of a scan, and the frame is not recognized.
        if (!sapManager.checkFeature(io.gallero.sap.SdkFeature.MRZRecognition)) {
            dispatchResult(CameraResult.CameraResultFailure(LicenseException(sapManager.licenseInfo.licenseStatusMessage)))
            return false
        }
        var result: MRZRecognitionResult? =
            previewFrame.finderRect?.let {
                scanner.recognizeNv21InRect(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation,
                    it,
                    false
                )
            }

        // This runs both when the frame has no finder rect and when the rect scan found nothing;
        // in the second case one frame costs two recognitions.
        if (result == null) {
            result = scanner.recognizeNv21(
                previewFrame.frame,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation
            )
        }

        result?.let { return dispatchResult(CameraResult.CameraResultSuccess(it)) }

        // true is returned when nothing was recognized; a dispatched success instead returns
        // whatever the handlers reported.
        return true
    }

    /**
     * Every handler is called even after one returns true, because `or` evaluates both sides. For
     * example, handlers returning false, true and false give true, and an empty set gives false.
     */
    private fun dispatchResult(result: CameraResult<MRZRecognitionResult, LicenseException>): Boolean {
        var returnValue = false
        synchronized(this.handlers) {
            for (handler in handlers) {
                returnValue = returnValue or handler.handle(result)
            }
        }
        return returnValue
    }

    fun addHandler(handler: ResultHandler) {
        synchronized(this.handlers) { this.handlers.add(handler) }
    }

    fun removeHandler(handler: ResultHandler) {
        synchronized(this.handlers) { this.handlers.remove(handler) }
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {

        /**
         * Reuses the handler already attached to the [cameraView] or creates a new one,
         * then attaches it.
         */
        @JvmStatic
        fun attach(cameraView: IGalleroCameraView, mrzScanner: MrzEngine): MrzScannerFrameHandler =
            (cameraView.findFrameProcessor(MrzScannerFrameHandler::class.java) ?: MrzScannerFrameHandler(mrzScanner))
                .also { handler ->
                    cameraView.addFrameProcessor(handler)
                }
    }

    @Deprecated(
        message = "Context not needed anymore, use other constructor without it",
        replaceWith = ReplaceWith(
            "MRZScannerFrameHandler(mrzScanner)",
        )
    )
    /**
     * The context argument is discarded.
     */
    constructor(context: Context, mrzScanner: MrzEngine) : this(mrzScanner)

}
