/*
 * A picture callback that also receives selected barcode items, which it ignores by default.
 */
package barcode.ui

import io.gallero.sdk.barcode.entity.BarcodeItem

interface BarcodeSelectionListener : io.gallero.sdk.ui.PictureCallback {
    fun onBarcodeItemSelected(barcodeItem: BarcodeItem) {}
}
