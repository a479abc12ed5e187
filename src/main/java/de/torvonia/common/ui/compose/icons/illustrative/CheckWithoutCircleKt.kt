/*
 * Provides the CheckWithoutCircle extension on AppIcons.IllustrativeStyle. Its getter builds a 24
 * by 24 dp ImageVector from one filled path on the first read and returns the same stored instance
 * on later reads. A preview composable shows the icon inside a Surface.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun CheckWithoutCirclePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.CheckWithoutCircle,
            contentDescription = null,
        )
    }
}

val AppIcons.IllustrativeStyle.CheckWithoutCircle: ImageVector
    get() {
        // cachedIcon is private to this file, so it does not clash with the variable of the same
        // name in other icon files; once set, it is never cleared here.
        if (cachedIcon != null) return cachedIcon!!
        // Viewport and default size are both 24, so at default size one path unit is one dp: the
        // point (21, 7) sits 21 dp from the left edge.
        cachedIcon = ImageVector.Builder(
            name = "CheckWithoutCircle",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One closed band about 1.4 units wide, as from (4.01, 13.36) across to (3, 14.37),
            // runs down to a rounded corner near (8.3, 19) and up to (21, 7); stroke is null, so
            // the stroke settings draw nothing.
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(8.4166f, 17.5093f)
                    curveTo(8.3847f, 17.5408f, 8.3416f, 17.5584f, 8.2968f, 17.5584f)
                    curveTo(8.252f, 17.5584f, 8.209f, 17.5408f, 8.177f, 17.5093f)
                    lineTo(4.0055f, 13.3625f)
                    lineTo(3.0f, 14.3737f)
                    lineTo(7.1715f, 18.5204f)
                    curveTo(7.4711f, 18.8167f, 7.8755f, 18.9828f, 8.2968f, 18.9828f)
                    curveTo(8.7181f, 18.9828f, 9.1225f, 18.8167f, 9.4221f, 18.5204f)
                    lineTo(21.0f, 7.0111f)
                    lineTo(19.9945f, 6.0f)
                    lineTo(8.4166f, 17.5093f)
                    close()
                }
            )
        }.build()
        // The assertion cannot fail here because the statement above has just assigned the built
        // vector.
        return cachedIcon!!
    }
