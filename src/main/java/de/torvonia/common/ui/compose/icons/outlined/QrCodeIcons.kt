/*
 * Builds a QR-code style icon as a Compose vector on first access and stores it in a file-private
 * cache that later reads return directly. The vector is a 24-unit grid at 24dp made of twelve
 * filled paths: four L-shaped corner brackets that frame the icon, then small blocks and bars
 * inside the 6.5 to 17.5 area that form the code pattern. All paths share one solid fill and no
 * stroke, so the stroke settings have no visible effect. The preview composable reads the same
 * property, so it shows exactly what callers get.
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
 * Holds the built vector once the getter has run; null before that.
 */
private var cachedQrCode: ImageVector? = null

@Preview
@Composable
private fun QrCodePreview() {
    // Surface supplies the background the icon is drawn on; the null description marks the preview
    // icon as decorative.
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.QrCode, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.QrCode: ImageVector
    get() {
        // Later calls skip the twelve path builds and return the stored instance.
        if (cachedQrCode != null) {
            return cachedQrCode!!
        }
        // Viewport and default size are both 24, so path coordinates equal dp at default size.
        cachedQrCode = ImageVector.Builder(
            name = "QrCode",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Top-left bracket: starts at x 9.89 on the top edge, runs left to x 4, rounds the
                // corner to (2, 4), goes down to y 9.89, then steps in 2 units and retraces to
                // close, giving arms 2 units thick.
                moveTo(9.8948f, 2f)
                horizontalLineTo(4f)
                // Both control points sit on the corner lines, so this cubic rounds the outer
                // corner with a radius of 2 units, from (4, 2) to (2, 4).
                curveTo(2.8954f, 2f, 2f, 2.8954f, 2f, 4f)
                verticalLineTo(9.8947f)
                horizontalLineTo(4f)
                verticalLineTo(4f)
                horizontalLineTo(9.8948f)
                verticalLineTo(2f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Bottom-left bracket, the top-left one mirrored vertically: arms run from y 14.11
                // and x 9.89 into a rounded corner at (2, 22).
                moveTo(4f, 14.1053f)
                horizontalLineTo(2f)
                verticalLineTo(20f)
                curveTo(2f, 21.1046f, 2.8954f, 22f, 4f, 22f)
                horizontalLineTo(9.8948f)
                verticalLineTo(20f)
                horizontalLineTo(4f)
                verticalLineTo(14.1053f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Bottom-right bracket, closing with the rounded corner from (22, 20) back to the
                // start at (20, 22).
                moveTo(20f, 22f)
                horizontalLineTo(14.1053f)
                verticalLineTo(20f)
                horizontalLineTo(20f)
                verticalLineTo(14.1053f)
                horizontalLineTo(22f)
                verticalLineTo(20f)
                curveTo(22f, 21.1046f, 21.1046f, 22f, 20f, 22f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Top-right bracket: its two arms meet at the rounded corner between (22, 4) and
                // (20, 2).
                moveTo(20f, 4f)
                verticalLineTo(9.8947f)
                horizontalLineTo(22f)
                verticalLineTo(4f)
                curveTo(22f, 2.8954f, 21.1046f, 2f, 20f, 2f)
                horizontalLineTo(14.1053f)
                verticalLineTo(4f)
                horizontalLineTo(20f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // L-shaped block: a 2-unit-wide vertical bar at x 15.5 to 17.5 from y 6.5 to 11.5,
                // with a 1-unit-tall ledge extending left to x 14.5 along its top.
                moveTo(14.5f, 8.5f)
                horizontalLineTo(15.5006f)
                lineTo(15.4987f, 11.4983f)
                lineTo(17.4987f, 11.4996f)
                lineTo(17.502f, 6.5039f)
                lineTo(16.5f, 6.5032f)
                verticalLineTo(6.5f)
                horizontalLineTo(14.5f)
                verticalLineTo(8.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Roughly a 2 by 2 square spanning x and y 6.5 to 8.5.
                moveTo(6.5f, 8.5001f)
                lineTo(8.5f, 8.5015f)
                lineTo(8.5014f, 6.5015f)
                lineTo(6.5014f, 6.5001f)
                lineTo(6.5f, 8.5001f)
                close()
            }
            // EvenOdd is what empties the inner square: both contours below are drawn in the same
            // direction, so under NonZero their windings would add and the hole would be filled.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(6.5f, 12.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(17.5f)
                horizontalLineTo(6.5f)
                verticalLineTo(12.5f)
                close()
                // Inner 1 by 1 square from (8.5, 14.5) to (9.5, 15.5), cut out of the 5 by 5 outer
                // square drawn above it.
                moveTo(8.5f, 14.5f)
                horizontalLineTo(9.5f)
                verticalLineTo(15.5f)
                horizontalLineTo(8.5f)
                verticalLineTo(14.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Vertical 2 by 3 block spanning x 12.5 to 14.5 and y 10.5 to 13.5.
                moveTo(12.5f, 13.5001f)
                lineTo(12.5021f, 10.4991f)
                lineTo(14.5021f, 10.5005f)
                lineTo(14.5f, 13.5015f)
                lineTo(12.5f, 13.5001f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // L-shaped block: a column at x 9.5 to 11.5 from y 6.5 down to 9.5, joined to a
                // bar that extends right to x 13.5 between y 7.5 and 9.5.
                moveTo(11.5013f, 7.5006f)
                lineTo(11.502f, 6.5013f)
                lineTo(9.502f, 6.5f)
                lineTo(9.5f, 9.5f)
                lineTo(13.5f, 9.502f)
                lineTo(13.5014f, 7.5019f)
                lineTo(11.5013f, 7.5006f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Horizontal 5 by 2 bar spanning x 6.5 to 11.5 and y 9.5 to 11.5.
                moveTo(6.5f, 11.5f)
                lineTo(11.5f, 11.5034f)
                lineTo(11.5014f, 9.5034f)
                lineTo(6.5014f, 9.5f)
                lineTo(6.5f, 11.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Vertical 2 by 3 block spanning x 15.5 to 17.5 and y 12.5 to 15.5.
                moveTo(15.5f, 15.5f)
                lineTo(15.502f, 12.5f)
                lineTo(17.502f, 12.5013f)
                lineTo(17.5f, 15.5013f)
                lineTo(15.5f, 15.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // L-shaped block: a column at x 12.5 to 14.5 from y 14.5 down to 17.5, joined to a
                // bar reaching right to x 17.5 between y 15.5 and 17.5.
                moveTo(14.5013f, 14.5013f)
                lineTo(12.5013f, 14.5f)
                lineTo(12.5f, 17.5f)
                lineTo(17.5f, 17.5034f)
                lineTo(17.5014f, 15.5034f)
                lineTo(14.5007f, 15.5014f)
                lineTo(14.5013f, 14.5013f)
                close()
            }
        }.build()
        // The assignment above ran just before this line, so the non-null assertion holds on this
        // path.
        return cachedQrCode!!
    }
