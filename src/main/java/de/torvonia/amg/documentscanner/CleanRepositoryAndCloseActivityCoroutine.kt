/*
 * Suspending step that clears scanner data through the view model's scannerCore.
 */
package de.torvonia.amg.documentscanner

internal suspend fun DocumentScannerViewModel.cleanRepositoryAndCloseActivityCoroutine() {
    scannerCore.clearScannerData()
}
