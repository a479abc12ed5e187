package io.gallero.sdk.camera

/**
 * Handles a [CameraResult].
 */
fun interface ResultHandler<D, E> {
    /**
     * The out variance lets CameraResultSuccess and CameraResultFailure, typed with Nothing, be
     * passed here.
     */
    fun handle(result: CameraResult<out D, out E>): Boolean
}
