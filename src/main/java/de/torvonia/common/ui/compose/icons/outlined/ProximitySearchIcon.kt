/*
 * Builds a 24 by 24 outlined vector of a location pin at the upper right, surrounded by three
 * separate arc bands. The vector is cached in a private field the first time the extension
 * property is read. Later reads return the cached instance, and a private preview shows it in a
 * Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until first access; afterwards later reads of the getter return this instance.
 */
private var cachedProximitySearchIcon: ImageVector? = null

@Preview
@Composable
private fun ProximitySearchPreview() {
    Surface(content = proximitySearchLambda1)
}

val AppIcons.OutlinedStyle.ProximitySearch: ImageVector
    get() {
        // Reuses the cached vector rather than rebuilding all five contours.
        cachedProximitySearchIcon?.let { return it }
        ImageVector.Builder(
            name = "ProximitySearch",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData =
                    PathBuilder().apply {
                        // Lower-right arc band, running from (17.1,17.0) around to x=12 at the
                        // bottom edge.
                        moveTo(17.0898f, 16.9690f)
                        lineTo(18.7474f, 17.7404f)
                        curveTo(17.3122f, 20.0622f, 14.854f, 21.6881f, 11.9997f, 21.9929f)
                        lineTo(11.999f, 20.1709f)
                        curveTo(14.1268f, 19.8855f, 15.9623f, 18.6800f, 17.0898f, 16.969f)
                        close()
                        // Lower-left band from y=14 down to x=10. The 2-unit gaps between it and
                        // its neighbours (y 12 to 14 on the left, x 10 to 12 at the bottom) split
                        // the ring into pieces.
                        moveTo(3.8373f, 14.0005f)
                        curveTo(4.2795f, 17.1893f, 6.805f, 19.7143f, 9.9992f, 20.1643f)
                        verticalLineTo(21.9878f)
                        curveTo(5.8021f, 21.5174f, 2.4718f, 18.1894f, 2.0098f, 14.0002f)
                        lineTo(3.8373f, 14.0005f)
                        close()
                        // Outer pin outline: top at (16.87,2.10), curving around the right side
                        // down to the tip at (16.87,14.53) and back up the left side.
                        moveTo(16.8712f, 2.1001f)
                        curveTo(19.699f, 2.1001f, 21.9914f, 4.3925f, 21.9914f, 7.2203f)
                        curveTo(21.9914f, 8.5624f, 21.4645f, 9.8508f, 20.524f, 10.8082f)
                        lineTo(16.8712f, 14.5272f)
                        lineTo(13.2184f, 10.8082f)
                        curveTo(11.2368f, 8.7908f, 11.2658f, 5.5490f, 13.2833f, 3.5675f)
                        curveTo(14.1707f, 2.6958f, 15.3444f, 2.1776f, 16.6125f, 2.1070f)
                        lineTo(16.8712f, 2.1001f)
                        close()
                        // Upper-left band from (10,4.01) down to y=12 at the left edge.
                        moveTo(9.9988f, 4.0125f)
                        lineTo(9.9988f, 5.8365f)
                        lineTo(9.8611f, 5.8567f)
                        curveTo(6.7325f, 6.3590f, 4.2732f, 8.8569f, 3.8374f, 11.9995f)
                        lineTo(2.0098f, 12f)
                        curveTo(2.4717f, 7.8109f, 5.8019f, 4.4830f, 9.9988f, 4.0125f)
                        close()
                        // Inner pin outline, tip at (16.87,11.67), traced in the opposite
                        // direction to the outer one. Under NonZero fill a point inside both gets
                        // winding 1 plus -1, which is 0, so it stays empty. Reversing this contour
                        // would fill the pin solid.
                        moveTo(16.8838f, 4.0991f)
                        lineTo(16.6965f, 4.1050f)
                        curveTo(15.9408f, 4.1473f, 15.2255f, 4.4631f, 14.6847f, 4.9943f)
                        curveTo(13.4553f, 6.2018f, 13.4376f, 8.1774f, 14.6452f, 9.4067f)
                        lineTo(16.8708f, 11.6731f)
                        lineTo(19.0972f, 9.4067f)
                        curveTo(19.6225f, 8.8719f, 19.9361f, 8.1676f, 19.9848f, 7.4240f)
                        lineTo(19.9914f, 7.2203f)
                        curveTo(19.9914f, 5.4971f, 18.5944f, 4.1001f, 16.8712f, 4.1001f)
                        lineTo(16.8838f, 4.0991f)
                        close()
                    }.nodes,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            )
        }.build().also { generatedIcon ->
            cachedProximitySearchIcon = generatedIcon
        }
        return requireNotNull(cachedProximitySearchIcon)
    }
