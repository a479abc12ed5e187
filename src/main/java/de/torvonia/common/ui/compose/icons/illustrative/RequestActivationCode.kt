/*
 * Builds a 24×24 vector icon from two filled paths in one opaque colour, and exposes it as an
 * extension property on AppIcons.IllustrativeStyle. The property's getter builds the ImageVector
 * on first read and keeps it in a file-private variable. The first path is a left-pointing arrow
 * in the lower-right corner. The second is a rectangular outline with a peaked top, whose bottom
 * edge stops at x = 11 and whose right side stops at y = 16, so the arrow sits in the open corner
 * without overlapping it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
 * Shows the icon inside a Material Surface for the IDE preview; Icon tints the vector with the
 * current content colour, so the preview colour is not the path fill colour. A null
 * contentDescription marks it as decorative for accessibility.
 */
@Preview
@Composable
private fun RequestActivationCodePreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.RequestActivationCode, contentDescription = null)
    }
}

/**
 * Private at top level, so this cache is visible only in this file and does not clash with caches
 * of the same name in other icon files.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.RequestActivationCode: ImageVector
    get() {
        // The `!!` is needed because Kotlin will not smart-cast a mutable top-level property.
        // Every read after the first returns this same instance.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "RequestActivationCode",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Left-pointing arrow. The shaft runs from x = 14.707 to 23 between y ≈ 19.372 and
            // 20.378, about one unit thick. The two head arms run at 45° up to y = 16 and down to
            // y = 23.75, and the two curves round the tip near (13, 19.875).
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(14.7070f, 19.3722f)
                lineTo(17.3535f, 16.7110f)
                lineTo(16.6465f, 16.0000f)
                lineTo(13.1465f, 19.5195f)
                curveTo(13.0527f, 19.6140f, 13.0000f, 19.7418f, 13.0000f, 19.8750f)
                curveTo(13.0000f, 20.0082f, 13.0527f, 20.1360f, 13.1465f, 20.2305f)
                lineTo(16.6465f, 23.7500f)
                lineTo(17.3535f, 23.0390f)
                lineTo(14.7070f, 20.3778f)
                horizontalLineTo(23.0000f)
                verticalLineTo(19.3722f)
                horizontalLineTo(14.7070f)
                close()
            }
            // Outer contour of the outline, about one unit thick. The peak is at (12, 1.5), the
            // right band lies between x = 22.5 and 23.5, and the rounded bottom-left corner has
            // radii 2.5 and 1.5. The contour also runs along the inner V from (22.5, 9.16) through
            // (12, 15.14) to (1.5, 9.16), so on its own it fills the whole top triangle.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12.0000f, 1.5000f)
                lineTo(22.7402f, 7.5803f)
                curveTo(22.9707f, 7.7118f, 23.1624f, 7.9018f, 23.2958f, 8.1312f)
                curveTo(23.4292f, 8.3606f, 23.4997f, 8.6211f, 23.5000f, 8.8865f)
                verticalLineTo(16.0000f)
                horizontalLineTo(22.5000f)
                verticalLineTo(9.1635f)
                lineTo(12.0000f, 15.1394f)
                lineTo(1.5000f, 9.1635f)
                verticalLineTo(18.7465f)
                curveTo(1.5000f, 19.1447f, 1.6579f, 19.5266f, 1.9391f, 19.8084f)
                curveTo(2.2203f, 20.0903f, 2.6019f, 20.2491f, 3.0000f, 20.2500f)
                horizontalLineTo(11.0000f)
                verticalLineTo(21.2500f)
                horizontalLineTo(3.0000f)
                curveTo(2.3367f, 21.2488f, 1.7010f, 20.9845f, 1.2324f, 20.5152f)
                curveTo(0.7637f, 20.0458f, 0.5003f, 19.4098f, 0.5000f, 18.7465f)
                verticalLineTo(8.8767f)
                curveTo(0.5002f, 8.6116f, 0.5705f, 8.3513f, 0.7037f, 8.1220f)
                curveTo(0.8368f, 7.8928f, 1.0281f, 7.7028f, 1.2583f, 7.5712f)
                lineTo(12.0000f, 1.5000f)
                close()
                // This diamond runs bottom → right → top → left, the opposite turn to the outer
                // contour above. Under NonZero the windings cancel inside it, leaving the peaked
                // flap as a thin band. Reversing this subpath's direction would fill the flap
                // solid.
                moveTo(12.0000f, 13.9889f)
                lineTo(21.9886f, 8.3036f)
                lineTo(12.0000f, 2.6490f)
                lineTo(2.0034f, 8.2991f)
                lineTo(12.0000f, 13.9889f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
