/*
 * Builds a 24 by 24 vector icon from two filled subpaths the first time the extension property is
 * read, and caches it in a file-private variable so later reads return the same ImageVector. A
 * preview composable reads that property inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built icon and stays null until the getter first runs. Being private at top level, it
 * belongs to this file alone, so same-named caches in other icon files do not clash.
 */
private var icon: ImageVector? = null

/**
 * Only preview tooling calls this, hence the suppressed unused warning. Material Icon tints with
 * the current content color by default, so the preview does not show the fill color set below.
 */
@Composable
@Suppress("UnusedPrivateMember")
@Preview
private fun ApplePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.Apple,
            contentDescription = null,
        )
    }
}

public val AppIcons.FilledStyle.Apple: ImageVector
    get() {
        if (icon != null) return icon!!
        icon = Builder(
            name = "Apple",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With EvenOdd, any area covered by both subpaths would be left unfilled. Stroke is
            // null and its width is zero, so only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = EvenOdd,
            ) {
                // First subpath is the large body: it runs from the top notch at (12.15, 8.01) to
                // a bottom edge at y 22 and back.
                moveTo(12.1502f, 8.0103f)
                curveTo(13.3471f, 8.0103f, 15.1959f, 5.7372f, 18.5803f, 8.0103f)
                curveTo(18.9966f, 8.2898f, 19.3147f, 8.6098f, 19.5567f, 8.9603f)
                curveTo(17.9536f, 10.2135f, 17.3842f, 11.2417f, 17.3842f, 12.9818f)
                curveTo(17.3842f, 14.7737f, 18.9755f, 16.4177f, 20.0f, 16.6452f)
                curveTo(19.7236f, 18.214f, 17.6253f, 22.0f, 15.6948f, 22.0f)
                curveTo(14.4971f, 22.0f, 13.4377f, 21.1934f, 12.2577f, 21.1934f)
                curveTo(11.0358f, 21.1934f, 10.4267f, 22.0f, 9.0331f, 22.0f)
                curveTo(7.5794f, 22.0f, 5.4663f, 19.0408f, 4.7007f, 16.6452f)
                lineTo(4.6268f, 16.4234f)
                curveTo(4.4253f, 15.8395f, 4.196f, 15.3059f, 4.0853f, 14.511f)
                curveTo(3.7656f, 12.2149f, 4.3032f, 9.2306f, 6.4055f, 7.8995f)
                curveTo(9.3801f, 6.0162f, 10.9533f, 8.0103f, 12.1502f, 8.0103f)
                close()
                // Second subpath is a separate small shape above the body, running from (16, 2)
                // down to about (12, 7).
                moveTo(16.0f, 2.0f)
                curveTo(16.0f, 7.0644f, 12.007f, 7.0f, 12.007f, 7.0f)
                curveTo(12.007f, 7.0f, 12.0019f, 6.9369f, 12.0004f, 6.8246f)
                lineTo(12.0004f, 6.6966f)
                curveTo(12.0138f, 5.6932f, 12.3475f, 2.5162f, 16.0f, 2.0f)
                close()
            }
        }.build()
        return icon!!
    }
