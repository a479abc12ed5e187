/*
 * Describes what the snackbar host should do next: show a message with a style and an optional
 * action, show the loading case, or dismiss the current snackbar. Success, Warning and Error fill
 * MessageEvent's fields with defaults, each using its own style and its own do-nothing action.
 */
package de.torvonia.common.ui.compose.components.snackbar

import androidx.compose.runtime.Immutable
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.ErrorSnackbarStyle
import de.torvonia.common.ui.compose.components.SnackbarStyle
import de.torvonia.common.ui.compose.components.SuccessSnackbarStyle
import de.torvonia.common.ui.compose.components.WarningSnackbarStyle

@Immutable
sealed class SnackbarEvent {
    /**
     * This is an open class rather than a data class so the three kinds below can extend it. They
     * override every field and pass the same values up to it.
     */
    open class MessageEvent(
        open val message: Message,
        open val action: Message?,
        open val onActionClick: () -> Unit,
        open val style: SnackbarStyle,
    ) : SnackbarEvent()

    /**
     * Equality covers all four fields. A Success given a new lambda for onActionClick is therefore
     * not equal to one that keeps the default action.
     */
    data class Success(
        override val message: Message,
        override val action: Message? = null,
        override val onActionClick: () -> Unit = SuccessNoOpAction,
        override val style: SnackbarStyle = SuccessSnackbarStyle(),
    ) : MessageEvent(message, action, onActionClick, style)

    data class Warning(
        override val message: Message,
        override val action: Message? = null,
        override val onActionClick: () -> Unit = WarningNoOpAction,
        override val style: SnackbarStyle = WarningSnackbarStyle(),
    ) : MessageEvent(message, action, onActionClick, style)

    data class Error(
        override val message: Message,
        override val action: Message? = null,
        override val onActionClick: () -> Unit = ErrorNoOpAction,
        override val style: SnackbarStyle = ErrorSnackbarStyle(),
    ) : MessageEvent(message, action, onActionClick, style)

    /**
     * Carries no data. The host shows the no-connection error with no time limit until another
     * event replaces it.
     */
    object LoadingEvent : SnackbarEvent()

    object DismissEvent : SnackbarEvent()

    companion object {
        /** No snackbar shown: the name that screens reading a [SnackbarState] use for [DismissEvent]. */
        val Hidden: SnackbarEvent get() = DismissEvent
    }
}
