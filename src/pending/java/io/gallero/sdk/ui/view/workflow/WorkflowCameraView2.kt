package io.gallero.sdk.ui.view.workflow

import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.entity.workflow.Workflow
import io.gallero.sdk.ui.entity.workflow.WorkflowError
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.view.base.LoadingContract
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler
import orientation.CameraOrientationMode
import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.flow.t0_2

/**
 * The view side is given a loading listener and a presenter, then configured with camera facing,
 * orientation mode and preview fit mode.
 */
internal interface WorkflowCameraView2 {

    fun setViewListener(viewListener: LoadingContract)

    fun setPresenter(presenter: WorkflowCameraViewPresenter)

    fun setCameraModule(cameraFacing: CameraFacing)

    fun setCameraOrientationMode(orientationMode: CameraOrientationMode)

    fun setCameraPreviewMode(previewFitMode: PreviewFitMode)

    /**
     * The presenter exposes state and events as flows that the view collects.
     */
    interface WorkflowCameraViewPresenter {
        fun startCamera()
        fun stopCamera()
        fun getStepsFlow(): i0_2<WorkflowStep>
        fun getWorkflowStatus(): WorkflowScannerFactory
        fun setWorkflow(workflow: Workflow)
        // Frames arrive as raw bytes together with their CaptureInfo.
        fun onFrameCaptured(frame: ByteArray, captureInfo: CaptureInfo)
        fun finishScanning()
        fun getCaptureResultFlow(): i0_2<WorkflowFrameHandler.DetectedFrameData>
        fun getResultsFlow(): i0_2<WorkflowError>
        fun getErrorFlow(): i0_2<Unit>
        fun isCompletedFlow(): t0_2<Boolean>
        fun isProcessingFlow(): t0_2<Boolean>
        fun isLoadingFlow(): t0_2<Boolean>
        fun isFlashEnabledFlow(): t0_2<Boolean>
        fun isCameraReadyFlow(): t0_2<Boolean>
        fun isScanningFlow(): t0_2<Boolean>
        fun setShutterEnabled(isEnabled: Boolean)
        // This takes the same DetectedFrameData type that getCaptureResultFlow emits.
        fun handleCameraEvent(event: WorkflowFrameHandler.DetectedFrameData)
        fun pauseScanning()
        fun resumeScanning()
    }

}
