/*
 * Suspending step that loads document categories on the view model.
 */
package de.torvonia.amg.documentscanner

internal suspend fun DocumentScannerViewModel.loadFirstDataCoroutine() {
    loadDocumentCategories()
}
