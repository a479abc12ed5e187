package io.gallero.barcodescanner.model.swissqr

/**
 * Versions of the Swiss QR bill format.
 */
enum class SwissQRVersion {
    V2_1,
}
