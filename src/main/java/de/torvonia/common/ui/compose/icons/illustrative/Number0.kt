/*
 * Builds the illustrative "Number0" vector icon once and returns the same ImageVector on every
 * later read. The extension getter first checks the file-private cache. Only on a miss does it run
 * ImageVector.Builder with two filled paths on a 24 by 24 viewport, then store the result. The
 * preview composable reads the same getter, so it goes through the cache as well.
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
 * Private to this file, so each icon file keeps its own slot. It stays null until the getter first
 * runs and is never reset afterwards.
 */
private var cachedIcon: ImageVector? = null

/**
 * Tooling-only preview. With contentDescription set to null, the icon is treated as decorative for
 * accessibility here.
 */
@Preview
@Composable
private fun Number0Preview() = Surface { Icon(imageVector = AppIcons.IllustrativeStyle.Number0, contentDescription = null) }

public val AppIcons.IllustrativeStyle.Number0: ImageVector
    get() {
        // Copying the var into a local lets the null check smart-cast it to a non-null
        // ImageVector.
        val cached = cachedIcon
        if (cached != null) return cached

        // Viewport units map one to one onto the 24 dp default size, so each path coordinate reads
        // directly as a dp offset at default size.
        val result = ImageVector.Builder(
            name = "Number0",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Ring made of two concentric contours around (12, 12), with radius 11 and radius 10,
            // filled with the NonZero rule.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour runs from the bottom (12, 23) to the left, top and right and
                // back, which is clockwise on screen.
                moveTo(x = 12.0f, y = 23.0f)
                curveTo(9.8244f, 23.0f, 7.6977f, 22.3549f, 5.8887f, 21.1462f)
                curveTo(4.0798f, 19.9375f, 2.6699f, 18.2195f, 1.8373f, 16.2095f)
                curveTo(1.0048f, 14.1995f, 0.7869f, 11.9878f, 1.2114f, 9.854f)
                curveTo(1.6358f, 7.7202f, 2.6834f, 5.7602f, 4.2218f, 4.2218f)
                curveTo(5.7602f, 2.6834f, 7.7202f, 1.6358f, 9.854f, 1.2114f)
                curveTo(11.9878f, 0.7869f, 14.1995f, 1.0048f, 16.2095f, 1.8373f)
                curveTo(18.2195f, 2.6699f, 19.9375f, 4.0798f, 21.1462f, 5.8887f)
                curveTo(22.3549f, 7.6977f, 23.0f, 9.8244f, 23.0f, 12.0f)
                curveTo(22.9967f, 14.9164f, 21.8367f, 17.7124f, 19.7745f, 19.7745f)
                curveTo(17.7124f, 21.8367f, 14.9164f, 22.9967f, 12.0f, 23.0f)
                close()
                // The inner contour starts at the top (12, 2) and goes left, bottom, right, which
                // is counter-clockwise. Under NonZero the opposite windings cancel, so only a band
                // 1 unit wide (radius 10 to 11) is filled. Drawing it in the same direction as the
                // outer one would fill the whole disc.
                moveTo(12.0f, 2.0f)
                curveTo(10.0222f, 2.0f, 8.0888f, 2.5865f, 6.4443f, 3.6853f)
                curveTo(4.7998f, 4.7841f, 3.5181f, 6.3459f, 2.7612f, 8.1732f)
                curveTo(2.0043f, 10.0004f, 1.8063f, 12.0111f, 2.1922f, 13.9509f)
                curveTo(2.578f, 15.8907f, 3.5304f, 17.6726f, 4.9289f, 19.0711f)
                curveTo(6.3275f, 20.4696f, 8.1093f, 21.422f, 10.0491f, 21.8079f)
                curveTo(11.9889f, 22.1937f, 13.9996f, 21.9957f, 15.8268f, 21.2388f)
                curveTo(17.6541f, 20.4819f, 19.2159f, 19.2002f, 20.3147f, 17.5557f)
                curveTo(21.4135f, 15.9112f, 22.0f, 13.9778f, 22.0f, 12.0f)
                curveTo(21.9971f, 9.3488f, 20.9425f, 6.8069f, 19.0678f, 4.9322f)
                curveTo(17.1931f, 3.0575f, 14.6513f, 2.003f, 12.0f, 2.0f)
                close()
            }
            // The digit shape spans x 9.38 to 14.62 and y 8.47 to 15.53. Like the ring, it is an
            // outer contour and an inner one wound the other way.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour goes right side, bottom, left side, top. The short
                // verticalLineTo steps of 0.24 keep both sides straight between the rounded ends.
                moveTo(14.6157f, 11.8799f)
                verticalLineTo(12.1201f)
                curveTo(14.6157f, 14.2803f, 13.6655f, 15.5308f, 11.9951f, 15.5308f)
                curveTo(10.3345f, 15.5308f, 9.3843f, 14.2803f, 9.3843f, 12.1201f)
                verticalLineTo(11.8799f)
                curveTo(9.3843f, 9.7192f, 10.3345f, 8.4692f, 11.9951f, 8.4692f)
                curveTo(13.6655f, 8.4692f, 14.6157f, 9.7192f, 14.6157f, 11.8799f)
                close()
                // The inner contour runs bottom, right, top, left, opposite to the outer one, so
                // NonZero leaves it unfilled as the hole of the 0.
                moveTo(11.9951f, 14.4004f)
                curveTo(12.9253f, 14.4004f, 13.3755f, 13.6704f, 13.3755f, 12.1201f)
                verticalLineTo(11.8799f)
                curveTo(13.3755f, 10.3296f, 12.9253f, 9.5996f, 11.9951f, 9.5996f)
                curveTo(11.0747f, 9.5996f, 10.6245f, 10.3296f, 10.6245f, 11.8799f)
                verticalLineTo(12.1201f)
                curveTo(10.6245f, 13.6704f, 11.0747f, 14.4004f, 11.9951f, 14.4004f)
                verticalLineTo(14.4004f)
                close()
            }
        }.build()

        // Storing the result before returning makes the next read take the early return above.
        cachedIcon = result
        return result
    }
