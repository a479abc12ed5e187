/*
 * Supplies the Play vector as an extension on AppIcons.FilledStyle, plus a Surface preview. The
 * getter builds a 24 by 24 dp ImageVector from a single closed path on its first read, caches it
 * in the file-level variable and returns that same instance afterwards.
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
private var `playVector`: ImageVector? = null

public val AppIcons.FilledStyle.`Play`: ImageVector
    get() {
        // Reads after the first end here; the cache is never reset in this file.
        if (`playVector` != null) {
            return `playVector`!!
        }
        `playVector` = Builder(
            name = "Play",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With only one closed, non-crossing subpath, even-odd and non-zero filling give the
            // same solid shape.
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
                    // Starts just below the right tip and runs along the lower edge toward the
                    // bottom-left corner at about (6, 19.2), rounding it with two curves.
                    moveTo(19.571f, 12.8574f)
                    lineTo(7.5146f, 20.0912f)
                    curveTo(7.0411f, 20.3754f, 6.4268f, 20.2218f, 6.1427f, 19.7482f)
                    curveTo(6.0494f, 19.5928f, 6.0001f, 19.415f, 6.0001f, 19.2337f)
                    // Left edge runs straight up at x 6.0001 from y 19.2337 to 4.7661, then curves
                    // round the top-left corner.
                    lineTo(6.0001f, 4.7661f)
                    curveTo(6.0001f, 4.2138f, 6.4479f, 3.7661f, 7.0001f, 3.7661f)
                    curveTo(7.1814f, 3.7661f, 7.3592f, 3.8154f, 7.5146f, 3.9086f)
                    // Upper edge returns to the tip, which two curves round off out to about x
                    // 19.9 at y 12.5 before the path closes.
                    lineTo(19.571f, 11.1424f)
                    curveTo(20.0446f, 11.4266f, 20.1981f, 12.0408f, 19.914f, 12.5144f)
                    curveTo(19.8295f, 12.6552f, 19.7117f, 12.773f, 19.571f, 12.8574f)
                    close()
                }
            }
            .build()

        return `playVector`!!
    }

@Composable
@Preview
private fun PlayPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.Play,
            contentDescription = null,
        )
    }
}
