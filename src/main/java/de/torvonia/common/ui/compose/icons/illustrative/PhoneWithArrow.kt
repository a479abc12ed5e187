/*
 * Exposes a 24 by 24 vector icon as an extension property on IllustrativeStyle, built from two
 * filled paths and cached in a nullable field private to this file. The getter is the only code
 * that writes that field. The first read builds the ImageVector with ImageVector.Builder and
 * stores it, and later reads return the stored instance. The preview composable reads the property
 * inside a Surface so the icon can be rendered in an IDE preview.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * The cache is checked before any Builder work, so path construction runs on the first access and
 * is skipped whenever the field is already non-null.
 */
public val IllustrativeStyle.PhoneWithArrow: ImageVector
    get() {
        // The null test serves as the already-built flag; the !! on the next line cannot throw
        // because the field was just tested and only this getter assigns it.
        if (_phoneWithArrow != null) {
            return _phoneWithArrow!!
        }
        // A 24dp default size over a 24-unit viewport maps one path unit to 1dp; drawn at 48dp,
        // every coordinate below is scaled by 2.
        _phoneWithArrow = Builder(name = "PhoneWithArrow", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Both paths are fill-only: stroke is null, so the width, cap, join and miter
            // arguments have no visible effect. A Material Icon tints over the fixed fill colour
            // by default.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // This path holds two closed contours, an outer outline starting here and a second
                // one starting at (19.4568, 19.272) whose points fall within the first's bounds;
                // under NonZero the inner one leaves a hole only where it winds opposite to the
                // outer, so reversing either contour's point order changes what gets filled.
                moveTo(15.9552f, 14.1489f)
                curveTo(15.7402f, 13.9344f, 15.4489f, 13.814f, 15.1452f, 13.814f)
                curveTo(14.8414f, 13.814f, 14.5501f, 13.9344f, 14.3351f, 14.1489f)
                lineTo(12.2529f, 16.2319f)
                curveTo(11.187f, 15.9257f, 10.2165f, 15.3536f, 9.4324f, 14.5693f)
                curveTo(8.6483f, 13.7851f, 8.0764f, 12.8144f, 7.7703f, 11.7485f)
                lineTo(9.854f, 9.6655f)
                curveTo(10.068f, 9.45f, 10.1881f, 9.1586f, 10.188f, 8.8549f)
                curveTo(10.1879f, 8.5512f, 10.0677f, 8.2598f, 9.8535f, 8.0444f)
                lineTo(5.6447f, 3.835f)
                curveTo(5.4295f, 3.6205f, 5.1381f, 3.5f, 4.8343f, 3.5f)
                curveTo(4.5304f, 3.5f, 4.239f, 3.6205f, 4.0238f, 3.835f)
                lineTo(1.5229f, 6.3364f)
                // The control point at x = -0.7829 lies left of the viewport, yet the curve it
                // shapes stays inside: at t = 0.3 the Bézier x works out to about 0.50.
                curveTo(-0.7829f, 8.6431f, 1.3374f, 13.6221f, 2.7253f, 15.6719f)
                curveTo(4.2186f, 17.8813f, 6.1212f, 19.7844f, 8.3301f, 21.2783f)
                curveTo(9.6497f, 22.1714f, 12.4714f, 23.5f, 14.8375f, 23.5f)
                curveTo(15.8772f, 23.5471f, 16.8933f, 23.1808f, 17.6636f, 22.481f)
                lineTo(20.1633f, 19.98f)
                curveTo(20.27f, 19.8736f, 20.3547f, 19.7472f, 20.4125f, 19.608f)
                curveTo(20.4702f, 19.4688f, 20.5f, 19.3196f, 20.5f, 19.169f)
                curveTo(20.5f, 19.0183f, 20.4703f, 18.8691f, 20.4126f, 18.7299f)
                curveTo(20.3549f, 18.5907f, 20.2703f, 18.4643f, 20.1636f, 18.3579f)
                lineTo(15.9552f, 14.1489f)
                close()
                moveTo(19.4568f, 19.272f)
                lineTo(16.9566f, 21.774f)
                curveTo(16.3726f, 22.2841f, 15.6117f, 22.5448f, 14.8375f, 22.5f)
                curveTo(12.6965f, 22.5f, 10.1082f, 21.2739f, 8.8909f, 20.4502f)
                curveTo(6.7871f, 19.0277f, 4.9753f, 17.2155f, 3.5534f, 15.1113f)
                curveTo(2.2314f, 13.1587f, 0.4861f, 8.7881f, 2.2299f, 7.0435f)
                lineTo(4.7311f, 4.542f)
                curveTo(4.7587f, 4.5151f, 4.7958f, 4.5f, 4.8344f, 4.5f)
                curveTo(4.873f, 4.5f, 4.91f, 4.5151f, 4.9377f, 4.542f)
                lineTo(9.146f, 8.751f)
                curveTo(9.1598f, 8.7647f, 9.1706f, 8.781f, 9.1778f, 8.7989f)
                curveTo(9.185f, 8.8169f, 9.1885f, 8.8361f, 9.188f, 8.8555f)
                curveTo(9.1883f, 8.8747f, 9.1848f, 8.8937f, 9.1777f, 8.9114f)
                curveTo(9.1706f, 8.9292f, 9.16f, 8.9454f, 9.1465f, 8.959f)
                lineTo(6.6427f, 11.4619f)
                lineTo(6.7242f, 11.7451f)
                curveTo(7.0626f, 13.0801f, 7.7551f, 14.2989f, 8.7288f, 15.2728f)
                curveTo(9.7024f, 16.2467f, 10.921f, 16.9396f, 12.2558f, 17.2783f)
                lineTo(12.5393f, 17.3599f)
                lineTo(15.0426f, 14.8555f)
                curveTo(15.0549f, 14.8401f, 15.0705f, 14.8277f, 15.0883f, 14.8192f)
                curveTo(15.106f, 14.8106f, 15.1255f, 14.8062f, 15.1452f, 14.8062f)
                curveTo(15.1649f, 14.8062f, 15.1843f, 14.8106f, 15.2021f, 14.8192f)
                curveTo(15.2198f, 14.8277f, 15.2354f, 14.8401f, 15.2477f, 14.8555f)
                lineTo(19.4566f, 19.065f)
                curveTo(19.4703f, 19.0785f, 19.4812f, 19.0946f, 19.4887f, 19.1123f)
                curveTo(19.4962f, 19.1301f, 19.5f, 19.1492f, 19.5f, 19.1684f)
                curveTo(19.5001f, 19.1877f, 19.4963f, 19.2068f, 19.4888f, 19.2245f)
                curveTo(19.4814f, 19.2423f, 19.4705f, 19.2585f, 19.4568f, 19.272f)
                lineTo(19.4568f, 19.272f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // One closed contour: a bar from x 14.207 to 22.5 between y 5.3722 and 6.3778
                // (about 1 unit thick), joined to a head whose tip at (12.5, 5.875) points toward
                // smaller x; 5.875 is exactly midway between the bar's two edges.
                moveTo(14.207f, 5.3722f)
                lineTo(16.8535f, 2.711f)
                lineTo(16.1465f, 2.0f)
                lineTo(12.6465f, 5.5195f)
                curveTo(12.5527f, 5.614f, 12.5f, 5.7418f, 12.5f, 5.875f)
                curveTo(12.5f, 6.0082f, 12.5527f, 6.136f, 12.6465f, 6.2305f)
                lineTo(16.1465f, 9.75f)
                lineTo(16.8535f, 9.039f)
                lineTo(14.207f, 6.3778f)
                // horizontalLineTo and verticalLineTo keep the other coordinate, so these three
                // calls run out to x = 22.5, drop to y = 5.3722 and come back to the bar's start.
                horizontalLineTo(22.5f)
                verticalLineTo(5.3722f)
                horizontalLineTo(14.207f)
                close()
            }
        }
        .build()
        // The assignment above has completed, so this read is non-null.
        return _phoneWithArrow!!
    }

/**
 * Holds the built vector; being file-private, only the getter above sets it, and once set it is
 * reused for every later read.
 */
private var _phoneWithArrow: ImageVector? = null

/**
 * Preview-only composable, private so other files cannot call it.
 */
@Composable
@UiComposable
@Preview
private fun PhoneWithArrowPreview() {
    Surface {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(imageVector = AppIcons.IllustrativeStyle.PhoneWithArrow,
                contentDescription = null)
    }
}
