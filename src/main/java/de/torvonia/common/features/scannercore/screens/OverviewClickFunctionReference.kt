/*
 * Wraps a ScannerViewModel as a no-argument function that forwards each call to its
 * onOverviewClick handler.
 */
package de.torvonia.common.features.scannercore.screens

import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel

private class OverviewClickFunctionReference(private val receiver: ScannerViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onOverviewClick()
    }
}
