/*
 * Receives each saved page, attaches it to the current step's cached result, clears the loading
 * flag and moves the workflow on.
 */
package io.gallero.sdk.ui.view.workflow

import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.entity.workflow.BasicWorkflowStepResult
import kotlinx.coroutines.flow.FlowCollector

internal class StoredPageCollector(private val viewModel: WorkflowCameraViewModel) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        val cachedResult = viewModel.stepsCache.currentStepResult
        // With nothing cached, a new basic result wraps the page. Otherwise only the captured page
        // is replaced and the cached result's other data is kept.
        if (cachedResult === null) {
            viewModel.stepsCache.stepResults[viewModel.stepsCache.currentStep!!] =
                BasicWorkflowStepResult(viewModel.stepsCache.currentStep!!, value)
        } else {
            cachedResult.capturedPage = value
            viewModel.stepsCache.stepResults[viewModel.stepsCache.currentStep!!] = cachedResult
        }
        viewModel.loadingFlag.value = false
        viewModel.goToNextStepOrShowResult()
    }
}
