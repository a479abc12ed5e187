package app.contour

import android.view.View
import app.contour.ContourDetectorFrameHandler.DetectedFrame
import io.gallero.sdk.autosnapping.AutoSnappingController
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.ui.camera.IGalleroCameraView

/**
 * Auto-snapping controller driven by the results of a [ContourDetectorFrameHandler].
 */
class ContourAutoSnapper private constructor(
    private val cameraView: IGalleroCameraView,
    private val frameHandler: ContourDetectorFrameHandler,
    private val needDetachFromView: Boolean = false,
) : AutoSnappingController(cameraView) {

    /**
     * A snapper made with this constructor never detaches the frame handler from the view in onSnapReady().
     */
    constructor(cameraView: IGalleroCameraView, contourDetectorFrameHandler: ContourDetectorFrameHandler) :
            this(cameraView, contourDetectorFrameHandler, false)

    /**
     * Kept in a field so that removeHandler in onSnapReady() receives the same instance that was added.
     */
    private val resultListener = ContourDetectorFrameHandler.DetectionHandler(::handleResult)

    init {
        frameHandler.addHandler(resultListener)
    }

    override fun onSnapReady() {
        
        frameHandler.removeHandler(resultListener)
        // Only snappers built by the factories detach the handler, except when createForDetector
        // found the handler already attached to the view.
        if (needDetachFromView) {
            cameraView.removeFrameProcessor(frameHandler)
        }
    }

    private fun handleResult(result: CameraResult<DetectedFrame, io.gallero.sdk.LicenseException>): Boolean {
        
        // License-failure results are ignored here.
        if (result is CameraResult.CameraResultSuccess) {

            val detectedFrame = result.value as DetectedFrame
            // Frames are forwarded only while attached holds true.
            if (attached.get()) {
                trySnap(
                    AutoSnappingController.Param(
                        detectedFrame.status,
                        detectedFrame.polygon
                    )
                )
            }
        }
        
        // Always false, so this snapper never makes notifyHandlers return true.
        return false
    }


    companion object {

        /**
         * Creates a [ContourAutoSnapper] for [cameraView] using the frame handler attached to it,
         * or a new one for [contourDetector].
         */
        @JvmStatic
        fun createForDetector(cameraView: IGalleroCameraView, contourDetector: ContourDetector): ContourAutoSnapper {
            
            // This is the same lookup as obtainFor, so the snapper shares any handler already on
            // the view.
            val existing = cameraView.findFrameProcessor(ContourDetectorFrameHandler::class.java)
            val handler = existing ?: ContourDetectorFrameHandler(
                (cameraView as View).context, contourDetector
            ).also { cameraView.addFrameProcessor(it) }
            
            return ContourAutoSnapper(
                cameraView, handler, existing == null
            )
        }

        /**
         * Creates a [ContourAutoSnapper] for [cameraView]
         * that uses existing [frameHandler].
         */
        @JvmStatic
        fun createForHandler(cameraView: IGalleroCameraView, frameHandler: ContourDetectorFrameHandler): ContourAutoSnapper {
            cameraView.addFrameProcessor(frameHandler)
            return ContourAutoSnapper(cameraView, frameHandler, true)
        }
    }
}
