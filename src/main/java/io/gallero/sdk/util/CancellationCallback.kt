package io.gallero.sdk.util

/**
 * Asked between steps of a long operation whether the caller has cancelled it.
 */
fun interface CancellationCallback {
    fun isCancelled(): Boolean
}
