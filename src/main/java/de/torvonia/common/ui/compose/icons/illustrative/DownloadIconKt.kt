/*
 * Draws a 24 by 24 download icon, an open-topped tray with a downward arrow, as a Compose
 * ImageVector exposed through an extension property on IllustrativeStyle. The getter builds the
 * vector on its first read, keeps it in the file-private cache and returns that same instance
 * afterwards.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the first read. Being private, it is separate from the same-named cache in each other
 * icon file.
 */
private var cache: ImageVector? = null

@Preview
@Composable
private fun DownloadPreview() {
    Surface {
        Icon(imageVector = IllustrativeStyle.Download, contentDescription = null)
    }
}

/**
 * The receiver is never read, so IllustrativeStyle only scopes the name. A 24-unit viewport at the
 * 24.dp default size makes one path unit one dp.
 */
public val IllustrativeStyle.Download: ImageVector
    get() {
        // Later reads return the stored vector instead of rebuilding the paths.
        if (cache != null) return cache!!
        cache = ImageVector.Builder(
            name = "Download",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.NonZero,
            ) {
                // The tray outline is one unit thick. Its outer edge spans x 1 to 23 and reaches
                // down to y 23, with corner radius 2.5. Its inner edge spans x 2 to 22 and reaches
                // down to y 22, with radius 1.5. Both sides end at y 15.5, so the top stays open.
                moveTo(20.5f, 23f)
                horizontalLineTo(3.5f)
                curveTo(2.8372f, 22.9992f, 2.2018f, 22.7356f, 1.7331f, 22.2669f)
                curveTo(1.2644f, 21.7982f, 1.0008f, 21.1628f, 1f, 20.5f)
                verticalLineTo(15.5f)
                horizontalLineTo(2f)
                verticalLineTo(20.5f)
                curveTo(2.0004f, 20.8977f, 2.1586f, 21.279f, 2.4398f, 21.5602f)
                curveTo(2.721f, 21.8414f, 3.1023f, 21.9996f, 3.5f, 22f)
                horizontalLineTo(20.5f)
                curveTo(20.8977f, 21.9996f, 21.279f, 21.8414f, 21.5602f, 21.5602f)
                curveTo(21.8414f, 21.279f, 21.9996f, 20.8977f, 22f, 20.5f)
                verticalLineTo(15.5f)
                horizontalLineTo(23f)
                verticalLineTo(20.5f)
                curveTo(22.9992f, 21.1628f, 22.7356f, 21.7982f, 22.2669f, 22.2669f)
                curveTo(21.7982f, 22.7356f, 21.1628f, 22.9992f, 20.5f, 23f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrow has a one-unit shaft (x 11.5 to 12.5) from y 1 down to 16.3245. Two
                // diagonal arms reach out to about x 4.9 and 19.1, and short curves round the tip
                // at (12, 18).
                moveTo(11.9998f, 18f)
                curveTo(11.8703f, 18.0001f, 11.746f, 17.95f, 11.6528f, 17.8601f)
                lineTo(4.9028f, 11.3601f)
                lineTo(5.5967f, 10.6399f)
                lineTo(11.4998f, 16.3245f)
                verticalLineTo(1f)
                horizontalLineTo(12.4998f)
                verticalLineTo(16.3245f)
                lineTo(18.4028f, 10.6399f)
                lineTo(19.0967f, 11.3601f)
                lineTo(12.3467f, 17.8601f)
                curveTo(12.2536f, 17.95f, 12.1292f, 18.0001f, 11.9998f, 18f)
                close()
            }
        }.build()
        return cache!!
    }
