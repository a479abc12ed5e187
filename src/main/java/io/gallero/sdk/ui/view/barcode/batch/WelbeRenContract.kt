package io.gallero.sdk.ui.view.barcode.batch

import barcode.BarcodeFilter
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.ui.BarcodePolygonsView
import kotlinx.coroutines.flow.StateFlow

/**
 * attachView connects a View2 implementation to the code behind this contract.
 */
interface WelbeRenContract {

    interface View2 {
        /**
         * Callback invoked when user selects particular barcode from overlay
         * @param barcodeItem
         */
        fun onBarcodeSelected(barcodeItem: BarcodeItem)

        /**
         * Callback invoked when user deselects particular barcode from overlay
         * @param barcodeItem
         */
        fun onBarcodeDeselected(barcodeItem: BarcodeItem)

        /**
         * Start scanning
         */
        fun resumeScanning()

        /**
         * Toggles scanning without detaching the view.
         */
        fun setScanningEnabled(enabled: Boolean)

        fun showError(error: BarcodeFilter)

        /**
         * Emits whole lists of barcode items, not single items.
         */
        val barcodeItemsFlow: StateFlow<List<BarcodeItem>>
        val polygonsViewCallback: BarcodePolygonsView.BarcodeHighlightDelegate

        fun clearOverlay()

        fun onCameraReady()

        fun onPause()

        fun onFinished()
    }

    fun attachView(view: View2)
}
