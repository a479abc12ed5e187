package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import ui.message.ErrorNotice

/**
 * The app's button kinds (like [de.torvonia.common.ui.compose.components.Texts] for text), each a
 * set of colours, border and text style; [Button] draws a button of that kind.
 */
data class Buttons(
    val colors: @Composable () -> ButtonColors,
    val border: @Composable () -> BorderStroke? = { null },
    val textStyle: @Composable () -> TextStyle = { AppTheme.typography.button },
) {
    /**
     * A button labelled [text]. While [isLoading] it shows a spinner instead of the label and takes
     * no clicks. The label, and the message of [errorNotice] if it has one, are read out together.
     */
    @Composable
    fun Button(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        color: Color? = null,
        errorNotice: ErrorNotice = ErrorNotice.UnknownError,
        onClick: () -> Unit,
    ) {
        androidx.compose.material.Button(
            onClick = onClick,
            modifier = modifier.contentDescription(description = text, role = Role.Button, reason = errorNotice),
            enabled = enabled && !isLoading,
            elevation = null,
            shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius),
            border = border(),
            colors = colors(),
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = LocalContentColor.current,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(text = text, style = textStyle(), color = color ?: Color.Unspecified)
            }
        }
    }

    companion object {
        /** Filled in the brand colour: the main action of a screen. */
        val primary by lazy {
            Buttons(
                colors = {
                    ButtonDefaults.buttonColors(
                        backgroundColor = AppTheme.colors.primary.main,
                        contentColor = AppTheme.colors.content.inverse,
                        disabledBackgroundColor = AppTheme.colors.state.disabled,
                        disabledContentColor = AppTheme.colors.content.inverse,
                    )
                },
            )
        }

        /** Outlined in the brand colour: an alternative action. */
        val secondary by lazy {
            Buttons(
                colors = {
                    ButtonDefaults.outlinedButtonColors(
                        backgroundColor = AppTheme.colors.background.primary,
                        contentColor = AppTheme.colors.primary.main,
                        disabledContentColor = AppTheme.colors.state.disabled,
                    )
                },
                border = { BorderStroke(1.dp, AppTheme.colors.primary.main) },
            )
        }

        /** Without border or fill: a minor action. */
        val tertiary by lazy {
            Buttons(
                colors = {
                    ButtonDefaults.textButtonColors(
                        contentColor = AppTheme.colors.primary.main,
                        disabledContentColor = AppTheme.colors.state.disabled,
                    )
                },
            )
        }

        /** Text in the link colour, like a link in running text. */
        val link by lazy {
            Buttons(
                colors = {
                    ButtonDefaults.textButtonColors(
                        contentColor = AppTheme.colors.textColors.link,
                        disabledContentColor = AppTheme.colors.state.disabled,
                    )
                },
                textStyle = { AppTheme.typography.body1 },
            )
        }

        // Names the screens give to the primary button.
        val default get() = primary
        @get:JvmName("getDefaultVariant") val Default get() = primary
        val PRIMARY get() = primary
    }
}
