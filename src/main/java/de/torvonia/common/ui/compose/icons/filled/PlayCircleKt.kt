/*
 * Supplies the PlayCircle vector as an extension on AppIcons.FilledStyle, plus a Surface preview.
 * The getter builds a 24 by 24 dp ImageVector from one even-odd path on its first read, stores it
 * in the file-level cache and returns that instance on later reads. The path nests a circle, a
 * rounded triangle and a smaller triangle.
 */
package de.torvonia.common.ui.compose.icons.filled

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

// Built on first access and cached afterwards.
private var `playCircleVector`: ImageVector? = null

public val AppIcons.FilledStyle.`PlayCircle`: ImageVector
    get() {
        // A non-null cache skips the build; nothing here resets it.
        if (`playCircleVector` != null) {
            return `playCircleVector`!!
        }
        `playCircleVector` = Builder(
            name = "PlayCircle",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Circle of radius 10 around (12, 12), built from four cubic curves whose
                    // control points sit 5.5228 from each endpoint.
                    moveTo(12f, 2f)
                    curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                    curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                    curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                    curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                    close()
                    // Outer triangle with rounded corners: left edge at x 8.5 from y 7.75 to
                    // 16.2176, tip near x 17.5 at y 12, each corner a short curve instead of a
                    // sharp point.
                    moveTo(9.5f, 6.75f)
                    curveTo(8.9477f, 6.75f, 8.5f, 7.1977f, 8.5f, 7.75f)
                    verticalLineTo(16.2176f)
                    curveTo(8.5f, 16.3989f, 8.5493f, 16.5767f, 8.6425f, 16.7321f)
                    curveTo(8.9267f, 17.2057f, 9.5409f, 17.3593f, 10.0145f, 17.0751f)
                    lineTo(17.0708f, 12.8413f)
                    curveTo(17.2116f, 12.7569f, 17.3294f, 12.6391f, 17.4138f, 12.4983f)
                    curveTo(17.698f, 12.0247f, 17.5444f, 11.4105f, 17.0708f, 11.1263f)
                    lineTo(10.0145f, 6.8925f)
                    curveTo(9.8591f, 6.7993f, 9.6812f, 6.75f, 9.5f, 6.75f)
                    close()
                    // Inner triangle with corners (10.5, 9.5148), (14.613, 11.9838) and (10.5,
                    // 14.4518). Under even-odd, (12, 12) lies inside all three shapes and is
                    // filled, while (9, 12) lies inside only the circle and outer triangle and
                    // stays empty, leaving a triangular outline cut from the disc.
                    moveTo(10.5f, 9.5148f)
                    lineTo(14.613f, 11.9838f)
                    lineTo(10.5f, 14.4518f)
                    verticalLineTo(9.5148f)
                    close()
                }
            }
            .build()

        return `playCircleVector`!!
    }

@Composable
@Preview
private fun PlayCirclePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.PlayCircle,
            contentDescription = null,
        )
    }
}
