/*
 * Builds a vector icon of a question mark inside a speech bubble, in a 24×24 viewport, as a lazily
 * cached extension on AppIcons.IllustrativeStyle. On the first read, the getter assembles one
 * group of three filled paths in drawing order: the question-mark hook, its dot, and the bubble
 * outline. The result is kept in a file-private variable and returned on every later read. The
 * question mark lies inside the bubble's inner edge, so the paths do not overlap.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * An illustrative picture of a speech bubble with a question mark
 */
val AppIcons.IllustrativeStyle.SpeechBubbleWithQuestionMark: ImageVector
    get() {
        // A cached instance is returned without rebuilding, so all callers share one object.
        if (_speechBubbleWithQuestionMark != null) {
            return _speechBubbleWithQuestionMark!!
        }
        _speechBubbleWithQuestionMark = Builder(
            name = "SpeechBubbleWithQuestionMark",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // A group with default parameters adds no rotation, scale or translation, so all three
            // paths use the raw viewport coordinates.
            group {
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // The hook starts at its top centre and sweeps down the outer arc (radius 3
                    // about (11.5, 9.5)) to x = 8.5. It then steps one unit right onto the inner
                    // arc (radius 2) and follows it over the top and down toward the centre. Next
                    // it drops a 1-unit-wide stem between x = 11 and 12 to y = 14.75, and returns
                    // up the outer right arc.
                    moveTo(11.5f, 6.5f)
                    curveTo(10.7047f, 6.5008f, 9.9422f, 6.8171f, 9.3798f, 7.3794f)
                    curveTo(8.8174f, 7.9418f, 8.501f, 8.7042f, 8.5f, 9.4995f)
                    horizontalLineTo(9.5f)
                    curveTo(9.5f, 8.9691f, 9.7107f, 8.4604f, 10.0858f, 8.0853f)
                    curveTo(10.4609f, 7.7102f, 10.9696f, 7.4995f, 11.5f, 7.4995f)
                    curveTo(12.0304f, 7.4995f, 12.5391f, 7.7102f, 12.9142f, 8.0853f)
                    curveTo(13.2893f, 8.4604f, 13.5f, 8.9691f, 13.5f, 9.4995f)
                    curveTo(13.5158f, 10.0583f, 13.3122f, 10.601f, 12.9327f, 11.0115f)
                    curveTo(12.5532f, 11.4219f, 12.028f, 11.6674f, 11.4697f, 11.6953f)
                    lineTo(11.0f, 11.7236f)
                    verticalLineTo(14.75f)
                    horizontalLineTo(12.0f)
                    // The stem's right edge rises only to y ≈ 12.63, where the outer curve of the
                    // hook takes over.
                    verticalLineTo(12.6309f)
                    curveTo(12.7152f, 12.4798f, 13.3556f, 12.0849f, 13.8117f, 11.5136f)
                    curveTo(14.2678f, 10.9424f, 14.5111f, 10.2304f, 14.5f, 9.4995f)
                    curveTo(14.499f, 8.7042f, 14.1826f, 7.9418f, 13.6202f, 7.3794f)
                    curveTo(13.0578f, 6.8171f, 12.2953f, 6.5008f, 11.5f, 6.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Four quarter-curves draw a circle of radius 0.875 centred at (11.4995,
                    // 16.625). Its top at y = 15.75 leaves a 1-unit gap below the stem's end at
                    // 14.75.
                    moveTo(11.4995f, 17.5f)
                    curveTo(11.9828f, 17.5f, 12.3745f, 17.1082f, 12.3745f, 16.625f)
                    curveTo(12.3745f, 16.1418f, 11.9828f, 15.75f, 11.4995f, 15.75f)
                    curveTo(11.0163f, 15.75f, 10.6245f, 16.1418f, 10.6245f, 16.625f)
                    curveTo(10.6245f, 17.1082f, 11.0163f, 17.5f, 11.4995f, 17.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // The outer edge of the bubble starts at the top, sweeps down the left side to
                    // a square corner near (0.56, 23.44), runs right along the bottom, and arcs up
                    // the right side back to the start. That square lower-left corner forms the
                    // bubble's tail.
                    moveTo(11.9447f, 0.5f)
                    horizontalLineTo(11.883f)
                    curveTo(10.3821f, 0.497f, 8.8956f, 0.7914f, 7.5092f, 1.3663f)
                    curveTo(6.1228f, 1.9411f, 4.864f, 2.785f, 3.8056f, 3.8491f)
                    curveTo(2.7473f, 4.9132f, 1.9102f, 6.1765f, 1.3429f, 7.5659f)
                    curveTo(0.7756f, 8.9554f, 0.4892f, 10.4436f, 0.5003f, 11.9444f)
                    lineTo(0.5609f, 23.4395f)
                    lineTo(12.0556f, 23.5f)
                    horizontalLineTo(12.1173f)
                    curveTo(13.6182f, 23.503f, 15.1047f, 23.2085f, 16.4911f, 22.6337f)
                    curveTo(17.8774f, 22.0588f, 19.1361f, 21.215f, 20.1945f, 20.1509f)
                    curveTo(21.2529f, 19.0868f, 22.0899f, 17.8235f, 22.6573f, 16.434f)
                    curveTo(23.2246f, 15.0446f, 23.511f, 13.5565f, 23.5f, 12.0557f)
                    curveTo(23.4738f, 8.9991f, 22.248f, 6.0751f, 20.0867f, 3.9136f)
                    curveTo(17.9253f, 1.7522f, 15.0013f, 0.5263f, 11.9447f, 0.5f)
                    close()
                    // This subpath traces a boundary about one unit inside the first, running
                    // round in the opposite direction. Under the NonZero rule their windings
                    // cancel inside it, so only the band between the two outlines is filled.
                    moveTo(19.466f, 19.4654f)
                    curveTo(18.4946f, 20.4369f, 17.3396f, 21.2055f, 16.0683f, 21.7265f)
                    curveTo(14.797f, 22.2475f, 13.4348f, 22.5104f, 12.0609f, 22.5f)
                    lineTo(1.5555f, 22.4444f)
                    lineTo(1.5003f, 11.9395f)
                    curveTo(1.4899f, 10.5704f, 1.7509f, 9.2129f, 2.2682f, 7.9453f)
                    curveTo(2.7856f, 6.6777f, 3.5491f, 5.5252f, 4.5145f, 4.5545f)
                    curveTo(5.48f, 3.5838f, 6.6283f, 2.814f, 7.893f, 2.2897f)
                    curveTo(9.1577f, 1.7654f, 10.5139f, 1.497f, 11.883f, 1.5f)
                    horizontalLineTo(11.9394f)
                    curveTo(14.7328f, 1.5239f, 17.4051f, 2.6442f, 19.3804f, 4.6195f)
                    curveTo(21.3557f, 6.5949f, 22.476f, 9.2671f, 22.5f, 12.0606f)
                    curveTo(22.513f, 13.4347f, 22.2513f, 14.7976f, 21.7303f, 16.0691f)
                    curveTo(21.2093f, 17.3407f, 20.4394f, 18.4954f, 19.466f, 19.4654f)
                    close()
                }
            }
        }.build()

        // The value cannot be null here because it was assigned just above.
        return _speechBubbleWithQuestionMark!!
    }

/**
 * The suppression covers the underscore-prefixed name. Only the getter above assigns the variable,
 * on its first access.
 */
@Suppress("ObjectPropertyName")
private var _speechBubbleWithQuestionMark: ImageVector? = null

/**
 * Shows the icon on a Material Surface. Icon applies the surrounding content colour as a tint by
 * default.
 */
@Preview
@Composable
private fun SpeechBubbleWithQuestionMarkPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.SpeechBubbleWithQuestionMark,
            contentDescription = null
        )
    }
}
