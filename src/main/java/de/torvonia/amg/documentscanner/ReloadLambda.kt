/*
 * Zero-argument callback that reruns the view model's loadInitialData on each call.
 */
package de.torvonia.amg.documentscanner

private class ReloadLambda(val viewModel: DocumentScannerViewModel) : () -> Unit {

    override operator fun invoke() {
        viewModel.loadInitialData()
    }
}
