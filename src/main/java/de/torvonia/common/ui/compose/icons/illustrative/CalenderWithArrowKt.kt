/*
 * Builds the CalenderWithArrow illustrative vector on the first read of its property, then keeps
 * that ImageVector in a file-level cache and returns it on later reads. On a cache miss, the
 * getter runs ImageVector.Builder over eight filled paths in a 24 by 24 viewport: a rounded frame
 * with a gap at the top and a split divider, six small rectangles in two rows, and a downward
 * arrow that enters through the top gap. build() makes the vector, and also() stores it before it
 * is returned. A private preview draws the icon inside a Surface.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview
// Built on first access, then reused.
private var cachedCalenderWithArrow: ImageVector? = null

/**
 * Reading this extension property is the only thing that fills the cache, so the first read pays
 * the build cost and each later read gets the same instance.
 */
public val AppIcons.IllustrativeStyle.CalenderWithArrow: ImageVector
    get() {
        val cached = cachedCalenderWithArrow
        if (cached != null) {
            return cached
        }
        // A default size of 24dp over a 24-unit viewport makes one path unit one dp at default
        // size; drawn at 48dp, each unit becomes 2dp.
        return ImageVector.Builder(name = "CalenderWithArrow",
                defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight
                = 24.0f).apply {
            // No stroke brush is given and strokeLineWidth is 0, so the cap, join and miter
            // settings have no visible effect and only the fill draws. When the icon is shown
            // through Icon with its default tint, the tint replaces this fill colour.
            path(name = "", fill = SolidColor(Color(4280889395)), strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // One closed contour traces the inner edge of the frame, crosses at the top gap to
                // the outer edge and comes back. The filled area is therefore a band 1 unit thick,
                // with the inner edge at 2.5 and 21.5 and the outer edge at 1.5 and 22.5.
                moveTo(x = 19.7778f, y = 2.5f)
                horizontalLineTo(x = 14.5f)
                verticalLineTo(y = 3.5f)
                horizontalLineTo(x = 19.7778f)
                // Inner corner from (19.7778, 3.5) to (21.5, 5.2222) gives a radius of 21.5 -
                // 19.7778 = 1.7222; the outer corners further on use 22.5 - 19.7778 = 2.7222.
                curveTo(x1 = 20.2344f, y1 = 3.5005f, x2 = 20.6722f, y2 = 3.6821f, x3 = 20.9951f,
                        y3 = 4.005f)
                curveTo(x1 = 21.3179f, y1 = 4.3278f, x2 = 21.4995f, y2 = 4.7656f, x3 = 21.5f, y3
                        = 5.2222f)
                // This notch, between y 8.1113 and 9.1113 and reaching in to x 16.5, is the right
                // half of the divider. The left half mirrors it out to x 7.5, which leaves a
                // 9-unit gap between 7.5 and 16.5.
                verticalLineTo(y = 8.1113f)
                horizontalLineTo(x = 16.5f)
                verticalLineTo(y = 9.1113f)
                horizontalLineTo(x = 21.5f)
                verticalLineTo(y = 20.7778f)
                curveTo(x1 = 21.4995f, y1 = 21.2344f, x2 = 21.3179f, y2 = 21.6722f, x3 = 20.9951f,
                        y3 = 21.9951f)
                curveTo(x1 = 20.6722f, y1 = 22.3179f, x2 = 20.2344f, y2 = 22.4995f, x3 = 19.7778f,
                        y3 = 22.5f)
                horizontalLineTo(x = 4.2222f)
                curveTo(x1 = 3.7656f, y1 = 22.4995f, x2 = 3.3278f, y2 = 22.3179f, x3 = 3.005f, y3
                        = 21.9951f)
                curveTo(x1 = 2.6821f, y1 = 21.6722f, x2 = 2.5005f, y2 = 21.2344f, x3 = 2.5f, y3
                        = 20.7778f)
                verticalLineTo(y = 9.1113f)
                horizontalLineTo(x = 7.5f)
                verticalLineTo(y = 8.1113f)
                horizontalLineTo(x = 2.5f)
                verticalLineTo(y = 5.2222f)
                curveTo(x1 = 2.5005f, y1 = 4.7656f, x2 = 2.6821f, y2 = 4.3278f, x3 = 3.005f, y3
                        = 4.005f)
                curveTo(x1 = 3.3278f, y1 = 3.6821f, x2 = 3.7656f, y2 = 3.5005f, x3 = 4.2222f, y3
                        = 3.5f)
                // Rising to y 2.5 at x 9.5 closes the top gap, 5 units wide from 9.5 to 14.5, and
                // switches the contour to the outer edge.
                horizontalLineTo(x = 9.5f)
                verticalLineTo(y = 2.5f)
                horizontalLineTo(x = 4.2222f)
                curveTo(x1 = 3.5005f, y1 = 2.5008f, x2 = 2.8085f, y2 = 2.7879f, x3 = 2.2982f, y3
                        = 3.2982f)
                curveTo(x1 = 1.7879f, y1 = 3.8085f, x2 = 1.5008f, y2 = 4.5005f, x3 = 1.5f, y3
                        = 5.2222f)
                verticalLineTo(y = 20.7778f)
                curveTo(x1 = 1.5008f, y1 = 21.4995f, x2 = 1.7879f, y2 = 22.1915f, x3 = 2.2982f,
                        y3 = 22.7018f)
                curveTo(x1 = 2.8085f, y1 = 23.2121f, x2 = 3.5005f, y2 = 23.4992f, x3 = 4.2222f,
                        y3 = 23.5f)
                horizontalLineTo(x = 19.7778f)
                curveTo(x1 = 20.4995f, y1 = 23.4992f, x2 = 21.1915f, y2 = 23.2121f, x3 = 21.7018f,
                        y3 = 22.7018f)
                curveTo(x1 = 22.2121f, y1 = 22.1915f, x2 = 22.4992f, y2 = 21.4995f, x3 = 22.5f,
                        y3 = 20.7778f)
                verticalLineTo(y = 5.2222f)
                curveTo(x1 = 22.4992f, y1 = 4.5005f, x2 = 22.2121f, y2 = 3.8085f, x3 = 21.7018f,
                        y3 = 3.2982f)
                curveTo(x1 = 21.1915f, y1 = 2.7879f, x2 = 20.4995f, y2 = 2.5008f, x3 = 19.7778f,
                        y3 = 2.5f)
                close()
            }
            path(name = "", fill = SolidColor(Color(4280889395)), strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // Six rectangles of 3.25 by 1 follow, in rows at y 13 and 17.25 and in columns
                // starting at x 5.125, 10.3755 and 15.625. They sit about 2 units apart, for
                // example 10.3755 - 8.375 = 2.0005.
                moveTo(x = 8.375f, y = 13.0f)
                horizontalLineTo(x = 5.125f)
                verticalLineTo(y = 14.0f)
                horizontalLineTo(x = 8.375f)
                verticalLineTo(y = 13.0f)
                close()
            }
            path(name = "", fill = SolidColor(Color(4280889395)), strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                moveTo(x = 13.6255f, y = 13.0f)
                horizontalLineTo(x = 10.3755f)
                verticalLineTo(y = 14.0f)
                horizontalLineTo(x = 13.6255f)
                verticalLineTo(y = 13.0f)
                close()
            }
            path(name = "", fill = SolidColor(Color(4280889395)), strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                moveTo(x = 18.875f, y = 13.0f)
                horizontalLineTo(x = 15.625f)
                verticalLineTo(y = 14.0f)
                horizontalLineTo(x = 18.875f)
                verticalLineTo(y = 13.0f)
                close()
            }
            path(name = "", fill = SolidColor(Color(4280889395)), strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                moveTo(x = 8.375f, y = 17.25f)
                horizontalLineTo(x = 5.125f)
                verticalLineTo(y = 18.25f)
                horizontalLineTo(x = 8.375f)
                verticalLineTo(y = 17.25f)
                close()
            }
            path(name = "", fill = SolidColor(Color(4280889395)), strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                moveTo(x = 13.6255f, y = 17.25f)
                horizontalLineTo(x = 10.3755f)
                verticalLineTo(y = 18.25f)
                horizontalLineTo(x = 13.6255f)
                verticalLineTo(y = 17.25f)
                close()
            }
            path(name = "", fill = SolidColor(Color(4280889395)), strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                moveTo(x = 18.875f, y = 17.25f)
                horizontalLineTo(x = 15.625f)
                verticalLineTo(y = 18.25f)
                horizontalLineTo(x = 18.875f)
                verticalLineTo(y = 17.25f)
                close()
            }
            path(name = "", fill = SolidColor(Color(4280889395)), strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // The arrow stem runs across x 11.5 to 12.5, from y 0.5, above the frame top at
                // 1.5, down to 9.2119. Its head tip is rounded by two curves that meet at (12.0,
                // 10.8877). Because y grows downward, the arrow points down through the top gap,
                // and its head, spanning x 9.2642 to 14.7359, fits inside the divider opening.
                moveTo(x = 11.6531f, y = 10.748f)
                curveTo(x1 = 11.7464f, y1 = 10.8377f, x2 = 11.8707f, y2 = 10.8877f, x3 = 12.0f,
                        y3 = 10.8877f)
                curveTo(x1 = 12.1293f, y1 = 10.8877f, x2 = 12.2537f, y2 = 10.8377f, x3 = 12.3469f,
                        y3 = 10.748f)
                lineTo(x = 14.7359f, y = 8.4478f)
                lineTo(x = 14.042f, y = 7.727f)
                lineTo(x = 12.5f, y = 9.2119f)
                verticalLineTo(y = 0.5f)
                horizontalLineTo(x = 11.5f)
                verticalLineTo(y = 9.2119f)
                lineTo(x = 9.958f, y = 7.727f)
                lineTo(x = 9.2642f, y = 8.4478f)
                lineTo(x = 11.6531f, y = 10.748f)
                close()
            }
        }.build().also {
            // The built vector is stored before it is returned, so the first caller and every
            // later one get the same object.
            cachedCalenderWithArrow = it
        }
    }

/**
 * Shown in the IDE preview only; Surface supplies the content colour that Icon's default tint
 * uses.
 */
@Preview
@Composable
private fun CalenderWithArrowPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.CalenderWithArrow, contentDescription = null)
    }
}
