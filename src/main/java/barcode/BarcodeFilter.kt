package barcode

import io.gallero.sdk.barcode.entity.BarcodeItem
import java.io.Serializable

/**
 * A filter which is applied on every barcode/qr code detected to check whether this code will be reported in the result or not.
 */
interface BarcodeFilter : Serializable {

    /**
     * The default body throws IllegalStateException, so implementations must provide acceptWith.
     */
    @Deprecated(message = "use acceptWith(barcode: BarcodeItem, addedBarcodes: List<BarcodeItem>)", replaceWith = ReplaceWith("acceptWith()"))
    fun accept(barcode: BarcodeItem): Boolean {
        throw IllegalStateException("not implemented!")
    }

    /**
     * addedBarcodes lets the decision depend on codes already accepted.
     */
    fun acceptWith(barcode: BarcodeItem, addedBarcodes: List<BarcodeItem>): Boolean
}
