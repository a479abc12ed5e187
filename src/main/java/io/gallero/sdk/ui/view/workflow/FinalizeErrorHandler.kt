/*
 * Handles a failure while finishing the workflow: logs it, removes cached pages only when
 * canCancel is true, then emits Dismissed.
 */
package io.gallero.sdk.ui.view.workflow

import io.gallero.sdk.ui.utils.SealedEvent

internal class FinalizeErrorHandler(private val viewModel: WorkflowCameraViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.logger.logException(error)
        if (viewModel.canCancel) {
            viewModel.removeCachedPages()
        }
        viewModel.emit(SealedEvent.Dismissed)
    }
}
