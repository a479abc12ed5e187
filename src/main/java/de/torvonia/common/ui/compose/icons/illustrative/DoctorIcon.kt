/*
 * Builds, caches and previews a 24 by 24 vector icon: a rounded case outline with a handle on top,
 * and a plus-shaped cross inside it. The getter returns a file-private cached vector when one
 * exists; otherwise it runs the ImageVector builder once and stores the result. Both paths share
 * one fill colour, no stroke and non-zero winding. The outline's openings come from contours
 * traced in the opposite direction to its outer edge.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Built on first access, then reused.
private var cachedDoctor: ImageVector? = null

public val IllustrativeStyle.Doctor: ImageVector
    get() {
        val made = cachedDoctor
        // Returns early once a vector is cached, so the builder below runs only while the cache is
        // still empty.
        if (made != null) return made
        // The viewport matches the default size, so one path unit is one dp at 24dp; at 48dp each
        // unit, and so the 1-unit wall thickness, doubles.
        val icon: ImageVector = Builder(
            name = "Doctor",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            // This path lies wholly inside the outline's body opening (x 8 to 16 and y 9.5 to
            // 17.5, within x 1.5 to 22.5 and y 7 to 20), so it never overlaps the outline's wall.
            path(
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.NonZero,
            ) {
                // Traces a twelve-corner plus: the vertical bar spans x 11.5 to 12.5 and y 9.5 to
                // 17.5, and the horizontal bar spans x 8 to 16 and y 13 to 14, so both arms are 1
                // unit thick and cross at (12, 13.5).
                moveTo(12.5F, 9.5F)
                horizontalLineTo(11.5F)
                verticalLineTo(13.0F)
                horizontalLineTo(8.0F)
                verticalLineTo(14.0F)
                horizontalLineTo(11.5F)
                verticalLineTo(17.5F)
                horizontalLineTo(12.5F)
                verticalLineTo(14.0F)
                horizontalLineTo(16.0F)
                verticalLineTo(13.0F)
                horizontalLineTo(12.5F)
                verticalLineTo(9.5F)
                close()
            }
            // This outline path has three contours, and the last two run opposite to the first, so
            // under non-zero winding they cut openings instead of adding area.
            path(
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.NonZero,
            ) {
                // Traces the outer edge: the body spans x 0.5 to 23.5 and y 6 to 21 with 2.5-unit
                // corner curves, and a handle rises to y 2.5 between x 6.5 and 17.5; the top is
                // traced right to left.
                moveTo(21.0F, 5.9996F)
                horizontalLineTo(17.5F)
                verticalLineTo(4.9996F)
                curveTo(17.5154F, 4.6672F, 17.4613F, 4.3353F, 17.3411F, 4.025F)
                curveTo(17.2209F, 3.7147F, 17.0373F, 3.4329F, 16.802F, 3.1976F)
                curveTo(16.5667F, 2.9623F, 16.2849F, 2.7787F, 15.9746F, 2.6585F)
                curveTo(15.6643F, 2.5384F, 15.3324F, 2.4842F, 15.0F, 2.4996F)
                horizontalLineTo(9.0F)
                curveTo(8.6676F, 2.4842F, 8.3357F, 2.5384F, 8.0254F, 2.6585F)
                curveTo(7.7151F, 2.7787F, 7.4333F, 2.9623F, 7.198F, 3.1976F)
                curveTo(6.9627F, 3.4329F, 6.7791F, 3.7147F, 6.6589F, 4.025F)
                curveTo(6.5387F, 4.3353F, 6.4846F, 4.6672F, 6.5F, 4.9996F)
                verticalLineTo(5.9996F)
                horizontalLineTo(3.0F)
                curveTo(2.3372F, 6.0004F, 1.7018F, 6.2641F, 1.2331F, 6.7327F)
                curveTo(0.7644F, 7.2014F, 0.5008F, 7.8368F, 0.5F, 8.4996F)
                verticalLineTo(18.4996F)
                curveTo(0.5008F, 19.1624F, 0.7644F, 19.7979F, 1.2331F, 20.2665F)
                curveTo(1.7018F, 20.7352F, 2.3372F, 20.9989F, 3.0F, 20.9996F)
                horizontalLineTo(21.0F)
                curveTo(21.6628F, 20.9989F, 22.2982F, 20.7352F, 22.7669F, 20.2665F)
                curveTo(23.2356F, 19.7979F, 23.4992F, 19.1624F, 23.5F, 18.4996F)
                verticalLineTo(8.4996F)
                curveTo(23.4992F, 7.8368F, 23.2356F, 7.2014F, 22.7669F, 6.7327F)
                curveTo(22.2982F, 6.2641F, 21.6628F, 6.0004F, 21.0F, 5.9996F)
                close()
                // Traces the handle opening, 1 unit inside the outer handle (x 7.5 to 16.5, y 3.5
                // to 6), left to right along its top, which is the reverse of the outer edge.
                moveTo(7.5F, 4.9996F)
                curveTo(7.486F, 4.799F, 7.5153F, 4.5978F, 7.5857F, 4.4095F)
                curveTo(7.6561F, 4.2212F, 7.7661F, 4.0501F, 7.9083F, 3.908F)
                curveTo(8.0505F, 3.7658F, 8.2215F, 3.6558F, 8.4099F, 3.5853F)
                curveTo(8.5982F, 3.5149F, 8.7994F, 3.4857F, 9.0F, 3.4996F)
                horizontalLineTo(15.0F)
                curveTo(15.2006F, 3.4857F, 15.4018F, 3.5149F, 15.5902F, 3.5853F)
                curveTo(15.7785F, 3.6558F, 15.9495F, 3.7658F, 16.0917F, 3.908F)
                curveTo(16.2339F, 4.0501F, 16.3439F, 4.2212F, 16.4143F, 4.4095F)
                curveTo(16.4848F, 4.5978F, 16.514F, 4.799F, 16.5F, 4.9996F)
                verticalLineTo(5.9996F)
                horizontalLineTo(7.5F)
                verticalLineTo(4.9996F)
                close()
                // Traces the body opening, x 1.5 to 22.5 and y 7 to 20, also reversed: a point
                // such as (12, 10) gets opposite windings from the outer contour and this one,
                // sums to zero and stays clear.
                moveTo(22.5F, 18.4996F)
                curveTo(22.4996F, 18.8973F, 22.3414F, 19.2786F, 22.0602F, 19.5598F)
                curveTo(21.779F, 19.841F, 21.3977F, 19.9992F, 21.0F, 19.9996F)
                horizontalLineTo(3.0F)
                curveTo(2.6023F, 19.9992F, 2.221F, 19.841F, 1.9398F, 19.5598F)
                curveTo(1.6586F, 19.2786F, 1.5004F, 18.8973F, 1.5F, 18.4996F)
                verticalLineTo(8.4996F)
                curveTo(1.5004F, 8.1019F, 1.6586F, 7.7207F, 1.9398F, 7.4395F)
                curveTo(2.221F, 7.1582F, 2.6023F, 7.0001F, 3.0F, 6.9996F)
                horizontalLineTo(21.0F)
                curveTo(21.3977F, 7.0001F, 21.779F, 7.1582F, 22.0602F, 7.4395F)
                curveTo(22.3414F, 7.7207F, 22.4996F, 8.1019F, 22.5F, 8.4996F)
                verticalLineTo(18.4996F)
                close()
            }
        }.build()
        // Storing the built vector before returning makes every later read take the early return
        // instead of rebuilding the three contours.
        cachedDoctor = icon
        return icon
    }

/**
 * Private design-time preview. Material Icon tints with the current content colour by default, so
 * the preview shows the Surface's content colour rather than the fill colour set in the paths.
 */
@Preview
@Composable
private fun DoctorPreview() {
    Surface {
        // A null contentDescription marks the icon as decorative, so accessibility services get no
        // label for it.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Doctor,
            contentDescription = null,
        )
    }
}
