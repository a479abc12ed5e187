package barcode

import barcode.config2.ExtensionType
import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * Filter for receiving only UPC Extension barcodes.
 */
class UpcEanExtensionFilter : DefaultBarcodeFilter() {
  /**
   * Accepts only items carrying the UpcEanExtension metadata key. Duplicate rejection comes from
   * DefaultBarcodeFilter.
   */
  override fun accept(barcode: BarcodeItem): Boolean = barcode.metadata.containsKey(
    ExtensionType.UpcEanExtension,
  )
}
