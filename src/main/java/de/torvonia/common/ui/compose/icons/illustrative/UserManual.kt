/*
 * Builds a 24 by 24 dp vector icon on first read and exposes it as an extension property on
 * AppIcons.IllustrativeStyle, with a Compose preview that renders it. The getter returns the
 * file-private cached field when it is set; otherwise it builds the ImageVector once, stores it
 * and returns it. The drawing is three filled paths with the same fill color. Each path is an
 * outer contour plus an inner contour wound the opposite way, so under the NonZero rule only the
 * one-unit band between them is painted.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access, then cached.
private var userManualIcon: ImageVector? = null

/**
 * Only the receiver type is used to reach this property; no state of AppIcons.IllustrativeStyle is
 * read.
 */
public val AppIcons.IllustrativeStyle.UserManual: ImageVector
    get() {
        // When the cache is already set, this returns before any building work runs.
        if (userManualIcon != null) {
            return userManualIcon!!
        }
        // Viewport size equals default size, so path coordinates read directly as dp at 24 dp.
        userManualIcon = Builder(
            name = "UserManual", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The outer contour is a rectangle from x 3.5 to 20.5 and y 0.5 to 23.5. Its corners
            // are cubic curves of radius 2.5; for example, the top-left corner runs from (6, 0.5)
            // to (3.5, 3). Five tabs stick out one unit to the left, to x 2.5. Each tab is one
            // unit tall, and a new tab starts every 3.5 units: y 4.5, 8, 11.5, 15 and 18.5.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(18.0f, 0.5f)
                horizontalLineTo(6.0f)
                curveTo(5.3372f, 0.5008f, 4.7018f, 0.7644f, 4.2331f, 1.2331f)
                curveTo(3.7644f, 1.7018f, 3.5008f, 2.3372f, 3.5f, 3.0f)
                verticalLineTo(4.5f)
                horizontalLineTo(2.5f)
                verticalLineTo(5.5f)
                horizontalLineTo(3.5f)
                verticalLineTo(8.0f)
                horizontalLineTo(2.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.5f)
                verticalLineTo(11.5f)
                horizontalLineTo(2.5f)
                verticalLineTo(12.5f)
                horizontalLineTo(3.5f)
                verticalLineTo(15.0f)
                horizontalLineTo(2.5f)
                verticalLineTo(16.0f)
                horizontalLineTo(3.5f)
                verticalLineTo(18.5f)
                horizontalLineTo(2.5f)
                verticalLineTo(19.5f)
                horizontalLineTo(3.5f)
                verticalLineTo(21.0f)
                curveTo(3.5008f, 21.6628f, 3.7644f, 22.2982f, 4.2331f, 22.7669f)
                curveTo(4.7018f, 23.2356f, 5.3372f, 23.4992f, 6.0f, 23.5f)
                horizontalLineTo(18.0f)
                curveTo(18.6628f, 23.4992f, 19.2982f, 23.2356f, 19.7669f, 22.7669f)
                curveTo(20.2356f, 22.2982f, 20.4992f, 21.6628f, 20.5f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(20.4992f, 2.3372f, 20.2356f, 1.7018f, 19.7669f, 1.2331f)
                curveTo(19.2982f, 0.7644f, 18.6628f, 0.5008f, 18.0f, 0.5f)
                close()
                // The inner contour is inset by one unit, from x 4.5 to 19.5 and y 1.5 to 22.5,
                // with corner radius 1.5. It starts at the bottom right and runs opposite to the
                // outer contour, so NonZero leaves it unfilled. Its notches out to x 5.5 use the
                // same y ranges as the outer tabs, so the band is three units wide at each tab row
                // (x 2.5 to 5.5).
                moveTo(19.5000f, 21.0f)
                curveTo(19.4996f, 21.3977f, 19.3414f, 21.779f, 19.0602f, 22.0602f)
                curveTo(18.779f, 22.3414f, 18.3977f, 22.4996f, 18.0f, 22.5f)
                horizontalLineTo(6.0f)
                curveTo(5.6023f, 22.4996f, 5.221f, 22.3414f, 4.9398f, 22.0602f)
                curveTo(4.6586f, 21.779f, 4.5004f, 21.3977f, 4.5000f, 21.0f)
                verticalLineTo(19.5000f)
                horizontalLineTo(5.5000f)
                verticalLineTo(18.5000f)
                horizontalLineTo(4.5000f)
                verticalLineTo(16.0f)
                horizontalLineTo(5.5000f)
                verticalLineTo(15.0f)
                horizontalLineTo(4.5000f)
                verticalLineTo(12.5f)
                horizontalLineTo(5.5000f)
                verticalLineTo(11.5f)
                horizontalLineTo(4.5000f)
                verticalLineTo(9.0f)
                horizontalLineTo(5.5000f)
                verticalLineTo(8.0f)
                horizontalLineTo(4.5000f)
                verticalLineTo(5.5f)
                horizontalLineTo(5.5000f)
                verticalLineTo(4.5f)
                horizontalLineTo(4.5000f)
                verticalLineTo(3.0f)
                curveTo(4.5004f, 2.6023f, 4.6586f, 2.221f, 4.9398f, 1.9398f)
                curveTo(5.221f, 1.6586f, 5.6023f, 1.5004f, 6.0f, 1.5f)
                horizontalLineTo(18.0f)
                curveTo(18.3977f, 1.5004f, 18.779f, 1.6586f, 19.0602f, 1.9398f)
                curveTo(19.3414f, 2.221f, 19.4996f, 2.6023f, 19.5f, 3.0f)
                verticalLineTo(21.0f)
                close()
            }
            // A ring centred at (12.375, 7.625). The outer circle has radius 2.375 (x 10 to 14.75)
            // and starts at its bottom. The inner circle has radius 1.375 (x 11 to 13.75), starts
            // at its top and runs the other way, which leaves a one-unit-wide filled ring.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(12.3750f, 10.0f)
                curveTo(12.8447f, 10.0f, 13.3039f, 9.8607f, 13.6945f, 9.5997f)
                curveTo(14.0850f, 9.3388f, 14.3895f, 8.9678f, 14.5692f, 8.5339f)
                curveTo(14.7490f, 8.0999f, 14.7960f, 7.6224f, 14.7044f, 7.1617f)
                curveTo(14.6127f, 6.7010f, 14.3865f, 6.2778f, 14.0544f, 5.9456f)
                curveTo(13.7222f, 5.6135f, 13.2990f, 5.3873f, 12.8383f, 5.2956f)
                curveTo(12.3776f, 5.2040f, 11.9001f, 5.2510f, 11.4661f, 5.4308f)
                curveTo(11.0322f, 5.6105f, 10.6612f, 5.9150f, 10.4003f, 6.3055f)
                curveTo(10.1393f, 6.6961f, 10.0000f, 7.1553f, 10.0f, 7.6250f)
                curveTo(10.0007f, 8.2547f, 10.2512f, 8.8583f, 10.6964f, 9.3036f)
                curveTo(11.1417f, 9.7488f, 11.7453f, 9.9993f, 12.3750f, 10.0f)
                close()
                moveTo(12.3750f, 6.2500f)
                curveTo(12.6469f, 6.2500f, 12.9128f, 6.3306f, 13.1389f, 6.4817f)
                curveTo(13.3650f, 6.6328f, 13.5413f, 6.8476f, 13.6453f, 7.0988f)
                curveTo(13.7494f, 7.3501f, 13.7766f, 7.6265f, 13.7236f, 7.8932f)
                curveTo(13.6705f, 8.1600f, 13.5396f, 8.4050f, 13.3473f, 8.5973f)
                curveTo(13.1550f, 8.7896f, 12.9100f, 8.9205f, 12.6432f, 8.9736f)
                curveTo(12.3765f, 9.0266f, 12.1001f, 8.9994f, 11.8488f, 8.8953f)
                curveTo(11.5976f, 8.7913f, 11.3828f, 8.6150f, 11.2317f, 8.3889f)
                curveTo(11.0806f, 8.1628f, 11.0000f, 7.8969f, 11.0f, 7.6250f)
                // These two curves return to the inner circle's start point (12.375, 6.25), so
                // close() adds no visible edge.
                curveTo(11.0004f, 7.2604f, 11.1454f, 6.9109f, 11.4031f, 6.6531f)
                curveTo(11.6609f, 6.3954f, 12.0104f, 6.2504f, 12.3750f, 6.2500f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer contour spans x 7.67 to 17.08 and y 11.21 to 16.46. It runs from the
                // top middle to the left, down across the bottom and back up the right side.
                moveTo(12.3745f, 11.2148f)
                curveTo(10.8370f, 11.2323f, 9.3311f, 11.6536f, 8.0078f, 12.4365f)
                // Two short straight edges, here and mirrored at x 17.08, link the top arc to the
                // lower curve at each side.
                lineTo(7.6675f, 12.6250f)
                lineTo(7.7666f, 13.0010f)
                curveTo(8.0264f, 14.0162f, 8.6245f, 14.9126f, 9.4622f, 15.5423f)
                curveTo(10.2998f, 16.1719f, 11.3271f, 16.4974f, 12.3745f, 16.4648f)
                curveTo(13.4221f, 16.4975f, 14.4495f, 16.1721f, 15.2873f, 15.5424f)
                curveTo(16.1252f, 14.9127f, 16.7234f, 14.0163f, 16.9834f, 13.0010f)
                lineTo(17.0825f, 12.6250f)
                lineTo(16.7422f, 12.4365f)
                curveTo(15.4185f, 11.6535f, 13.9123f, 11.2322f, 12.3745f, 11.2148f)
                close()
                // The inner contour starts at the bottom middle and runs the opposite way, one
                // unit inside at top (y 12.21) and bottom (y 15.46), so it stays unfilled.
                moveTo(12.3745f, 15.4648f)
                curveTo(11.6148f, 15.4973f, 10.8643f, 15.2878f, 10.2312f, 14.8665f)
                curveTo(9.5981f, 14.4453f, 9.1151f, 13.8339f, 8.8516f, 13.1206f)
                curveTo(9.9351f, 12.5375f, 11.1441f, 12.2266f, 12.3745f, 12.2148f)
                curveTo(13.6052f, 12.2266f, 14.8146f, 12.5374f, 15.8984f, 13.1206f)
                curveTo(15.6348f, 13.8340f, 15.1515f, 14.4454f, 14.5183f, 14.8667f)
                curveTo(13.8850f, 15.2879f, 13.1344f, 15.4974f, 12.3745f, 15.4648f)
                close()
            }
        }.build()
        // The cache was just set to a built vector, so the !! here cannot throw.
        return userManualIcon!!
    }

/**
 * Surface supplies the content color that Icon applies as its default tint, so the preview renders
 * in that color rather than the path fill.
 */
@Preview
@Composable
private fun UserManualPreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.UserManual, null)
    }
}
