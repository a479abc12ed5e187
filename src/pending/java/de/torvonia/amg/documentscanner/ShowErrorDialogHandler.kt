package de.torvonia.amg.documentscanner

private class ShowErrorDialogHandler(private val viewModel: DocumentScannerViewModel) : (Throwable?) -> Unit {

    /**
     * p1 is ignored, so this logs out with the view model's isOnlyBrimeTo flag in every case.
     */
    override fun invoke(p1: Throwable?) {
        viewModel.domainService.logout(viewModel.isOnlyBrimeTo)
    }
}
