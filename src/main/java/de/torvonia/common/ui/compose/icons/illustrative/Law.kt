/*
 * Builds the Law icon as a Compose vector image and caches it in a file-level variable, so the
 * shape is built once and then reused. The getter checks the cache, fills it on the first read
 * from two filled paths in a 24-unit viewport, and returns it. The preview function reads the same
 * getter, so it goes through the same cache.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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

/**
 * The icon is reached as an extension on AppIcons.IllustrativeStyle, and each call returns the
 * cached ImageVector once it exists.
 */
val AppIcons.IllustrativeStyle.Law: ImageVector
    get() {
        // Kotlin will not smart-cast a mutable top-level var, so the non-null check is followed by
        // !! instead of returning the variable directly.
        if (_law != null) {
            return _law!!
        }
        // The default size of 24 dp matches the 24-unit viewport, so at default size one path unit
        // is drawn as one dp and every coordinate below falls between 0 and 24.
        _law = Builder(
            name = "Law", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Stroke is null and the line width is 0, so only the fill draws and the cap, join and
            // miter settings have no visible effect. The second path uses the same opaque solid
            // fill.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer contour runs counterclockwise on screen around the middle area: up the
                // right side near x 14.5, left across the top, down the left side, then right
                // along the bottom.
                moveTo(13.925f, 11.4647f)
                curveTo(14.1281f, 11.2985f, 14.2923f, 11.0899f, 14.406f, 10.8535f)
                curveTo(14.5197f, 10.617f, 14.5801f, 10.3585f, 14.5831f, 10.0962f)
                lineTo(14.5781f, 10.0277f)
                curveTo(14.4121f, 8.8202f, 13.2351f, 8.5711f, 12.2895f, 8.3716f)
                curveTo(11.606f, 8.2276f, 10.9601f, 8.0912f, 10.7301f, 7.6957f)
                curveTo(10.6688f, 7.5287f, 10.6709f, 7.3451f, 10.7361f, 7.1796f)
                curveTo(10.8405f, 6.9975f, 10.9908f, 6.846f, 11.172f, 6.74f)
                curveTo(11.3533f, 6.634f, 11.5591f, 6.5774f, 11.769f, 6.5757f)
                curveTo(12.418f, 6.5488f, 13.0542f, 6.7614f, 13.5566f, 7.1732f)
                lineTo(14.3456f, 6.5592f)
                curveTo(13.9961f, 6.2233f, 13.5814f, 5.9629f, 13.127f, 5.794f)
                curveTo(12.6727f, 5.6252f, 12.1885f, 5.5515f, 11.7046f, 5.5777f)
                curveTo(11.3305f, 5.5896f, 10.9657f, 5.6969f, 10.6448f, 5.8896f)
                curveTo(10.3239f, 6.0822f, 10.0575f, 6.3536f, 9.8711f, 6.6782f)
                curveTo(9.7601f, 6.8945f, 9.697f, 7.1323f, 9.6861f, 7.3753f)
                curveTo(9.6753f, 7.6182f, 9.7169f, 7.8607f, 9.8081f, 8.0862f)
                lineTo(9.8315f, 8.1371f)
                curveTo(9.9524f, 8.3664f, 10.1237f, 8.5652f, 10.3325f, 8.7186f)
                curveTo(10.0687f, 8.8848f, 9.8563f, 9.121f, 9.7189f, 9.4009f)
                curveTo(9.5815f, 9.6808f, 9.5246f, 9.9933f, 9.5545f, 10.3037f)
                curveTo(9.6262f, 10.6627f, 9.8066f, 10.991f, 10.0713f, 11.244f)
                curveTo(10.336f, 11.4969f, 10.6721f, 11.6623f, 11.034f, 11.7177f)
                curveTo(11.034f, 11.7177f, 12.6165f, 11.9792f, 12.8756f, 12.0242f)
                curveTo(13.5666f, 12.2697f, 13.5526f, 12.5702f, 13.4706f, 12.8947f)
                curveTo(13.3896f, 13.1772f, 13.1526f, 13.5082f, 12.0336f, 13.5707f)
                curveTo(11.0541f, 13.4987f, 10.6726f, 13.2297f, 9.9191f, 12.5467f)
                lineTo(9.2471f, 13.2877f)
                curveTo(10.1676f, 14.1222f, 10.7531f, 14.4847f, 11.9951f, 14.5707f)
                lineTo(12.0251f, 14.5727f)
                lineTo(12.0546f, 14.5712f)
                curveTo(12.5506f, 14.5462f, 14.0586f, 14.4687f, 14.4361f, 13.1552f)
                curveTo(14.5312f, 12.8547f, 14.5333f, 12.5325f, 14.4421f, 12.2308f)
                curveTo(14.3509f, 11.9292f, 14.1707f, 11.6621f, 13.925f, 11.4647f)
                close()
                // This inner contour spans about x 10.5 to 13.6 and y 9.2 to 11.0. It runs
                // clockwise, the opposite direction to the outer contour, so under NonZero the
                // winding numbers cancel and this area is cut out of the fill.
                moveTo(12.7835f, 10.9942f)
                curveTo(12.5161f, 10.9492f, 12.0435f, 10.8712f, 11.1945f, 10.7312f)
                curveTo(11.0433f, 10.7093f, 10.9017f, 10.6443f, 10.7865f, 10.544f)
                curveTo(10.6713f, 10.4437f, 10.5874f, 10.3124f, 10.545f, 10.1657f)
                curveTo(10.503f, 9.8631f, 10.835f, 9.5086f, 11.439f, 9.2031f)
                curveTo(11.6545f, 9.2597f, 11.872f, 9.3056f, 12.0825f, 9.3502f)
                curveTo(13.033f, 9.5506f, 13.5005f, 9.6961f, 13.582f, 10.1302f)
                curveTo(13.5641f, 10.4817f, 13.269f, 10.8011f, 12.7835f, 10.9941f)
                lineTo(12.7835f, 10.9942f)
                close()
            }
            // The second path draws a frame about 17 by 23 units with two clockwise inner holes,
            // which leaves outlines 1 unit wide.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer edge spans x 3.5 to 20.5 and y 0.5 to 23.5. Its left corners are
                // curves of radius 2.5, for example from (6, 0.5) to (3.5, 3). The right corners
                // are square.
                moveTo(6.0f, 0.5f)
                curveTo(5.3372f, 0.5008f, 4.7018f, 0.7644f, 4.2331f, 1.2331f)
                curveTo(3.7644f, 1.7018f, 3.5008f, 2.3372f, 3.5f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(3.5008f, 21.6628f, 3.7644f, 22.2982f, 4.2331f, 22.7669f)
                curveTo(4.7018f, 23.2356f, 5.3372f, 23.4992f, 6.0f, 23.5f)
                horizontalLineTo(20.5f)
                verticalLineTo(0.5f)
                horizontalLineTo(6.0f)
                close()
                // This lower hole spans y 19.4775 to 22.5, so the strip below it is 1 unit thick,
                // from 22.5 to 23.5, and its rounded left end sits 1 unit inside the outer edge at
                // x 4.5.
                moveTo(19.5f, 22.5f)
                horizontalLineTo(6.0f)
                curveTo(5.6023f, 22.4996f, 5.221f, 22.3414f, 4.9398f, 22.0602f)
                curveTo(4.6586f, 21.779f, 4.5004f, 21.3977f, 4.5f, 21.0f)
                verticalLineTo(20.9775f)
                curveTo(4.5004f, 20.5798f, 4.6586f, 20.1986f, 4.9398f, 19.9174f)
                curveTo(5.221f, 19.6361f, 5.6023f, 19.478f, 6.0f, 19.4775f)
                horizontalLineTo(19.5f)
                verticalLineTo(22.5f)
                close()
                // The large upper hole runs from y 1.5 to 18.4775. Between it and the lower hole,
                // a band 1 unit high is left, from 18.4775 to 19.4775.
                moveTo(6.0f, 18.4775f)
                curveTo(5.4572f, 18.4797f, 4.9301f, 18.6603f, 4.5f, 18.9915f)
                verticalLineTo(3.0f)
                curveTo(4.5004f, 2.6023f, 4.6586f, 2.221f, 4.9398f, 1.9398f)
                curveTo(5.221f, 1.6586f, 5.6023f, 1.5004f, 6.0f, 1.5f)
                horizontalLineTo(19.5f)
                verticalLineTo(18.4775f)
                horizontalLineTo(6.0f)
                close()
            }
        }
            .build()
        // The assignment above has just stored a non-null value, so this !! cannot throw here.
        return _law!!
    }

// Cached instance, built on first access.
private var _law: ImageVector? = null

/**
 * This is an IDE preview only. The null contentDescription marks the image as decorative, so
 * accessibility services skip it.
 */
@Preview
@Composable
private fun LawPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Law, contentDescription = null)
    }
}
