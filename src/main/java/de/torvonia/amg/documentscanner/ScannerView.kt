/*
 * Contract for a screen that can start the scanner, optionally with a preferred result or after
 * navigating back, and close itself.
 */
package de.torvonia.amg.documentscanner

import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter

interface ScannerView {
  fun startScanner(scannerParameter: ScannerParameter, preferredResult: ScannerMediaResult? = null, navigatedBack : Boolean = false)

  fun close()
}
