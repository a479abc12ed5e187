/*
 * Builds the outlined parking icon, a rounded square frame around a P, as one filled 24 by 24
 * vector path of four contours. The getter returns the cached ImageVector when there is one;
 * otherwise it builds, stores and returns it, so every later read yields the same instance.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.foundation.Image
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
 * Null until the getter first runs, and only that getter writes it.
 */
private var _parking: ImageVector? = null

/**
 * Outlined parking icon, built once and cached.
 */
val AppIcons.OutlinedStyle.Parking: ImageVector
    get() {
        // Reading the var into a local lets the null check smart-cast the return value.
        val currentVector = _parking
        if (currentVector != null) return currentVector

        // Viewport and default size are both 24, so one path unit is one dp at the default size.
        return ImageVector.Builder(
            name = "Parking",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            // Stroke is null, so only the fill draws. Under NonZero filling, a counter-clockwise
            // contour inside a clockwise one cuts a hole.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer frame edge, drawn clockwise, runs from 2 to 22 on both axes with radius-3
                // corners, e.g. the arc from (19,2) to (22,5).
                moveTo(19.0f, 2.0f)
                curveTo(20.6569f, 2.0f, 22.0f, 3.3431f, 22.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(22.0f, 20.6569f, 20.6569f, 22.0f, 19.0f, 22.0f)
                horizontalLineTo(5.0f)
                curveTo(3.3431f, 22.0f, 2.0f, 20.6569f, 2.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(2.0f, 3.3431f, 3.3431f, 2.0f, 5.0f, 2.0f)
                horizontalLineTo(19.0f)
                close()
                // The inner edge runs counter-clockwise from 4 to 20 with radius-1 corners. It
                // cancels the outer fill and leaves a frame 2 units thick.
                moveTo(19.0f, 4.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4872f, 4.0f, 4.0645f, 4.386f, 4.0067f, 4.8834f)
                lineTo(4.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(4.0f, 19.5128f, 4.386f, 19.9355f, 4.8834f, 19.9933f)
                lineTo(5.0f, 20.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5128f, 20.0f, 19.9355f, 19.614f, 19.9933f, 19.1166f)
                lineTo(20.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(20.0f, 4.4872f, 19.614f, 4.0645f, 19.1166f, 4.0067f)
                lineTo(19.0f, 4.0f)
                close()
                // The P is drawn clockwise: a bowl spanning y 7 to 13.5 out to x 16, and a stem
                // from x 9 to 11 down to y 17. It sits in the frame's hole, so it fills.
                moveTo(12.75f, 7.0f)
                curveTo(14.5449f, 7.0f, 16.0f, 8.4551f, 16.0f, 10.25f)
                curveTo(16.0f, 12.0449f, 14.5449f, 13.5f, 12.75f, 13.5f)
                horizontalLineTo(11.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(12.75f)
                close()
                // This counter-clockwise contour is the bowl's counter, spanning y 9 to 11.5, and
                // it is cut out of the P.
                moveTo(12.75f, 9.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(11.5f)
                horizontalLineTo(12.75f)
                lineTo(12.8958f, 11.4916f)
                curveTo(13.1827f, 11.4583f, 13.44f, 11.3278f, 13.6339f, 11.1339f)
                curveTo(13.8601f, 10.9077f, 14.0f, 10.5952f, 14.0f, 10.25f)
                curveTo(14.0f, 9.9048f, 13.8601f, 9.5923f, 13.6339f, 9.3661f)
                curveTo(13.4077f, 9.1399f, 13.0952f, 9.0f, 12.75f, 9.0f)
                close()
            }
        }.build().also {
            _parking = it
        }
    }

/**
 * Preview only. The null contentDescription leaves the image without an accessibility label.
 */
@Preview
@Composable
private fun ParkingPreview() {
    Surface {
        Image(imageVector = AppIcons.OutlinedStyle.Parking, contentDescription = null)
    }
}
