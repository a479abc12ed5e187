/*
 * Suspending step that loads the maximum upload size on the view model.
 */
package de.torvonia.amg.documentscanner

internal suspend fun DocumentScannerViewModel.loadSecondDataCoroutine() {
    loadMaxUploadSize()
}
