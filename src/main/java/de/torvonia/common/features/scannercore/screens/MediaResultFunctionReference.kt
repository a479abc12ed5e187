/*
 * Wraps a ScannerViewModel as a function that hands each scanner media result unchanged to its
 * onMediaResult handler.
 */
package de.torvonia.common.features.scannercore.screens

import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel

private class MediaResultFunctionReference(private val receiver: ScannerViewModel) : (ScannerMediaResult) -> Unit {
    override fun invoke(result: ScannerMediaResult) {
        receiver.onMediaResult(result)
    }
}
