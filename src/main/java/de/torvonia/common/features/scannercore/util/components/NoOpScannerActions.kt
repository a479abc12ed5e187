/*
 * Implements ScannerMediaActions with every action doing nothing, for places where no launcher
 * should react.
 */
package de.torvonia.common.features.scannercore.util.components

class NoOpScannerActions : ScannerMediaActions {
    override fun reset() {
        // No-op
    }

    override fun setRequested(requested: Boolean) {
        // No-op
    }

    override fun dismiss() {
        // No-op
    }
}
