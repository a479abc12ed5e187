/*
 * Builds and caches a 24 by 24 upload vector made of two separately filled paths: an open tray
 * along the bottom and an arrow pointing up into it. The first read of the property builds the
 * ImageVector, stores it in the file-private variable and returns it. Later reads return the
 * stored instance. The preview draws it through a Material Icon.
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

public val AppIcons.OutlinedStyle.Upload: ImageVector
    get() {
        val existing = cachedIcon
        if (existing != null) return existing

        val icon = ImageVector.Builder(
            name = "Upload",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd fill; each path here is one loop that does not cross itself, so it fills
            // the same as non-zero would.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Tray outline: the inner edge comes first, running from the left wall top at y 15
                // down and around a radius-1 corner to the right wall. It then steps out 2 units
                // and returns along the outer edge, which has radius-3 corners. This gives walls
                // and a base 2 units thick.
                moveTo(4f, 15f)
                verticalLineTo(19f)
                curveTo(4f, 19.5128f, 4.386f, 19.9355f, 4.8834f, 19.9933f)
                lineTo(5f, 20f)
                horizontalLineTo(19f)
                curveTo(19.5128f, 20f, 19.9355f, 19.614f, 19.9933f, 19.1166f)
                lineTo(20f, 19f)
                verticalLineTo(15f)
                horizontalLineTo(22f)
                verticalLineTo(19f)
                curveTo(22f, 20.6569f, 20.6569f, 22f, 19f, 22f)
                horizontalLineTo(5f)
                curveTo(3.3431f, 22f, 2f, 20.6569f, 2f, 19f)
                verticalLineTo(15f)
                horizontalLineTo(4f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Arrow: it starts on the shaft's right edge at the head's base, and the shaft
                // spans x 11 to 13 down to about y 17.94. The head's wing tips reach x 6.32 and
                // 17.76, and the curve rounds the tip near y 2.
                moveTo(12.9958f, 5.2126f)
                lineTo(12.9961f, 17.9355f)
                horizontalLineTo(10.9999f)
                lineTo(10.9998f, 5.3056f)
                lineTo(7.7634f, 8.6714f)
                lineTo(6.3218f, 7.2852f)
                lineTo(10.9614f, 2.4600f)
                lineTo(11.0732f, 2.3548f)
                curveTo(11.6529f, 1.8628f, 12.5224f, 1.8801f, 13.0823f, 2.4184f)
                lineTo(17.7634f, 7.2852f)
                lineTo(16.3218f, 8.6714f)
                lineTo(12.9958f, 5.2126f)
                close()
            }
        }.build()

        // Written after building so that the next read returns early at the top of the getter.
        cachedIcon = icon
        return icon
    }

@Preview
@Composable
private fun UploadPreview() {
    Surface {
        with(AppIcons.OutlinedStyle.Upload) {
            Icon(this, contentDescription = null)
        }
    }
}
