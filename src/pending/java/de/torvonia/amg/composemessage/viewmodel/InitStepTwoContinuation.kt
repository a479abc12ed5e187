/*
 * Suspends until awaitScannerCoreOf on the view model returns.
 */
package de.torvonia.amg.composemessage.viewmodel

private suspend fun ComposeMessageViewModel.initStepTwo() {
    awaitScannerCoreOf()
}
