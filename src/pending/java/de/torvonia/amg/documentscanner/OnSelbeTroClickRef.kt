package de.torvonia.amg.documentscanner

private class OnSelbeTroClickRef(
    private val viewModel: DocumentScannerViewModel
) : () -> Unit {
    /**
     * Turns onSelbeTroClick into a callback that takes no arguments.
     */
    override fun invoke() {
        viewModel.onSelbeTroClick()
    }
}
