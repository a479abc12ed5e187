/*
 * Builds a 24 by 24 dp vector image on first access and keeps it in a file-private variable, so
 * later reads return the same ImageVector instance. The getter runs one ImageVector.Builder pass
 * that adds seven filled paths. Six of them are one-unit-tall bars laid out as three rows, each
 * row holding a short bar on the left and a long bar on the right. The seventh path is a rounded
 * frame made of an outer contour and an inner contour. A preview function reads the property,
 * which exercises the same lazy build path.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Extension properties cannot have backing fields, so the built image is stored in the top-level
 * cachedIcon instead. Every read goes through this getter: the first read builds the image and
 * stores it, and each later read returns the stored instance without building again.
 */
public val IllustrativeStyle.Tariffs: ImageVector
    get() {
        // The !! is needed because cachedIcon is a mutable top-level property, and Kotlin will not
        // smart-cast it to non-null after the check.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so at default size
        // one path unit maps to one dp. All coordinates below fall inside 0..24, so nothing is
        // clipped. The apply block adds paths in order, and later paths paint over earlier ones
        // where they overlap. build() turns the configured builder into the ImageVector stored
        // here.
        cachedIcon = ImageVector.Builder(
                name = "Tariffs",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
                                        ).apply {
            // Every path in this image passes stroke = null, so the stroke width, cap, join and
            // miter arguments have no visible effect. Shapes come from the fill alone, in one
            // colour whose alpha byte is FF, which makes it fully opaque. This first path is the
            // long bar of the top row.
            path(
                    stroke = null,
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                // Traces a closed rectangle from (17, 6.5) to (10, 7.5), which is 7 units wide and
                // 1 unit tall. The last verticalLineTo already returns to the start point, and
                // close() seals the contour.
                moveTo(x = 17f, y = 6.5f)
                horizontalLineTo(x = 10f)
                verticalLineTo(y = 7.5f)
                horizontalLineTo(x = 17f)
                verticalLineTo(y = 6.5f)
                close()
            }
            // The short bar of the top row shares the y range 6.5..7.5 with the long bar, so both
            // line up on one row.
            path(
                    stroke = null,
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                // Spans x 7..8.5, which makes it 1.5 units wide. A 1.5-unit gap to the long bar's
                // left edge at x 10 keeps the two bars apart.
                moveTo(x = 8.5f, y = 6.5f)
                horizontalLineTo(x = 7f)
                verticalLineTo(y = 7.5f)
                horizontalLineTo(x = 8.5f)
                verticalLineTo(y = 6.5f)
                close()
            }
            // Second row, long bar. Rows are 4 units apart, so this one sits at 10.5..11.5.
            // Changing the spacing means shifting both bars of a row together.
            path(
                    stroke = null,
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                moveTo(x = 17f, y = 10.5f)
                horizontalLineTo(x = 10f)
                verticalLineTo(y = 11.5f)
                horizontalLineTo(x = 17f)
                verticalLineTo(y = 10.5f)
                close()
            }
            // Short bar of the second row, using the same x range 7..8.5 as the top row so the
            // left column stays aligned.
            path(
                    stroke = null,
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                moveTo(x = 8.5f, y = 10.5f)
                horizontalLineTo(x = 7f)
                verticalLineTo(y = 11.5f)
                horizontalLineTo(x = 8.5f)
                verticalLineTo(y = 10.5f)
                close()
            }
            // Third row, long bar, 4 units below the second at 14.5..15.5. The gap from this bar's
            // bottom edge (15.5) to the frame's inner bottom edge (22.5) is 7 units, leaving the
            // lower part of the frame empty.
            path(
                    stroke = null,
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                moveTo(x = 17f, y = 14.5f)
                horizontalLineTo(x = 10f)
                verticalLineTo(y = 15.5f)
                horizontalLineTo(x = 17f)
                verticalLineTo(y = 14.5f)
                close()
            }
            // Short bar of the third row. This is the last of the six bars, and each bar is a
            // separate path using the same fill settings.
            path(
                    stroke = null,
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                moveTo(x = 8.5f, y = 14.5f)
                horizontalLineTo(x = 7f)
                verticalLineTo(y = 15.5f)
                horizontalLineTo(x = 8.5f)
                verticalLineTo(y = 14.5f)
                close()
            }
            // The frame is a single path with two contours. With NonZero fill, the area enclosed
            // by both contours is filled only if they wind the same way. The outer contour runs
            // clockwise on screen and the inner one runs counter-clockwise, so the windings cancel
            // inside and leave a hole. Reversing either contour would fill the whole card solid
            // and hide the bars beneath it.
            path(
                    stroke = null,
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                // The outer contour starts at the right end of the bottom edge and runs left. The
                // 0.0003 offset on x values is applied consistently, so corners still meet
                // exactly.
                moveTo(x = 18.0003f, y = 23.4998f)
                horizontalLineTo(x = 6.0003f)
                // Four cubic segments round the bottom-left corner from (6, 23.5) to (3.5, 21),
                // giving a corner radius of about 2.5 units.
                curveTo(
                        x1 = 5.666f,
                        y1 = 23.5231f,
                        x2 = 5.3306f,
                        y2 = 23.4744f,
                        x3 = 5.0167f,
                        y3 = 23.357f
                                )
                curveTo(
                        x1 = 4.7028f,
                        y1 = 23.2396f,
                        x2 = 4.4178f,
                        y2 = 23.0562f,
                        x3 = 4.1808f,
                        y3 = 22.8193f
                                )
                curveTo(
                        x1 = 3.9439f,
                        y1 = 22.5823f,
                        x2 = 3.7605f,
                        y2 = 22.2973f,
                        x3 = 3.6431f,
                        y3 = 21.9834f
                                )
                curveTo(
                        x1 = 3.5257f,
                        y1 = 21.6695f,
                        x2 = 3.477f,
                        y2 = 21.3341f,
                        x3 = 3.5003f,
                        y3 = 20.9998f
                                )
                // The left edge runs upward from y 21 to y 3, so the straight part is 18 units
                // long between the corner arcs.
                verticalLineTo(y = 2.9998f)
                // The top-left corner goes from (3.5, 3) to (6, 0.5) in four segments, mirroring
                // the bottom-left corner.
                curveTo(
                        x1 = 3.477f,
                        y1 = 2.6655f,
                        x2 = 3.5257f,
                        y2 = 2.3301f,
                        x3 = 3.6431f,
                        y3 = 2.0162f
                                )
                curveTo(
                        x1 = 3.7605f,
                        y1 = 1.7023f,
                        x2 = 3.9439f,
                        y2 = 1.4173f,
                        x3 = 4.1808f,
                        y3 = 1.1803f
                                )
                curveTo(
                        x1 = 4.4178f,
                        y1 = 0.9434f,
                        x2 = 4.7028f,
                        y2 = 0.76f,
                        x3 = 5.0167f,
                        y3 = 0.6426f
                                )
                curveTo(
                        x1 = 5.3306f,
                        y1 = 0.5252f,
                        x2 = 5.666f,
                        y2 = 0.4765f,
                        x3 = 6.0003f,
                        y3 = 0.4998f
                                )
                // The top edge runs right from x 6 to x 18, which gives the outer card a total
                // width of 17 units (3.5..20.5).
                horizontalLineTo(x = 18.0003f)
                // The top-right corner goes from (18, 0.5) to (20.5, 3), the mirror image of the
                // top-left corner about x = 12.
                curveTo(
                        x1 = 18.3346f,
                        y1 = 0.4765f,
                        x2 = 18.67f,
                        y2 = 0.5252f,
                        x3 = 18.9839f,
                        y3 = 0.6426f
                                )
                curveTo(
                        x1 = 19.2978f,
                        y1 = 0.76f,
                        x2 = 19.5828f,
                        y2 = 0.9434f,
                        x3 = 19.8198f,
                        y3 = 1.1803f
                                )
                curveTo(
                        x1 = 20.0567f,
                        y1 = 1.4173f,
                        x2 = 20.2401f,
                        y2 = 1.7023f,
                        x3 = 20.3575f,
                        y3 = 2.0162f
                                )
                curveTo(
                        x1 = 20.4749f,
                        y1 = 2.3301f,
                        x2 = 20.5236f,
                        y2 = 2.6655f,
                        x3 = 20.5003f,
                        y3 = 2.9998f
                                )
                // The right edge runs downward, which continues the clockwise direction of the
                // outer contour.
                verticalLineTo(y = 20.9998f)
                // The bottom-right corner ends at (18, 23.5), the contour's starting point.
                curveTo(
                        x1 = 20.5236f,
                        y1 = 21.3341f,
                        x2 = 20.4749f,
                        y2 = 21.6695f,
                        x3 = 20.3575f,
                        y3 = 21.9834f
                                )
                curveTo(
                        x1 = 20.2401f,
                        y1 = 22.2973f,
                        x2 = 20.0567f,
                        y2 = 22.5823f,
                        x3 = 19.8198f,
                        y3 = 22.8193f
                                )
                curveTo(
                        x1 = 19.5828f,
                        y1 = 23.0562f,
                        x2 = 19.2978f,
                        y2 = 23.2396f,
                        x3 = 18.9839f,
                        y3 = 23.357f
                                )
                curveTo(
                        x1 = 18.67f,
                        y1 = 23.4744f,
                        x2 = 18.3346f,
                        y2 = 23.5231f,
                        x3 = 18.0003f,
                        y3 = 23.4998f
                                )
                // Closes the outer contour. The following moveTo starts a new contour within the
                // same path, so both share one fill rule.
                close()
                // The inner contour is inset 1 unit on every side (x 4.5..19.5, y 1.5..22.5), so
                // the visible frame is 1 unit thick. Its corners use a radius of about 1.5, which
                // keeps that thickness even around the curves. It starts at the top-left and runs
                // down the left side first, which is counter-clockwise.
                moveTo(x = 6.0003f, y = 1.4998f)
                curveTo(
                        x1 = 5.7976f,
                        y1 = 1.4763f,
                        x2 = 5.5922f,
                        y2 = 1.4989f,
                        x3 = 5.3996f,
                        y3 = 1.566f
                                )
                curveTo(
                        x1 = 5.2069f,
                        y1 = 1.633f,
                        x2 = 5.0318f,
                        y2 = 1.7428f,
                        x3 = 4.8875f,
                        y3 = 1.8871f
                                )
                curveTo(
                        x1 = 4.7433f,
                        y1 = 2.0313f,
                        x2 = 4.6335f,
                        y2 = 2.2064f,
                        x3 = 4.5664f,
                        y3 = 2.3991f
                                )
                curveTo(
                        x1 = 4.4994f,
                        y1 = 2.5918f,
                        x2 = 4.4768f,
                        y2 = 2.7971f,
                        x3 = 4.5003f,
                        y3 = 2.9998f
                                )
                // The inner left edge runs downward, opposite to the outer left edge. This is what
                // turns the interior into a hole.
                verticalLineTo(y = 20.9998f)
                curveTo(
                        x1 = 4.4768f,
                        y1 = 21.2025f,
                        x2 = 4.4994f,
                        y2 = 21.4078f,
                        x3 = 4.5664f,
                        y3 = 21.6005f
                                )
                curveTo(
                        x1 = 4.6335f,
                        y1 = 21.7932f,
                        x2 = 4.7433f,
                        y2 = 21.9683f,
                        x3 = 4.8875f,
                        y3 = 22.1125f
                                )
                curveTo(
                        x1 = 5.0318f,
                        y1 = 22.2568f,
                        x2 = 5.2069f,
                        y2 = 22.3666f,
                        x3 = 5.3996f,
                        y3 = 22.4337f
                                )
                curveTo(
                        x1 = 5.5922f,
                        y1 = 22.5007f,
                        x2 = 5.7976f,
                        y2 = 22.5233f,
                        x3 = 6.0003f,
                        y3 = 22.4998f
                                )
                // The inner bottom edge runs right from x 6 to x 18, against the leftward outer
                // bottom edge.
                horizontalLineTo(x = 18.0003f)
                curveTo(
                        x1 = 18.203f,
                        y1 = 22.5233f,
                        x2 = 18.4083f,
                        y2 = 22.5007f,
                        x3 = 18.601f,
                        y3 = 22.4337f
                                )
                curveTo(
                        x1 = 18.7937f,
                        y1 = 22.3666f,
                        x2 = 18.9688f,
                        y2 = 22.2568f,
                        x3 = 19.113f,
                        y3 = 22.1125f
                                )
                curveTo(
                        x1 = 19.2573f,
                        y1 = 21.9683f,
                        x2 = 19.3671f,
                        y2 = 21.7932f,
                        x3 = 19.4341f,
                        y3 = 21.6005f
                                )
                curveTo(
                        x1 = 19.5012f,
                        y1 = 21.4078f,
                        x2 = 19.5238f,
                        y2 = 21.2025f,
                        x3 = 19.5003f,
                        y3 = 20.9998f
                                )
                // The inner right edge runs upward from y 21 to y 3.
                verticalLineTo(y = 2.9998f)
                curveTo(
                        x1 = 19.5238f,
                        y1 = 2.7971f,
                        x2 = 19.5012f,
                        y2 = 2.5918f,
                        x3 = 19.4341f,
                        y3 = 2.3991f
                                )
                curveTo(
                        x1 = 19.3671f,
                        y1 = 2.2064f,
                        x2 = 19.2573f,
                        y2 = 2.0313f,
                        x3 = 19.113f,
                        y3 = 1.8871f
                                )
                curveTo(
                        x1 = 18.9688f,
                        y1 = 1.7428f,
                        x2 = 18.7937f,
                        y2 = 1.633f,
                        x3 = 18.601f,
                        y3 = 1.566f
                                )
                curveTo(
                        x1 = 18.4083f,
                        y1 = 1.4989f,
                        x2 = 18.203f,
                        y2 = 1.4763f,
                        x3 = 18.0003f,
                        y3 = 1.4998f
                                )
                // The inner top edge runs left back to x 6, the inner contour's start, before
                // close() seals it.
                horizontalLineTo(x = 6.0003f)
                close()
            }
        }.build()

        // Reached only on the first read. The value was just assigned from build(), so the !!
        // cannot fail here unless another thread reset the variable in between.
        return cachedIcon!!
    }

/**
 * Null until the getter first runs, then holds the single built ImageVector for the lifetime of
 * the process. Nothing in this file resets it.
 */
private var cachedIcon: ImageVector? = null

/**
 * A design-time preview with a background. Reading IllustrativeStyle.Tariffs here goes through the
 * same caching getter as app code.
 */
@Preview(showBackground = true)
@Composable
private fun TariffsPreview() {
    // Surface supplies the theme's surface background behind the image.
    Surface {
        // The Image takes the vector's default 24 by 24 dp size. A null contentDescription makes
        // accessibility services treat it as decorative.
        Image(
                imageVector = IllustrativeStyle.Tariffs,
                contentDescription = null
                    )
    }
}
