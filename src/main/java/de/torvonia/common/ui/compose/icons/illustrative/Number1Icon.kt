/*
 * Builds the Number1 illustrative icon as a 24 by 24 vector and stores it in a file-private cache.
 * The first read of the extension property does the building, and later reads return that same
 * ImageVector. The icon is two opaque paths of one colour: a digit shape and a ring around it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Private top-level, so it is scoped to this file and separate from the same-named variable in
 * PrecautionIcon.kt; it stays null until Number1 is first read.
 */
private var cachedIcon: ImageVector? = null

/**
 * Shows the icon on a Surface in the IDE preview; contentDescription is null, so no accessibility
 * label is set.
 */
@Preview
@Composable
private fun Number1Preview() {
    Surface {
        Image(imageVector = IllustrativeStyle.Number1, contentDescription = null)
    }
}

val IllustrativeStyle.Number1: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp when drawn at the
        // default size.
        cachedIcon = ImageVector.Builder(
            name = "Number1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Main digit
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Traces the digit as one polygon: a stem from x 11.6455 to 12.8657 (about 1.22
                // wide) spanning y 8.5493 to 15.4507, with a short flag reaching left to x 10.6353
                // at the top.
                moveTo(11.6455f, 9.6895f)
                horizontalLineTo(10.6353f)
                verticalLineTo(8.5493f)
                horizontalLineTo(12.8657f)
                verticalLineTo(15.4507f)
                horizontalLineTo(11.6455f)
                verticalLineTo(9.6895f)
                close()
            }
            // Frame: Circle
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour: a circle of radius 11 around (12, 12), starting at its bottom
                // point (12, 23) and running through the left, top and right points.
                moveTo(12f, 23f)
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
                // Inner contour of radius 10 runs the opposite way (top, left, bottom, right);
                // under NonZero fill the opposing windings cancel inside it, leaving a ring 1 unit
                // thick rather than a solid disc.
                moveTo(12f, 2f)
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
        }.build()
        // Non-null here because the assignment above has just stored the built vector.
        return cachedIcon!!
    }
