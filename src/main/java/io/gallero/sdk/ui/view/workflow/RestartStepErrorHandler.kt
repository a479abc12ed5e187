/*
 * Handles a failure while restarting the current step by only logging it.
 */
package io.gallero.sdk.ui.view.workflow

internal class RestartStepErrorHandler(private val viewModel: WorkflowCameraViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.logger.logException(error)
    }
}
