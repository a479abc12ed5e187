/*
 * Builds a 24 by 24 dp vector icon on first access and caches it in a private top-level variable,
 * so later reads return the same ImageVector. The extension getter on IllustrativeStyle checks
 * that cache first. It runs the Builder only while the cache is empty. The Builder adds eight
 * filled paths in one color: a cross, a building outline with a ring and a side wing, and six
 * square windows. A preview composable reads the property through AppIcons to render it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Read as AppIcons.IllustrativeStyle.Hospital; the first read pays the whole build cost, and each
 * later read costs a single null check.
 */
val IllustrativeStyle.Hospital: ImageVector
    get() {
        // Nothing in this code clears _hospital once it is set, so after the first build this
        // branch returns the same instance on each call.
        if (_hospital != null) {
            return _hospital!!
        }
        // Viewport units match dp one to one (24 units over 24 dp), so every coordinate below is a
        // dp offset from the top-left corner at default size.
        _hospital = Builder(
            name = "Hospital", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Cross centered at (9, 4.5): a vertical bar 1 wide from y 2.5 to 6.5 and a horizontal
            // bar 1 tall from x 7 to 11, traced as one twelve-sided outline so the overlap is
            // filled only once.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(8.5f, 6.5f)
                horizontalLineTo(9.5f)
                verticalLineTo(5.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(9.5f)
                verticalLineTo(2.5f)
                horizontalLineTo(8.5f)
                verticalLineTo(4.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(8.5f)
                verticalLineTo(6.5f)
                close()
            }
            // One path with four subpaths: the outer building contour, then a circle, the main
            // body interior and the wing interior. The inner three wind opposite to the outer one,
            // so the NonZero rule cuts them out as holes and leaves outlines 1 unit thick.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer contour starts at the wing's upper corner and goes up the main block.
                // It rounds the top-right corner with radius 2.5 (x 13.5 to 16) and arcs over a
                // circle of radius 4 centered at (9, 4.5) between x 5.0354 and 12.9659. It then
                // rounds the top-left corner, drops to y 23.5 and closes along the wing's slope.
                moveTo(16.0006f, 9.6169f)
                verticalLineTo(6.5f)
                curveTo(16.016f, 6.1676f, 15.9619f, 5.8357f, 15.8417f, 5.5254f)
                curveTo(15.7215f, 5.2151f, 15.5379f, 4.9333f, 15.3026f, 4.698f)
                curveTo(15.0673f, 4.4627f, 14.7855f, 4.2791f, 14.4752f, 4.1589f)
                curveTo(14.1649f, 4.0388f, 13.833f, 3.9846f, 13.5006f, 4.0f)
                horizontalLineTo(12.9659f)
                // These two arcs trace the top of the radius-4 circle from (12.9659, 4) through
                // (9, 0.5) to (5.0354, 4), the points where the circle crosses the line y = 4.
                curveTo(12.845f, 3.0336f, 12.3753f, 2.1446f, 11.6452f, 1.5002f)
                curveTo(10.915f, 0.8557f, 9.9746f, 0.5f, 9.0007f, 0.5f)
                curveTo(8.0267f, 0.5f, 7.0863f, 0.8557f, 6.3562f, 1.5002f)
                curveTo(5.626f, 2.1446f, 5.1563f, 3.0336f, 5.0354f, 4.0f)
                horizontalLineTo(4.5006f)
                curveTo(4.1682f, 3.9846f, 3.8363f, 4.0388f, 3.526f, 4.1589f)
                curveTo(3.2157f, 4.2791f, 2.9339f, 4.4627f, 2.6986f, 4.698f)
                curveTo(2.4634f, 4.9333f, 2.2797f, 5.2151f, 2.1595f, 5.5254f)
                curveTo(2.0394f, 5.8357f, 1.9852f, 6.1676f, 2.0006f, 6.5f)
                verticalLineTo(23.5f)
                horizontalLineTo(22.0006f)
                verticalLineTo(13.2168f)
                // This slope rises 3.6 over 6 units and the wing hole's edge rises 3 over 5, so
                // both lines have slope 0.6. Their vertical gap of 1.1662 divided by the square
                // root of 1.36 gives exactly 1 unit of wall thickness.
                lineTo(16.0006f, 9.6169f)
                close()
                // Hole of radius 3 around (9, 4.5), leaving a ring 1 unit thick inside the
                // radius-4 arc of the outer contour; the cross sits inside this hole.
                moveTo(9.0006f, 1.5f)
                curveTo(9.594f, 1.5f, 10.174f, 1.676f, 10.6673f, 2.0056f)
                curveTo(11.1607f, 2.3352f, 11.5452f, 2.8038f, 11.7722f, 3.3519f)
                curveTo(11.9993f, 3.9001f, 12.0587f, 4.5033f, 11.943f, 5.0853f)
                curveTo(11.8272f, 5.6672f, 11.5415f, 6.2018f, 11.1219f, 6.6213f)
                curveTo(10.7024f, 7.0409f, 10.1678f, 7.3266f, 9.5859f, 7.4424f)
                curveTo(9.0039f, 7.5581f, 8.4007f, 7.4987f, 7.8526f, 7.2716f)
                curveTo(7.3044f, 7.0446f, 6.8358f, 6.6601f, 6.5062f, 6.1667f)
                curveTo(6.1765f, 5.6734f, 6.0006f, 5.0933f, 6.0006f, 4.5f)
                curveTo(6.0015f, 3.7046f, 6.3178f, 2.9421f, 6.8802f, 2.3796f)
                curveTo(7.4427f, 1.8172f, 8.2052f, 1.5009f, 9.0006f, 1.5f)
                close()
                // Interior of the main block spans x 3 to 15 and y 5 to 22.5, with corners rounded
                // at radius 1.5. Its top edge dips along the ring's lower half, from (5.0354, 5)
                // through (9, 8.5) to (12.9659, 5), keeping the ring 1 unit thick there too.
                moveTo(3.0006f, 6.5f)
                curveTo(2.9866f, 6.2994f, 3.0159f, 6.0982f, 3.0863f, 5.9099f)
                curveTo(3.1567f, 5.7215f, 3.2668f, 5.5505f, 3.4089f, 5.4083f)
                curveTo(3.5511f, 5.2661f, 3.7221f, 5.1561f, 3.9104f, 5.0857f)
                curveTo(4.0988f, 5.0153f, 4.3f, 4.986f, 4.5006f, 5.0f)
                horizontalLineTo(5.0354f)
                curveTo(5.1563f, 5.9664f, 5.626f, 6.8554f, 6.3562f, 7.4998f)
                curveTo(7.0863f, 8.1443f, 8.0267f, 8.5f, 9.0007f, 8.5f)
                curveTo(9.9746f, 8.5f, 10.915f, 8.1443f, 11.6452f, 7.4998f)
                curveTo(12.3753f, 6.8554f, 12.845f, 5.9664f, 12.9659f, 5.0f)
                horizontalLineTo(13.5006f)
                curveTo(13.7012f, 4.986f, 13.9024f, 5.0153f, 14.0908f, 5.0857f)
                curveTo(14.2791f, 5.1561f, 14.4501f, 5.2661f, 14.5923f, 5.4083f)
                curveTo(14.7345f, 5.5505f, 14.8445f, 5.7215f, 14.9149f, 5.9099f)
                curveTo(14.9854f, 6.0982f, 15.0146f, 6.2994f, 15.0006f, 6.5f)
                verticalLineTo(22.5f)
                horizontalLineTo(3.0006f)
                verticalLineTo(6.5f)
                close()
                // Wing interior spans x 16 to 21 up to y 22.5. The 1 unit gap to the main
                // interior's right edge at x 15 forms the shared wall.
                moveTo(21.0006f, 22.5f)
                horizontalLineTo(16.0006f)
                verticalLineTo(10.7831f)
                lineTo(21.0006f, 13.7832f)
                verticalLineTo(22.5f)
                close()
            }
            // Six windows follow, each a 2 by 2 square; columns start at x 5.75 and 10.25, and
            // rows start at y 10.25, 14.25 and 18.25, four units apart.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(7.75f, 10.25f)
                horizontalLineTo(5.75f)
                verticalLineTo(12.25f)
                horizontalLineTo(7.75f)
                verticalLineTo(10.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(12.25f, 10.25f)
                horizontalLineTo(10.25f)
                verticalLineTo(12.25f)
                horizontalLineTo(12.25f)
                verticalLineTo(10.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(7.75f, 14.25f)
                horizontalLineTo(5.75f)
                verticalLineTo(16.25f)
                horizontalLineTo(7.75f)
                verticalLineTo(14.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(12.25f, 14.25f)
                horizontalLineTo(10.25f)
                verticalLineTo(16.25f)
                horizontalLineTo(12.25f)
                verticalLineTo(14.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(7.75f, 18.25f)
                horizontalLineTo(5.75f)
                verticalLineTo(20.25f)
                horizontalLineTo(7.75f)
                verticalLineTo(18.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(12.25f, 18.25f)
                horizontalLineTo(10.25f)
                verticalLineTo(20.25f)
                horizontalLineTo(12.25f)
                verticalLineTo(18.25f)
                close()
            }
        }.build()
        // The non-null assertion holds here because the builder chain just above has stored a
        // value.
        return _hospital!!
    }

/**
 * Backing cache for the getter; the suppression permits the leading underscore, and private
 * visibility keeps every write inside this file.
 */
@Suppress("ObjectPropertyName")
private var _hospital: ImageVector? = null

/**
 * IDE preview only; it goes through the same cached getter, so it exercises the build path, and
 * passes contentDescription as null, so the icon carries no accessibility label here.
 */
@Preview
@Composable
private fun HospitalPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Hospital, contentDescription = null)
    }
}
