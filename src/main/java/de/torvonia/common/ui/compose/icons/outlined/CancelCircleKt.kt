/*
 * Builds the CancelCircle image, a ring with a solid X inside it, as a 24 by 24 ImageVector on
 * first read and caches it in a file-private variable for later reads. The three subpaths rely on
 * their drawing direction, because the path uses the NonZero fill rule. The preview composable
 * shows the icon in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Stays null until the first read of CancelCircle, and only that getter assigns it.
 */
private var cachedCancelCircle: ImageVector? = null

val AppIcons.OutlinedStyle.CancelCircle: ImageVector
    get() {
        // Returns the cached image when there is one, so the path is built only once.
        cachedCancelCircle?.let { return it }

        cachedCancelCircle = ImageVector.Builder(
            name = "CancelCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathData {
                // This is the outer circle, radius 10 around (12, 12), made of four quarter curves
                // and traced clockwise on screen: top, right, bottom, left.
                moveTo(12f, 2f)
                curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                close()
                // The inner circle has radius 8 and is traced counterclockwise: top, left, bottom,
                // right. Under NonZero its winding cancels the outer circle's winding (+1 − 1 =
                // 0), which leaves a hole and a ring 2 units thick. If it ran clockwise, the whole
                // disc would fill.
                moveTo(12f, 4f)
                curveTo(7.5817f, 4f, 4f, 7.5817f, 4f, 12f)
                curveTo(4f, 16.4183f, 7.5817f, 20f, 12f, 20f)
                curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
                curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
                close()
                // This is a 12-vertex X, traced clockwise, with arms at 45 degrees crossing at
                // about (12, 12). Its farthest corner lies about 6.1 units from the centre, inside
                // the hole of radius 8. There the winding is 0 + 1, so the X is drawn filled.
                moveTo(15.5355f, 7.0503f)
                lineTo(16.9497f, 8.4645f)
                lineTo(13.4143f, 12.0003f)
                lineTo(16.9497f, 15.5355f)
                lineTo(15.5355f, 16.9497f)
                lineTo(12.0003f, 13.4143f)
                lineTo(8.4645f, 16.9497f)
                lineTo(7.0503f, 15.5355f)
                lineTo(10.5863f, 12.0003f)
                lineTo(7.0503f, 8.4645f)
                lineTo(8.4645f, 7.0503f)
                lineTo(12.0003f, 10.5863f)
                lineTo(15.5355f, 7.0503f)
                close()
            },
            fill = SolidColor(Color(0xFF293033)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.NonZero,
        ).build()

        // Cannot be null, because the line above has just assigned it.
        return cachedCancelCircle!!
    }

@Preview
@Composable
private fun CancelCirclePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.CancelCircle,
            contentDescription = null,
        )
    }
}
