/*
 * Error callback that ignores its Throwable, null or not, and calls navigateToSelbeTro with
 * canceled = true.
 */
package de.torvonia.amg.documentscanner

private class ShowErrorProgressHandler(
    private val viewModel: DocumentScannerViewModel
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        viewModel.domainService.navigateToSelbeTro(canceled = true)
    }
}
