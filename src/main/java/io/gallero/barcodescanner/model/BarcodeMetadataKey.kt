package io.gallero.barcodescanner.model

/**
 * Keys of the extra data the barcode engine reports with a barcode.
 */
enum class BarcodeMetadataKey {
    UpcEanExtension,
}
