package io.gallero.sdk.exceptions.payform

import io.gallero.sdk.exceptions.files.blobManager.BlobRuntimeException

/**
 * Exception thrown when a Payform related blob API fails
 */
class PayformBlobRuntimeException(message: String?) : BlobRuntimeException(message)
