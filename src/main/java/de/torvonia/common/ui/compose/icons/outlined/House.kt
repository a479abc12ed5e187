/*
 * Builds a 24-by-24 outlined house icon as an extension property on AppIcons.OutlinedStyle. The
 * first read draws it and caches it in a file-private variable, and later reads return the cached
 * ImageVector. The icon is one path made of two closed contours, so the house is drawn as an
 * outline rather than a solid shape. A preview renders HouseComposables.content in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@Preview
private fun HousePreview() = Surface(content = HouseComposables.content)

val AppIcons.OutlinedStyle.House: ImageVector
    get() {
        if (_house != null) {
            return _house!!
        }
        _house = ImageVector.Builder(
            name = "House",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Even-odd fill cuts the inner door outline out of the house shape
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour starts at the right side of the rounded roof apex, which is
                // centred on x 12.
                moveTo(13.2664f, 2.7421f)
                curveTo(12.5297f, 2.1393f, 11.4702f, 2.1393f, 10.7335f, 2.7421f)
                lineTo(0.3667f, 11.224f)
                lineTo(1.6332f, 12.7719f)
                lineTo(4.0f, 10.8354f)
                verticalLineTo(19.998f)
                curveTo(4.0f, 21.1025f, 4.8954f, 21.998f, 6.0f, 21.998f)
                // The bottom edge is notched from x 10.86 to 13.14 up to y 14.69, which leaves the
                // door opening.
                horizontalLineTo(10.8571f)
                verticalLineTo(14.6855f)
                horizontalLineTo(13.1429f)
                verticalLineTo(21.998f)
                horizontalLineTo(18.0f)
                curveTo(19.1046f, 21.998f, 20.0f, 21.1025f, 20.0f, 19.998f)
                verticalLineTo(10.8355f)
                lineTo(22.3667f, 12.7719f)
                lineTo(23.6332f, 11.224f)
                lineTo(13.2664f, 2.7421f)
                close()
                // The inner contour sits 2 units inside the outer walls: x 6 against 4, x 18
                // against 20, and y 19.998 against 21.998. Its door cut-out, from x 8.86 to 15.14
                // up to y 12.69, leaves a 2-unit door frame around the notch.
                moveTo(8.8571f, 19.998f)
                horizontalLineTo(6.0f)
                verticalLineTo(9.5635f)
                lineTo(12.0f, 4.5947f)
                lineTo(18.0f, 9.5635f)
                verticalLineTo(19.998f)
                horizontalLineTo(15.1429f)
                verticalLineTo(12.6855f)
                horizontalLineTo(8.8571f)
                verticalLineTo(19.998f)
                close()
            }
        }.build()
        // The assignment above has just made _house non-null.
        return _house!!
    }

/**
 * Null until the first read of House, and set only by its getter.
 */
private var _house: ImageVector? = null
