/*
 * Open unchecked base for the blur, EHIC, image processor, certificate, MRZ and OCR blob
 * exceptions.
 */
package io.gallero.sdk.exceptions.files.blobManager

open class BlobRuntimeException(message: String?) : RuntimeException(message)
