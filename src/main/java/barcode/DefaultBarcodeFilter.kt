/*
 * Accepts every barcode unless a subclass narrows accept, and acceptWith also rejects an item
 * whose format, raw bytes and metadata all match an already accepted one.
 */
package barcode

import io.gallero.sdk.barcode.entity.BarcodeItem

open class DefaultBarcodeFilter : BarcodeFilter {

  override fun accept(barcode: BarcodeItem): Boolean = true

  override fun acceptWith(barcode: BarcodeItem, addedBarcodes: List<BarcodeItem>): Boolean {
    var shouldAccept = accept(barcode)
    if (!shouldAccept) {
      return false
    }
    for (addedBarcode in addedBarcodes) {
      // rawBytes are compared by content, so separate arrays with equal bytes count as duplicates.
      if (
        (
          (addedBarcode.barcodeFormat == barcode.barcodeFormat) &&
            addedBarcode.rawBytes.contentEquals(barcode.rawBytes) &&
            (addedBarcode.metadata == barcode.metadata)
          )
      ) {
        shouldAccept = false
        break
      }
    }
    return shouldAccept
  }
}
