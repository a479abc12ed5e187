/*
 * Runs the current workflow step's scanner on each camera preview frame and sends the outcome to
 * registered listeners. process goes on only when enabled is true, currentStep is non-null and the
 * license allows the step's feature. A failed license check sends a LicenseException failure
 * instead of scanning. detectInFrame combines the scanner result with frame metadata into
 * DetectedFrameData and reports whether any listener claimed it. workflowScannersFactory is
 * lateinit, so it must be assigned before the first frame that has a current step.
 */
package io.gallero.sdk.ui.view.workflow.camera

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import io.gallero.sap.SdkFeature
import io.gallero.sdk.LicenseException
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.ResultHandler
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.ui.entity.workflow.ContourDetectorWorkflowStepResult
import io.gallero.sdk.ui.entity.workflow.PayFormWorkflowStepResult
import io.gallero.sdk.ui.entity.workflow.ScanBarCodeWorkflowStep
import io.gallero.sdk.ui.entity.workflow.ScanDisabilityCertificateWorkflowStep
import io.gallero.sdk.ui.entity.workflow.ScanMachineReadableZoneWorkflowStep
import io.gallero.sdk.ui.entity.workflow.ScanPayFormWorkflowStep
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.entity.workflow.WorkflowStepResult
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory

import java.io.IOException

open class WorkflowFrameHandler(context: Context) : FrameProcessor {
    companion object {
        /**
         * Reuses a handler already attached to the view, or else builds one from the view's
         * context. The cast throws ClassCastException if the camera view is not an Android View.
         */
        fun getOrCreate(cameraView: IGalleroCameraView): WorkflowFrameHandler {
            val handler: WorkflowFrameHandler =
                cameraView.findFrameProcessor(WorkflowFrameHandler::class.java)
                    ?: WorkflowFrameHandler(
                        (cameraView as View).context
                    )
            // Runs on both paths, including when findFrameProcessor returned an existing handler.
            cameraView.addFrameProcessor(handler)
            return handler
        }
    }

    /**
     * The defaults describe an empty detection. workflowStepResult has no default and must be
     * passed, possibly as null. Because frame is an array, the generated equals compares it by
     * reference.
     */
    data class DetectedFrameData(
        val detectionStatus: DetectionStatus = DetectionStatus.ERROR_NOTHING_DETECTED,
        val polygon: List<PointF> = emptyList(),
        val frame: ByteArray = ByteArray(0),
        val frameOrientation: Int = 0,
        val frameWidth: Int = 0,
        val frameHeight: Int = 0,
        val detectionScore: Double = 0.0,
        val finderRect: Rect? = null,
        val rectOfInterest: RectF? = null,
        val requiredAspectRatios: List<PageAspectRatio> = emptyList(),
        val workflowStepResult: WorkflowStepResult?
    )

    /**
     * A listener returns true to mark a result as handled.
     */
    fun interface ResultListener : ResultHandler<DetectedFrameData, LicenseException>
    abstract class AbstractResultListener : ResultListener

    // current step
    var currentStep: WorkflowStep? = null

    // workflow scanners factory
    lateinit var workflowScannersFactory: WorkflowScannerFactory

    // sdk
    protected val sdk: GalleroSDK = GalleroSDK(context)

    // result listeners
    private val handlers = linkedSetOf<ResultListener>()

    // logger
    private val logger: Logger = LoggerFactory.getLogger()

    // whether incoming frames are processed
    var enabled = true

    /**
     * Synchronized on the instance, so frames are processed one at a time. Returns false for
     * disabled, stepless or unlicensed frames.
     */
    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {
        // Flushes the logger on every frame, before any early return.
        logger.flush()

        if (!enabled) return false

        val currentWorkflowStep = currentStep ?: return false

        // license check
        val licenseManager = sdk.sdkComponentOrNull!!.sapManager
        // A failed check reaches listeners as a CameraResultFailure that carries the license
        // status message.
        if (!licenseManager.checkFeature(currentWorkflowStep.toSapFeature())) {
            notifyHandlers(CameraResult.CameraResultFailure(LicenseException(licenseManager.getLicenseInfo().licenseStatusMessage)))
            return false
        }

        return detectInFrame(currentWorkflowStep, previewFrame)
    }

    fun addHandler(handler: ResultListener) {
        synchronized(handlers) {
            // The set keeps registration order for notification, and adding the same listener
            // twice keeps one entry.
            handlers.add(handler)
        }
    }

    /**
     * Every listener runs even after one returns true, because `or` does not short-circuit. For
     * example, answers false, true, false give true, and all three listeners are called.
     */
    protected fun notifyHandlers(result: CameraResult<DetectedFrameData, LicenseException>): Boolean {
        var handled = false
        synchronized(handlers) {
            // Add and remove calls from other threads wait until this loop finishes.
            val iter = handlers.iterator()
            while (iter.hasNext()) {
                handled = handled or iter.next().handle(result)
            }
        }
        return handled
    }

    fun removeHandler(handler: ResultListener) {
        synchronized(handlers) {
            handlers.remove(handler)
        }
    }

    private fun detectInFrame(
        workflowStep: WorkflowStep,
        previewFrame: FrameProcessor.Frame
    ): Boolean {
        // Only contour results supply status and score, and pay-form results supply only a
        // polygon. Any other or null step result keeps these empty defaults.
        var status = DetectionStatus.ERROR_NOTHING_DETECTED
        var polygon: List<PointF> = emptyList()
        var score = 0.0
        // The factory creates a new scanner for each frame. An IOException is logged, and the
        // frame returns false without notifying listeners.
        try {
            // result detection step
            val stepResult = workflowScannersFactory.createScanner(workflowStep).processPreviewFrame(previewFrame)

            stepResult?.also {
                when (stepResult) {
                    is ContourDetectorWorkflowStepResult -> {
                        status = stepResult.detectionStatus
                        // A null polygon becomes an empty list.
                        polygon = stepResult.polygon ?: emptyList()
                        score = stepResult.detectionScore
                    }
                    is PayFormWorkflowStepResult -> {
                        polygon = stepResult.polygon ?: emptyList()
                    }
                }
            }

            // Raw frame bytes are included only when the step wants a video-frame page; otherwise
            // an empty array is used.
            val data = DetectedFrameData(
                detectionStatus = status,
                polygon = polygon,
                frame = if (workflowStep.wantsVideoFramePage) previewFrame.frame else ByteArray(
                    0
                ),
                frameOrientation = previewFrame.frameOrientation,
                frameWidth = previewFrame.width,
                frameHeight = previewFrame.height,
                detectionScore = score,
                finderRect = previewFrame.finderRect,
                rectOfInterest = previewFrame.visibleRect,
                requiredAspectRatios = workflowStep.requiredAspectRatios,
                workflowStepResult = stepResult
            )
            return notifyHandlers(CameraResult.CameraResultSuccess(data))
        } catch (e: IOException) {
            LoggerFactory.getLogger().logException(e)
        }
        return false
    }

    /**
     * Maps the step type to the feature the license check uses. Any other step type maps to
     * NoSdkFeature.
     */
    private fun WorkflowStep.toSapFeature(): SdkFeature =
        when (this) {
            is ScanMachineReadableZoneWorkflowStep -> SdkFeature.MRZRecognition
            is ScanBarCodeWorkflowStep -> SdkFeature.Barcode
            is ScanDisabilityCertificateWorkflowStep -> SdkFeature.MedicalCertRecognition
            is ScanPayFormWorkflowStep -> SdkFeature.PayformDetection
            else -> SdkFeature.NoSdkFeature
        }
}
