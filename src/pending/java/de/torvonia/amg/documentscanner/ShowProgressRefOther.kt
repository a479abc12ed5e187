/*
 * Callback that holds a view model and hands every Boolean it receives straight to showProgress.
 */
package de.torvonia.amg.documentscanner

// Function reference to DocumentScannerViewModel.showProgress
private class ShowProgressRefOther(
    private val viewModel: DocumentScannerViewModel
) : (Boolean) -> Unit {
    override fun invoke(showProgress: Boolean) {
        viewModel.showProgress(showProgress)
    }
}
