/*
 * EHIC blob failure, unchecked and catchable as BlobRuntimeException.
 */
package io.gallero.sdk.exceptions.ehic

import io.gallero.sdk.exceptions.files.blobManager.BlobRuntimeException

class EhicBlobRuntimeException(message: String?) : BlobRuntimeException(message)
