/*
 * Turns the outcomes an ErrorHandler picks for a throwable into dialog events for the view.
 * handleThrowable passes the throwable and a set of optional callbacks to errorHandler, which
 * decides which callback runs. Most default callbacks build a Message and go through showMessage,
 * which dispatches showMessageDialog over baseViewEvents. Callers can replace any callback or pass
 * null in its place.
 */
package de.torvonia.amg.base.mvvm.error

import androidx.annotation.StringRes
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.amg.R
import app.messages.ActivityMessageHandler

/**
 * Holds no state besides its two dependencies. The code shown reaches the view only through
 * baseViewEvents, both for dialogs and for the default dismiss.
 */
public class ErrorDialogController(
    private val errorHandler: ErrorHandler,
    public val baseViewEvents: ViewBroadcaster<ActivityMessageHandler>
) {

    /**
     * Stored as a property so it can be the default for onRetryNoConnection. It shows the
     * no-connection text with callbackId -1 and the confirm button.
     */
    private val retryNoConnectionAction = {
        showMessage(
            Message.Id(R.string.network_no_connection_try_again)
        )
    }

    /**
     * Every dialog in this class passes through here. Omitted arguments become callbackId -1 and
     * the confirm button, and buttonNeutralText stays null unless the caller sets it.
     */
    private fun showMessage(
        message: Message,
        callbackId: Int = -1,
        @StringRes buttonText: Int = R.string.confirm,
        @StringRes buttonNeutralText: Int? = null
    ) {
        // The lambda runs with ActivityMessageHandler as its receiver, so showMessageDialog is
        // called on whatever handler baseViewEvents delivers to.
        baseViewEvents.dispatch { showMessageDialog(message, callbackId, buttonText, buttonNeutralText) }
    }

    /**
     * Default for onInternalError; the only dialog here that sets a neutral button (contact
     * support).
     */
    private fun showInternalError(callbackId: Int = -1) {
        showMessage(
            Message.Id(R.string.internal_error),
            callbackId,
            buttonNeutralText = R.string.contact_support
        )
    }

    /**
     * Forwards the throwable to the error handler, showing dialogs for the common error cases by default.
     */
    public fun handleThrowable(
        throwable: Throwable,
        onErrorMessage: ((Message, String) -> Unit)? = { message, errorCode ->
            when (errorCode) {
                "FACH-/GKV/OG40-512" -> showMessage(
                    message = message,
                    callbackId = DialogConstants.RESULT_CODE_ERROR_AND_LOGOUT
                )
                else -> showMessage(message)
            }
        },
        onUnsupportedVersion: (() -> Unit)? = {
            showMessage(
                Message.Id(R.string.unsupported_app_version)
            )
        },
        isHandled: (() -> Boolean)? = null,
        onInternalError: (() -> Unit)? = { showInternalError() },
        onRetryNoConnection: (() -> Unit)? = retryNoConnectionAction,
        onDismiss: (() -> Unit)? = { baseViewEvents.dispatch { dismiss() } },
        onDeviceLocked: (() -> Unit)? = {
            showMessage(
                Message.Id(R.string.selrira_device_is_locked_error_message),
                callbackId = DialogConstants.RESULT_CODE_DEVICE_LOCKED,
                buttonText = R.string.dialog_later
            )
        },
        onUserLocked: (() -> Unit)? = {
            showMessage(
                Message.Id(R.string.selrira_user_is_locked_error_message),
                callbackId = DialogConstants.RESULT_CODE_USER_LOCKED,
                buttonText = R.string.dialog_later
            )
        },
        onUserTemporarilyLocked: (() -> Unit)? = {
            showMessage(
                Message.Id(R.string.selrira_user_is_temporarily_locked_error_message),
                callbackId = DialogConstants.RESULT_CODE_USER_TEMPORARILY_LOCKED
            )
        },
        onCancel: (() -> Unit)? = null,
        onOtherAction: (() -> Unit)? = null,
        showDialog: Boolean = true
    ) = errorHandler.handleThrowable(
        throwable,
        onErrorMessage,
        onUnsupportedVersion,
        isHandled,
        onInternalError,
        onRetryNoConnection,
        onDismiss,
        onDeviceLocked,
        onUserLocked,
        onUserTemporarilyLocked,
        onCancel,
        onOtherAction,
        showDialog
    )
}
