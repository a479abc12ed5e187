/*
 * Declares one conversion from a barcode item to formatted data; implementations must be
 * Serializable.
 */
package barcode.config2

import io.gallero.sdk.barcode.entity.BarcodeFormattedData
import io.gallero.sdk.barcode.entity.BarcodeItem

import java.io.Serializable

interface BarcodeFormatter : Serializable {
    fun format(barcodeItem: BarcodeItem): BarcodeFormattedData
}
