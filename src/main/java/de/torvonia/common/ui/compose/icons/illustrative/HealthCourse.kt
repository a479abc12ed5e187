/*
 * Builds a 24 by 24 outlined icon as a Compose ImageVector: a horizontal bar with taller end
 * pieces and short outer caps, symmetric about the point (12, 12). It is exposed as a property on
 * AppIcons.IllustrativeStyle. The first read builds the vector into the private
 * healthCourseVector, and every later read returns that cached instance. The outline is made of
 * one outer contour and five inner holes, all in a single filled path. A private preview shows the
 * result.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * The receiver only files the icon under AppIcons.IllustrativeStyle. The getter never reads it, so
 * the unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
public val AppIcons.IllustrativeStyle.HealthCourse: ImageVector
    get() {
        // After the first build, this returns the cached vector, so the long path below runs only
        // once per process.
        if (healthCourseVector != null) {
            return healthCourseVector!!
        }
        // With a 24 by 24 viewport and a 24.dp default size, one path unit equals one dp.
        healthCourseVector = Builder(name = "HealthCourse", defaultWidth = 24.dp,
                defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill is drawn; stroke is null with zero width, so the stroke settings
            // change nothing. NonZero fill decides which regions become holes.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The outer contour covers a bar spanning x 6.5 to 17.5 and y 10 to 14, end pieces
                // spanning y 7 to 17 at x 3 to 6.5 and 17.5 to 21, and caps spanning y 9 to 15 out
                // to x 0.5 and 23.5. Its top edge is traced leftward, which is counterclockwise as
                // drawn.
                moveTo(22.5006f, 8.9996f)
                horizontalLineTo(21.0006f)
                verticalLineTo(7.9996f)
                // Each rounded corner is four short cubic curves. These four turn (21, 8) into
                // (20, 7), a quarter round of radius 1, and the same pattern repeats at every
                // outer corner.
                curveTo(21.0052f, 7.867f, 20.9824f, 7.735f, 20.9338f, 7.6116f)
                curveTo(20.8852f, 7.4882f, 20.8117f, 7.3761f, 20.7179f, 7.2823f)
                curveTo(20.6241f, 7.1885f, 20.512f, 7.115f, 20.3886f, 7.0664f)
                curveTo(20.2652f, 7.0177f, 20.1331f, 6.995f, 20.0006f, 6.9996f)
                horizontalLineTo(18.5006f)
                curveTo(18.368f, 6.995f, 18.2359f, 7.0177f, 18.1125f, 7.0664f)
                curveTo(17.9891f, 7.115f, 17.8771f, 7.1885f, 17.7833f, 7.2823f)
                curveTo(17.6895f, 7.3761f, 17.616f, 7.4882f, 17.5674f, 7.6116f)
                curveTo(17.5187f, 7.735f, 17.496f, 7.867f, 17.5006f, 7.9996f)
                verticalLineTo(9.9996f)
                horizontalLineTo(6.5006f)
                verticalLineTo(7.9996f)
                curveTo(6.5052f, 7.867f, 6.4824f, 7.735f, 6.4338f, 7.6116f)
                curveTo(6.3852f, 7.4882f, 6.3117f, 7.3761f, 6.2179f, 7.2823f)
                curveTo(6.1241f, 7.1885f, 6.012f, 7.115f, 5.8886f, 7.0664f)
                curveTo(5.7652f, 7.0177f, 5.6331f, 6.995f, 5.5006f, 6.9996f)
                horizontalLineTo(4.0006f)
                curveTo(3.868f, 6.995f, 3.7359f, 7.0177f, 3.6125f, 7.0664f)
                curveTo(3.4891f, 7.115f, 3.3771f, 7.1885f, 3.2833f, 7.2823f)
                curveTo(3.1895f, 7.3761f, 3.116f, 7.4882f, 3.0674f, 7.6116f)
                curveTo(3.0187f, 7.735f, 2.996f, 7.867f, 3.0006f, 7.9996f)
                verticalLineTo(8.9996f)
                horizontalLineTo(1.5006f)
                curveTo(1.368f, 8.995f, 1.2359f, 9.0177f, 1.1125f, 9.0664f)
                curveTo(0.9891f, 9.115f, 0.8771f, 9.1885f, 0.7833f, 9.2823f)
                curveTo(0.6895f, 9.3761f, 0.616f, 9.4882f, 0.5674f, 9.6116f)
                curveTo(0.5187f, 9.735f, 0.496f, 9.867f, 0.5006f, 9.9996f)
                verticalLineTo(13.9996f)
                curveTo(0.496f, 14.1322f, 0.5187f, 14.2642f, 0.5674f, 14.3876f)
                curveTo(0.616f, 14.511f, 0.6895f, 14.6231f, 0.7833f, 14.7169f)
                curveTo(0.8771f, 14.8107f, 0.9891f, 14.8842f, 1.1125f, 14.9328f)
                curveTo(1.2359f, 14.9814f, 1.368f, 15.0042f, 1.5006f, 14.9996f)
                horizontalLineTo(3.0006f)
                verticalLineTo(15.9996f)
                curveTo(2.996f, 16.1322f, 3.0187f, 16.2642f, 3.0674f, 16.3876f)
                curveTo(3.116f, 16.511f, 3.1895f, 16.6231f, 3.2833f, 16.7169f)
                curveTo(3.3771f, 16.8107f, 3.4891f, 16.8842f, 3.6125f, 16.9328f)
                curveTo(3.7359f, 16.9815f, 3.868f, 17.0042f, 4.0006f, 16.9996f)
                horizontalLineTo(5.5006f)
                curveTo(5.6331f, 17.0042f, 5.7652f, 16.9815f, 5.8886f, 16.9328f)
                curveTo(6.012f, 16.8842f, 6.1241f, 16.8107f, 6.2179f, 16.7169f)
                curveTo(6.3117f, 16.6231f, 6.3852f, 16.511f, 6.4338f, 16.3876f)
                curveTo(6.4824f, 16.2642f, 6.5052f, 16.1322f, 6.5006f, 15.9996f)
                verticalLineTo(13.9996f)
                horizontalLineTo(17.5006f)
                verticalLineTo(15.9996f)
                curveTo(17.496f, 16.1322f, 17.5187f, 16.2642f, 17.5674f, 16.3876f)
                curveTo(17.616f, 16.511f, 17.6895f, 16.6231f, 17.7833f, 16.7169f)
                curveTo(17.8771f, 16.8107f, 17.9891f, 16.8842f, 18.1125f, 16.9328f)
                curveTo(18.2359f, 16.9815f, 18.368f, 17.0042f, 18.5006f, 16.9996f)
                horizontalLineTo(20.0006f)
                curveTo(20.1331f, 17.0042f, 20.2652f, 16.9815f, 20.3886f, 16.9328f)
                curveTo(20.512f, 16.8842f, 20.6241f, 16.8107f, 20.7179f, 16.7169f)
                curveTo(20.8117f, 16.6231f, 20.8852f, 16.511f, 20.9338f, 16.3876f)
                curveTo(20.9824f, 16.2642f, 21.0052f, 16.1322f, 21.0006f, 15.9996f)
                verticalLineTo(14.9996f)
                horizontalLineTo(22.5006f)
                curveTo(22.6331f, 15.0042f, 22.7652f, 14.9814f, 22.8886f, 14.9328f)
                curveTo(23.012f, 14.8842f, 23.1241f, 14.8107f, 23.2179f, 14.7169f)
                curveTo(23.3117f, 14.6231f, 23.3852f, 14.511f, 23.4338f, 14.3876f)
                curveTo(23.4824f, 14.2642f, 23.5052f, 14.1322f, 23.5006f, 13.9996f)
                verticalLineTo(9.9996f)
                curveTo(23.5052f, 9.867f, 23.4824f, 9.735f, 23.4338f, 9.6116f)
                curveTo(23.3852f, 9.4882f, 23.3117f, 9.3761f, 23.2179f, 9.2823f)
                curveTo(23.1241f, 9.1885f, 23.012f, 9.115f, 22.8886f, 9.0664f)
                curveTo(22.7652f, 9.0177f, 22.6331f, 8.995f, 22.5006f, 8.9996f)
                close()
                // Five inner rectangles follow, each traced clockwise, against the outer
                // direction, so NonZero leaves them unfilled. This one is the left cap's hole,
                // spanning x 1.5 to 3 and y 10 to 14. The wall from the outer edge at 0.5 to 1.5
                // is one unit, like every other wall in the outline.
                moveTo(1.5006f, 13.9996f)
                verticalLineTo(9.9996f)
                horizontalLineTo(3.0006f)
                verticalLineTo(13.9996f)
                horizontalLineTo(1.5006f)
                close()
                // The left end piece's hole spans x 4 to 5.5 and y 8 to 16, one unit inside the
                // outer edges at 3, 6.5, 7 and 17.
                moveTo(5.5006f, 15.9996f)
                horizontalLineTo(4.0006f)
                verticalLineTo(7.9996f)
                lineTo(5.4972f, 7.9683f)
                curveTo(5.4999f, 7.9785f, 5.501f, 7.9891f, 5.5006f, 7.9996f)
                verticalLineTo(15.9996f)
                close()
                // The bar's hole spans y 11 to 13, inside the outer edges at 10 and 14. It starts
                // at x 6.5, one unit right of the end piece's hole edge at 5.5.
                moveTo(6.5006f, 12.9996f)
                verticalLineTo(10.9996f)
                horizontalLineTo(17.5006f)
                verticalLineTo(12.9996f)
                horizontalLineTo(6.5006f)
                close()
                // The right end piece's hole mirrors the left one about x = 12: 4 maps to 20, and
                // 5.5 maps to 18.5.
                moveTo(20.0006f, 15.9996f)
                horizontalLineTo(18.5006f)
                verticalLineTo(7.9996f)
                horizontalLineTo(20.0006f)
                verticalLineTo(15.9996f)
                close()
                // The right cap's hole mirrors the left cap's hole, which spans x 1.5 to 3.
                moveTo(22.5006f, 13.9996f)
                horizontalLineTo(21.0006f)
                verticalLineTo(9.9996f)
                horizontalLineTo(22.5006f)
                verticalLineTo(13.9996f)
                close()
            }
        }
            .build()
        // This is non-null because the assignment just above stored the built vector.
        return healthCourseVector!!
    }

/**
 * Holds null until the getter first runs; after that it holds the single shared vector.
 */
private var healthCourseVector: ImageVector? = null

@Composable
@Preview
private fun HealthCoursePreview() {
    // Surface supplies the content color that Icon tints with. A null contentDescription leaves
    // the icon without an accessibility label.
    Surface {
        Icon(AppIcons.IllustrativeStyle.HealthCourse, contentDescription = null)
    }
}
