/*
 * Supplies the PauseCircle vector as an extension on AppIcons.FilledStyle, plus a preview that
 * shows it inside a Surface. The getter builds a 24 by 24 dp ImageVector, one viewport unit per
 * dp, from a single even-odd path and stores it in the file-level cache. Every read after the
 * first returns that stored instance.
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
private var `pauseCircleVector`: ImageVector? = null

public val AppIcons.FilledStyle.`PauseCircle`: ImageVector
    get() {
        // Once set, the cache is never cleared here, so the build below runs only on a read that
        // finds it null.
        if (`pauseCircleVector` != null) {
            return `pauseCircleVector`!!
        }
        `pauseCircleVector` = Builder(
            name = "PauseCircle",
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
                    // Four cubic curves approximate a circle of radius 10 around (12, 12); each
                    // control point sits 5.5228 from its endpoint, about 0.55 of the radius.
                    moveTo(12f, 2f)
                    curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                    curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                    curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                    curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                    close()
                    // Two bars follow, x 13 to 15 and x 9 to 11, both spanning y 8 to 16. A point
                    // such as (14, 12) lies inside the circle and a bar, so even-odd filling
                    // leaves it empty and the bars show as cutouts.
                    moveTo(15f, 8f)
                    horizontalLineTo(13f)
                    verticalLineTo(16f)
                    horizontalLineTo(15f)
                    verticalLineTo(8f)
                    close()
                    moveTo(11f, 8f)
                    horizontalLineTo(9f)
                    verticalLineTo(16f)
                    horizontalLineTo(11f)
                    verticalLineTo(8f)
                    close()
                }
            }
            .build()

        return `pauseCircleVector`!!
    }

@Composable
@Preview
private fun PauseCirclePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.PauseCircle,
            contentDescription = null,
        )
    }
}
