package io.gallero.barcodescanner.model.swissqr

/**
 * Fields of a Swiss QR bill.
 */
enum class SwissQRDocumentFieldType {
    Amount,
}
