/*
 * Wraps the scanner parameters in one immutable value; with no argument it uses a
 * default-constructed ScannerParameter.
 */
package de.torvonia.amg.documentscanner

import androidx.compose.runtime.Immutable
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter

@Immutable
data class DocumentScannerResultState(
    val scannerParameter: ScannerParameter = ScannerParameter()
)
