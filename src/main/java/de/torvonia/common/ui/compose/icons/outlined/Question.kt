/*
 * Defines the outlined question icon, a ring holding a question mark, as an ImageVector. It is
 * built on the first read of the getter and then served from the file-private cachedIcon. All four
 * subpaths share one NonZero-filled path, so which areas paint depends on the direction each one
 * winds.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Question: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = Builder(
            name = "Question", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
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
                // Outer circle of radius 10 about (12, 12), traced clockwise from the top. Handle
                // offsets of 5.5228 (0.5523 times the radius) make each cubic approximate a
                // quarter arc.
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
                // Inner circle of radius 8, traced counterclockwise toward x 4 first. Its -1
                // cancels the outer +1, leaving a 2-unit ring with an unfilled centre.
                moveTo(12.0f, 4.0f)
                curveTo(7.5817f, 4.0f, 4.0f, 7.5817f, 4.0f, 12.0f)
                curveTo(4.0f, 16.4183f, 7.5817f, 20.0f, 12.0f, 20.0f)
                curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                curveTo(20.0f, 7.5817f, 16.4183f, 4.0f, 12.0f, 4.0f)
                close()
                // Dot of radius 1.25 about (12, 16.75), traced clockwise, so it fills inside the
                // cleared centre. Its top at y 15.5 sits 1 unit below the stem's end at y 14.5.
                moveTo(12.0f, 15.5f)
                curveTo(12.6904f, 15.5f, 13.25f, 16.0596f, 13.25f, 16.75f)
                curveTo(13.25f, 17.4404f, 12.6904f, 18.0f, 12.0f, 18.0f)
                curveTo(11.3096f, 18.0f, 10.75f, 17.4404f, 10.75f, 16.75f)
                curveTo(10.75f, 16.0596f, 11.3096f, 15.5f, 12.0f, 15.5f)
                close()
                // Hook outline: an outer arc of radius 4 about (12, 9.5), a stem from x 11 to 13
                // ending at y 14.5, and an inner arc of radius 2. It is traced clockwise, so it
                // fills like the dot.
                moveTo(12.0f, 5.5f)
                curveTo(14.2091f, 5.5f, 16.0f, 7.2909f, 16.0f, 9.5f)
                curveTo(16.0f, 11.3636f, 14.7256f, 12.9295f, 13.0008f, 13.3738f)
                lineTo(13.0f, 14.5f)
                horizontalLineTo(11.0f)
                verticalLineTo(11.5f)
                lineTo(11.2352f, 11.4957f)
                curveTo(13.0784f, 11.428f, 14.0f, 10.5604f, 14.0f, 9.5f)
                curveTo(14.0f, 8.3954f, 13.1046f, 7.5f, 12.0f, 7.5f)
                curveTo(10.8954f, 7.5f, 10.0f, 8.3954f, 10.0f, 9.5f)
                horizontalLineTo(8.0f)
                curveTo(8.0f, 7.2909f, 9.7909f, 5.5f, 12.0f, 5.5f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun QuestionPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Question, contentDescription = null)
    }
}
