/*
 * Builds the illustrative "Pin" icon from three identical filled asterisk shapes in a row and
 * caches the ImageVector after the first build. The getter returns the file-private cached
 * instance when it is set. Otherwise it assembles the three paths on a 24 by 24 viewport, stores
 * the result and returns it. Every path uses only straight segments, so each shape is a closed
 * polygon.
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

/**
 * File-private, so it is separate from the other icon files' caches. It is null until the first
 * read of Pin.
 */
private var cachedIcon: ImageVector? = null

/**
 * Preview for tooling only. It reads the same getter, so it also fills the cache.
 */
@Preview
@Composable
private fun PinPreview() = Surface { Icon(imageVector = AppIcons.IllustrativeStyle.Pin, contentDescription = null) }

public val AppIcons.IllustrativeStyle.Pin: ImageVector
    get() {
        // The local copy lets the null check smart-cast the cached value for the early return.
        val cached = cachedIcon
        if (cached != null) return cached

        val result = ImageVector.Builder(
            name = "Pin",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // First asterisk, with five arms: a flat-topped upper arm, two side arms and two lower
            // legs. It spans x 1.0 to 7.144 and y 9 to 14.888.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outline starts at the right leg and runs through the left leg, the left arm,
                // the top arm and the right arm. The last lineTo already lands on the start point,
                // so close() adds no visible edge.
                moveTo(x = 6.376f, y = 14.136f)
                lineTo(5.352f, 14.888f)
                lineTo(4.088f, 13.016f)
                lineTo(2.792f, 14.888f)
                lineTo(1.784f, 14.136f)
                lineTo(3.144f, 12.376f)
                lineTo(1.0f, 11.688f)
                lineTo(1.4f, 10.552f)
                lineTo(3.512f, 11.272f)
                lineTo(3.464f, 9f)
                // horizontalLineTo keeps y at 9, giving the top arm a flat edge 1.296 wide, from x
                // 3.464 to 4.76.
                horizontalLineTo(4.76f)
                lineTo(4.664f, 11.272f)
                lineTo(6.776f, 10.552f)
                lineTo(7.144f, 11.688f)
                lineTo(5.016f, 12.376f)
                lineTo(6.376f, 14.136f)
                close()
            }
            // Second asterisk, the same outline moved right by 7.9794 (6.376 becomes 14.3554) with
            // every y value unchanged.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14.3554f, 14.136f)
                lineTo(13.3314f, 14.888f)
                lineTo(12.0674f, 13.016f)
                lineTo(10.7714f, 14.888f)
                lineTo(9.7634f, 14.136f)
                lineTo(11.1234f, 12.376f)
                lineTo(8.9794f, 11.688f)
                lineTo(9.3794f, 10.552f)
                lineTo(11.4914f, 11.272f)
                lineTo(11.4434f, 9f)
                horizontalLineTo(12.7394f)
                lineTo(12.6434f, 11.272f)
                lineTo(14.7554f, 10.552f)
                lineTo(15.1234f, 11.688f)
                lineTo(12.9954f, 12.376f)
                lineTo(14.3554f, 14.136f)
                close()
            }
            // Third asterisk, shifted by 15.9587 from the first, which is about twice the first
            // step, so the three are evenly spaced. Its right arm reaches x 23.1027, inside the
            // 24-unit viewport.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(22.3347f, 14.136f)
                lineTo(21.3107f, 14.888f)
                lineTo(20.0467f, 13.016f)
                lineTo(18.7507f, 14.888f)
                lineTo(17.7427f, 14.136f)
                lineTo(19.1027f, 12.376f)
                lineTo(16.9587f, 11.688f)
                lineTo(17.3587f, 10.552f)
                lineTo(19.4707f, 11.272f)
                lineTo(19.4227f, 9f)
                horizontalLineTo(20.7188f)
                lineTo(20.6227f, 11.272f)
                lineTo(22.7347f, 10.552f)
                lineTo(23.1027f, 11.688f)
                lineTo(20.9747f, 12.376f)
                lineTo(22.3347f, 14.136f)
                close()
            }
        }.build()

        // Caching here means later reads skip building all three paths again.
        cachedIcon = result
        return result
    }
