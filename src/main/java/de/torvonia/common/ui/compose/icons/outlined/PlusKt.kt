/*
 * Defines the outlined plus icon as a lazily built ImageVector. The getter returns the stored
 * vector if it is set; otherwise it builds one path, stores it and returns it. The path is a
 * single twelve-corner outline of a cross, so the EvenOdd rule makes no holes here. A preview puts
 * the composable from PlusComposables in a Surface.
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
private var _plusIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Plus: ImageVector
    get() {
        val cached = _plusIcon
        if (cached != null) return cached

        val icon = ImageVector.Builder(
            name = "Plus",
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
                // The trace starts at the top of the vertical arm. Each arm is 2 units wide, from
                // 11 to 13, and reaches 2 or 22, so the cross spans 20 of the 24 viewport units
                // and is centred on (12, 12).
                moveTo(13.0f, 2.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(13.0f)
                close()
            }
        }.build()
        _plusIcon = icon
        return icon
    }

@Preview
@Composable
private fun PlusPreview() {
    Surface(content = PlusComposables.`lambda-1`)
}

