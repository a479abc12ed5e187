/*
 * Builds a 24 by 24 dp vector icon from six filled paths and exposes it as an extension property
 * on AppIcons.IllustrativeStyle. The paths draw an outline with a zigzag lower edge, three
 * horizontal bars inside it, and a ring holding a plus sign at the lower right. The first read
 * builds the vector and stores it in a file-private variable, and later reads return that same
 * instance. A preview function renders the icon inside a Surface.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built vector after the first read of Accounting. It is null until then, and nothing in
 * this file resets it, so later reads share one instance.
 */
private var cachedIcon: ImageVector? = null

/**
 * Returns the cached vector or builds it. The viewport equals the default size, so one path unit
 * maps to one dp at the default size.
 */
val AppIcons.IllustrativeStyle.Accounting: ImageVector
    get() {
        // This early return skips rebuilding all six paths on every access, such as each
        // recomposition that reads the property.
        cachedIcon?.let { return it }
        // The built result is stored through also after build(), so the value that is cached is
        // the same object that is returned.
        return ImageVector.Builder(
            name = "Accounting", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // The outer contour is a circle centred at (18.25, 19.25) with radius 4.25, spanning x
            // 14 to 22.5 and y 15 to 23.5. The second contour is the same circle with radius 3.25,
            // and EvenOdd cancels their overlap, leaving a ring 1 unit wide.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(18.25f, 15f)
                curveTo(17.4094f, 15f, 16.5877f, 15.2493f, 15.8888f, 15.7163f)
                curveTo(15.1899f, 16.1833f, 14.6452f, 16.847f, 14.3235f, 17.6236f)
                curveTo(14.0018f, 18.4002f, 13.9177f, 19.2547f, 14.0817f, 20.0791f)
                curveTo(14.2457f, 20.9036f, 14.6504f, 21.6608f, 15.2448f, 22.2552f)
                curveTo(15.8392f, 22.8496f, 16.5964f, 23.2543f, 17.4209f, 23.4183f)
                curveTo(18.2453f, 23.5823f, 19.0998f, 23.4982f, 19.8764f, 23.1765f)
                curveTo(20.653f, 22.8548f, 21.3168f, 22.3101f, 21.7837f, 21.6112f)
                curveTo(22.2507f, 20.9123f, 22.5f, 20.0906f, 22.5f, 19.25f)
                curveTo(22.4988f, 18.1232f, 22.0506f, 17.0429f, 21.2538f, 16.2462f)
                curveTo(20.4571f, 15.4494f, 19.3768f, 15.0012f, 18.25f, 15f)
                close()
                // The inner contour starts at the bottom point (18.25, 22.5), which is 22.5 −
                // 19.25 = 3.25 below the centre.
                moveTo(18.25f, 22.5f)
                curveTo(17.6072f, 22.5f, 16.9789f, 22.3094f, 16.4444f, 21.9523f)
                curveTo(15.9099f, 21.5952f, 15.4934f, 21.0876f, 15.2474f, 20.4937f)
                curveTo(15.0014f, 19.8999f, 14.937f, 19.2464f, 15.0624f, 18.616f)
                curveTo(15.1879f, 17.9855f, 15.4974f, 17.4064f, 15.9519f, 16.9519f)
                curveTo(16.4064f, 16.4974f, 16.9855f, 16.1879f, 17.616f, 16.0624f)
                curveTo(18.2464f, 15.937f, 18.8999f, 16.0014f, 19.4937f, 16.2474f)
                curveTo(20.0876f, 16.4934f, 20.5952f, 16.9099f, 20.9523f, 17.4444f)
                curveTo(21.3094f, 17.9789f, 21.5f, 18.6072f, 21.5f, 19.25f)
                curveTo(21.499f, 20.1116f, 21.1563f, 20.9377f, 20.547f, 21.547f)
                curveTo(19.9377f, 22.1563f, 19.1116f, 22.499f, 18.25f, 22.5f)
                close()
            }
            // A single closed contour traces both the outer and inner edges of an outline 1 unit
            // thick. Its right side, at x 17.5 to 18.5, ends at y 13.5, which leaves a gap above
            // the ring starting at y 15.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(16.0627f, 0.4996f)
                curveTo(16.3866f, 0.4751f, 16.712f, 0.5204f, 17.017f, 0.6324f)
                curveTo(17.3219f, 0.7444f, 17.5992f, 0.9205f, 17.8303f, 1.1488f)
                curveTo(18.0613f, 1.3772f, 18.2407f, 1.6524f, 18.3563f, 1.956f)
                curveTo(18.4718f, 2.2596f, 18.5209f, 2.5845f, 18.5002f, 2.9086f)
                verticalLineTo(13.4997f)
                horizontalLineTo(17.5002f)
                verticalLineTo(2.9086f)
                curveTo(17.5229f, 2.7156f, 17.501f, 2.52f, 17.4364f, 2.3368f)
                curveTo(17.3717f, 2.1535f, 17.2659f, 1.9875f, 17.1271f, 1.8515f)
                curveTo(16.9884f, 1.7155f, 16.8203f, 1.613f, 16.6358f, 1.552f)
                curveTo(16.4513f, 1.491f, 16.2552f, 1.4731f, 16.0627f, 1.4996f)
                horizontalLineTo(4.4377f)
                curveTo(4.2452f, 1.4731f, 4.0492f, 1.491f, 3.8647f, 1.552f)
                curveTo(3.6802f, 1.613f, 3.5121f, 1.7155f, 3.3733f, 1.8515f)
                curveTo(3.2345f, 1.9875f, 3.1287f, 2.1535f, 3.0641f, 2.3368f)
                curveTo(2.9994f, 2.52f, 2.9776f, 2.7156f, 3.0002f, 2.9086f)
                // From (3, 20.5657) the following straight segments zigzag right to (13.0627,
                // 21.1092) and back to (2, 22.4337). Each step down is mirrored about 1 unit
                // lower, forming the jagged bottom band.
                verticalLineTo(20.5657f)
                lineTo(5.5442f, 18.8697f)
                lineTo(7.7672f, 20.8457f)
                lineTo(10.2502f, 18.8597f)
                lineTo(13.0627f, 21.1092f)
                lineTo(12.4377f, 21.8902f)
                lineTo(10.2502f, 20.1397f)
                lineTo(7.7332f, 22.1532f)
                lineTo(5.4562f, 20.1297f)
                lineTo(2.0002f, 22.4337f)
                verticalLineTo(2.9086f)
                curveTo(1.9795f, 2.5845f, 2.0286f, 2.2596f, 2.1442f, 1.956f)
                curveTo(2.2597f, 1.6524f, 2.4391f, 1.3772f, 2.6702f, 1.1488f)
                curveTo(2.9012f, 0.9205f, 3.1786f, 0.7444f, 3.4835f, 0.6324f)
                curveTo(3.7884f, 0.5204f, 4.1138f, 0.4751f, 4.4377f, 0.4996f)
                horizontalLineTo(16.0627f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Twelve straight segments form a plus sign at the ring centre. The horizontal bar
                // spans x 16.5215 to 20.009 and the vertical bar spans y 17.501 to 21.0005, each
                // about 0.9 wide. The farthest arm end lies 20.009 − 18.25 = 1.759 from the
                // centre, inside the inner radius of 3.25.
                moveTo(18.7175f, 17.501f)
                verticalLineTo(18.7965f)
                horizontalLineTo(20.009f)
                verticalLineTo(19.7045f)
                horizontalLineTo(18.7175f)
                verticalLineTo(21.0005f)
                horizontalLineTo(17.8125f)
                verticalLineTo(19.7045f)
                horizontalLineTo(16.5215f)
                verticalLineTo(18.7965f)
                horizontalLineTo(17.8125f)
                verticalLineTo(17.501f)
                horizontalLineTo(18.7175f)
                close()
            }
            // The remaining three paths are single rectangles, so NonZero fills them the same as
            // EvenOdd would.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Each bar is 7.5 wide (x 6.5 to 14) and 1 tall. The bars sit at y 12.5, 9 and
                // 5.5, which are 3.5 apart.
                moveTo(14f, 12.5f)
                horizontalLineTo(6.5f)
                verticalLineTo(13.5f)
                horizontalLineTo(14f)
                verticalLineTo(12.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14f, 9f)
                horizontalLineTo(6.5f)
                verticalLineTo(10f)
                horizontalLineTo(14f)
                verticalLineTo(9f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14f, 5.5f)
                horizontalLineTo(6.5f)
                verticalLineTo(6.5f)
                horizontalLineTo(14f)
                verticalLineTo(5.5f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

/**
 * This function only renders the icon for the preview and has no caller in this file.
 */
@Preview
@Composable
private fun AccountingPreview() {
    // Surface supplies the content colour that Icon uses as its default tint, and that tint
    // replaces the fill colour set on the paths when drawn.
    Surface {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(AppIcons.IllustrativeStyle.Accounting, contentDescription = null)
    }
}
