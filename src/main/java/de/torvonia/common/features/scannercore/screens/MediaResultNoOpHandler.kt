/*
 * Media result handler that ignores every result, for callers that must supply one.
 */
package de.torvonia.common.features.scannercore.screens

import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult

internal object MediaResultNoOpHandler : (ScannerMediaResult) -> Unit {
    override fun invoke(result: ScannerMediaResult) {}
}
