/*
 * Blur estimator blob failure, unchecked and catchable as BlobRuntimeException.
 */
package io.gallero.sdk.exceptions.blurestimator

import io.gallero.sdk.exceptions.files.blobManager.BlobRuntimeException

class BlurEstimatorBlobRuntimeException(message: String?) : BlobRuntimeException(message)
