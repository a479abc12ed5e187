/*
 * Builds an outlined padlock icon, a shackle arc over a rounded body with a round dot inside, as a
 * 24 by 24 vector image. The getter returns the image cached in this file's private variable, or
 * builds, stores and returns it on the first read. Unlike the even-odd icons in this package it
 * uses the non-zero fill rule, so the winding direction of each contour decides what is filled.
 * The preview composable renders it through a Material Icon in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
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

// Built on first access and reused afterwards
private var cachedIcon: ImageVector? = null

@Composable
@Preview
private fun LockPreview() {
    Surface {
        Icon(
            AppIcons.OutlinedStyle.Lock,
            contentDescription = null,
        )
    }
}

val AppIcons.OutlinedStyle.Lock: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Lock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The first contour traces the inner shackle arc of radius 4 around (12, 8),
                    // then the outer arc and the outline of the body. Going clockwise on screen,
                    // it gives the whole shape a winding number of one.
                    moveTo(16.0f, 8.0f)
                    curveTo(16.0f, 5.8578f, 14.316f, 4.1089f, 12.1996f, 4.0049f)
                    lineTo(12.0f, 4.0f)
                    curveTo(9.8578f, 4.0f, 8.1089f, 5.684f, 8.0049f, 7.8004f)
                    lineTo(8.0f, 8.0f)
                    verticalLineTo(10.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(8.0f)
                    // The outer shackle arc has radius 6: its control points lie 3.3137 from the
                    // ends (6 × 0.5523), which gives 8 − 3.3137 = 4.6863.
                    curveTo(6.0f, 4.6863f, 8.6863f, 2.0f, 12.0f, 2.0f)
                    curveTo(15.3137f, 2.0f, 18.0f, 4.6863f, 18.0f, 8.0f)
                    verticalLineTo(10.0f)
                    // The body spans x 4 to 20 and y 10 to 22, and its two lower corners are
                    // rounded with radius 2 (for example, 20 + 1.1046 at the bottom right).
                    horizontalLineTo(20.0f)
                    verticalLineTo(20.0f)
                    curveTo(20.0f, 21.1046f, 19.1046f, 22.0f, 18.0f, 22.0f)
                    horizontalLineTo(6.0f)
                    curveTo(4.8954f, 22.0f, 4.0f, 21.1046f, 4.0f, 20.0f)
                    verticalLineTo(10.0f)
                    horizontalLineTo(16.0f)
                    verticalLineTo(8.0f)
                    close()
                    // This rectangle from x 6 to 18 and y 12 to 20 runs counterclockwise, opposite
                    // to the body outline. Under the non-zero rule the two windings cancel, so the
                    // inside of the body stays unfilled.
                    moveTo(18.0f, 12.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(12.0f)
                    close()
                    // The dot of radius 1.25 around (12, 15.75) runs clockwise again. It raises
                    // the winding inside the cut-out from zero to one, so it is drawn filled.
                    moveTo(12.0f, 14.5f)
                    curveTo(12.6904f, 14.5f, 13.25f, 15.0596f, 13.25f, 15.75f)
                    curveTo(13.25f, 16.4404f, 12.6904f, 17.0f, 12.0f, 17.0f)
                    curveTo(11.3096f, 17.0f, 10.75f, 16.4404f, 10.75f, 15.75f)
                    curveTo(10.75f, 15.0596f, 11.3096f, 14.5f, 12.0f, 14.5f)
                    close()
                }.nodes,
                name = "",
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
        }.build()
        return cachedIcon!!
    }
