/*
 * Wraps Timber behind one object so callers can log at verbose, debug, info, warn, error and
 * assert levels. Most methods take the message as a lambda but call it at once before passing the
 * string on, so the string is built even when no tree would print it. The info, error and fatal
 * forms default the message to the throwable's own message, or to an empty string when that is
 * null.
 */
package de.torvonia.amg.base.core.domain

import timber.log.Timber

object AppLogger {
    fun logVerbose(message: () -> String) {
        Timber.v(message())
    }

    fun logDebugThrowable(
        throwable: Throwable? = null,
        message: () -> String,
    ) {
        Timber.d(throwable, message())
    }

    fun logDebug(message: () -> String) {
        Timber.d(message())
    }

    fun logInfo(
        throwable: Throwable,
        message: () -> String = { throwable.message.orEmpty() },
    ) {
        Timber.i(throwable, message())
    }

    fun logWarn(
        throwable: Throwable? = null,
        message: () -> String,
    ) {
        Timber.w(throwable, message())
    }

    fun logWtf(
        throwable: Throwable? = null,
        message: () -> String,
    ) {
        Timber.wtf(throwable, message())
    }

    fun logError(
        throwable: Throwable,
        message: () -> String = { throwable.message.orEmpty() },
    ) {
        Timber.e(throwable, message())
    }

    fun logFatal(
        throwable: Throwable,
        message: () -> String = { throwable.message.orEmpty() },
    ) {
        // Fatal has no Timber level of its own, so it goes to wtf, just like logWtf.
        Timber.wtf(throwable, message())
    }

    fun logWarning(message: () -> String) {
        Timber.w(message())
    }

    fun d(message: String) {
        Timber.d(message)
    }

    fun i(message: String) {
        Timber.i(message)
    }

    fun i(message: () -> String) {
        Timber.i(message())
    }

    fun d(message: () -> String) {
        Timber.d(message())
    }

    fun w(msg: String) {
        Timber.w(msg)
    }

    fun e(message: String) {
        Timber.e(message)
    }

    fun e(t: Throwable?, message: String) {
        Timber.e(t, message)
    }

    fun e(throwable: Throwable, message: () -> String) {
        Timber.e(throwable, message())
    }
}
