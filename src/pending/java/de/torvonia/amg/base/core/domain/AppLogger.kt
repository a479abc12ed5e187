package de.torvonia.amg.base.core.domain

import timber.log.Timber

object AppLogger {
    /**
     * message() runs before the Timber call, so the lambda is always evaluated, whatever the log
     * level.
     */
    fun logVerbose(message: () -> String) {
        Timber.A(message())
    }

    fun logDebugThrowable(
        throwable: Throwable? = null,
        message: () -> String,
    ) {
        Timber.c(throwable, message())
    }

    fun logDebug(message: () -> String) {
        Timber.d(message())
    }

    fun logInfo(
        throwable: Throwable,
        message: () -> String = { throwable.message.orEmpty() },
    ) {
        Timber.C(throwable, message())
    }

    fun logWarn(
        throwable: Throwable? = null,
        message: () -> String,
    ) {
        Timber.m(throwable, message())
    }

    fun logWtf(
        throwable: Throwable? = null,
        message: () -> String,
    ) {
        Timber.w(throwable, message())
    }

    fun logError(
        throwable: Throwable,
        message: () -> String = { throwable.message.orEmpty() },
    ) {
        Timber.f(throwable, message())
    }

    fun logFatal(
        throwable: Throwable,
        message: () -> String = { throwable.message.orEmpty() },
    ) {
        Timber.z(throwable, message())
    }

    fun logWarning(message: () -> String) {
        Timber.x(message())
    }
}
