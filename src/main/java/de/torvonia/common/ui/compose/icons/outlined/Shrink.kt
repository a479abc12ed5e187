/*
 * Builds a 24 by 24 icon of four L-shaped pieces, one per quadrant, each bending toward the
 * center, and exposes it as the Shrink property on AppIcons.OutlinedStyle. The getter fills the
 * file-private cachedShrink on the first read and returns that instance afterwards. ShrinkPreview
 * only renders the icon for the IDE preview.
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

val AppIcons.OutlinedStyle.Shrink: ImageVector
    get() {
        if (cachedShrink != null) {
            return cachedShrink!!
        }

        val defaultInnerColor = SolidColor(Color(0xFF293033))

        cachedShrink = ImageVector.Builder(
            name = "Shrink",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // stroke is null, so the path is only filled. The four pieces never touch, so NonZero
            // fills each one whatever its direction, even though mirroring reverses the winding of
            // two of them.
            path(
                fill = defaultInnerColor,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Top-right piece: a 2-unit bar at x 13 to 15 running from y 2 down to 9, joined
                // to a 2-unit bar at y 9 to 11 running out to x 22. The curve rounds the corner
                // nearest the center, going from (15, 11) to (13, 9), a radius of about 2.
                moveTo(x = 13.0f, y = 2.0f)
                horizontalLineTo(x = 15.0f)
                verticalLineTo(y = 9.0f)
                horizontalLineTo(x = 22.0f)
                verticalLineTo(y = 11.0f)
                horizontalLineTo(x = 15.0f)
                curveTo(x1 = 13.9456f, y1 = 11.0f, x2 = 13.0818f, y2 = 10.1841f, x3 = 13.0055f, y3 = 9.1493f)
                lineTo(x = 13.0f, y = 9.0f)
                verticalLineTo(y = 2.0f)
                close()

                // The other three pieces mirror the first about x 12 and y 12. Mirroring maps x to
                // 24 - x, so 13 becomes 11, 15 becomes 9, 22 becomes 2 and 13.9456 becomes
                // 10.0544. The lower pieces also map y to 24 - y, so 2 becomes 22, 9 becomes 15
                // and 10.1841 becomes 13.8159.
                moveTo(x = 11.0f, y = 2.0f)
                horizontalLineTo(x = 9.0f)
                verticalLineTo(y = 9.0f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 11.0f)
                horizontalLineTo(x = 9.0f)
                curveTo(x1 = 10.0544f, y1 = 11.0f, x2 = 10.9182f, y2 = 10.1841f, x3 = 10.9945f, y3 = 9.1493f)
                lineTo(x = 11.0f, y = 9.0f)
                verticalLineTo(y = 2.0f)
                close()

                moveTo(x = 13.0f, y = 22.0f)
                horizontalLineTo(x = 15.0f)
                verticalLineTo(y = 15.0f)
                horizontalLineTo(x = 22.0f)
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 15.0f)
                curveTo(x1 = 13.9456f, y1 = 13.0f, x2 = 13.0818f, y2 = 13.8159f, x3 = 13.0055f, y3 = 14.8507f)
                lineTo(x = 13.0f, y = 15.0f)
                verticalLineTo(y = 22.0f)
                close()

                moveTo(x = 11.0f, y = 22.0f)
                horizontalLineTo(x = 9.0f)
                verticalLineTo(y = 15.0f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 9.0f)
                curveTo(x1 = 10.0544f, y1 = 13.0f, x2 = 10.9182f, y2 = 13.8159f, x3 = 10.9945f, y3 = 14.8507f)
                lineTo(x = 11.0f, y = 15.0f)
                verticalLineTo(y = 22.0f)
                close()
            }
        }.build()

        // The cache is non-null here because it was assigned just above, and only this getter
        // writes cachedShrink.
        return cachedShrink!!
    }

private var cachedShrink: ImageVector? = null

@Preview
@Composable
private fun ShrinkPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Shrink,
            contentDescription = "Image id 10535:11359"
        )
    }
}
