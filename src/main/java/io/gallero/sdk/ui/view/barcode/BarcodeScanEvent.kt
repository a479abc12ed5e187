package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui.utils.Event

/**
 * Represents events that can occur during the barcode scanning process.
 */
sealed class BarcodeScanEvent : Event {
    /**
     * Represents an event indicating that the barcode scanning process has successfully finished.
     *
     * @property barcodes a list of scanned [BarcodeItem] instances.
     */
    data class BarcodesScanFinished(val barcodes: List<BarcodeItem>) : BarcodeScanEvent()

    /**
     * Represents the event triggered when a barcode scanning operation is cancelled.
     */
    object BarcodesScanCancelled : BarcodeScanEvent()
}
