/*
 * Lazily builds and caches a 24 by 24 dp vector of an open padlock: a shackle above a body with a
 * round keyhole. The getter returns the ImageVector held in the private var once it is set.
 * Otherwise it builds one path of three closed subpaths, stores it and returns it. A private
 * preview draws the icon in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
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
 * The "Unlock" icon.
 *
 * An open padlock.
 */
public val AppIcons.OutlinedStyle.Unlock: ImageVector
    get() {
        if (_Unlock != null) {
            return _Unlock!!
        }

        _Unlock = ImageVector.Builder(
            name = "Unlock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // NonZero filling means the holes come from the winding direction of each subpath, not
            // from even-odd overlap.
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
                // The outer subpath arcs the shackle from (6, 8) over (12, 2) and stops its right
                // end near y 7, above the body top at y 10. The body has bottom corners of radius
                // 2 and is traced clockwise on screen.
                moveTo(6f, 8f)
                curveTo(6f, 4.6863f, 8.6863f, 2f, 12f, 2f)
                curveTo(14.9731f, 2f, 17.4411f, 4.1624f, 17.9171f, 7.0002f)
                lineTo(15.8741f, 7.0004f)
                curveTo(15.4461f, 5.3369f, 13.975f, 4.0922f, 12.1996f, 4.0049f)
                lineTo(12f, 4f)
                curveTo(9.8578f, 4f, 8.1089f, 5.684f, 8.0049f, 7.8004f)
                lineTo(8f, 8f)
                verticalLineTo(10f)
                horizontalLineTo(20f)
                verticalLineTo(20f)
                curveTo(20f, 21.1046f, 19.1046f, 22f, 18f, 22f)
                horizontalLineTo(6f)
                curveTo(4.8954f, 22f, 4f, 21.1046f, 4f, 20f)
                verticalLineTo(10f)
                horizontalLineTo(6f)
                verticalLineTo(8f)
                close()
                // The inner rectangle, 6 to 18 by 12 to 20, runs the opposite way, so its winding
                // cancels the outer one and leaves 2-unit walls.
                moveTo(18f, 12f)
                horizontalLineTo(6f)
                verticalLineTo(20f)
                horizontalLineTo(18f)
                verticalLineTo(12f)
                close()
                // The keyhole is a circle of radius 1.25 centred at (12, 15.75), traced clockwise
                // again so its winding stays nonzero and it is filled.
                moveTo(12f, 14.5f)
                curveTo(12.6904f, 14.5f, 13.25f, 15.0596f, 13.25f, 15.75f)
                curveTo(13.25f, 16.4404f, 12.6904f, 17f, 12f, 17f)
                curveTo(11.3096f, 17f, 10.75f, 16.4404f, 10.75f, 15.75f)
                curveTo(10.75f, 15.0596f, 11.3096f, 14.5f, 12f, 14.5f)
                close()
            }
        }.build()

        return _Unlock!!
    }

/**
 * Cache for the getter; it stays null until the first read.
 */
private var _Unlock: ImageVector? = null

@Composable
@UiComposable
@Preview
private fun UnlockPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Unlock, contentDescription = null)
    }
}
