/*
 * Zero-argument callback that forwards each call to the view model's onCancelSendClick.
 */
package de.torvonia.amg.documentscanner

private class OnCancelSendClickRef(
    private val viewModel: DocumentScannerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onCancelSendClick()
    }
}
