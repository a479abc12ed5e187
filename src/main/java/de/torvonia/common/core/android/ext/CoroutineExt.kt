package de.torvonia.common.core.android.ext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launch a task guarding it with [withProgress].
 * Similar to [CoroutineScope.launch] but takes extra [onProgress] parameter.
 */
fun CoroutineScope.launchWithProgress(
    onProgress: (Boolean) -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = launch(context, start) {
    // onProgress(true) runs when the coroutine starts, not when launch returns.
    withProgress(onProgress) { block() }
}

/**
 * Use this method to execute a certain task in a specific context (e.g., io, main, ...).
 * The outcome is returned to the caller context as a [Result].
 *
 * Thus, if [runWithContext] is called in a mainThread-context, a potential network
 * operation takes place in a network thread and the result returns to the main
 * thread context. This eases exception handling, as exceptions thrown by [block]
 * are wrapped in the returned [Result].
 */
suspend inline fun <T> runWithContext(
    context: CoroutineContext,
    crossinline block: suspend CoroutineScope.() -> T
): Result<T> = withContext(context) { runCatching { block() } }

/**
 * Wraps the [block] execution in [onProgress] calls. Ensures
 * that [onProgress](false) is called after it finishes
 * successfully or with an exception.
 */
suspend inline fun <R> withProgress(
    onProgress: (Boolean) -> Unit,
    block: suspend () -> R
): R {
    // Inline, so this runs in the caller's coroutine and context, before block.
    onProgress(true)
    try {
        return block()
    } finally {
        // Runs on success, exception and cancellation, so every true is matched by exactly one
        // false.
        onProgress(false)
    }
}

/**
 * Runs [block] and hands an exception that it throws to [onError] instead of the caller.
 */
inline fun runSafely(
    onError: (Throwable) -> Unit,
    block: () -> Unit
) {
    runCatching(block).onFailure(onError)
}
