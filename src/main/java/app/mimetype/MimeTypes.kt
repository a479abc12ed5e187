/*
 * Holds the MIME type strings that the detector returns for recognized content and file
 * extensions.
 */
package app.mimetype

object MimeTypes {
    const val APPLICATION_XML = "application/xml"
    const val TEXT_HTML = "text/html"
    const val APPLICATION_PDF = "application/pdf"
    const val TEXT_PLAIN = "text/plain"
    const val IMAGE_JPEG = "image/jpeg"
    const val IMAGE_PNG = "image/png"
    const val APPLICATION_JSON = "application/json"
}
