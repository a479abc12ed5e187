/*
 * Builds a 16 by 16 filled vector of a ring with a check mark inside and exposes it as an
 * extension property on AppIcons.OutlinedStyle. The getter checks a file-private cache, and only
 * on the first read runs ImageVector.Builder, stores the result and returns it, so later reads get
 * the same instance. A private preview composable reads the property.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the first read. It is private at top level, so it is scoped to this file and other
 * icon files can reuse the name.
 */
@Suppress("ktlint:standard:max-line-length")
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Confirmed: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        } else {
            cachedIcon =
                ImageVector
                    .Builder(
                        name = "Confirmed",
                        defaultWidth = 16.dp,
                        defaultHeight = 16.dp,
                        viewportWidth = 16f,
                        viewportHeight = 16f,
                    ).apply {
                        // Stroke is null, so only the fill is drawn and the stroke settings have
                        // no visible effect.
                        path(
                            fill = SolidColor(Color(0xFF293033)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeAlpha = 1f,
                            strokeLineWidth = 0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            moveTo(8.0007f, 1.3335f)
                            curveTo(4.3207f, 1.3335f, 1.334f, 4.3202f, 1.334f, 8.0002f)
                            curveTo(1.334f, 11.6802f, 4.3207f, 14.6668f, 8.0007f, 14.6668f)
                            curveTo(11.6807f, 14.6668f, 14.6673f, 11.6802f, 14.6673f, 8.0002f)
                            curveTo(14.6673f, 4.3202f, 11.6807f, 1.3335f, 8.0007f, 1.3335f)
                            close()
                            // Inner circle of radius 5.3334 around the same centre, traced in the
                            // opposite direction to the outer one. Under NonZero their windings
                            // cancel, which leaves a ring 1.3333 wide.
                            moveTo(8.0007f, 13.3335f)
                            curveTo(5.0606f, 13.3335f, 2.6673f, 10.9402f, 2.6673f, 8.0002f)
                            curveTo(2.6673f, 5.0602f, 5.0606f, 2.6668f, 8.0007f, 2.6668f)
                            curveTo(10.9407f, 2.6668f, 13.334f, 5.0602f, 13.334f, 8.0002f)
                            curveTo(13.334f, 10.9402f, 10.9407f, 13.3335f, 8.0007f, 13.3335f)
                            close()
                            // The check mark lies in that zero-winding middle, so it is filled
                            // whichever way it is traced. The curveTo pairs round off the ends of
                            // its two arms.
                            moveTo(10.5873f, 5.5268f)
                            lineTo(6.6673f, 9.4468f)
                            lineTo(5.414f, 8.1935f)
                            curveTo(5.154f, 7.9335f, 4.734f, 7.9335f, 4.474f, 8.1935f)
                            curveTo(4.214f, 8.4535f, 4.214f, 8.8735f, 4.474f, 9.1335f)
                            lineTo(6.2007f, 10.8602f)
                            curveTo(6.4606f, 11.1202f, 6.8807f, 11.1202f, 7.1406f, 10.8602f)
                            lineTo(11.534f, 6.4668f)
                            curveTo(11.794f, 6.2068f, 11.794f, 5.7868f, 11.534f, 5.5268f)
                            curveTo(11.274f, 5.2668f, 10.8473f, 5.2668f, 10.5873f, 5.5268f)
                            close()
                        }
                    }.build()

            return cachedIcon!!
        }
    }

/**
 * Material's Icon tints with the current content colour by default, so this preview does not show
 * the fill colour set above.
 */
@Preview
@Composable
private fun ConfirmedPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Confirmed, contentDescription = null)
    }
}
