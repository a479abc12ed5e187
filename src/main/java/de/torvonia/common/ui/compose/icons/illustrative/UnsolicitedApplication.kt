/*
 * Defines the UnsolicitedApplication vector as an extension property on AppIcons.IllustrativeStyle
 * that is built on first read and cached. Its cache is separate from the one in Bookmark.kt,
 * because a private top-level declaration is visible only inside its own file. Six filled paths
 * make up the picture: three text bars, a page outline, a small square frame and a magnifying
 * glass. None of them overlap, so the order in which they are added does not change the result. A
 * preview draws the finished vector inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the first read. After that it holds the built vector for the rest of the process,
 * because nothing in this file resets it.
 */
private var cachedIcon: ImageVector? = null

/**
 * Unsolicited application icon (outline variant).
 *
 * A document outline with a magnifying glass in the lower right corner.
 */
val AppIcons.IllustrativeStyle.UnsolicitedApplication: ImageVector
    get() {
        cachedIcon?.let { return it }

        // The viewport equals the default size, so path coordinates are dp values when the icon is
        // drawn at 24 dp.
        val iconWidth = 24.dp
        val iconHeight = 24.dp
        val viewportWidth = 24f
        val viewportHeight = 24f

        cachedIcon =
            ImageVector.Builder(
                name = "UnsolicitedApplication",
                defaultWidth = iconWidth,
                defaultHeight = iconHeight,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
            ).apply {
                // Horizontal bar
                path(fill = SolidColor(Color(0xFF293033))) {
                    // Each bar is a rectangle 1 unit tall that starts at x 6.5. This one reaches x
                    // 16.5, and the two below stop at x 10.5, at y 14 and y 17.5.
                    moveTo(16.5f, 10.5f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(11.5f)
                    horizontalLineTo(16.5f)
                    verticalLineTo(10.5f)
                    close()
                }

                // Horizontal bar
                path(fill = SolidColor(Color(0xFF293033))) {
                    moveTo(10.5f, 14.0f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(10.5f)
                    verticalLineTo(14.0f)
                    close()
                }

                // Horizontal bar
                path(fill = SolidColor(Color(0xFF293033))) {
                    moveTo(10.5f, 17.5f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(18.5f)
                    horizontalLineTo(10.5f)
                    verticalLineTo(17.5f)
                    close()
                }

                // Document outline
                path(fill = SolidColor(Color(0xFF293033))) {
                    // A single closed contour runs along the outer edge of the page, with corners
                    // of radius 2.5. At (20, 13.5) it steps in to (19, 13.5) and runs back along
                    // the inner edge, so it paints a 1-unit band without depending on the fill
                    // rule.
                    moveTo(13.5f, 23.5f)
                    horizontalLineTo(5.5f)
                    curveTo(4.8372f, 23.4992f, 4.2018f, 23.2356f, 3.7331f, 22.7669f)
                    curveTo(3.2644f, 22.2982f, 3.0008f, 21.6628f, 3.0f, 21.0f)
                    verticalLineTo(3.0f)
                    curveTo(3.0008f, 2.3372f, 3.2644f, 1.7018f, 3.7331f, 1.2331f)
                    curveTo(4.2018f, 0.7644f, 4.8372f, 0.5008f, 5.5f, 0.5f)
                    horizontalLineTo(17.5f)
                    curveTo(18.1628f, 0.5008f, 18.7982f, 0.7644f, 19.2669f, 1.2331f)
                    curveTo(19.7356f, 1.7018f, 19.9992f, 2.3372f, 20.0f, 3.0f)
                    // The right side stops at y 13.5 and the bottom edge at x 13.5, which leaves
                    // the lower-right corner open. The magnifying glass, whose outer ring spans
                    // roughly x 12 to 20 and y 14 to 22, sits in that gap.
                    verticalLineTo(13.5f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(3.0f)
                    curveTo(18.9996f, 2.6023f, 18.8414f, 2.221f, 18.5602f, 1.9398f)
                    curveTo(18.279f, 1.6586f, 17.8977f, 1.5004f, 17.5f, 1.5f)
                    horizontalLineTo(5.5f)
                    curveTo(5.1023f, 1.5004f, 4.721f, 1.6586f, 4.4398f, 1.9398f)
                    curveTo(4.1586f, 2.221f, 4.0004f, 2.6023f, 4.0f, 3.0f)
                    verticalLineTo(21.0f)
                    curveTo(4.0004f, 21.3977f, 4.1586f, 21.779f, 4.4398f, 22.0602f)
                    curveTo(4.721f, 22.3414f, 5.1023f, 22.4996f, 5.5f, 22.5f)
                    horizontalLineTo(13.5f)
                    verticalLineTo(23.5f)
                    close()
                }

                // Square frame
                path(fill = SolidColor(Color(0xFF293033))) {
                    // The outer square (x 6.5 to 10.5, y 4 to 8) and the inner square (x 7.5 to
                    // 9.5, y 5 to 7) wind in opposite directions. The default non-zero fill
                    // therefore leaves the inner square empty, and a 1-unit frame remains.
                    moveTo(10.5f, 8.0f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(10.5f)
                    verticalLineTo(8.0f)
                    close()
                    moveTo(7.5f, 7.0f)
                    horizontalLineTo(9.5f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(7.0f)
                    close()
                }

                // Magnifying glass
                path(fill = SolidColor(Color(0xFF293033))) {
                    // The path starts at the tip of the handle and runs diagonally to the ring at
                    // (19.16, 20.45). It then goes round the outer circle of the lens and comes
                    // back along the other handle edge. The two handle edges run at 45 degrees,
                    // about 1 unit apart.
                    moveTo(21.3537f, 22.6465f)
                    lineTo(19.156f, 20.4488f)
                    curveTo(19.7826f, 19.6424f, 20.0782f, 18.6275f, 19.9827f, 17.6108f)
                    curveTo(19.8872f, 16.5941f, 19.4077f, 15.6521f, 18.642f, 14.9765f)
                    curveTo(17.8763f, 14.3008f, 16.8818f, 13.9425f, 15.8612f, 13.9744f)
                    curveTo(14.8405f, 14.0062f, 13.8703f, 14.426f, 13.1483f, 15.148f)
                    curveTo(12.4262f, 15.8701f, 12.0065f, 16.8402f, 11.9746f, 17.8609f)
                    curveTo(11.9427f, 18.8816f, 12.3011f, 19.876f, 12.9767f, 20.6418f)
                    curveTo(13.6523f, 21.4075f, 14.5944f, 21.8869f, 15.6111f, 21.9824f)
                    curveTo(16.6278f, 22.0779f, 17.6426f, 21.7823f, 18.449f, 21.1558f)
                    lineTo(20.6467f, 23.3535f)
                    lineTo(21.3537f, 22.6465f)
                    close()
                    // This is the inner circle, radius 3 around (16, 18), traced opposite to the
                    // outer one so the lens center stays empty under the default non-zero fill.
                    // With the outer radius near 4, the ring is about 1 unit thick.
                    moveTo(16.0002f, 21.0f)
                    curveTo(15.4069f, 21.0f, 14.8269f, 20.824f, 14.3335f, 20.4944f)
                    curveTo(13.8402f, 20.1647f, 13.4557f, 19.6962f, 13.2286f, 19.148f)
                    curveTo(13.0015f, 18.5998f, 12.9421f, 17.9966f, 13.0579f, 17.4147f)
                    curveTo(13.1736f, 16.8328f, 13.4594f, 16.2982f, 13.8789f, 15.8786f)
                    curveTo(14.2985f, 15.4591f, 14.833f, 15.1734f, 15.415f, 15.0576f)
                    curveTo(15.9969f, 14.9419f, 16.6001f, 15.0013f, 17.1483f, 15.2283f)
                    curveTo(17.6965f, 15.4554f, 18.165f, 15.8399f, 18.4946f, 16.3333f)
                    curveTo(18.8243f, 16.8266f, 19.0002f, 17.4066f, 19.0002f, 18.0f)
                    curveTo(18.9994f, 18.7953f, 18.683f, 19.5579f, 18.1206f, 20.1203f)
                    curveTo(17.5582f, 20.6827f, 16.7956f, 20.9991f, 16.0002f, 21.0f)
                    close()
                }
            }.build()

        // Cannot be null here, because the line above has just assigned it.
        return cachedIcon!!
    }

/**
 * No size modifier is given, so Icon uses the vector's 24 dp default and tints it with the current
 * content color instead of the path fill.
 */
@Preview
@Composable
private fun UnsolicitedApplicationPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.UnsolicitedApplication,
            contentDescription = null,
        )
    }
}
