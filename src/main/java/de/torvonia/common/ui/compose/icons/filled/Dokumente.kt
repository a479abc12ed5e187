/*
 * Builds a 24 by 24 icon from three separately filled paths on first access, then caches it in a
 * file-private variable so later reads reuse one ImageVector. The first path is a sheet with
 * rounded corners whose lower right corner is cut away. The other two are horizontal arrows in
 * that cut area, one pointing left and one pointing right. A preview composable reads the
 * extension property inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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
 * Stays null until the getter first runs. It is private to this file, so it does not collide with
 * same-named caches in other icon files.
 */
private var icon: ImageVector? = null

/**
 * Only preview tooling calls this, hence the suppression. Icon's default tint replaces the fill
 * color set below.
 */
@Composable
@Suppress("UnusedPrivateMember")
@Preview
private fun DokumentePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.Dokumente,
            contentDescription = null,
        )
    }
}

public val AppIcons.FilledStyle.Dokumente: ImageVector
    get() {
        // Once the icon is built, the cached instance is returned and the builder is skipped.
        if (icon != null) return icon!!
        // The viewport equals the default size, so one path unit maps to one dp when the icon is
        // drawn at 24 dp.
        icon = Builder(
            name = "Dokumente",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = NonZero,
            ) {
                // Sheet outline with corners of radius about 3, for example from (5, 0) round to
                // (2, 3). At the bottom the edge leaves (5, 19) diagonally to (9.41, 14.59), then
                // steps in to x 10 and y 8, which leaves the lower right free for the arrows.
                moveTo(5.0f, 0.0f)
                curveTo(3.3431f, 0.0f, 2.0f, 1.3432f, 2.0f, 3.0f)
                verticalLineTo(16.0f)
                curveTo(2.0f, 17.6569f, 3.3431f, 19.0f, 5.0f, 19.0f)
                lineTo(9.4142f, 14.5858f)
                curveTo(9.7893f, 14.2107f, 10.0f, 13.702f, 10.0f, 13.1716f)
                verticalLineTo(9.0f)
                curveTo(10.0f, 8.4477f, 10.4477f, 8.0f, 11.0f, 8.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(3.0f)
                curveTo(17.0f, 1.3432f, 15.6569f, 0.0f, 14.0f, 0.0f)
                horizontalLineTo(5.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = NonZero,
            ) {
                // Left-pointing arrow: its shaft lies between y 17.99 and y 19.99 and reaches x
                // 21.96. The rounded tip is near x 9, and the barbs end at (14.78, 15.43) and
                // (14.78, 22.55).
                moveTo(12.044f, 19.988f)
                lineTo(21.9572f, 19.9886f)
                verticalLineTo(17.9924f)
                lineTo(12.066f, 17.992f)
                lineTo(14.7805f, 15.4262f)
                lineTo(13.4008f, 13.9839f)
                lineTo(9.5493f, 17.6292f)
                curveTo(9.1931f, 18.0035f, 8.9996f, 18.4896f, 8.9996f, 19.0037f)
                curveTo(8.9996f, 19.0216f, 8.9996f, 19.0386f, 9.0006f, 19.0566f)
                curveTo(9.0146f, 19.5886f, 9.2341f, 20.0847f, 9.6211f, 20.452f)
                lineTo(13.4037f, 24.0005f)
                lineTo(14.7775f, 22.5542f)
                lineTo(12.044f, 19.988f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = NonZero,
            ) {
                // Right-pointing arrow: its shaft lies between y 10.01 and y 12.01 and starts at x
                // 12.04. The tip curves near x 24, and the barbs run back to (19.6, 6) and (19.6,
                // 16.02).
                moveTo(19.5984f, 16.0166f)
                lineTo(23.4488f, 12.3713f)
                curveTo(23.816f, 11.984f, 24.0255f, 11.4709f, 23.9975f, 10.9439f)
                curveTo(23.9836f, 10.4119f, 23.7641f, 9.9158f, 23.378f, 9.5485f)
                lineTo(19.5964f, 6.0f)
                lineTo(18.2207f, 7.4463f)
                lineTo(20.955f, 10.011f)
                lineTo(12.0386f, 10.012f)
                verticalLineTo(12.0082f)
                lineTo(20.933f, 12.008f)
                lineTo(18.2187f, 14.5743f)
                lineTo(19.5984f, 16.0166f)
                close()
            }
        }.build()
        return icon!!
    }
