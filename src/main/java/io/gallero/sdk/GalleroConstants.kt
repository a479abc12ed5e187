/*
 * Holds shared compile-time values: MIME types, file extensions, a file name prefix, log tags, two
 * JPEG quality levels and two key names.
 */
package io.gallero.sdk

object GalleroConstants {
    const val PDF_MIME_TYPE = "application/pdf"
    const val JPEG_MIME_TYPE = "image/jpeg"
    const val PDF_EXTENSION = ".pdf"
    const val JPG_EXTENSION = ".jpg"
    const val JPEG_EXTENSION_ALT = ".jpeg"
    const val FILE_NAME_PREFIX = "gallero_"
    const val OCR_TAG = "OCR"
    const val LOADER_TAG = "Loader"
    const val GALLERO_TAG = "Gallero"
    const val MAX_JPEG_QUALITY = 100
    const val HIGH_JPEG_QUALITY = 90
    const val LICENSE_KEY_NAME = "GALLERO_SDK_LICENSE_KEY"
    const val OCR_BLOBS_PATH_NAME = "GALLERO_SDK_OCR_BLOBS_PATH"
    /**
     * Scheme names are stored without the trailing colon.
     */
    const val CONTENT_SCHEME = "content"
    const val FILE_SCHEME = "file"
}
