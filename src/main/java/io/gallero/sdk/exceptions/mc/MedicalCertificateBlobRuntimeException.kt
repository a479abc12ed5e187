/*
 * Medical certificate blob failure, unchecked and catchable as BlobRuntimeException.
 */
package io.gallero.sdk.exceptions.mc

import io.gallero.sdk.exceptions.files.blobManager.BlobRuntimeException

class MedicalCertificateBlobRuntimeException(message: String?) : BlobRuntimeException(message)
