package de.torvonia.amg.splash

import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.common.core.android.Message

/** An error handler that fails the test with the error that the screen hands it. */
class FailingErrorHandler : ErrorHandler {
    override fun handleThrowable(
        throwable: Throwable, onMessage: ((Message, String) -> Unit)?, onAction: (() -> Unit)?,
        canHandle: (() -> Boolean)?, onRetry: (() -> Unit)?, onDismiss: (() -> Unit)?,
        onRefresh: (() -> Unit)?, onLogin: (() -> Unit)?, onLogout: (() -> Unit)?,
        onCancel: (() -> Unit)?, onTimeout: (() -> Unit)?, onComplete: (() -> Unit)?,
        showDialog: Boolean,
    ) = throw AssertionError(throwable)
}
