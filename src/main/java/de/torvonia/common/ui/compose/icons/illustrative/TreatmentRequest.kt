/*
 * Supplies the TreatmentRequest illustrative icon as an extension property on
 * AppIcons.IllustrativeStyle, plus a tooling preview. The getter builds a 24 by 24 ImageVector
 * from five filled paths on first read, keeps it in a file-private variable and returns that same
 * instance afterwards. Three paths are plain bars. The fourth is a rounded frame left open at its
 * lower right, and the fifth fills that corner with a small boxed shape.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * This cachedIcon is private to this file, so it does not clash with the Bonus one; once set, this
 * getter never clears it.
 */
val AppIcons.IllustrativeStyle.TreatmentRequest: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        // Viewport equals the default size, so coordinates are dp at 24.dp; at 36.dp everything
        // scales by 1.5, which makes the 1-unit bars 1.5 dp tall.
        cachedIcon = ImageVector.Builder(
            name = "TreatmentRequest",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Each bar is a 1-unit-tall rectangle starting at x 6. The three widths are 10, 6 and
            // 4 units, at y 7, 10.5 and 14, which puts them 3.5 units apart. As in every path
            // here, the stroke is off, so only the fill paints.
            path(
                stroke = null,
                strokeLineJoin = StrokeJoin.Miter,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16f, 7f)
                horizontalLineTo(6f)
                verticalLineTo(8f)
                horizontalLineTo(16f)
                verticalLineTo(7f)
                close()
            }
            path(
                stroke = null,
                strokeLineJoin = StrokeJoin.Miter,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 10.5f)
                horizontalLineTo(6f)
                verticalLineTo(11.5f)
                horizontalLineTo(12f)
                verticalLineTo(10.5f)
                close()
            }
            path(
                stroke = null,
                strokeLineJoin = StrokeJoin.Miter,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(10f, 14f)
                horizontalLineTo(6f)
                verticalLineTo(15f)
                horizontalLineTo(10f)
                verticalLineTo(14f)
                close()
            }
            path(
                stroke = null,
                strokeLineJoin = StrokeJoin.Miter,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The frame is one outline 1 unit thick. Its inner edge spans x 3.5 to 18.5 with
                // corner radius 1.5, and its outer edge spans x 2.5 to 19.5 with radius 2.5. The
                // right side stops at y 11 and the bottom at x 11, which leaves the lower-right
                // corner open for the last path.
                moveTo(3.5f, 21f)
                verticalLineTo(3f)
                curveTo(3.5004f, 2.6023f, 3.6586f, 2.221f, 3.9398f, 1.9398f)
                curveTo(4.221f, 1.6586f, 4.6023f, 1.5004f, 5f, 1.5f)
                horizontalLineTo(17f)
                curveTo(17.3977f, 1.5004f, 17.779f, 1.6586f, 18.0602f, 1.9398f)
                curveTo(18.3414f, 2.221f, 18.4996f, 2.6023f, 18.5f, 3f)
                verticalLineTo(11f)
                horizontalLineTo(19.5f)
                verticalLineTo(3f)
                curveTo(19.4992f, 2.3372f, 19.2356f, 1.7018f, 18.7669f, 1.2331f)
                curveTo(18.2982f, 0.7644f, 17.6628f, 0.5008f, 17f, 0.5f)
                horizontalLineTo(5f)
                curveTo(4.3372f, 0.5008f, 3.7018f, 0.7644f, 3.2331f, 1.2331f)
                curveTo(2.7644f, 1.7018f, 2.5008f, 2.3372f, 2.5f, 3f)
                verticalLineTo(21f)
                curveTo(2.5008f, 21.6628f, 2.7644f, 22.2982f, 3.2331f, 22.7669f)
                curveTo(3.7018f, 23.2356f, 4.3372f, 23.4992f, 5f, 23.5f)
                // The bottom edge ends at x 11 and steps up 1 unit to come back along the inner
                // edge.
                horizontalLineTo(11f)
                verticalLineTo(22.5f)
                horizontalLineTo(5f)
                curveTo(4.6023f, 22.4996f, 4.221f, 22.3414f, 3.9398f, 22.0602f)
                curveTo(3.6586f, 21.779f, 3.5004f, 21.3977f, 3.5f, 21f)
                close()
            }
            path(
                stroke = null,
                strokeLineJoin = StrokeJoin.Miter,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline of the corner shape: a box from x 12.5 to 22 and y 14 to 23.5 with
                // 1-unit rounded corners, whose top edge rises to y 13 in two 1-unit tabs at x 15
                // to 16 and x 18.5 to 19.5.
                moveTo(21f, 14f)
                horizontalLineTo(19.5f)
                verticalLineTo(13f)
                horizontalLineTo(18.5f)
                verticalLineTo(14f)
                horizontalLineTo(16f)
                verticalLineTo(13f)
                horizontalLineTo(15f)
                verticalLineTo(14f)
                horizontalLineTo(13.5f)
                curveTo(13.2349f, 14.0003f, 12.9807f, 14.1058f, 12.7933f, 14.2933f)
                curveTo(12.6058f, 14.4807f, 12.5003f, 14.7349f, 12.5f, 15f)
                verticalLineTo(22.5f)
                curveTo(12.5003f, 22.7651f, 12.6058f, 23.0193f, 12.7933f, 23.2067f)
                curveTo(12.9807f, 23.3942f, 13.2349f, 23.4997f, 13.5f, 23.5f)
                horizontalLineTo(21f)
                curveTo(21.2651f, 23.4997f, 21.5193f, 23.3942f, 21.7067f, 23.2067f)
                curveTo(21.8942f, 23.0193f, 21.9997f, 22.7651f, 22f, 22.5f)
                verticalLineTo(15f)
                curveTo(21.9997f, 14.7349f, 21.8942f, 14.4807f, 21.7067f, 14.2933f)
                curveTo(21.5193f, 14.1058f, 21.2651f, 14.0003f, 21f, 14f)
                close()
                // This subpath and the next wind opposite to the outline above, so NonZero leaves
                // both empty. The upper window spans y 15 to 17.5 and dips to y 16 under each tab,
                // so the tabs stay filled down to y 16. The lower window spans y 18.5 to 22.5,
                // which leaves a filled 1-unit bar between the two windows.
                moveTo(15f, 15f)
                verticalLineTo(16f)
                horizontalLineTo(16f)
                verticalLineTo(15f)
                horizontalLineTo(18.5f)
                verticalLineTo(16f)
                horizontalLineTo(19.5f)
                verticalLineTo(15f)
                horizontalLineTo(21f)
                // The x values 21.0003 to 21.001 keep these right edges within a thousandth of a
                // unit of vertical.
                lineTo(21.0003f, 17.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(15f)
                horizontalLineTo(15f)
                close()
                moveTo(13.5f, 22.5f)
                verticalLineTo(18.5f)
                horizontalLineTo(21.0005f)
                lineTo(21.001f, 22.5f)
                horizontalLineTo(13.5f)
                close()
            }
        }.build()

        return cachedIcon!!
    }

@Preview
@Composable
private fun TreatmentRequestPreview() {
    Surface {
        // Icon's default tint, taken from the Surface content color, replaces the fixed path color
        // in this preview.
        Icon(AppIcons.IllustrativeStyle.TreatmentRequest, contentDescription = null)
    }
}
