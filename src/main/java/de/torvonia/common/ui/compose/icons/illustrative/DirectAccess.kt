/*
 * Defines a three-arrow icon as a Compose ImageVector that is built lazily, cached, and reached
 * through an extension property on IllustrativeStyle. The first read runs ImageVector.Builder,
 * stores the result in a private file-level variable, and every later read returns that same
 * instance. The drawing is three filled outlines: left and right arrows whose shafts bend down
 * into vertical bars, and a straight arrow pointing up. A preview composable renders the icon in
 * the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Only the getter below writes this variable, and it writes only a built vector, so once set it
 * never returns to null.
 */
private var directAccessIcon: ImageVector? = null

val IllustrativeStyle.DirectAccess: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check; that is why the non-null assertions appear here and at the return.
        if (directAccessIcon != null) {
            return directAccessIcon!!
        }
        // The 24dp default size matches the 24-unit viewport, so one path unit equals one dp at
        // default size; drawn at 48dp, each unit becomes 2dp.
        directAccessIcon = ImageVector.Builder(
            name = "DirectAccess",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All three paths share one opaque fill (alpha byte FF) and have no stroke, so the
            // stroke width, cap, join and miter arguments have no visible effect.
            group {
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The left arrow is one closed outline: its head points to x≈0.5 at y≈12, and
                    // its shaft runs right and curves down into a bar from x=8 to x=9 that ends at
                    // y=23.5, giving a bar 1 unit wide.
                    moveTo(4.5001f, 11.4881f)
                    horizontalLineTo(2.2388f)
                    lineTo(4.8472f, 8.9704f)
                    lineTo(4.1529f, 8.25f)
                    lineTo(0.6529f, 11.6284f)
                    curveTo(0.5574f, 11.7206f, 0.5025f, 11.8469f, 0.5001f, 11.9796f)
                    curveTo(0.4977f, 12.1123f, 0.5481f, 12.2405f, 0.6402f, 12.3361f)
                    lineTo(4.1402f, 15.9647f)
                    lineTo(4.8599f, 15.2697f)
                    lineTo(2.1777f, 12.4891f)
                    horizontalLineTo(4.5001f)
                    curveTo(5.4284f, 12.4907f, 6.3183f, 12.8604f, 6.9744f, 13.5172f)
                    curveTo(7.6305f, 14.174f, 7.9994f, 15.0642f, 8.0f, 15.9926f)
                    verticalLineTo(23.5f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(15.9925f)
                    curveTo(8.9993f, 14.7989f, 8.5252f, 13.6542f, 7.6815f, 12.8098f)
                    curveTo(6.8379f, 11.9653f, 5.6937f, 11.49f, 4.5001f, 11.4881f)
                    close()
                }
                // The right arrow mirrors the left one around x=12: each x is 24 minus the left
                // arrow's x, so 4.5001 becomes 19.4999 and the bar spans x=15 to x=16.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(23.3471f, 11.6284f)
                    lineTo(19.8471f, 8.25f)
                    lineTo(19.1528f, 8.9704f)
                    lineTo(21.7612f, 11.4881f)
                    horizontalLineTo(19.4999f)
                    curveTo(18.3063f, 11.49f, 17.1621f, 11.9653f, 16.3185f, 12.8098f)
                    curveTo(15.4749f, 13.6543f, 15.0007f, 14.7989f, 15.0f, 15.9925f)
                    verticalLineTo(23.5f)
                    horizontalLineTo(16.0f)
                    verticalLineTo(15.9925f)
                    curveTo(16.0007f, 15.0642f, 16.3695f, 14.174f, 17.0256f, 13.5172f)
                    curveTo(17.6818f, 12.8604f, 18.5716f, 12.4906f, 19.5f, 12.489f)
                    horizontalLineTo(21.8224f)
                    lineTo(19.1401f, 15.2696f)
                    lineTo(19.8599f, 15.9646f)
                    lineTo(23.3598f, 12.336f)
                    curveTo(23.4519f, 12.2405f, 23.5023f, 12.1123f, 23.5f, 11.9795f)
                    curveTo(23.4976f, 11.8468f, 23.4426f, 11.7205f, 23.3471f, 11.6283f)
                    lineTo(23.3471f, 11.6284f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The upward arrow has its tip at (12, 0.5), and its straight shaft runs from
                    // y≈2.2 down to y=23.5 between x≈11.49 and x≈12.50, about one unit wide like
                    // the side bars.
                    moveTo(15.0263f, 4.8472f)
                    lineTo(15.75f, 4.1528f)
                    lineTo(12.3562f, 0.6528f)
                    curveTo(12.2633f, 0.5573f, 12.1364f, 0.5024f, 12.0031f, 0.5f)
                    curveTo(11.8714f, 0.5049f, 11.7452f, 0.5543f, 11.6452f, 0.6401f)
                    lineTo(8.0f, 4.1401f)
                    lineTo(8.6982f, 4.8599f)
                    lineTo(11.4915f, 2.1776f)
                    verticalLineTo(23.5f)
                    horizontalLineTo(12.4971f)
                    verticalLineTo(2.2387f)
                    lineTo(15.0263f, 4.8472f)
                    close()
                }
            }
        }.build()
        return directAccessIcon!!
    }

/**
 * Material Icon tints the vector with the current content color by default, so the preview shows
 * the shape in the Surface's content color, not the path's fill color.
 */
@Composable
@Preview
private fun DirectAccessPreview() {
    Surface {
        Icon(
            imageVector = IllustrativeStyle.DirectAccess,
            contentDescription = "Direct access"
        )
    }
}
