/*
 * Zero-argument callback that calls onSubmitAdditionalDocumentClick on the held view model each
 * time.
 */
package de.torvonia.amg.documentscanner

private class OnSubmitAdditionalDocumentClickRef(
    private val viewModel: DocumentScannerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSubmitAdditionalDocumentClick()
    }
}
