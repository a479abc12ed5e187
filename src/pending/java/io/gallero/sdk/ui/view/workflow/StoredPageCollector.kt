package io.gallero.sdk.ui.view.workflow

import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.entity.workflow.BasicWorkflowStepResult
import kotlinx.coroutines.flow.FlowCollector

internal class StoredPageCollector(private val viewModel: WorkflowCameraViewModel) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        val cachedResult = viewModel.workflowStepsCache.currentResult
        // Without a cached result a basic one is created; otherwise only its captured page is
        // replaced and its other data is kept.
        if (cachedResult === null) {
            viewModel.workflowStepsCache.results[viewModel.workflowStepsCache.currentStep!!] =
                BasicWorkflowStepResult(viewModel.workflowStepsCache.currentStep!!, value)
        } else {
            cachedResult.capturedPage = value
            viewModel.workflowStepsCache.results[viewModel.workflowStepsCache.currentStep!!] = cachedResult
        }
        // Loading ends before moving to the next step or the result.
        viewModel.loadingFlag.value = false
        viewModel.goToNextStepOrShowResultFromFlow()
    }
}
