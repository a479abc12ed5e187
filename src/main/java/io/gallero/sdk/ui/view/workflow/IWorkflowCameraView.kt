/*
 * Defines the contract between the workflow camera view and its presenter. The view receives a
 * loading listener, the presenter, and the camera facing, orientation and preview-fit settings.
 * The presenter exposes SharedFlow streams of workflow steps, detected frames, workflow errors and
 * results. It also exposes StateFlow flags for the camera-enabled, loading, cancelable, error,
 * processing and busy states. Captured images and detected frame data flow back into the presenter
 * through its handler methods.
 */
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
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface IWorkflowCameraView {

    fun setViewListener(viewListener: LoadingContract)

    fun setPresenter(presenter: WorkflowCameraViewPresenter)

    fun setCameraModule(cameraFacing: CameraFacing)

    fun setCameraOrientationMode(orientationMode: CameraOrientationMode)

    fun setCameraPreviewMode(previewFitMode: PreviewFitMode)

    /**
     * SharedFlow members carry streams of events to collectors, while each StateFlow member always
     * holds a current Boolean that a new collector receives at once, so the view can rebuild its
     * state after it resubscribes.
     */
    interface WorkflowCameraViewPresenter {
        fun onCancelClicked()
        fun toggleLoading()
        val workflowStepFlow: SharedFlow<WorkflowStep>
        val workflowScannersFactory: WorkflowScannerFactory
        fun setWorkflow(workflow: Workflow)
        // Pictures arrive as raw bytes together with their CaptureInfo.
        fun onImageCaptured(image: ByteArray, captureInfo: CaptureInfo)
        fun finishScanning()
        val captureResultFlow: SharedFlow<WorkflowFrameHandler.DetectedFrameData>
        val workflowResultEvents: SharedFlow<WorkflowError>
        val resultEvents: SharedFlow<Unit>
        val cameraEnabledFlag: StateFlow<Boolean>
        val loadingFlag: StateFlow<Boolean>
        val cancelableFlag: StateFlow<Boolean>
        val errorProcessingFlag: StateFlow<Boolean>
        val processingFlag: StateFlow<Boolean>
        val busyFlag: StateFlow<Boolean>
        fun setCameraEnabled(enabled: Boolean)
        // This takes the same DetectedFrameData type that captureResultFlow emits.
        fun handleCameraEvent(frameData: WorkflowFrameHandler.DetectedFrameData)
        fun onLicenseInvalid()
        fun pauseScanning()
    }

}
