package de.torvonia.common.ui.compose.components.snackbar

import androidx.compose.runtime.x0_2
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.ErrorSnackbarStyle
import de.torvonia.common.ui.compose.components.SnackbarStateSpec
import de.torvonia.common.ui.compose.components.SuccessSnackbarStyle
import de.torvonia.common.ui.compose.components.WarningSnackbarStyle

@x0_2
sealed class SnackbarEvent {
    /**
     * Open so the data subclasses can override its properties; the host handles all three through
     * this type.
     */
    open class MessageEvent(
        open val message: Message,
        open val action: Message?,
        open val onActionClick: () -> Unit,
        open val style: SnackbarStateSpec,
    ) : SnackbarEvent()

    /**
     * Equality includes onActionClick, so the shared no-op default keeps two default events equal
     * and an equal event won't replay.
     */
    data class Success(
        override val message: Message,
        override val action: Message? = null,
        override val onActionClick: () -> Unit = SuccessNoOpAction,
        override val style: SnackbarStateSpec = SuccessSnackbarStyle(),
    ) : MessageEvent(message, action, onActionClick, style)

    data class Warning(
        override val message: Message,
        override val action: Message? = null,
        override val onActionClick: () -> Unit = WarningNoOpAction,
        override val style: SnackbarStateSpec = WarningSnackbarStyle(),
    ) : MessageEvent(message, action, onActionClick, style)

    data class Error(
        override val message: Message,
        override val action: Message? = null,
        override val onActionClick: () -> Unit = ErrorNoOpAction,
        override val style: SnackbarStateSpec = ErrorSnackbarStyle(),
    ) : MessageEvent(message, action, onActionClick, style)

    /**
     * Shown as the no-connection error until dismissed.
     */
    object LoadingEvent : SnackbarEvent()

    object DismissEvent : SnackbarEvent()
}
