/*
 * Declares one entry point that takes a throwable and optional callbacks for messages, retry,
 * login, logout, timeout and similar outcomes; each callback defaults to null and showDialog
 * defaults to true.
 */
package de.torvonia.amg.base.core.domain

import de.torvonia.common.core.android.Message

interface ErrorHandler {
    fun handleThrowable(
        throwable: Throwable,
        onMessage: ((type: Message, message: String) -> Unit)? = null,
        onAction: (() -> Unit)? = null,
        canHandle: (() -> Boolean)? = null,
        onRetry: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onRefresh: (() -> Unit)? = null,
        onLogin: (() -> Unit)? = null,
        onLogout: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onTimeout: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        showDialog: Boolean = true,
    )
}
