/*
 * Flow collector that turns each Boolean it receives into a snackbar event and sends it through
 * the view model's snackbarEvents.
 */
package de.torvonia.amg.documentscanner

import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import kotlinx.coroutines.flow.FlowCollector

private class ProgressFlowCollector(
    private val viewModel: DocumentScannerViewModel
) : FlowCollector<Boolean> {
    private suspend fun emitProgress(showProgress: Boolean) {
        if (showProgress) {
            viewModel.snackbarEvents.send(SnackbarEvent.DismissEvent)
        } else if (!showProgress) {
            viewModel.snackbarEvents.send(SnackbarEvent.LoadingEvent)
        }
    }

    /**
     * Emit suspends until the send returns, so values are handled one at a time in flow order.
     */
    override suspend fun emit(value: Boolean) {
        emitProgress(value)
    }
}
