/*
 * Connects auto-snapping to workflow frame detection. On construction it attaches the given frame
 * handler to the camera view and subscribes a listener to it. While enabled, each successful
 * result whose step wants a captured page passes its detection status and polygon to trySnap. Once
 * a snap is ready, the listener unsubscribes.
 */
package io.gallero.sdk.ui.view.workflow.camera

import io.gallero.sdk.autosnapping.AutoSnappingController
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.camera.IGalleroCameraView

class WorkflowAutoSnapper(cameraView: IGalleroCameraView, workflowFrameHandler: WorkflowFrameHandler) :
    AutoSnappingController(cameraView) {

    companion object {
        fun create(cameraView: IGalleroCameraView, workflowFrameHandler: WorkflowFrameHandler) =
            WorkflowAutoSnapper(cameraView, workflowFrameHandler)
    }

    private val frameListener: WorkflowFrameHandler.ResultListener =
        object : WorkflowFrameHandler.ResultListener {
            override fun handle(result: CameraResult<WorkflowFrameHandler.DetectedFrameData, LicenseException>): Boolean {
                // Always answers false, so this listener never marks a frame as handled in
                // notifyHandlers.
                return this@WorkflowAutoSnapper.handleFrameResult(result)
            }
        }
    private val frameHandler: WorkflowFrameHandler = workflowFrameHandler

    init {
        cameraView.addFrameProcessor(workflowFrameHandler)
        workflowFrameHandler.addHandler(frameListener)
    }

    private fun handleFrameResult(result: CameraResult<WorkflowFrameHandler.DetectedFrameData, LicenseException>): Boolean {
        if (result is CameraResult.CameraResultSuccess && enabled) {
            // A null step result, or a step that does not want a captured page, returns early
            // without snapping.
            val stepResult = result.value.workflowStepResult?.takeIf {
                it.step.wantsCapturedPage
            } ?: return false
            this.trySnap(AutoSnappingController.Param(result.value.detectionStatus,
                result.value.polygon))
        }
        return false
    }

    override fun onSnapReady() {
        // After this removal, later frames no longer reach trySnap.
        frameHandler.removeHandler(frameListener)
    }
}
