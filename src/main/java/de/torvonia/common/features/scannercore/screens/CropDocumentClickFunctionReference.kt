/*
 * Wraps a ScannerViewModel as a no-argument function that forwards each call to its
 * onCropDocumentClick handler.
 */
package de.torvonia.common.features.scannercore.screens

import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel

private class CropDocumentClickFunctionReference(private val receiver: ScannerViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onCropDocumentClick()
    }
}
