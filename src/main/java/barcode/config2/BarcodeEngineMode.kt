/*
 * Maps each constant to the scanner library's matching core engine mode.
 */
package barcode.config2

import io.gallero.barcodescanner.BarcodeScanner

enum class BarcodeEngineMode(val engineMode: BarcodeScanner.CoreEngineMode) {
    LegacyFast(BarcodeScanner.CoreEngineMode.LEGACY_FAST),
    NextGen(BarcodeScanner.CoreEngineMode.NEXT_GEN)
}
