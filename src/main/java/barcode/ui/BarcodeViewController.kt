/*
 * A zoom controller with a millisecond timeout and an optional barcode filter.
 */
package barcode.ui

import barcode.BarcodeFilter

interface BarcodeViewController : io.gallero.sdk.ui.CameraZoomController {
    var timeoutMillis: Long
    fun setViewListener(filter: BarcodeFilter?)
}
