/*
 * Declares the actions a scanner media handler exposes to callers.
 */
package de.torvonia.common.features.scannercore.util.components

interface ScannerMediaActions {
    fun reset()

    fun setRequested(requested: Boolean)

    fun dismiss()
}
