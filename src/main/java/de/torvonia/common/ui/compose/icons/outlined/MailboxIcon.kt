/*
 * Defines a 24-by-24 dp outlined tray icon as a cached extension property on
 * AppIcons.OutlinedStyle, with a preview that draws it inside a Surface. The getter builds the
 * ImageVector once, keeps it in the file-private cache and returns the stored instance afterwards.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun renderPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.Mailbox, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.Mailbox: ImageVector
    get() {
        val localIcon = cachedIcon
        if (localIcon != null) return localIcon
        return ImageVector.Builder(
            name = "Mailbox",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Only the stroke shows, since the fill is transparent. A 2-unit stroke is centred on
            // the path, so the outline spreads 1 unit to each side and reaches from x 2 to x 22.
            path(
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 2.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(21.0f, 12.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 19.5523f, 20.7761f, 20.0523f, 20.4142f, 20.4142f)
                curveTo(20.0925f, 20.7359f, 19.6617f, 20.9485f, 19.182f, 20.9918f)
                lineTo(19.0f, 21.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4477f, 21.0f, 3.9477f, 20.7761f, 3.5858f, 20.4142f)
                curveTo(3.2641f, 20.0925f, 3.0515f, 19.6617f, 3.0082f, 19.182f)
                lineTo(3.0f, 19.0f)
                verticalLineTo(12.0f)
                // From here the path steps in to x 7, down to y 16, across to x 17 and back up,
                // cutting a notch into the top edge of the tray.
                horizontalLineTo(7.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(21.0f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
