/*
 * Provides the outlined calendar icon as a 24 by 24 vector, plus a light and dark preview of it.
 * The getter builds the vector on first read, and every later read returns the same cached
 * instance. The drawing is one filled path made of three subpaths under the even-odd rule, so the
 * two inner subpaths become holes inside the solid outer outline.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and cached afterwards.
private var calendarIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.`Calendar`: ImageVector
    get() {
        val current = calendarIcon
        if (current != null) return current
        // Viewport units match the default size, so at 24dp one path unit is one dp.
        calendarIcon = Builder(
                name = "Calendar",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The fill is an opaque ARGB colour, and Material Icon's default tint draws over
                // it.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Outer outline: tabs at x 7 to 9 and 15 to 17 rise from y 4 to y 2, and each
                    // corner is rounded with radius 3, e.g. from (19, 4) to (22, 7).
                    moveTo(9.0f, 2.0f)
                    verticalLineTo(3.999f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(2.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(3.999f)
                    horizontalLineTo(19.0f)
                    curveTo(20.654f, 3.999f, 22.0f, 5.345f, 22.0f, 6.999f)
                    verticalLineTo(18.999f)
                    curveTo(22.0f, 20.653f, 20.654f, 21.999f, 19.0f, 21.999f)
                    horizontalLineTo(5.0f)
                    curveTo(3.346f, 21.999f, 2.0f, 20.653f, 2.0f, 18.999f)
                    verticalLineTo(6.999f)
                    curveTo(2.0f, 5.345f, 3.346f, 3.999f, 5.0f, 3.999f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(2.0f)
                    horizontalLineTo(9.0f)
                    close()
                    // Lower hole from y 12 to 20 with rounded bottom corners, which leaves a solid
                    // bar between y 10 and 12.
                    moveTo(20.0f, 11.999f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(18.999f)
                    curveTo(4.0f, 19.551f, 4.449f, 19.999f, 5.0f, 19.999f)
                    horizontalLineTo(19.0f)
                    curveTo(19.551f, 19.999f, 20.0f, 19.551f, 20.0f, 18.999f)
                    verticalLineTo(11.999f)
                    close()
                    // Upper hole from y 6 to 10, with notches down to y 8 that keep the tabs
                    // solid.
                    moveTo(7.0f, 5.999f)
                    horizontalLineTo(5.0f)
                    curveTo(4.449f, 5.999f, 4.0f, 6.447f, 4.0f, 6.999f)
                    verticalLineTo(9.999f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(6.999f)
                    curveTo(20.0f, 6.447f, 19.551f, 5.999f, 19.0f, 5.999f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(7.999f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(5.999f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(7.999f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(5.999f)
                    close()
                }
            }.build()
        // Only this getter writes the cache, and it stores only built vectors, so the assertion
        // holds here.
        return calendarIcon!!
    }

@Composable
@PreviewLightDark
private fun CalendarPreview() {
    // Surface supplies the content colour that Icon uses as its tint in each preview.
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Calendar,
            contentDescription = null,
        )
    }
}
