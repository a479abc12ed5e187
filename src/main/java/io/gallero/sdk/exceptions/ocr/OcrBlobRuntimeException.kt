/*
 * Unchecked OCR blob failure, the counterpart of the checked OcrBlobException.
 */
package io.gallero.sdk.exceptions.ocr

import io.gallero.sdk.exceptions.files.blobManager.BlobRuntimeException

class OcrBlobRuntimeException(message: String?) : BlobRuntimeException(message)
