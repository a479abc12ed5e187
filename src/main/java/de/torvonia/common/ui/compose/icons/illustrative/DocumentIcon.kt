/*
 * Defines a 24 by 24 page outline with three text lines as an extension property on the
 * illustrative icon style. The getter returns the vector held in a private top-level variable, or
 * on the first read builds it with ImageVector.Builder from four filled paths and stores it, so
 * later reads skip the building. Each visible line is a filled area rather than a stroke. A
 * private preview renders the icon inside a Surface for the IDE.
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

val AppIcons.IllustrativeStyle.Document: ImageVector
    get() {
        // After the first read the stored vector is returned as is; the !! only re-reads the
        // variable this check has just found non-null.
        if (_document != null) {
            return _document!!
        }

        // The default size matches the viewport, so one path unit is one dp at 24.dp; drawn at
        // 48.dp, every coordinate would be doubled.
        _document = ImageVector.Builder(
            name = "Document",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All four paths use the same solid fill, no stroke and the NonZero rule; only the
            // last path depends on that rule to keep its middle empty.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                // First text line: a 10 by 1 rectangle from x 7 to 17 and y 7 to 8, traced right
                // to left and then closed.
                moveTo(17.0f, 7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(7.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                // Second line, the same size and 3.5 units lower (y 10.5 to 11.5); the third, at y
                // 14 to 15, keeps that 3.5 spacing.
                moveTo(17.0f, 10.5f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(10.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(17.0f, 14.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(14.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                // Outer edge of the page: a rectangle from x 3.5 to 20.5 and y 0.5 to 23.5 with
                // corners of radius 2.5 (6 minus 3.5), each corner drawn as two cubic curves.
                moveTo(18.0f, 23.5f)
                horizontalLineTo(6.0f)
                curveTo(5.3372f, 23.4992f, 4.7018f, 23.2356f, 4.2331f, 22.7669f)
                curveTo(3.7644f, 22.2982f, 3.5008f, 21.6628f, 3.5f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(3.5008f, 2.3372f, 3.7644f, 1.7018f, 4.2331f, 1.2331f)
                curveTo(4.7018f, 0.7644f, 5.3372f, 0.5008f, 6.0f, 0.5f)
                horizontalLineTo(18.0f)
                curveTo(18.6628f, 0.5008f, 19.2982f, 0.7644f, 19.7669f, 1.2331f)
                curveTo(20.2356f, 1.7018f, 20.4992f, 2.3372f, 20.5f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(20.4992f, 21.6628f, 20.2356f, 22.2982f, 19.7669f, 22.7669f)
                curveTo(19.2982f, 23.2356f, 18.6628f, 23.4992f, 18.0f, 23.5f)
                close()
                // Inner edge, inset by 1 on every side (x 4.5 to 19.5, y 1.5 to 22.5, radius 1.5)
                // and traced in the opposite direction to the outer edge; under NonZero the two
                // windings cancel inside it, which leaves a 1-unit border, whereas tracing it the
                // same way would fill the whole page.
                moveTo(6.0f, 1.5f)
                curveTo(5.6023f, 1.5004f, 5.221f, 1.6586f, 4.9398f, 1.9398f)
                curveTo(4.6586f, 2.221f, 4.5004f, 2.6023f, 4.5f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(4.5004f, 21.3977f, 4.6586f, 21.779f, 4.9398f, 22.0602f)
                curveTo(5.221f, 22.3414f, 5.6023f, 22.4996f, 6.0f, 22.5f)
                horizontalLineTo(18.0f)
                curveTo(18.3977f, 22.4996f, 18.779f, 22.3414f, 19.0602f, 22.0602f)
                curveTo(19.3414f, 21.779f, 19.4996f, 21.3977f, 19.5f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(19.4996f, 2.6023f, 19.3414f, 2.221f, 19.0602f, 1.9398f)
                curveTo(18.779f, 1.6586f, 18.3977f, 1.5004f, 18.0f, 1.5f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()

        // The assignment above has just run, so the variable is set by the time it is read here.
        return _document!!
    }

// Built lazily on first access, then reused.
private var _document: ImageVector? = null

/**
 * Icon applies its default tint from the ambient content colour, which Surface sets, so the
 * preview shows that tint instead of the paths' own fill.
 */
@Composable
@Preview
private fun DocumentPreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.Document, contentDescription = null)
    }
}
