/*
 * Handles a failure while removing cached pages by only logging it.
 */
package io.gallero.sdk.ui.view.workflow

internal class RemoveCachedPagesErrorHandler(private val viewModel: WorkflowCameraViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.logger.logException(error)
    }
}
