package io.gallero.barcodescanner.model

/**
 * Equality compares barcode items by reference, since BarcodeItem does not override equals.
 */
data class BarcodeScannerResult(
        /**
         * List of detected barcodes.
         */
        val detectedBarcodes: List<BarcodeItem>,
        /**
         * "true" if detection was successful, "false" otherwise.
         */
        val success: Boolean
)
