/*
 * Wraps a ScannerViewModel as an Int function that passes the clicked item index on to
 * onItemClick.
 */
package de.torvonia.common.features.scannercore.screens

import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel

private class ItemClickFunctionReference(private val receiver: ScannerViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        receiver.onItemClick(index)
    }
}
