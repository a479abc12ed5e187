/*
 * Models a toolbar entry as either a clickable icon, with a label, optional badge, accessibility
 * text, enabled state and tint, or as arbitrary composable content. The companion factories build
 * themed close and edit icons. They must run inside composition because they remember vector
 * painters and read AppTheme. With showClose set, edit returns the close icon instead, passing
 * along the same enabled flag and click handler.
 */
package de.torvonia.common.ui.compose.components

import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.icons.outlined.Pen
import de.torvonia.common.ui.compose.theme.AppTheme
import resources.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

sealed class ToolbarAction {
    /**
     * The tint default follows enabled when no tint is passed. For example, enabled = false yields
     * Color.Gray, and enabled = true leaves the color Unspecified.
     */
    @Stable
    data class Icon(
        val name: Message,
        val image: Painter,
        val badgeCount: Int? = null,
        val contentDescription: Message? = null,
        val enabled: Boolean = true,
        val tint: Color = if (enabled) Color.Unspecified else Color.Gray,
        val modifier: Modifier = Modifier,
        val onClick: () -> Unit,
    ) : ToolbarAction()

    @Stable
    data class Custom(
        val content: @Composable () -> Unit,
    ) : ToolbarAction()

    companion object {
        /**
         * Passes an explicit theme tint, so a disabled close icon uses base.disabled rather than
         * the Gray default.
         */
        @Composable
        fun close(
            enabled: Boolean,
            onClick: () -> Unit,
        ): Icon =
            Icon(
                name = Message.Id(R.string.close),
                image = rememberVectorPainter(AppIcons.OutlinedStyle.Close),
                tint = if (enabled) AppTheme.color.icon.unselected else AppTheme.color.base.disabled,
                enabled = enabled,
                onClick = onClick,
            )

        @Composable
        fun edit(
            showClose: Boolean,
            enabled: Boolean,
            onClick: () -> Unit,
        ): ToolbarAction =
            // The close action replaces the edit action when requested.
            if (showClose) {
                close(enabled, onClick)
            } else {
                // No tint is given here, so a disabled edit icon falls back to Gray, unlike close.
                Icon(
                    name = Message.Id(R.string.edit),
                    image = rememberVectorPainter(image = AppIcons.OutlinedStyle.Pen),
                    contentDescription = Message.Id(R.string.accessibility_edit_mode),
                    enabled = enabled,
                    onClick = onClick,
                )
            }
    }
}
