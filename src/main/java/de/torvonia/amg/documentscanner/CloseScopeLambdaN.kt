package de.torvonia.amg.documentscanner

internal object CloseScopeLambdaN {
    /**
     * Closes whichever ScannerView it receives and keeps no state of its own.
     */
    val closeScope: (ScannerView) -> Unit = {
        it.close()
    }
}
