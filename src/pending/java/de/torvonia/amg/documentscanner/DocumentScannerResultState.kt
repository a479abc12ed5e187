package de.torvonia.amg.documentscanner

import annotation.BatchBarcodeScannerComponent
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter

/**
 * All fields have defaults, so the no-argument constructor yields a valid initial state.
 */
@BatchBarcodeScannerComponent
data class DocumentScannerResultState(
    val scannerParameter: ScannerParameter = ScannerParameter()
)
