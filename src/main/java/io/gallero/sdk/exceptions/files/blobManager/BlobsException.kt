package io.gallero.sdk.exceptions.files.blobManager

import java.io.IOException

/**
 * Non-runtime exception of inability to fetch what was requested inside one of the method.
 * It's useful for all types of blobs.
 */
open class BlobsException(override val message: String?) : IOException()
