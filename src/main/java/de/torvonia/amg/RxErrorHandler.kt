package de.torvonia.amg

import de.torvonia.amg.base.core.domain.AppLogger
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException

/**
 * Global RxJava error handler that logs unhandled failures.
 */
internal object RxErrorHandler : (Throwable?) -> Unit {
    /**
     * The object can also be passed as a plain function and gives the same handling as
     * reportError.
     */
    override fun invoke(error: Throwable?) {
        reportError(error)
    }

    fun reportError(error: Throwable?) {
        // Only UndeliverableException is unwrapped, and only one level deep. If it has no cause, null falls through
        // to the final log.
        val cause = if (error is UndeliverableException) error.cause else error

        if (cause is IOException || cause is InterruptedException) {
            // Network problems and interruptions are ignored
            return
        }

        if (cause is NullPointerException ||
            cause is IllegalArgumentException ||
            cause is IllegalStateException ||
            cause is OnErrorNotImplementedException ||
            cause is MissingBackpressureException) {
            // that's likely a bug in the application
            AppLogger.e(cause, "unhandled application error")
            return
        }

        AppLogger.e(cause, "unhandled RxJava error")
    }
}
