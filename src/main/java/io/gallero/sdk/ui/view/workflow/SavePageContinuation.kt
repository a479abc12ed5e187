/*
 * Holds a step and its detected frame data so that, once a page is stored, the view model can
 * build the page-save flow for that frame from it.
 */
package io.gallero.sdk.ui.view.workflow

import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler
import kotlinx.coroutines.flow.Flow

internal class SavePageContinuation(
    private val viewModel: WorkflowCameraViewModel,
    private val step: WorkflowStep,
    private val frameData: WorkflowFrameHandler.DetectedFrameData,
) {
    suspend operator fun invoke(page: Page): Flow<Unit> =
        viewModel.createPageSaveFlowFromFrame(step, frameData, page)
}
