/*
 * Defines the outlined fax icon as an ImageVector that is built once and kept in the file-private
 * variable below. The getter returns the stored vector if there is one; otherwise it builds five
 * subpaths, stores the result and returns it, so later reads get that same instance. All subpaths
 * share one dark fill and the EvenOdd rule: a subpath inside the outline cuts a hole, and a
 * subpath inside such a hole is filled again. A preview puts the composable held by FaxComposables
 * inside a Surface.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

// Built on first access and cached afterwards.
private var _faxIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Fax: ImageVector
    get() {
        val cached = _faxIcon
        if (cached != null) return cached

        val icon = ImageVector.Builder(
            name = "Fax",
            defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: a top tray spanning x 8 to 20 above y 7, a body from x 2 to 22
                // between y 7 and 19 with radius-3 rounded left corners, and a bottom tray from x
                // 10 to 18 reaching y 22.
                moveTo(20.0f, 2.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(5.0f)
                curveTo(3.3431f, 19.0f, 2.0f, 17.6569f, 2.0f, 16.0f)
                verticalLineTo(10.0f)
                curveTo(2.0f, 8.3432f, 3.3431f, 7.0f, 5.0f, 7.0f)
                horizontalLineTo(7.999f)
                lineTo(8.0f, 2.0f)
                horizontalLineTo(20.0f)
                close()
                // Slot from x 12 to 16, y 15 to 20. It lies in the notch of the next subpath, not
                // inside that subpath, so the point (14, 16) is inside two subpaths and EvenOdd
                // leaves it empty.
                moveTo(16.0f, 15.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(15.0f)
                close()
                // Inner panel from x 4 to 20, y 9 to 17, with a notch from x 10 to 18 cut up to y
                // 13. It lies inside the outline, so it becomes a hole.
                moveTo(20.0f, 9.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4872f, 9.0f, 4.0645f, 9.386f, 4.0067f, 9.8834f)
                lineTo(4.0f, 10.0f)
                verticalLineTo(16.0f)
                curveTo(4.0f, 16.5128f, 4.386f, 16.9355f, 4.8834f, 16.9933f)
                lineTo(5.0f, 17.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(9.0f)
                close()
                // Bar from x 6 to 8, y 11 to 15, inside the panel hole. A point such as (7, 12) is
                // inside three subpaths, so it is filled again.
                moveTo(8.0f, 11.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(8.0f)
                close()
                // Hole in the top tray from x 10.001 to 18.001, y 4 to 7, leaving a border about 2
                // units wide on its top and sides.
                moveTo(10.001f, 4.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(18.001f)
                verticalLineTo(4.0f)
                horizontalLineTo(10.001f)
                close()
            }
        }.build()
        _faxIcon = icon
        return icon
    }

@Preview
@Composable
private fun FaxPreview() {
    Surface(content = FaxComposables.`lambda-1`)
}

