/*
 * Defines an outlined 24 by 24 vector icon as an extension property on AppIcons.OutlinedStyle. The
 * icon is built on a read that finds the file-private cache empty and is kept there afterwards. A
 * private preview draws it in an Icon on a Surface. All of its shapes are contours of one path
 * filled with nonzero winding.
 */
package de.torvonia.common.ui.compose.icons.outlined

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

private var cachedIcon: ImageVector? = null

@Composable
@Preview
private fun SignPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Sign, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.Sign: ImageVector
    get() {
        // When the cache is filled, the Builder is skipped, so repeated reads return one shared
        // ImageVector.
        cachedIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "Sign",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With nonzero filling, whether an inner contour becomes a hole depends on its winding
            // direction, not only on whether it is nested.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // M18,2 L22,6 L14,14 L10,14 L10,10 L18,2 Z
                // M18,4.829 L12,10.828 L12,12 L13.17,12 L19.171,6 L18,4.829 Z
                moveTo(x = 18f, y = 2f)
                lineTo(x = 22f, y = 6f)
                lineTo(x = 14f, y = 14f)
                horizontalLineTo(x = 10f)
                verticalLineTo(y = 10f)
                lineTo(x = 18f, y = 2f)
                close()
                // This contour runs opposite to the first: the shoelace sum gives +144 for the
                // first and about -29.5 for this one. Inside this contour the windings therefore
                // cancel to zero, and the area stays unfilled.
                moveTo(x = 18f, y = 4.829f)
                lineTo(x = 12f, y = 10.828f)
                verticalLineTo(y = 12f)
                horizontalLineTo(x = 13.17f)
                lineTo(x = 19.171f, y = 6f)
                lineTo(x = 18f, y = 4.829f)
                close()

                // M2,16 H9 V18 H2 V16 Z
                moveTo(x = 2f, y = 16f)
                horizontalLineTo(x = 9f)
                verticalLineTo(y = 18f)
                horizontalLineTo(x = 2f)
                verticalLineTo(y = 16f)
                close()

                // M2,20 h16 v2 H2 v-2 Z
                moveTo(x = 2f, y = 20f)
                horizontalLineTo(x = 18f)
                verticalLineTo(y = 22f)
                horizontalLineTo(x = 2f)
                verticalLineTo(y = 20f)
                close()
            }
        }.build()
        // Caching the icon here makes later reads take the early return at the top of the getter.
        cachedIcon = icon
        return icon
    }
