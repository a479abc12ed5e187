/*
 * Builds an "Enter" outline icon (a rounded frame with an arrow pointing right into a gap in its
 * left side) as a 24×24 vector and exposes it as an extension property on AppIcons.OutlinedStyle.
 * The getter builds the ImageVector on first read and caches it in the private _enter field, so
 * later reads return the same instance. A private preview composable renders the icon for
 * design-time inspection.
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

// Lazily built and cached on first access.
@Suppress("ObjectPropertyName")
private var _enter: ImageVector? = null

val AppIcons.OutlinedStyle.Enter: ImageVector
    get() {
        // The elvis returns the cached vector when present; otherwise the builder result is stored
        // by also. Viewport and default size are both 24, so one path unit equals one dp at
        // default size.
        return _enter ?: ImageVector.Builder(
            name = "Enter",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Filled shape with no stroke, so the stroke settings have no visible effect. The
            // leading FF alpha byte makes the color opaque.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Frame outline: a 2-unit-thick border from x 9 to 22 and y 2 to 22 with corner
                // radius 2. The left wall exists only for y 2–5 and 19–22, leaving the opening the
                // arrow enters.
                moveTo(20f, 2f)
                curveTo(21.1046f, 2f, 22f, 2.8954f, 22f, 4f)
                verticalLineTo(20f)
                curveTo(22f, 21.1046f, 21.1046f, 22f, 20f, 22f)
                horizontalLineTo(11f)
                curveTo(9.8954f, 22f, 9f, 21.1046f, 9f, 20f)
                verticalLineTo(19f)
                horizontalLineTo(11f)
                verticalLineTo(20f)
                horizontalLineTo(20f)
                verticalLineTo(4f)
                horizontalLineTo(11f)
                verticalLineTo(5f)
                horizontalLineTo(9f)
                verticalLineTo(4f)
                curveTo(9f, 2.8954f, 9.8954f, 2f, 11f, 2f)
                horizontalLineTo(20f)
                close()
                // Arrow subpath: a shaft about 2 units thick from x 3, and a head whose tip sits
                // near x 14.9, y 12, inside the frame.
                moveTo(10.7071f, 7.2929f)
                lineTo(14.3536f, 10.9393f)
                curveTo(14.9027f, 11.4885f, 14.9371f, 12.3576f, 14.4565f, 12.9467f)
                lineTo(14.3536f, 13.0607f)
                lineTo(10.7071f, 16.7071f)
                lineTo(9.2929f, 15.2929f)
                lineTo(11.597f, 12.9879f)
                lineTo(3f, 12.9882f)
                verticalLineTo(10.9919f)
                lineTo(11.577f, 10.9919f)
                lineTo(9.2929f, 8.7071f)
                lineTo(10.7071f, 7.2929f)
                close()
            }
        }.build()
            .also { _enter = it }

    }

/**
 * The null content description renders the icon as decorative.
 */
@Preview
@Composable
private fun EnterPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.Enter, contentDescription = null)
    }
}
