package io.gallero.sdk.ui.view.barcode.configuration

/**
 * Chooses the source of the image kept for a scanned barcode.
 */
enum class BarcodeImageType {
    NONE,

    /**
     * Generate barcode image from the video frame.
     */
    VIDEO_FRAME,
    CAPTURED_IMAGE,
}
