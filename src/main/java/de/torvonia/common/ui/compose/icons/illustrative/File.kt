/*
 * Builds a page-shaped vector icon with a folded top-left corner and exposes it as a cached
 * extension property on AppIcons.IllustrativeStyle, plus a private preview that shows it. The
 * getter builds one filled path on the first read, keeps it in a file-private field and hands back
 * that instance afterwards. The path has three subpaths, and their winding directions under
 * NonZero decide which areas stay filled.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * A null content description marks the icon as decorative, so accessibility services skip it.
 */
@Composable
@PreviewScreenSizes
private fun FilePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.File,
            contentDescription = null,
        )
    }
}

public val AppIcons.IllustrativeStyle.File: ImageVector
    get() {
        // Returns the stored instance after the first build, so the path is built only once.
        if (_file != null) {
            return _file!!
        }
        // With a 24-unit viewport at 24dp, one unit maps to one dp at default size.
        _file = Builder(name = "File", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Added straight to the root without a group; fill only, so the stroke settings have
            // no visible effect.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer edge, wound counter-clockwise on screen: along the top from x 18 to 10.21,
                // diagonally down to (3.5, 7.21) for the cut corner, down the left side, then
                // round corners of radius 2.5 at the bottom and top right.
                moveTo(18.0f, 0.498f)
                horizontalLineTo(10.2102f)
                lineTo(3.5f, 7.2085f)
                verticalLineTo(20.998f)
                curveTo(3.5008f, 21.6609f, 3.7644f, 22.2963f, 4.2331f, 22.765f)
                curveTo(4.7018f, 23.2336f, 5.3372f, 23.4973f, 6.0f, 23.498f)
                horizontalLineTo(18.0f)
                curveTo(18.6628f, 23.4973f, 19.2982f, 23.2336f, 19.7669f, 22.765f)
                curveTo(20.2356f, 22.2963f, 20.4992f, 21.6609f, 20.5f, 20.998f)
                verticalLineTo(2.998f)
                curveTo(20.4992f, 2.3352f, 20.2356f, 1.6998f, 19.7669f, 1.2311f)
                curveTo(19.2982f, 0.7625f, 18.6628f, 0.4988f, 18.0f, 0.498f)
                close()
                // Fold triangle wound clockwise, so its winding cancels the outer edge's and it
                // becomes a hole, leaving the fold drawn as an outline.
                moveTo(9.9172f, 2.2051f)
                verticalLineTo(6.9155f)
                horizontalLineTo(5.207f)
                lineTo(9.9172f, 2.2051f)
                close()
                // Page interior, also clockwise, notched at top left (its left side stops at y
                // 7.92 and steps over to x 10.92) so the fold area stays outside it; the 1-unit
                // band between it and the outer edge, for example x 19.5 to 20.5 on the right,
                // stays filled.
                moveTo(19.5f, 20.998f)
                curveTo(19.4996f, 21.3957f, 19.3414f, 21.777f, 19.0602f, 22.0582f)
                curveTo(18.779f, 22.3394f, 18.3977f, 22.4976f, 18.0f, 22.498f)
                horizontalLineTo(6.0f)
                curveTo(5.6023f, 22.4976f, 5.221f, 22.3394f, 4.9398f, 22.0582f)
                curveTo(4.6586f, 21.777f, 4.5004f, 21.3957f, 4.5f, 20.998f)
                verticalLineTo(7.9156f)
                horizontalLineTo(10.9172f)
                verticalLineTo(1.498f)
                horizontalLineTo(18.0f)
                curveTo(18.3977f, 1.4985f, 18.779f, 1.6567f, 19.0602f, 1.9379f)
                curveTo(19.3414f, 2.2191f, 19.4996f, 2.6004f, 19.5f, 2.998f)
                verticalLineTo(20.998f)
                close()
            }
        }
        .build()
        return _file!!
    }

/**
 * Cache for the File getter; null until the first read and only assigned by that getter.
 */
private var _file: ImageVector? = null
