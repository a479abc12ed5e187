/*
 * Supplies a 24 by 24 parking icon as an extension property on AppIcons.IllustrativeStyle. If the
 * file-private variable already holds an ImageVector, the getter returns it. Otherwise it builds
 * the vector from two even-odd filled paths in one dark colour, stores it and returns that
 * instance, and every later read gets the same object. A preview composable draws the property
 * inside a Surface.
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

// Built on first access and cached afterwards.
private var parkingSpaceVector: ImageVector? = null

/**
 * The getter reads and writes only parkingSpaceVector. The build below runs while that variable is
 * null, and after the first assignment every call takes the early return.
 */
val AppIcons.IllustrativeStyle.ParkingSpace: ImageVector
    get() {
        if (parkingSpaceVector != null) {
            return parkingSpaceVector!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size
        // and every coordinate below lies between 0 and 24.
        parkingSpaceVector = ImageVector.Builder(
            name = "ParkingSpace",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Frame path: stroke is null, so the stroke alpha, width, cap, join and miter values
            // have no visible effect and only the fill paints. Even-odd fill turns the second
            // contour into a hole in the first.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour: a rectangle from x 2 to 22 and y 0.5 to 23.5 whose corners are
                // quarter curves of radius 2.5, for example 4.5 minus 2 at the bottom left.
                moveTo(19.5f, 23.5f)
                horizontalLineTo(4.5f)
                curveTo(3.8372f, 23.4992f, 3.2018f, 23.2356f, 2.7331f, 22.7669f)
                curveTo(2.2644f, 22.2982f, 2.0008f, 21.6628f, 2.0f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(2.0008f, 2.3372f, 2.2644f, 1.7018f, 2.7331f, 1.2331f)
                curveTo(3.2018f, 0.7644f, 3.8372f, 0.5008f, 4.5f, 0.5f)
                horizontalLineTo(19.5f)
                curveTo(20.1628f, 0.5008f, 20.7982f, 0.7644f, 21.2669f, 1.2331f)
                curveTo(21.7356f, 1.7018f, 21.9992f, 2.3372f, 22.0f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(21.9992f, 21.6628f, 21.7356f, 22.2982f, 21.2669f, 22.7669f)
                curveTo(20.7982f, 23.2356f, 20.1628f, 23.4992f, 19.5f, 23.5f)
                close()
                // Inner contour: x 3 to 21, y 1.5 to 22.5, corner radius 1.5. It lies wholly
                // inside the outer one, so even-odd counts its area twice and leaves it empty,
                // which gives a border 1 unit wide.
                moveTo(4.5f, 1.5f)
                curveTo(4.1023f, 1.5004f, 3.721f, 1.6586f, 3.4398f, 1.9398f)
                curveTo(3.1586f, 2.221f, 3.0004f, 2.6023f, 3.0f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(3.0004f, 21.3977f, 3.1586f, 21.779f, 3.4398f, 22.0602f)
                curveTo(3.721f, 22.3414f, 4.1023f, 22.4996f, 4.5f, 22.5f)
                horizontalLineTo(19.5f)
                curveTo(19.8977f, 22.4996f, 20.279f, 22.3414f, 20.5602f, 22.0602f)
                curveTo(20.8414f, 21.779f, 20.9996f, 21.3977f, 21.0f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(20.9996f, 2.6023f, 20.8414f, 2.221f, 20.5602f, 1.9398f)
                curveTo(20.279f, 1.6586f, 19.8977f, 1.5004f, 19.5f, 1.5f)
                horizontalLineTo(4.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // One closed loop, with the same paint as the frame, traces both edges of a 1-unit
                // band. The band forms a stem at x 7.5 to 8.5 from y 3.5 to 20.5, a bowl reaching
                // x 17.5 outside and 16.5 inside, and a second stem at x 10 to 11 running down
                // from the bowl to y 20.5.
                moveTo(11.0f, 20.5f)
                horizontalLineTo(10.0f)
                verticalLineTo(12.5001f)
                horizontalLineTo(13.0f)
                curveTo(15.5835f, 12.5001f, 16.5f, 10.3453f, 16.5f, 8.5f)
                curveTo(16.5f, 6.6548f, 15.5835f, 4.5f, 13.0f, 4.5f)
                horizontalLineTo(8.5f)
                verticalLineTo(20.5f)
                horizontalLineTo(7.5f)
                verticalLineTo(3.5f)
                horizontalLineTo(13.0f)
                curveTo(16.0918f, 3.5f, 17.5f, 6.0918f, 17.5f, 8.5f)
                curveTo(17.5f, 10.9083f, 16.0918f, 13.5001f, 13.0f, 13.5001f)
                horizontalLineTo(11.0f)
                verticalLineTo(20.5f)
                close()
                // A D-shaped area from x 10 to 15 and y 6 to 11. It lies in the open space inside
                // the first loop, so it fills.
                moveTo(12.5f, 11.0001f)
                horizontalLineTo(10.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(12.5625f)
                curveTo(12.8919f, 5.9851f, 13.2208f, 6.0401f, 13.5274f, 6.1613f)
                curveTo(13.8341f, 6.2826f, 14.1116f, 6.4673f, 14.3418f, 6.7034f)
                curveTo(14.5721f, 6.9395f, 14.7497f, 7.2217f, 14.8631f, 7.5313f)
                curveTo(14.9766f, 7.8409f, 15.0232f, 8.1711f, 15.0f, 8.5f)
                curveTo(15.0188f, 8.8333f, 14.9671f, 9.1667f, 14.8481f, 9.4786f)
                curveTo(14.7292f, 9.7904f, 14.5457f, 10.0736f, 14.3096f, 10.3097f)
                curveTo(14.0736f, 10.5457f, 13.7904f, 10.7292f, 13.4786f, 10.8482f)
                curveTo(13.1667f, 10.9671f, 12.8332f, 11.0189f, 12.5f, 11.0001f)
                close()
                // A smaller D from x 11 to 14 and y 7 to 10 sits inside the previous one. Even-odd
                // makes it a hole, leaving a 1-unit ring as the inner edge of the bowl.
                moveTo(11.0f, 10.0001f)
                horizontalLineTo(12.5f)
                curveTo(12.7018f, 10.0193f, 12.9053f, 9.9937f, 13.096f, 9.9251f)
                curveTo(13.2868f, 9.8566f, 13.46f, 9.7467f, 13.6033f, 9.6034f)
                curveTo(13.7466f, 9.46f, 13.8565f, 9.2868f, 13.9251f, 9.0961f)
                curveTo(13.9937f, 8.9054f, 14.0192f, 8.7018f, 14.0f, 8.5001f)
                curveTo(14.0186f, 8.3038f, 13.9947f, 8.1058f, 13.93f, 7.9196f)
                curveTo(13.8652f, 7.7334f, 13.7611f, 7.5633f, 13.6246f, 7.421f)
                curveTo(13.4882f, 7.2786f, 13.3228f, 7.1673f, 13.1395f, 7.0947f)
                curveTo(12.9562f, 7.0221f, 12.7594f, 6.9898f, 12.5625f, 7.0001f)
                horizontalLineTo(11.0f)
                verticalLineTo(10.0001f)
                close()
            }
        }.build()

        return parkingSpaceVector!!
    }

/**
 * Material Icon applies its default tint, so the preview shows the shape in the Surface's content
 * colour rather than the paths' own fill.
 */
@Preview
@Composable
private fun ParkingSpacePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ParkingSpace,
            contentDescription = null,
        )
    }
}
