/*
 * Builds a 24 by 24 filled vector of a microphone, with a capsule outline above a U-shaped holder
 * on a stem and base, and exposes it as an extension property on AppIcons.OutlinedStyle. A
 * file-private cache is filled on the first read and returned on every later one, so
 * ImageVector.Builder runs only while the cache is null. A private preview composable reads the
 * property.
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
 * Null until the first read. It is private at top level, so it belongs to this file alone.
 */
@Suppress("ktlint:standard:max-line-length")
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Mic: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        } else {
            cachedIcon =
                ImageVector
                    .Builder(
                        name = "Mic",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).apply {
                        // EvenOdd filling leaves empty any area enclosed by an even number of
                        // contours, whatever direction each one is traced in.
                        path(
                            fill = SolidColor(Color(0xFF293033)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeAlpha = 1f,
                            strokeLineWidth = 0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4f,
                            pathFillType = PathFillType.EvenOdd,
                        ) {
                            // The holder, stem and base form one contour. It has an inner arc of
                            // radius 6 around (12, 10), an outer arc out to x 4 and 20, a stem
                            // from x 11 to 13, and a base from x 8 to 16 at y 20 to 22.
                            moveTo(6f, 10f)
                            curveTo(6f, 13.3137f, 8.6863f, 16f, 12f, 16f)
                            curveTo(15.3137f, 16f, 18f, 13.3137f, 18f, 10f)
                            horizontalLineTo(20f)
                            curveTo(20f, 14.0793f, 16.9468f, 17.4455f, 13.001f, 17.938f)
                            lineTo(13f, 20f)
                            horizontalLineTo(16f)
                            verticalLineTo(22f)
                            horizontalLineTo(8f)
                            verticalLineTo(20f)
                            horizontalLineTo(11f)
                            lineTo(11f, 17.9381f)
                            curveTo(7.1343f, 17.4561f, 4.1252f, 14.216f, 4.0038f, 10.2492f)
                            lineTo(4f, 10f)
                            horizontalLineTo(6f)
                            close()
                            // Outer capsule, spanning x 8 to 16 and y 2 to 14, with end caps of
                            // radius 4 whose control points sit 2.2091 from their ends.
                            moveTo(12f, 2f)
                            curveTo(14.2091f, 2f, 16f, 3.7909f, 16f, 6f)
                            verticalLineTo(10f)
                            curveTo(16f, 12.2091f, 14.2091f, 14f, 12f, 14f)
                            curveTo(9.7909f, 14f, 8f, 12.2091f, 8f, 10f)
                            verticalLineTo(6f)
                            curveTo(8f, 3.7909f, 9.7909f, 2f, 12f, 2f)
                            close()
                            // Inner capsule, spanning x 10 to 14 and y 4 to 12. It lies within the
                            // outer one, so under EvenOdd it is a hole and the capsule shows as a
                            // band two units wide.
                            moveTo(12f, 4f)
                            curveTo(10.9456f, 4f, 10.0818f, 4.8159f, 10.0055f, 5.8507f)
                            lineTo(10f, 6f)
                            verticalLineTo(10f)
                            curveTo(10f, 11.1046f, 10.8954f, 12f, 12f, 12f)
                            curveTo(13.0544f, 12f, 13.9182f, 11.1841f, 13.9945f, 10.1493f)
                            lineTo(14f, 10f)
                            verticalLineTo(6f)
                            curveTo(14f, 4.8954f, 13.1046f, 4f, 12f, 4f)
                            close()
                        }
                    }.build()

            return cachedIcon!!
        }
    }

@Preview
@Composable
private fun MicPreview() {
    // Material's Icon tints with the current content colour by default, and the null description
    // gives the preview icon no accessibility label.
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Mic, contentDescription = null)
    }
}
