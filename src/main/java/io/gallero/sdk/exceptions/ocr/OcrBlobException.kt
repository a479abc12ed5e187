/*
 * Checked OCR blob error, an IOException through BlobsException, unlike OcrBlobRuntimeException.
 */
package io.gallero.sdk.exceptions.ocr

import io.gallero.sdk.exceptions.files.blobManager.BlobsException

class OcrBlobException(message: String?) : BlobsException(message)
