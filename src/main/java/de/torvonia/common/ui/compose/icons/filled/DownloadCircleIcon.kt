/*
 * Lazily builds and caches a 24 by 24 dp vector image of a filled disc with a download glyph cut
 * out of it: a downward arrow above a U-shaped tray. The getter checks the file-private cache,
 * builds the single even-odd path on the first read, stores the result and returns that same
 * instance on later reads. A preview composable shows the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * The receiver is never read and only places the icon under AppIcons.FilledStyle, hence the
 * suppressions.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter", "unused")
val AppIcons.FilledStyle.DownloadCircle: ImageVector
    get() {
        // A non-null cache returns at once, so repeated reads skip rebuilding the path.
        if (_downloadCircle != null) {
            return _downloadCircle!!
        }
        _downloadCircle = Builder(
            name = "DownloadCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // With even-odd filling, the tray and arrow subpaths, both inside the disc, become
            // holes.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(12.0f, 2.0f)
                // Four cubic curves trace a circle of radius 10 around (12, 12); each control
                // point sits about 5.51 from the center along the tangent, e.g. 12 + 5.5139 =
                // 17.5139.
                curveTo(17.5139f, 2.0f, 22.0f, 6.4861f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5143f, 17.5139f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4857f, 22.0f, 2.0f, 17.5143f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4861f, 6.4857f, 2.0f, 12.0f, 2.0f)
                close()
                // Tray: a U shape spanning x 5 to 19 and y 14 to 18 with 2-unit walls, whose lower
                // corners are rounded with radius 2.5 outside (5 to 7.5) and 0.5 inside (7 to
                // 7.5).
                moveTo(7.0f, 14.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(15.5f)
                lineTo(5.0053f, 15.6644f)
                curveTo(5.09f, 16.9685f, 6.1745f, 18.0f, 7.5f, 18.0f)
                horizontalLineTo(16.5f)
                lineTo(16.6644f, 17.9947f)
                curveTo(17.9685f, 17.91f, 19.0f, 16.8255f, 19.0f, 15.5f)
                verticalLineTo(14.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(15.5f)
                lineTo(16.9919f, 15.5899f)
                curveTo(16.9496f, 15.8231f, 16.7455f, 16.0f, 16.5f, 16.0f)
                horizontalLineTo(7.5f)
                lineTo(7.4101f, 15.9919f)
                curveTo(7.1769f, 15.9496f, 7.0f, 15.7455f, 7.0f, 15.5f)
                verticalLineTo(14.0f)
                close()
                // Arrow: a shaft about 2 units wide, from x 11 to 13, starting at y 4, with two
                // diagonal head strokes that meet at a rounded tip near (12, 14), just above the
                // tray's inner floor at y 16.
                moveTo(12.9987f, 4.0179f)
                horizontalLineTo(11.0025f)
                lineTo(11.0021f, 10.9639f)
                lineTo(8.4284f, 8.2209f)
                lineTo(6.9821f, 9.5946f)
                lineTo(10.5306f, 13.3772f)
                lineTo(10.6577f, 13.5f)
                curveTo(11.0086f, 13.8105f, 11.4532f, 13.9853f, 11.926f, 13.9977f)
                curveTo(11.944f, 13.9987f, 11.961f, 13.9987f, 11.9789f, 13.9987f)
                curveTo(12.493f, 13.9987f, 12.9791f, 13.8052f, 13.3534f, 13.449f)
                lineTo(16.9987f, 9.5976f)
                lineTo(15.5564f, 8.2179f)
                lineTo(12.9981f, 10.9229f)
                lineTo(12.9987f, 4.0179f)
                close()
            }
        }.build()
        // The !! is needed because a mutable top-level var cannot be smart cast after the null
        // check.
        return _downloadCircle!!
    }

@Preview
@Composable
private fun DownloadCirclePreview() {
    Surface {
        // Icon tints with the current content color by default, so the Surface's content color
        // replaces the fixed fill in this preview.
        Icon(
            imageVector = AppIcons.FilledStyle.DownloadCircle,
            contentDescription = null,
        )
    }
}

/**
 * Backing cache for the getter; it stays null until the first read and is private to this file.
 */
private var _downloadCircle: ImageVector? = null
