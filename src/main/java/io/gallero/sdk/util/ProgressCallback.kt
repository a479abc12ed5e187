package io.gallero.sdk.util

/**
 * Told after each finished step of a long operation: the zero-based index of the step and the
 * number of steps.
 */
fun interface ProgressCallback {
    fun onProgress(index: Int, count: Int)
}
