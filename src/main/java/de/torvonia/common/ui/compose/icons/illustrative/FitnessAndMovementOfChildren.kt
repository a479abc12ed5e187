/*
 * Builds a 24 by 24 vector image from three filled paths on the first read of the
 * IllustrativeStyle extension property, keeps it in a private file-level variable and returns that
 * instance on later reads. The first path combines an angular outline, three cut-outs wound
 * against it and two separate bars to its left. The second path is a plus sign, and the third is a
 * ring drawn with the even-odd rule around that plus. All paths share one opaque fill colour and
 * have no stroke, and the preview composable reads the property like any other caller.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Read as IllustrativeStyle.FitnessAndMovementOfChildren; the built value is held in the
 * file-level cache below, not in the receiver.
 */
public val IllustrativeStyle.FitnessAndMovementOfChildren: ImageVector
    get() {
        // On a cache hit the getter skips the Builder, so all callers after the first share one
        // ImageVector.
        if (_fitnessAndMovementOfChildren != null) {
            return _fitnessAndMovementOfChildren!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size and to about 4.17dp (100/24) in the preview.
        _fitnessAndMovementOfChildren = Builder(
            name = "FitnessAndMovementOfChildren",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // One outer outline plus five further subpaths, filled with NonZero. The three
            // subpaths inside the outline run in the opposite direction and become holes. The two
            // bars lie outside it and are filled as shapes of their own.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Outer outline: it runs from (11.177, 7.75) along curves down to the right and
                // bulges out to x near 23 between y 19 and 23. It then returns along the bottom at
                // y 23.25 and goes diagonally up through (3.0369, 12.75) to the top edge at y
                // 7.75.
                moveTo(11.177f, 7.75f)
                lineTo(11.2388f, 8.1787f)
                curveTo(11.7278f, 11.5781f, 14.5601f, 11.773f, 15.4189f, 11.75f)
                lineTo(15.7654f, 11.7417f)
                lineTo(15.895f, 12.063f)
                curveTo(15.9746f, 12.2512f, 16.6716f, 13.5125f, 17.3907f, 14.7896f)
                lineTo(17.5635f, 15.0959f)
                curveTo(18.2249f, 16.267f, 18.8648f, 17.38f, 19.0198f, 17.6118f)
                curveTo(19.2661f, 17.9805f, 19.7148f, 18.2739f, 21.1035f, 18.5049f)
                curveTo(21.7855f, 18.5871f, 22.3976f, 18.9631f, 22.7793f, 19.5342f)
                curveTo(23.4126f, 20.5137f, 23.2366f, 21.8931f, 22.9773f, 22.8774f)
                lineTo(22.8794f, 23.25f)
                horizontalLineTo(13.5369f)
                lineTo(3.0369f, 12.75f)
                lineTo(8.0369f, 7.75f)
                horizontalLineTo(11.177f)
                close()
                // Hole at the lower right. Its bottom edge at y 22.25 leaves a one-unit border
                // against the outline's bottom at y 23.25.
                moveTo(17.7152f, 17.3744f)
                lineTo(10.9108f, 19.2098f)
                lineTo(13.9509f, 22.25f)
                horizontalLineTo(22.0979f)
                curveTo(22.2351f, 21.5845f, 22.3196f, 20.665f, 21.9395f, 20.0776f)
                curveTo(21.7084f, 19.7447f, 21.3426f, 19.5303f, 20.9392f, 19.4912f)
                curveTo(19.6789f, 19.2812f, 18.7287f, 18.9761f, 18.1882f, 18.1675f)
                curveTo(18.1216f, 18.0678f, 17.9473f, 17.774f, 17.7152f, 17.3744f)
                close()
                // Bar from x 0.7869 to 8.2869, one unit high. At its height the outline's diagonal
                // is near x 11, so the bar stands apart from the outline as a separate filled
                // rectangle.
                moveTo(8.2869f, 20.2502f)
                verticalLineTo(21.2498f)
                horizontalLineTo(0.7869f)
                verticalLineTo(20.2502f)
                horizontalLineTo(8.2869f)
                close()
                // Middle hole. The bands left between neighbouring holes are all that remains of
                // the outline's fill in that area.
                moveTo(16.3122f, 14.9113f)
                lineTo(8.6551f, 16.954f)
                lineTo(10.0949f, 18.3939f)
                lineTo(17.1992f, 16.4775f)
                curveTo(16.9179f, 15.985f, 16.6094f, 15.4404f, 16.3122f, 14.9113f)
                close()
                // A shorter bar of the same height, 4.5 units long against the 7.5 of the bar
                // below it.
                moveTo(5.2869f, 17.2502f)
                verticalLineTo(18.2501f)
                horizontalLineTo(0.7869f)
                verticalLineTo(17.2502f)
                horizontalLineTo(5.2869f)
                close()
                // Upper hole. Its diagonal from (8.4509, 8.75) to (4.4509, 12.75) is parallel to
                // the outline's edge from (8.0369, 7.75) to (3.0369, 12.75). The gap between them
                // (x + y of 17.2009 against 15.7869, divided by √2) is one unit wide.
                moveTo(10.3242f, 8.75f)
                horizontalLineTo(8.4509f)
                lineTo(4.4509f, 12.75f)
                lineTo(7.8383f, 16.1373f)
                lineTo(15.8093f, 14.0109f)
                curveTo(15.5208f, 13.4909f, 15.2744f, 13.0399f, 15.1223f, 12.7495f)
                curveTo(12.7546f, 12.7844f, 10.7162f, 11.0853f, 10.3242f, 8.75f)
                close()
            }
            // Plus sign centred at (18.5, 5.5703) with arms one unit wide and five long. Its arms
            // reach 2.5 from the centre, which is inside the ring's 3.5 inner radius. Because it
            // is a separate path, it is filled even though it sits in the ring's hole.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(19.0f, 3.0703f)
                verticalLineTo(5.0703f)
                horizontalLineTo(21.0f)
                verticalLineTo(6.0703f)
                horizontalLineTo(19.0f)
                verticalLineTo(8.0703f)
                horizontalLineTo(18.0f)
                verticalLineTo(6.0703f)
                horizontalLineTo(16.0f)
                verticalLineTo(5.0703f)
                horizontalLineTo(18.0f)
                verticalLineTo(3.0703f)
                horizontalLineTo(19.0f)
                close()
            }
            // Ring around the plus, made of an outer circle of radius 4.5 and an inner one of
            // radius 3.5 about (18.5, 5.5698). EvenOdd leaves the inner disc unfilled whichever
            // way the two circles are wound.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Outer circle: it starts at its top (y 1.0698 = 5.5698 − 4.5) and passes through
                // the left, bottom and right extremes before returning.
                moveTo(18.5f, 1.0698f)
                curveTo(17.2575f, 1.0698f, 16.1318f, 1.574f, 15.318f, 2.3878f)
                curveTo(14.5042f, 3.2016f, 14.0f, 4.3273f, 14.0f, 5.5698f)
                curveTo(14.0f, 6.8123f, 14.5042f, 7.938f, 15.318f, 8.7518f)
                curveTo(16.1318f, 9.5656f, 17.2575f, 10.0698f, 18.5f, 10.0698f)
                curveTo(19.7421f, 10.0683f, 20.8674f, 9.5639f, 21.6807f, 8.7506f)
                curveTo(22.4941f, 7.9372f, 22.9985f, 6.8126f, 23.0f, 5.571f)
                curveTo(23.0f, 4.328f, 22.4958f, 3.2017f, 21.682f, 2.3878f)
                curveTo(20.8682f, 1.574f, 19.7425f, 1.0698f, 18.5f, 1.0698f)
                close()
                // Inner circle: it starts at a 45-degree point (18.5 − 3.5/√2 = 16.0251) and is
                // drawn as eight cubic segments of 45 degrees each.
                moveTo(16.0251f, 3.0949f)
                curveTo(16.659f, 2.461f, 17.5334f, 2.0698f, 18.5f, 2.0698f)
                curveTo(19.4666f, 2.0698f, 20.341f, 2.461f, 20.9749f, 3.0949f)
                curveTo(21.6087f, 3.7288f, 21.9999f, 4.603f, 22.0f, 5.5702f)
                curveTo(21.9987f, 6.5362f, 21.6073f, 7.4098f, 20.9736f, 8.0435f)
                curveTo(20.34f, 8.6771f, 19.4664f, 9.0686f, 18.4998f, 9.0698f)
                curveTo(17.5332f, 9.0698f, 16.659f, 8.6786f, 16.0251f, 8.0447f)
                curveTo(15.3912f, 7.4108f, 15.0f, 6.5365f, 15.0f, 5.5698f)
                curveTo(15.0f, 4.6032f, 15.3912f, 3.7289f, 16.0251f, 3.0949f)
                close()
            }
        }
            .build()
        // Non-null here because it was assigned from build() just above.
        return _fitnessAndMovementOfChildren!!
    }

/**
 * Cache for the built image. It is null until the first read of the property and private, so only
 * this file assigns it.
 */
private var _fitnessAndMovementOfChildren: ImageVector? = null

/**
 * Design-time preview that shows the icon at 100.dp inside a Surface, larger than the 24.dp
 * default.
 */
@Preview
@Composable
private fun FitnessAndMovementOfChildrenPreview() {
    Surface {
        // By default the Material Icon tints the vector with the local content colour, so the
        // preview shows that colour rather than the path fill.
        Icon(
            imageVector = IllustrativeStyle.FitnessAndMovementOfChildren,
            contentDescription = "",
            modifier = Modifier.size(100.dp),
        )
    }
}
