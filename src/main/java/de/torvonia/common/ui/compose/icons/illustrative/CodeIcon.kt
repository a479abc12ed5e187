/*
 * Builds a 24 by 24 vector icon the first time AppIcons.IllustrativeStyle.Code is read, then keeps
 * it in a file-private variable so later reads return the same ImageVector. The getter checks that
 * cache and, if it is empty, runs ImageVector.Builder with one group of six filled paths of one
 * colour, then builds and stores the result. The paths draw a rounded frame with a top band
 * holding two small squares, plus left and right angle brackets with a slanted bar between them. A
 * private preview function renders the result inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built once on first access, then reused.
private var icon: ImageVector? = null

/**
 * An extension property with no backing field, so callers write AppIcons.IllustrativeStyle.Code
 * and all of its state lives in icon.
 */
val AppIcons.IllustrativeStyle.Code: ImageVector
    get() {
        if (icon != null) {
            // icon is a mutable top-level var, so Kotlin cannot smart-cast it after the check, and
            // !! supplies the non-null type.
            return icon!!
        }
        // The default size of 24 dp matches the 24-unit viewport, so one path unit is one dp at
        // the default size; for example, the point (12, 12) is the centre of a 24 dp icon.
        icon = ImageVector.Builder(
            name = "Code",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group has no transform, so the six paths are drawn in order in the same viewport
            // coordinates.
            group {
                // Every path uses the same opaque fill and passes no stroke brush, so only the
                // fill draws and the stroke settings have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The outer contour is a square from 0.5 to 23.5 with corners rounded by
                    // radius 2.5; for example, the top edge runs from x 21 to x 3, and the corner
                    // curve then ends at (0.5, 3).
                    moveTo(21f, 0.5f)
                    horizontalLineTo(3f)
                    curveTo(2.3372f, 0.5008f, 1.7018f, 0.7644f, 1.2331f, 1.2331f)
                    curveTo(0.7644f, 1.7018f, 0.5008f, 2.3372f, 0.5f, 3f)
                    verticalLineTo(21f)
                    curveTo(0.5008f, 21.6628f, 0.7644f, 22.2982f, 1.2331f, 22.7669f)
                    curveTo(1.7018f, 23.2356f, 2.3372f, 23.4992f, 3f, 23.5f)
                    horizontalLineTo(21f)
                    curveTo(21.6628f, 23.4992f, 22.2982f, 23.2356f, 22.7669f, 22.7669f)
                    curveTo(23.2356f, 22.2982f, 23.4992f, 21.6628f, 23.5f, 21f)
                    verticalLineTo(3f)
                    curveTo(23.4992f, 2.3372f, 23.2356f, 1.7018f, 22.7669f, 1.2331f)
                    curveTo(22.2982f, 0.7644f, 21.6628f, 0.5008f, 21f, 0.5f)
                    close()
                    // The top band, inset 1 unit, runs from y 1.5 to y 6. It is traced clockwise
                    // on screen, against the outer contour, so the default nonzero fill rule
                    // leaves it as a hole inside the frame.
                    moveTo(3f, 1.5f)
                    horizontalLineTo(21f)
                    curveTo(21.3977f, 1.5004f, 21.779f, 1.6586f, 22.0602f, 1.9398f)
                    curveTo(22.3414f, 2.221f, 22.4996f, 2.6023f, 22.5f, 3f)
                    verticalLineTo(6f)
                    horizontalLineTo(1.5f)
                    verticalLineTo(3f)
                    curveTo(1.5004f, 2.6023f, 1.6586f, 2.221f, 1.9398f, 1.9398f)
                    curveTo(2.221f, 1.6586f, 2.6023f, 1.5004f, 3f, 1.5f)
                    close()
                    // The body area runs from y 7 to y 22.5 in the same direction as the band, so
                    // it is also a hole, and the strip between y 6 and y 7 stays filled as a
                    // divider.
                    moveTo(21f, 22.5f)
                    horizontalLineTo(3f)
                    curveTo(2.6023f, 22.4996f, 2.221f, 22.3414f, 1.9398f, 22.0602f)
                    curveTo(1.6586f, 21.779f, 1.5004f, 21.3977f, 1.5f, 21f)
                    verticalLineTo(7f)
                    horizontalLineTo(22.5f)
                    verticalLineTo(21f)
                    curveTo(22.4996f, 21.3977f, 22.3414f, 21.779f, 22.0602f, 22.0602f)
                    curveTo(21.779f, 22.3414f, 21.3977f, 22.4996f, 21f, 22.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // A 1.5 unit square spanning x 3.5 to 5 and y 3 to 4.5, drawn over the band
                    // hole so it shows as filled.
                    moveTo(5f, 3f)
                    horizontalLineTo(3.5f)
                    verticalLineTo(4.5f)
                    horizontalLineTo(5f)
                    verticalLineTo(3f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The same square shifted 3 units to the right, spanning x 6.5 to 8.
                    moveTo(8f, 3f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(4.5f)
                    horizontalLineTo(8f)
                    verticalLineTo(3f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The left angle bracket: its edges are offset by 0.7071 on each axis along
                    // the 45 degree lines, which makes the stroke 1 unit wide. The curves round
                    // its outer tip at (3.25, 14.75).
                    moveTo(7.8965f, 9.8965f)
                    lineTo(3.3965f, 14.3965f)
                    curveTo(3.35f, 14.4429f, 3.3132f, 14.498f, 3.2881f, 14.5587f)
                    curveTo(3.2629f, 14.6193f, 3.25f, 14.6843f, 3.25f, 14.75f)
                    curveTo(3.25f, 14.8157f, 3.2629f, 14.8807f, 3.2881f, 14.9413f)
                    curveTo(3.3132f, 15.002f, 3.35f, 15.0571f, 3.3965f, 15.1035f)
                    lineTo(7.8965f, 19.6035f)
                    lineTo(8.6035f, 18.8965f)
                    lineTo(4.457f, 14.75f)
                    lineTo(8.6035f, 10.6035f)
                    lineTo(7.8965f, 9.8965f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The right bracket mirrors the left one about x 12; for example, 24 minus
                    // 7.8965 gives 16.1035, and 24 minus 3.25 gives the tip x of 20.75.
                    moveTo(16.1035f, 9.8965f)
                    lineTo(15.3965f, 10.6035f)
                    lineTo(19.543f, 14.75f)
                    lineTo(15.3965f, 18.8965f)
                    lineTo(16.1035f, 19.6035f)
                    lineTo(20.6035f, 15.1035f)
                    curveTo(20.6499f, 15.0571f, 20.6868f, 15.002f, 20.7119f, 14.9413f)
                    curveTo(20.737f, 14.8806f, 20.75f, 14.8156f, 20.75f, 14.75f)
                    curveTo(20.75f, 14.6843f, 20.737f, 14.6193f, 20.7119f, 14.5586f)
                    curveTo(20.6868f, 14.498f, 20.6499f, 14.4429f, 20.6035f, 14.3965f)
                    lineTo(16.1035f, 9.8965f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The slanted bar is a parallelogram from about (12.76, 8.40) down to (10.26,
                    // 20.90), with its two long edges about 1 unit apart.
                    moveTo(12.7612f, 8.4018f)
                    lineTo(10.2588f, 20.9014f)
                    lineTo(11.2393f, 21.0977f)
                    lineTo(13.7417f, 8.5981f)
                    lineTo(12.7612f, 8.4018f)
                    close()
                }
            }
        }.build()
        // After the first build, this getter and the check above hand back the same stored
        // instance.
        return icon!!
    }

@Preview
@Composable
private fun CodePreview() {
    Surface {
        // By default, Icon tints the vector with the current content colour, so the fill colour in
        // the path data is replaced here by the colour Surface provides.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Code,
            contentDescription = null,
        )
    }
}
