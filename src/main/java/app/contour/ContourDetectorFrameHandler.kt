package app.contour

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import resources.R
import app.di.application.SapManagerHolder
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionResult
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.DefaultPolygonProvider
import logging.LoggerFactory
import java.util.Collections

/**
 * The handler is responsible for detecting the contour in a video frame,
 * notifying handlers about the current [DetectionStatus] and the list of points representing the found polygon.
 *
 * If the frame has no finder bounds, the off-center check of the polygon is skipped.
 */
class ContourDetectorFrameHandler(context: Context, contourDetector: ContourDetector) : FrameProcessor {

    /**
     * A fun interface, so a lambda or method reference can act as a handler.
     */
    fun interface DetectionHandler : io.gallero.sdk.camera.ResultHandler<DetectedFrame, io.gallero.sdk.LicenseException>

    abstract class AbstractDetectionHandler : DetectionHandler


    /**
     * [polygon] is wrapped in an unmodifiable list.
     */
    class DetectedFrame(
        /**
         * The current detection status.
         */
        @JvmField val status: DetectionStatus,

        polygon: List<PointF>?,

        /**
         * The camera frame orientation.
         */
        @JvmField val orientation: Int,

        /**
         * Camera frame width.
         */
        @JvmField val frameWidth: Int,

        /**
         * Camera frame height.
         */
        @JvmField val frameHeight: Int,

        /**
         * The detection score.
         */
        @JvmField val detectionScore: Double,

        /**
         * The finder rect of the frame, if any.
         */
        @JvmField val finderBounds: Rect?,

        /**
         * Optional list of required [PageAspectRatio].
         */
        @JvmField val requiredAspectRatios: List<PageAspectRatio>?,
    ) {

        /**
         * @deprecated Constructor is deprecated due to detectionScore value missing, use another constructor or replace it directly with:
         * DetectedFrame(detectionStatus, polygon, frameOrientation, frameWidth, frameHeight, detectionScore, finderRect, requiredPageAspectRatios)
         */
        
        @Deprecated(
            "Constructor is deprecated due to detectionScore value missing, use another constructor or replace it directly with:",
            ReplaceWith("DetectedFrame(detectionStatus, polygon, frameOrientation, frameWidth, frameHeight, " + 
                    "detectionScore, finderRect, requiredPageAspectRatios)"
            )
        )
        constructor(
            detectionStatus: DetectionStatus,
            polygon: List<PointF>?,
            frameOrientation: Int,
            frameWidth: Int,
            frameHeight: Int,
        ) : this(detectionStatus, polygon, frameOrientation, frameWidth, frameHeight, 0.0, null, null)

        /**
         * The detected polygon points.
         */
        @JvmField
        val polygon: List<PointF> = Collections.unmodifiableList(polygon)
    }

    /**
     * The handlers will be informed, if the detector is enabled and the result is ready. 
     */
    private val handlers: MutableSet<DetectionHandler> = mutableSetOf()

    /**
     * The [detector] is responsible for detecting the contour of a document.
     */
    private val detector: ContourDetector = contourDetector

    /**
     * Checks whether the edge detection feature is licensed.
     */
    private val sapManager = SapManagerHolder.requireSapManager()

    /**
     * Inner threshold to check whether the detected polygon is too small within the finder bounds.
     */
    private val innerThreshold: Int

    /**
     * Outer threshold to check whether the detected polygon is off center.
     */
    private val outerThreshold: Int

    /**
     * When false, frames are not processed.
     */
    var enabled = true

    private val logger = LoggerFactory.getLogger()


    /**
     * Kept in the unrotated orientation. A rotated copy is passed to the detector on every frame.
     */
    private var requiredPageAspectRatios: List<PageAspectRatio> = emptyList()

    /**
     * Smallest and largest share of the finder that the detected page may cover (0 to 1). The
     * defaults let every page through.
     */
    private var minimumOverlap = 0.0
    private var maximumOverlap = 1.0

    /**
     * Both thresholds are read once, in pixels, from dimension resources, so they compare directly
     * with the pixel rects built in resolveDetectionStatus.
     */
    init {
        with(context.resources) {
            innerThreshold = getDimensionPixelSize(R.dimen.default_finder_inner_threshold)
            outerThreshold = getDimensionPixelSize(R.dimen.default_finder_outer_threshold)
        }
    }

    /**
     * Handlers are held in a set, so adding the same handler twice still notifies it only once.
     */
    fun addHandler(handler: DetectionHandler) {
        synchronized(handlers) { handlers.add(handler) }
    }

    fun removeHandler(handler: DetectionHandler) {
        synchronized(handlers) { handlers.remove(handler) }
    }

    fun clearHandlers() = synchronized(handlers) { handlers.clear() }

