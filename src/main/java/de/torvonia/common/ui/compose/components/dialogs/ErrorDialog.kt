/*
 * Describes an error dialog as plain data and renders it by building a CustomDialog with a fixed
 * exclamation speech-bubble icon and the theme's dialog icon colours. Each field is passed
 * straight to one CustomDialog argument, with buttonText becoming the primary button. Equality and
 * hashing cover only the displayed fields.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.SpeechBubbleWithExclamationMark
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import resources.R

/**
 * Compose can use the equals below when comparing instances, so dialogs that differ only in their
 * lambdas count as unchanged.
 */
@Stable
data class ErrorDialog(
    val title: Message? = null,
    val message: Message,
    val buttonText: Message? = Message.Id(R.string.confirm),
    val onButtonClick: (() -> Unit)? = null,
    val neutralButton: Message? = null,
    val onNeutralClick: (() -> Unit)? = null,
    val cancelable: Boolean = true,
    val onClose: (CustomDialog.DialogAction) -> Unit = {},
) : ComposableContent {
    @Composable
    override fun render() {
        val icon = AppIcons.IllustrativeStyle.SpeechBubbleWithExclamationMark

        CustomDialog(
            title = title,
            outsideIcon = icon,
            outsideIconTint = AppTheme.tokens.colors.dialogIconTint,
            outsideIconColor = AppTheme.tokens.colors.dialogIconColor,
            message = message,
            primaryButton = buttonText,
            onPrimaryButtonClick = onButtonClick,
            neutralButton = neutralButton,
            onNeutralButtonClick = onNeutralClick,
            cancelable = cancelable,
            onClose = onClose,
        ).render()
    }

    // Callbacks are left out of equality and hashing; only the displayed content counts.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects a null or non-ErrorDialog argument before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ErrorDialog

        if (title != other.title) return false
        if (message != other.message) return false
        if (buttonText != other.buttonText) return false
        if (neutralButton != other.neutralButton) return false
        return cancelable == other.cancelable
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal dialogs get equal hashes; a
        // null field adds 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (neutralButton?.hashCode() ?: 0)
        result = 31 * result + cancelable.hashCode()
        return result
    }
}
