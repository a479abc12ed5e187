/*
 * Handles a failure while storing a captured page. A step error raises the error-processing flag
 * and is emitted to the UI; every error then restarts the step and is logged.
 */
package io.gallero.sdk.ui.view.workflow

import io.gallero.sdk.ui.entity.workflow.WorkflowError
import io.gallero.sdk.ui.view.interactor.WorkflowDetectionUseCase

internal class StorePageErrorHandler(private val viewModel: WorkflowCameraViewModel) {
    suspend operator fun invoke(error: Throwable) {
        if (error is WorkflowDetectionUseCase.WorkflowStepException) {
            viewModel.errorProcessingFlag.value = true
            val workflowError = error.workflowStepError
            // Only toast errors have the flag cleared after a delay here; other show modes leave
            // it to other code.
            if (workflowError.showMode == WorkflowError.ShowMode.TOAST)
                viewModel.disableErrorProcessingWithDelay()
            viewModel.emit(workflowError)
        }
        // This runs for any error, whether or not it is a step error.
        viewModel.restartCurrentStep()
        viewModel.logger.logException(error)
    }
}