    /**
     * Frames are processed one at a time on this instance's lock. The handler set has its own
     * lock, so adding or removing handlers does not wait for detection.
     */
    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {

        logger.flush()
        
        if (!enabled) {
            return false
        }
        /**
         * Without the edge detection feature the handlers are notified of the license failure.
         */
        if (!sapManager.checkFeature(io.gallero.sap.SdkFeature.EdgeDetection)) {
            // Handlers receive the license failure instead of a frame. Their return value is
            // ignored and the frame is not processed.
            notifyHandlers(
                CameraResult.CameraResultFailure(
                    io.gallero.sdk.LicenseException(
                        sapManager.licenseInfo.licenseStatusMessage
                    )
                )
            )
            return false
        }

        /**
         * The required page aspect ratios are rotated to the preview frame orientation.
         */
        rotateRequiredAspectRatios(previewFrame.frameOrientation)

        // Update area of interest.
        applyRotationToRect(previewFrame.frameOrientation, previewFrame.visibleRect)

        /**
         * Run the detection on the preview frame data.
         */
        val detectionResult: DetectionResult? = detector.detectNv21Frame(
            previewFrame.frame,
            previewFrame.width,
            previewFrame.height
        )

        // A null detection result is reported as nothing detected, with an empty polygon and a
        // score of 0.0.
        val detectionStatus = detectionResult?.status ?: DetectionStatus.ERROR_NOTHING_DETECTED

        val detectedPolygon = detectionResult?.polygonF ?: emptyList()

        val finalDetectionStatus = resolveDetectionStatus(
            previewFrame,
            detectionStatus,
            detectedPolygon
        )

        /**
         * Create the [DetectedFrame] and pass it to [notifyHandlers].
         */
        val detectedFrame = DetectedFrame(
            finalDetectionStatus,
            detectedPolygon,
            previewFrame.frameOrientation,
            previewFrame.width,
            previewFrame.height,
            detectionResult?.detectionScore ?: 0.0,
            previewFrame.finderRect,
            requiredPageAspectRatios
        )
        // A true from any handler is returned to the caller of process().
        return notifyHandlers(CameraResult.CameraResultSuccess(detectedFrame))
    }

    /**
     * Marks a successful detection as off center or too small relative to the finder bounds of the frame.
     */
    private fun resolveDetectionStatus(
        previewFrame: FrameProcessor.Frame,
        rawDetectionStatus: DetectionStatus,
        polygon: List<PointF>,
    ): DetectionStatus {

        // With no finder bounds, or empty ones, the raw detector status is returned unchanged.
        return previewFrame.finderRect?.let { finderBounds ->
            if (!finderBounds.isEmpty && (rawDetectionStatus == DetectionStatus.OK ||
                        rawDetectionStatus == DetectionStatus.OK_BUT_BAD_ASPECT_RATIO ||
                        rawDetectionStatus == DetectionStatus.OK_BUT_TOO_SMALL ||
                        rawDetectionStatus == DetectionStatus.OK_BUT_BAD_ANGLES)
            ) {
                // polygon in orientation of displayed preview frame
                val displayFramePolygon = DefaultPolygonProvider.rotatePolygon(
                    polygon,
                    previewFrame.frameOrientation
                )
                // The width and height swap for 90 and 270 degrees. For example, a 1920x1080 frame
                // at 90 gives width 1080 and height 1920.
                val orieantedWidth = if (previewFrame.frameOrientation % 180 == 0) {
                    previewFrame.width
                } else {
                    previewFrame.height
                }
                val orieantedHeight = if (previewFrame.frameOrientation % 180 == 0) {
                    previewFrame.height
                } else {
                    previewFrame.width
                }
                // The points are scaled by the frame size, so they are treated as 0..1 fractions.
                // Points 0 and 2 are used as opposite corners. For example, x 0.1 at width 1080
                // gives 108.
                val polygonRect = Rect(
                    (displayFramePolygon[0].x * orieantedWidth).toInt(),
                    (displayFramePolygon[0].y * orieantedHeight).toInt(),
                    (displayFramePolygon[2].x * orieantedWidth).toInt(),
                    (displayFramePolygon[2].y * orieantedHeight).toInt()
                )
                // The off-center check runs first, so a polygon that is both off center and too
                // small is reported as off center.
                if (isOutsideOuterThreshold(finderBounds, polygonRect)) {
                    return@let DetectionStatus.OK_OFF_CENTER
                } else if (requiredPageAspectRatios.isNotEmpty() && isOutsideInnerThreshold(finderBounds, polygonRect)) {
                    return@let DetectionStatus.OK_BUT_TOO_SMALL
                }
                val covered = Rect()
                val overlap = if (covered.setIntersect(finderBounds, polygonRect)) {
                    covered.width().toDouble() * covered.height() / (finderBounds.width().toDouble() * finderBounds.height())
                } else 0.0
                if (overlap < minimumOverlap) {
                    return@let DetectionStatus.OK_BUT_TOO_SMALL
                } else if (overlap > maximumOverlap) {
                    return@let DetectionStatus.OK_OFF_CENTER
                }
            }
            return@let rawDetectionStatus
        } ?: rawDetectionStatus
    }

