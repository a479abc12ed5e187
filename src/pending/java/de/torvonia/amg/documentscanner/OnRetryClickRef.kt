/*
 * Zero-argument callback that forwards each call to the view model's onRetryClick.
 */
package de.torvonia.amg.documentscanner

private class OnRetryClickRef(
    private val viewModel: DocumentScannerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryClick()
    }
}
