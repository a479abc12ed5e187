package io.gallero.sdk.camera

/**
 * A completion callback.
 */
fun interface CompletionCallback {
    /**
     * Carries no result; as a fun interface, a Kotlin lambda can implement it.
     */
    fun onComplete()
}