    /**
     * If required [PageAspectRatio]s have been set these must be rotated to match the current rotation of the frame.
     *
     * In case no aspect ratios have been set this function returns early.
     */
    private fun rotateRequiredAspectRatios(previewFrameOrientation: Int) {

        // When the list is empty, no aspect ratios are passed to the detector.
        if (requiredPageAspectRatios.isNotEmpty()) {
            val rotatedAspectRatios = requiredPageAspectRatios.map { requiredAspectRatio ->
                if (previewFrameOrientation % 180 == 0) {
                    // For 90 and 270 degrees, width and height swap. For example, width 1 and
                    // height 2 becomes width 2 and height 1.
                    PageAspectRatio(requiredAspectRatio.width, requiredAspectRatio.height)
                } else {
                    PageAspectRatio(requiredAspectRatio.height, requiredAspectRatio.width)
                }
            }
            
            detector.updateRequiredAspectRatios(rotatedAspectRatios)
        }
    }


    /**
     * Rotates the visible rect to the frame orientation and sets it as the detector's rect of interest.
     */
    private fun applyRotationToRect(rotation: Int, source: RectF?) {
        // A null rect leaves the detector's rect of interest untouched.
        source?.let {
            // mapRect changes the rect it is given, so it works on a copy and the frame's own rect
            // stays unchanged.
            val updatedVisibleRect = RectF(it)
            val transformMatrix = Matrix()
            // The pivot (0.5, 0.5) treats the rect as 0..1 fractions. At 90 degrees the left half
            // (0, 0, 0.5, 1) becomes the top half (0, 0, 1, 0.5).
            transformMatrix.setRotate(rotation.toFloat(), 0.5f, 0.5f)
            transformMatrix.mapRect(updatedVisibleRect)
            detector.updateRectOfInterest(updatedVisibleRect)
        }
    }

    /**
     * True when any polygon edge lies more than innerThreshold pixels inside the matching finder
     * edge.
     */
    private fun isOutsideInnerThreshold(finderBounds: Rect, polygonBounds: Rect): Boolean {

        return polygonBounds.left - finderBounds.left > innerThreshold ||
                polygonBounds.top - finderBounds.top > innerThreshold ||
                finderBounds.bottom - polygonBounds.bottom > innerThreshold ||
                finderBounds.right - polygonBounds.right > innerThreshold
    }

    /**
     * True when any polygon edge extends more than outerThreshold pixels past the finder edge. For
     * example, finder left 100, polygon left 40 and threshold 50 give 60 > 50.
     */
    private fun isOutsideOuterThreshold(finderBounds: Rect, polygonBounds: Rect): Boolean {

        return finderBounds.left - polygonBounds.left > outerThreshold ||
                finderBounds.top - polygonBounds.top > outerThreshold ||
                polygonBounds.bottom - finderBounds.bottom > outerThreshold ||
                polygonBounds.right - finderBounds.right > outerThreshold
    }

    /**
     * Passes the result to all added handlers; returns true if any of them returned true.
     */
    fun notifyHandlers(result: CameraResult<DetectedFrame, io.gallero.sdk.LicenseException>): Boolean {

        // `or` does not short-circuit, so every handler is called even after one has returned
        // true.
        var cancel = false
        synchronized(handlers) {
            for (handler in handlers) {
                cancel = cancel or handler.handle(result)
            }
        }
        return cancel
    }

    /**
     * 'setAcceptedAngleScore' and 'setAcceptedSizeScore' pass their values to the [ContourDetector].
     */
    fun setAcceptedAngleScore(acceptedAngleScore: Double) {
        // The accepted range is 0 to 100 inclusive. Values outside it throw before the detector is
        // touched.
        if (acceptedAngleScore < 0 || acceptedAngleScore > 100) {
            throw IllegalArgumentException("Invalid acceptedAngleScore value.")
        }
        detector.updateAcceptedAngleScore(acceptedAngleScore)
    }

    fun setAcceptedSizeScore(acceptedSizeScore: Double) {
        if (acceptedSizeScore < 0 || acceptedSizeScore > 100) {
            throw IllegalArgumentException("Invalid acceptedSizeScore value.")
        }
        detector.updateAcceptedSizeScore(acceptedSizeScore)
    }

    fun setMinimumOverlap(overlap: Double) {
        minimumOverlap = overlap
    }

    fun setMaximumOverlap(overlap: Double) {
        maximumOverlap = overlap
    }

    /**
     * Null clears the requirement. The new list reaches the detector with the next processed
     * frame.
     */
    fun setRequiredPageAspectRatios(requiredAspectRatios: List<PageAspectRatio>?) = run {
        requiredPageAspectRatios = requiredAspectRatios ?: emptyList()
    }


    companion object {

        /**
         * Returns the handler already attached to [cameraView] or a new one, and attaches it to [cameraView].
         */
        @JvmStatic
        fun obtainFor(cameraView: IGalleroCameraView, detector: ContourDetector): ContourDetectorFrameHandler {

            // An existing handler on the view is reused, so all callers share one set of detection
            // handlers.
            val handler = cameraView.findFrameProcessor(ContourDetectorFrameHandler::class.java) ?: ContourDetectorFrameHandler(
                (cameraView as View).context, detector
            )
            cameraView.addFrameProcessor(handler)

            return handler
        }
    }
}
