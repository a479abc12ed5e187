/*
 * Closed set of scanner events: a scan carrying its result plus optional image paths and a
 * post-scan delay, an idle state, and a selected barcode item.
 */
package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.utils.Event

sealed class ScannerEvent : Event {
    data class BarcodeScanned(
        val result: BarcodeScanningResult,
        val barcodeImagePath: String? = null,
        val barcodePreviewFramePath: String? = null,
        val delayAfterScanMs: Long? = null
    ) : ScannerEvent()

    object Idle : ScannerEvent()
    data class BarcodeSelected(val selected: BarcodeItem) : ScannerEvent()
}
