package io.gallero.sdk.exceptions.camera

/**
 * This exception may be thrown when method to get camera Parameters call is failed.
 */
class CameraParametersException(override val message: String?) : Exception()
