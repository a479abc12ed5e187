/*
 * Holds one compile-time string naming a directory for OCR blobs.
 */
package io.gallero.sdk

object OcrConstants {
    const val OCR_BLOBS_DIR = "ocr_blobs"
}
