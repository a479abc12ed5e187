/*
 * MRZ cascade blob failure, a separate type that shares MrzBlobRuntimeException's
 * BlobRuntimeException base.
 */
package io.gallero.sdk.exceptions.mrz

import io.gallero.sdk.exceptions.files.blobManager.BlobRuntimeException

class MrzCascadeBlobRuntimeException(message: String?) : BlobRuntimeException(message)
