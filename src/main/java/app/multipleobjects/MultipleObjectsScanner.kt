/*
 * Runs object detection on each camera preview frame and passes the outcome to registered result
 * handlers. process first checks the enabled flag, then the license feature through the
 * SapManager; a failed license check dispatches a failure instead of detecting. On success the
 * polygons are wrapped with the frame's size and orientation and dispatched. Handlers sit in an
 * insertion-ordered set guarded by its own lock, so they can change while frames are processed.
 * attachTo reuses a scanner the camera view already has, so its handlers are kept.
 */
package app.multipleobjects

import detection.ObjectDetector
import app.di.application.SapManagerHolder
import io.gallero.multipleobjectsscanner.model.Polygon
import io.gallero.sap.SapManager
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory

open class MultipleObjectsScanner(private val detector: ObjectDetector) : FrameProcessor {
    /**
     * Insertion order keeps the order in which handlers are called stable, and adding the same
     * handler twice stores it once.
     */
    val handlers = LinkedHashSet<ResultHandler>()
    val sapManager: SapManager = SapManagerHolder.requireSapManager()

    private val logger: Logger = LoggerFactory.getLogger()

    class DetectionResult(val orientation: Int, val width: Int, val height: Int, val polygons: List<Polygon>)

    /**
     * Whether or not to process the incoming camera frames.
     */
    var enabled: Boolean = true

    /**
     * Returns false when disabled and after a license failure, even if a handler took that
     * failure; otherwise it returns what dispatchResult reports.
     */
    @Synchronized override fun process(previewFrame: FrameProcessor.Frame): Boolean {
        logger.flush()

        if (!enabled) {
            return false
        }

        if (!sapManager.checkFeature(io.gallero.sap.SdkFeature.MultipleObjectsDetection)) {
            val error = LicenseException(sapManager.licenseInfo.licenseStatusMessage)
            dispatchResult(CameraResult.CameraResultFailure<LicenseException>(error))
            return false
        }

        // The same width, height and frameOrientation values fill the result's width, height and orientation, so the
        // polygons stay tied to this frame.
        val polygons = detector.detectFromNv21(
            previewFrame.frame,
            previewFrame.width,
            previewFrame.height,
            previewFrame.frameOrientation
        )

        val detectionResult = DetectionResult(
            previewFrame.frameOrientation,
            previewFrame.width,
            previewFrame.height,
            polygons
        )

        return dispatchResult(CameraResult.CameraResultSuccess<DetectionResult>(detectionResult))
    }

    fun dispatchResult(result: CameraResult<DetectionResult, LicenseException>): Boolean {
        var isHandled = false
        synchronized(handlers) {
            for (handler in handlers) {
                // The non-short-circuit or makes sure every handler sees the result even after one
                // has handled it; handlers returning false, true, false give true, with all three
                // called.
                isHandled = isHandled or handler.handle(result)
            }
        }
        return isHandled
    }

    fun addHandler(handler: ResultHandler) {
        synchronized(handlers) { handlers.add(handler) }
    }

    fun removeHandler(handler: ResultHandler) {
        synchronized(handlers) { handlers.remove(handler) }
    }

    companion object {
        @JvmStatic
        fun attachTo(cameraView: IGalleroCameraView, detector: ObjectDetector): MultipleObjectsScanner {
            // keep existing handlers!
            val scanner = cameraView.findFrameProcessor(MultipleObjectsScanner::class.java) ?: MultipleObjectsScanner(detector)
            cameraView.addFrameProcessor(scanner)
            return scanner
        }
    }

    /**
     * Callback interface to handle [MultipleObjectsScanner.DetectionResult].
     *
     * @see [attachTo], [addHandler], [removeHandler]
     */
    interface ResultHandler : io.gallero.sdk.camera.ResultHandler<DetectionResult, LicenseException>

    abstract class ResultHandlerBase : ResultHandler
}
