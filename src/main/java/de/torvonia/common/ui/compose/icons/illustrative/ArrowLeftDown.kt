/*
 * Builds a 24 by 24 dp arrow icon pointing down and to the left as an extension property on
 * IllustrativeStyle, and adds a preview for it in light and dark themes. The first read builds the
 * vector and stores it in a file-private variable. Every later read returns that same ImageVector.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Cached after the first build.
private var arrowLeftDown: ImageVector? = null

val IllustrativeStyle.ArrowLeftDown: ImageVector
    get() {
        // A stored value means the path was already built, so it is handed back without
        // rebuilding.
        if (arrowLeftDown != null) {
            return arrowLeftDown!!
        }
        // The viewport matches the default size, so one path unit equals one dp.
        arrowLeftDown =
            Builder(
                    name = "ArrowLeftDown",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                )
                .apply {
                    // The shape is fill only, with no stroke, so the stroke settings draw nothing.
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = NonZero,
                    ) {
                        // The outline starts at the upper-right tip of the diagonal shaft, runs
                        // down-left, climbs the left arm to y 7.1768, and returns down its outer
                        // edge at x 4.
                        moveTo(19.6465f, 3.8232f)
                        lineTo(5.0f, 18.4711f)
                        verticalLineTo(7.1768f)
                        horizontalLineTo(4.0f)
                        verticalLineTo(19.6778f)
                        // These two curves round the outer lower-left corner over about half a
                        // unit, from (4, 19.68) to (4.5, 20.18).
                        curveTo(4.0f, 19.8104f, 4.0527f, 19.9375f, 4.1465f, 20.0313f)
                        curveTo(4.2403f, 20.125f, 4.3674f, 20.1777f, 4.50f, 20.1778f)
                        // The bottom arm reaches x 17 and is one unit thick. The final diagonal
                        // returns to the start, about 0.707 units off in each axis, so the shaft
                        // is roughly one unit wide.
                        lineTo(17.0f, 20.1768f)
                        verticalLineTo(19.1768f)
                        lineTo(5.7075f, 19.1777f)
                        lineTo(20.3535f, 4.5303f)
                        lineTo(19.6465f, 3.8232f)
                        close()
                    }
                }
                .build()
        // Not null here, because it was just assigned above.
        return arrowLeftDown!!
    }

@Composable
@UiComposable
@PreviewLightDark
private fun ArrowLeftDownPreview() {
    // Icon tints with the Surface's content colour, so the preview does not show the fill colour
    // set in the path.
    Surface { Icon(imageVector = IllustrativeStyle.ArrowLeftDown, contentDescription = null) }
}
