/*
 * Builds a 24 by 24 vector icon out of three filled paths in one color and exposes it as an
 * extension property on AppIcons.IllustrativeStyle. As with Experienced, the ImageVector is
 * created on first access, cached in a file-private nullable field and returned unchanged
 * afterwards. The first two paths each pair an outer outline with inner subpaths traced the
 * opposite way, which the non-zero fill rule turns into holes. The third path is a single closed
 * outline about one unit thick, and a preview composable renders the icon in the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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

val AppIcons.IllustrativeStyle.HouseholdHelp: ImageVector
    get() {
        // Returns the cached instance when it exists, so the three paths are built only once.
        if (householdHelpIcon != null) {
            return householdHelpIcon!!
        }
        // A default size of 24 dp over a 24-unit viewport gives a 1:1 mapping from path units to
        // dp.
        householdHelpIcon = Builder(name = "HouseholdHelp", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType
                    = NonZero) {
                // Outer trapezoid, traced counterclockwise on screen: its bottom edge runs from x
                // 10.56 to 17.43 at y 20 and its top edge from x 10 to 18 at y 12.
                moveTo(10.5646f, 20.0f)
                horizontalLineTo(17.4337f)
                lineTo(18.0f, 12.0f)
                horizontalLineTo(10.0f)
                lineTo(10.5646f, 20.0f)
                close()
                // Clockwise hole from y 19 up to a top edge that curves down to about y 15 near x
                // 14. Its opposite winding cancels the outer outline here.
                moveTo(11.4872f, 19.0f)
                lineTo(11.1255f, 13.872f)
                curveTo(11.923f, 14.585f, 12.9514f, 14.9857f, 14.0212f, 15.0f)
                horizontalLineTo(14.0645f)
                curveTo(15.1021f, 14.9721f, 16.0966f, 14.5789f, 16.8727f, 13.8897f)
                lineTo(16.5111f, 19.0f)
                horizontalLineTo(11.4872f)
                close()
                // Second clockwise hole, between y 13 and a curve that bottoms out at y 14.
                // Between the holes, filled strips remain from y 12 to 13 and, near x 14, from y
                // 14 to about 15.
                moveTo(11.636f, 13.0f)
                horizontalLineTo(16.3882f)
                curveTo(15.7662f, 13.6188f, 14.9313f, 13.9765f, 14.0543f, 14.0f)
                horizontalLineTo(14.0219f)
                curveTo(13.1285f, 13.9816f, 12.2755f, 13.6241f, 11.636f, 13.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType
                    = NonZero) {
                // Counterclockwise outline of a vertical bar from x 20.5 to 21.5 rising to y 4.98.
                // At y 14.5 it joins a base that widens to run from x 18.44 to 23.56 at y 20.
                moveTo(22.9475f, 14.4995f)
                horizontalLineTo(21.5f)
                verticalLineTo(4.9756f)
                horizontalLineTo(20.5f)
                verticalLineTo(14.4995f)
                horizontalLineTo(19.0525f)
                lineTo(18.4414f, 19.9995f)
                horizontalLineTo(23.5586f)
                lineTo(22.9475f, 14.4995f)
                close()
                // Clockwise hole inside the base, from y 15.5 to 19, so the base is drawn as a
                // frame one unit thick at top and bottom.
                moveTo(19.5586f, 18.9995f)
                lineTo(19.9475f, 15.4995f)
                horizontalLineTo(22.0525f)
                lineTo(22.4414f, 18.9995f)
                horizontalLineTo(19.5586f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType
                    = NonZero) {
                // A single closed outline with no inner subpaths, so everything it encloses is
                // painted. It starts on the inner edge near the apex and runs right down the inner
                // slope, with a one-unit drop between x 15.5 and 16.5. It turns at (19, 9.07) and
                // returns along the outer slope over the rounded apex near (9.74, 4).
                moveTo(9.2198f, 5.1391f)
                curveTo(9.3787f, 5.0475f, 9.5589f, 4.9993f, 9.7423f, 4.9996f)
                curveTo(9.9257f, 4.9998f, 10.1057f, 5.0485f, 10.2643f, 5.1406f)
                lineTo(15.4992f, 8.1869f)
                verticalLineTo(10.9994f)
                horizontalLineTo(16.499f)
                verticalLineTo(8.7687f)
                lineTo(18.4972f, 9.9314f)
                lineTo(19.0f, 9.0671f)
                lineTo(10.7671f, 4.2763f)
                curveTo(10.4559f, 4.0957f, 10.1026f, 4.0004f, 9.7428f, 4.0f)
                curveTo(9.3829f, 3.9996f, 9.0294f, 4.094f, 8.7177f, 4.2738f)
                // Left end of the outer slope; the next two lines step back to the inner edge,
                // which gives the slope its thickness. From there a wall from x 3 to 4 runs down
                // to a rounded bottom edge from y 19 to 20 that ends at x 9.5.
                lineTo(0.5f, 9.0671f)
                lineTo(1.0038f, 9.9314f)
                lineTo(3.0015f, 8.7662f)
                verticalLineTo(17.4998f)
                curveTo(3.018f, 18.1576f, 3.2867f, 18.7839f, 3.7519f, 19.2492f)
                curveTo(4.2171f, 19.7145f, 4.8433f, 19.9833f, 5.501f, 20.0f)
                horizontalLineTo(9.5003f)
                verticalLineTo(18.9999f)
                horizontalLineTo(5.501f)
                curveTo(5.1079f, 18.9852f, 4.7349f, 18.8225f, 4.4567f, 18.5443f)
                curveTo(4.1786f, 18.266f, 4.0159f, 17.893f, 4.0013f, 17.4998f)
                verticalLineTo(8.183f)
                lineTo(9.2198f, 5.1391f)
                close()
            }
        }.build()
        // The non-null assertion relies on the assignment made just above.
        return householdHelpIcon!!
    }

/**
 * Cache for the built icon; it stays null until the getter's first call and is not reset in this
 * file.
 */
private var householdHelpIcon: ImageVector? = null

/**
 * Renders only in the IDE preview; the null content description treats the image as decorative for
 * accessibility services.
 */
@Preview
@Composable
private fun HouseholdHelpPreview() = Surface {
    Image(imageVector = AppIcons.IllustrativeStyle.HouseholdHelp, contentDescription = null)
}
