package de.torvonia.amg.documentscanner

// The returned Job is ignored by this reference
private class CleanRepositoryAndCloseActivityRef(
    private val viewModel: DocumentScannerViewModel
) : () -> Unit {
    override fun invoke() {
        // Returns at once, so the caller cannot wait for the cleanup to finish.
        viewModel.cleanRepositoryAndCloseActivity()
    }
}
