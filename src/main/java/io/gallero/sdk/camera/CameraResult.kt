/*
 * Holds either a success value or a failure error, not both.
 */
package io.gallero.sdk.camera

sealed class CameraResult<out T, out E> {
    class CameraResultSuccess<T>(val value: T) : CameraResult<T, Nothing>()
    class CameraResultFailure<E>(val error: E) : CameraResult<Nothing, E>()
}
