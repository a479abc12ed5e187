/*
 * Builds a 24 by 24 vector icon the first time it is read and keeps it in a file-private cache, so
 * later reads return the same ImageVector. The getter checks the cache, otherwise runs
 * ImageVector.Builder with one path block per shape, builds the result and stores it before
 * returning it. The shapes are a rounded-rectangle frame 1 unit thick, a plus sign near the upper
 * left and three equal horizontal bars below it, all in one fill color. A preview composable
 * renders the icon in the light and dark themes.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * The receiver is never read, so the result depends only on cachedImageVector, and callers reach
 * it as AppIcons.IllustrativeStyle.IncapacityForWork.
 */
val IllustrativeStyle.IncapacityForWork: ImageVector
    get() {
        // Copying the field into a local lets the null check smart-cast it, which a mutable
        // top-level var does not allow directly.
        val current = cachedImageVector
        if (current != null) {
            return current
        }
        // The viewport matches the default size, so one path unit maps to one dp at 24dp, and
        // drawing larger scales all coordinates together.
        return ImageVector.Builder(
            name = "IncapacityForWork",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The outer subpath runs left along the bottom from (17.875, 23.375), then up, right
            // and down. The inner one starts at (5.875, 1.375) and runs down, right, up and left.
            // Because they wind in opposite directions, NonZero fill leaves the inside empty and
            // the frame stays 1 unit wide (x 3.375 to 4.375 on the left). Reversing either subpath
            // would fill the whole rectangle.
            path(
                fill = SolidColor(Color(4280889395L)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(17.875f, 23.375f)
                horizontalLineTo(5.875f)
                // Each outer corner is a quarter turn of radius 2.5 split into two cubic segments,
                // for example from (5.875, 23.375) to (3.375, 20.875).
                curveTo(5.2122f, 23.3742f, 4.5768f, 23.1106f, 4.1081f, 22.6419f)
                curveTo(3.6394f, 22.1732f, 3.3758f, 21.5378f, 3.375f, 20.875f)
                verticalLineTo(2.875f)
                curveTo(3.3758f, 2.2122f, 3.6394f, 1.5768f, 4.1081f, 1.1081f)
                curveTo(4.5768f, 0.6394f, 5.2122f, 0.3758f, 5.875f, 0.375f)
                horizontalLineTo(17.875f)
                curveTo(18.5378f, 0.3758f, 19.1732f, 0.6394f, 19.6419f, 1.1081f)
                curveTo(20.1106f, 1.5768f, 20.3742f, 2.2122f, 20.375f, 2.875f)
                verticalLineTo(20.875f)
                curveTo(20.3742f, 21.5378f, 20.1106f, 22.1732f, 19.6419f, 22.6419f)
                curveTo(19.1732f, 23.1106f, 18.5378f, 23.3742f, 17.875f, 23.375f)
                close()
                moveTo(5.875f, 1.375f)
                // Inner corners have radius 1.5 (5.875 minus 4.375) around the same centers as the
                // outer 2.5 corners, so the border stays 1 unit thick through each bend.
                curveTo(5.4773f, 1.3754f, 5.096f, 1.5336f, 4.8148f, 1.8148f)
                curveTo(4.5336f, 2.096f, 4.3754f, 2.4773f, 4.375f, 2.875f)
                verticalLineTo(20.875f)
                curveTo(4.3754f, 21.2727f, 4.5336f, 21.654f, 4.8148f, 21.9352f)
                curveTo(5.096f, 22.2164f, 5.4773f, 22.3746f, 5.875f, 22.375f)
                horizontalLineTo(17.875f)
                curveTo(18.2727f, 22.3746f, 18.654f, 22.2164f, 18.9352f, 21.9352f)
                curveTo(19.2164f, 21.654f, 19.3746f, 21.2727f, 19.375f, 20.875f)
                verticalLineTo(2.875f)
                curveTo(19.3746f, 2.4773f, 19.2164f, 2.096f, 18.9352f, 1.8148f)
                curveTo(18.654f, 1.5336f, 18.2727f, 1.3754f, 17.875f, 1.375f)
                horizontalLineTo(5.875f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395L)),
                pathFillType = PathFillType.NonZero,
            ) {
                // The plus is one 12-vertex outline with arms 1 unit thick (x 8.75 to 9.75). It
                // spans 6 units both ways, x 6.25 to 12.25 and y 3.25 to 9.25, centered on (9.25,
                // 6.25).
                moveTo(9.75f, 3.25f)
                horizontalLineTo(8.75f)
                verticalLineTo(5.75f)
                horizontalLineTo(6.25f)
                verticalLineTo(6.75f)
                horizontalLineTo(8.75f)
                verticalLineTo(9.25f)
                horizontalLineTo(9.75f)
                verticalLineTo(6.75f)
                horizontalLineTo(12.25f)
                verticalLineTo(5.75f)
                horizontalLineTo(9.75f)
                verticalLineTo(3.25f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395L)),
                pathFillType = PathFillType.NonZero,
            ) {
                // The three bars each run 10 by 1 from x 7 to 17 and start 3.25 apart (11.875,
                // 15.125, 18.375). A new bar at that step must stay above the frame's inner bottom
                // edge at 22.375.
                moveTo(17.0f, 11.875f)
                horizontalLineTo(7.0f)
                verticalLineTo(12.875f)
                horizontalLineTo(17.0f)
                verticalLineTo(11.875f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395L)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(17.0f, 15.125f)
                horizontalLineTo(7.0f)
                verticalLineTo(16.125f)
                horizontalLineTo(17.0f)
                verticalLineTo(15.125f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395L)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(17.0f, 18.375f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.375f)
                horizontalLineTo(17.0f)
                verticalLineTo(18.375f)
                close()
            }
        }.build().also { cachedImageVector = it }
    }

/**
 * Being private, only this file's getter reads or writes it, and null means the icon has not been
 * built yet.
 */
private var cachedImageVector: ImageVector? = null

/**
 * contentDescription is null, so accessibility services treat the icon as decorative. Icon's
 * default tint replaces the path fill color with the theme content color.
 */
@PreviewLightDark
@Composable
private fun IncapacityForWorkPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.IncapacityForWork,
            contentDescription = null,
        )
    }
}
