/*
 * Defines a lazily cached 24×24 vector icon as an extension property on
 * AppIcons.IllustrativeStyle, plus a preview that renders it. The getter returns the stored
 * ImageVector when one exists. Otherwise it builds one group of three filled paths (a figure
 * outline, a large ring and a small ring above the figure), stores it in the private top-level
 * field and returns it. Each path pairs an outer contour with an inner one wound the other way, so
 * every shape is drawn as a band about one unit thick rather than a solid area. Callers need no
 * setup call, because the first read does the building.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview-only composable. Being private and parameterless, it is reachable only inside this file
 * and serves the IDE preview pane.
 */
@Preview
@Composable
private fun AccessibilityPreview() {
    Surface {
        // Material Icon tints the vector with the current content color by default, so inside
        // Surface that tint replaces the path fill set below. A null contentDescription gives
        // accessibility services no label for the icon.
        Icon(AppIcons.IllustrativeStyle.Accessibility, contentDescription = null)
    }
}

/**
 * The getter runs on every read, but only a read that finds the field empty pays for building the
 * paths. Reads after the field is set return that same instance.
 */
public val AppIcons.IllustrativeStyle.Accessibility: ImageVector
    get() {
        // The value is copied into a local so the null check can smart-cast, because Kotlin will
        // not smart-cast a mutable top-level var directly.
        val existing = accessibilityIcon
        if (existing != null) {
            return existing
        }
        // Viewport and default size are both 24, so one path unit maps to 1 dp at the default
        // size. For example, (12, 12) is the centre of a 24 dp icon, and drawing the icon at 48 dp
        // doubles every coordinate.
        return ImageVector.Builder(
            name = "Accessibility",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // A single group with no transform holds all three paths, so they share one coordinate
            // space and are painted in declaration order.
            group {
                // All three paths share these settings: an opaque solid fill (alpha byte FF) and
                // no stroke, so the stroke width, cap, join and miter values have no visible
                // effect. The NonZero rule is what lets the reversed inner contours cut holes.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer contour of the figure, traced clockwise on screen. It runs from the
                    // right foot at y 21 left to the crotch (12, 16.89), then down and around the
                    // left foot. It rises to the hip at y 13.32, goes out along the left arm to
                    // the hand near x 5, and crosses the top of both arms at about y 8.33. Finally
                    // it comes down the right side.
                    moveTo(14.8517f, 21.0f)
                    curveTo(14.5146f, 21.0012f, 14.1848f, 20.9022f, 13.9041f, 20.7156f)
                    curveTo(13.6234f, 20.529f, 13.4044f, 20.2632f, 13.275f, 19.9519f)
                    lineTo(12.0001f, 16.8906f)
                    lineTo(10.7248f, 19.9519f)
                    curveTo(10.5954f, 20.2632f, 10.3765f, 20.529f, 10.0958f, 20.7157f)
                    curveTo(9.8151f, 20.9023f, 9.4852f, 21.0012f, 9.1481f, 21.0f)
                    curveTo(8.9235f, 21.0008f, 8.7011f, 20.956f, 8.4943f, 20.8684f)
                    curveTo(8.0799f, 20.6951f, 7.7509f, 20.3649f, 7.5789f, 19.95f)
                    curveTo(7.407f, 19.5351f, 7.406f, 19.069f, 7.5763f, 18.6533f)
                    lineTo(9.7975f, 13.3198f)
                    verticalLineTo(11.6121f)
                    lineTo(6.3268f, 11.1262f)
                    curveTo(6.1063f, 11.0936f, 5.8957f, 11.0123f, 5.7104f, 10.8884f)
                    curveTo(5.525f, 10.7645f, 5.3695f, 10.601f, 5.255f, 10.4097f)
                    curveTo(5.0423f, 10.0558f, 4.9587f, 9.6393f, 5.0182f, 9.2307f)
                    curveTo(5.0603f, 8.8353f, 5.2432f, 8.4682f, 5.5334f, 8.1964f)
                    curveTo(5.8237f, 7.9246f, 6.202f, 7.7661f, 6.5993f, 7.75f)
                    curveTo(6.6631f, 7.7504f, 6.7269f, 7.7548f, 6.7902f, 7.7632f)
                    lineTo(10.8356f, 8.3296f)
                    horizontalLineTo(13.1642f)
                    lineTo(17.2106f, 7.7629f)
                    curveTo(17.2738f, 7.7548f, 17.3374f, 7.7505f, 17.401f, 7.75f)
                    curveTo(17.798f, 7.7657f, 18.1761f, 7.9236f, 18.4663f, 8.195f)
                    curveTo(18.7564f, 8.4663f, 18.9393f, 8.833f, 18.9816f, 9.228f)
                    curveTo(19.0517f, 9.6901f, 18.9354f, 10.1612f, 18.6584f, 10.5376f)
                    curveTo(18.5416f, 10.6962f, 18.3944f, 10.8299f, 18.2254f, 10.931f)
                    curveTo(18.0564f, 11.0321f, 17.8689f, 11.0985f, 17.674f, 11.1265f)
                    lineTo(14.2028f, 11.6121f)
                    verticalLineTo(13.3198f)
                    lineTo(16.422f, 18.6506f)
                    curveTo(16.5285f, 18.9089f, 16.5698f, 19.1893f, 16.5422f, 19.4673f)
                    curveTo(16.5146f, 19.7452f, 16.4189f, 20.0121f, 16.2637f, 20.2443f)
                    curveTo(16.1085f, 20.4765f, 15.8985f, 20.6669f, 15.6522f, 20.7987f)
                    curveTo(15.406f, 20.9305f, 15.131f, 20.9997f, 14.8517f, 21.0f)
                    close()
                    // Inner contour, starting at the crotch (12, 15.09) and running
                    // counterclockwise about one unit inside the outer one. For example, the outer
                    // left-foot edge at x 7.58 becomes x 8.5 here. Opposite winding nets zero
                    // inside it under NonZero, so only the band between the contours is filled.
                    moveTo(12.0001f, 15.0901f)
                    curveTo(12.0989f, 15.0901f, 12.1954f, 15.1194f, 12.2775f, 15.1741f)
                    curveTo(12.3596f, 15.2289f, 12.4237f, 15.3068f, 12.4616f, 15.398f)
                    lineTo(14.1979f, 19.5676f)
                    verticalLineTo(19.5679f)
                    curveTo(14.2723f, 19.7381f, 14.4099f, 19.8728f, 14.5818f, 19.9434f)
                    curveTo(14.7536f, 20.0141f, 14.9462f, 20.0151f, 15.1188f, 19.9463f)
                    curveTo(15.2042f, 19.9116f, 15.2817f, 19.8601f, 15.347f, 19.795f)
                    curveTo(15.4122f, 19.7299f, 15.4638f, 19.6524f, 15.4987f, 19.5671f)
                    curveTo(15.5344f, 19.4833f, 15.5528f, 19.3931f, 15.553f, 19.302f)
                    curveTo(15.5532f, 19.2109f, 15.535f, 19.1206f, 15.4997f, 19.0366f)
                    lineTo(13.2414f, 13.6118f)
                    curveTo(13.216f, 13.551f, 13.2028f, 13.4857f, 13.2028f, 13.4197f)
                    verticalLineTo(11.1772f)
                    curveTo(13.2028f, 11.0566f, 13.2464f, 10.9401f, 13.3255f, 10.8491f)
                    curveTo(13.4047f, 10.7581f, 13.514f, 10.6988f, 13.6335f, 10.6821f)
                    lineTo(17.5358f, 10.136f)
                    curveTo(17.6003f, 10.1258f, 17.6622f, 10.1029f, 17.7178f, 10.0686f)
                    curveTo(17.7734f, 10.0343f, 17.8215f, 9.9892f, 17.8595f, 9.9361f)
                    curveTo(17.9178f, 9.8548f, 17.9594f, 9.7628f, 17.982f, 9.6654f)
                    curveTo(18.0047f, 9.568f, 18.0078f, 9.4671f, 17.9914f, 9.3684f)
                    curveTo(17.9808f, 9.2021f, 17.9071f, 9.046f, 17.7855f, 8.932f)
                    curveTo(17.6638f, 8.818f, 17.5033f, 8.7547f, 17.3366f, 8.7549f)
                    lineTo(13.2682f, 9.3247f)
                    curveTo(13.2452f, 9.3279f, 13.2221f, 9.3296f, 13.1989f, 9.3296f)
                    horizontalLineTo(10.8009f)
                    curveTo(10.7777f, 9.3296f, 10.7546f, 9.3279f, 10.7316f, 9.3247f)
                    lineTo(6.6608f, 8.7547f)
                    curveTo(6.6404f, 8.752f, 6.6199f, 8.7505f, 6.5993f, 8.75f)
                    curveTo(6.4441f, 8.7679f, 6.3001f, 8.8395f, 6.1922f, 8.9524f)
                    curveTo(6.0843f, 9.0653f, 6.0193f, 9.2124f, 6.0085f, 9.3682f)
                    curveTo(5.9809f, 9.5473f, 6.0159f, 9.7304f, 6.1076f, 9.8867f)
                    curveTo(6.145f, 9.952f, 6.1964f, 10.0082f, 6.2582f, 10.0512f)
                    curveTo(6.3199f, 10.0943f, 6.3903f, 10.1231f, 6.4645f, 10.1357f)
                    lineTo(10.3669f, 10.6821f)
                    curveTo(10.4863f, 10.6988f, 10.5957f, 10.7581f, 10.6748f, 10.8491f)
                    curveTo(10.754f, 10.9401f, 10.7976f, 11.0566f, 10.7975f, 11.1772f)
                    verticalLineTo(13.4197f)
                    curveTo(10.7975f, 13.4856f, 10.7844f, 13.5509f, 10.759f, 13.6118f)
                    lineTo(8.5001f, 19.0361f)
                    curveTo(8.4308f, 19.2075f, 8.432f, 19.3993f, 8.5034f, 19.5698f)
                    curveTo(8.5749f, 19.7403f, 8.7107f, 19.8757f, 8.8815f, 19.9465f)
                    curveTo(9.0541f, 20.0143f, 9.2462f, 20.0127f, 9.4176f, 19.9422f)
                    curveTo(9.589f, 19.8716f, 9.7266f, 19.7375f, 9.8014f, 19.5679f)
                    lineTo(11.5387f, 15.398f)
                    curveTo(11.5766f, 15.3068f, 11.6407f, 15.2289f, 11.7228f, 15.1741f)
                    curveTo(11.8049f, 15.1194f, 11.9014f, 15.0901f, 12.0001f, 15.0901f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Second path, a ring centred on (12, 12). This is its outer circle of radius
                    // 11.5 (12 + 11.5 = 23.5 at the bottom), built from cubic segments and traced
                    // clockwise from the bottom. It leaves a 0.5-unit margin inside the 24-unit
                    // viewport.
                    moveTo(12.0f, 23.5f)
                    curveTo(9.7255f, 23.5f, 7.5021f, 22.8255f, 5.6109f, 21.5619f)
                    curveTo(3.7198f, 20.2983f, 2.2458f, 18.5022f, 1.3754f, 16.4009f)
                    curveTo(0.505f, 14.2995f, 0.2772f, 11.9872f, 0.721f, 9.7565f)
                    curveTo(1.1647f, 7.5257f, 2.26f, 5.4766f, 3.8683f, 3.8683f)
                    curveTo(5.4766f, 2.26f, 7.5257f, 1.1647f, 9.7565f, 0.721f)
                    curveTo(11.9872f, 0.2772f, 14.2995f, 0.505f, 16.4009f, 1.3754f)
                    curveTo(18.5022f, 2.2458f, 20.2983f, 3.7198f, 21.5619f, 5.6109f)
                    curveTo(22.8255f, 7.5021f, 23.5f, 9.7255f, 23.5f, 12.0f)
                    curveTo(23.4966f, 15.0489f, 22.2839f, 17.972f, 20.128f, 20.128f)
                    curveTo(17.972f, 22.2839f, 15.0489f, 23.4966f, 12.0f, 23.5f)
                    close()
                    // Inner circle of radius 10.5 (12 − 1.5), traced counterclockwise from the
                    // top, so the filled ring is 11.5 − 10.5 = 1 unit wide.
                    moveTo(12.0f, 1.5f)
                    curveTo(9.9233f, 1.5f, 7.8932f, 2.1158f, 6.1665f, 3.2696f)
                    curveTo(4.4398f, 4.4233f, 3.094f, 6.0632f, 2.2993f, 7.9818f)
                    curveTo(1.5045f, 9.9004f, 1.2966f, 12.0117f, 1.7018f, 14.0485f)
                    curveTo(2.1069f, 16.0853f, 3.1069f, 17.9562f, 4.5754f, 19.4246f)
                    curveTo(6.0438f, 20.8931f, 7.9148f, 21.8931f, 9.9516f, 22.2983f)
                    curveTo(11.9884f, 22.7034f, 14.0996f, 22.4955f, 16.0182f, 21.7007f)
                    curveTo(17.9368f, 20.906f, 19.5767f, 19.5602f, 20.7304f, 17.8335f)
                    curveTo(21.8842f, 16.1068f, 22.5f, 14.0767f, 22.5f, 12.0f)
                    curveTo(22.4968f, 9.2162f, 21.3896f, 6.5473f, 19.4211f, 4.5789f)
                    curveTo(17.4527f, 2.6104f, 14.7838f, 1.5032f, 12.0f, 1.5f)
                    close()
                }
                // Third path, a small ring centred on (12, 4.875). Its lowest point at y 7.25 sits
                // half a unit above the figure's highest point at y 7.75, so the two never
                // overlap.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer circle of radius 2.375 (14.375 − 12), starting at the bottom (12,
                    // 4.875 + 2.375 = 7.25) and running clockwise on screen.
                    moveTo(12.0f, 7.25f)
                    curveTo(11.5303f, 7.25f, 11.0711f, 7.1107f, 10.6805f, 6.8497f)
                    curveTo(10.29f, 6.5888f, 9.9855f, 6.2179f, 9.8058f, 5.7839f)
                    curveTo(9.626f, 5.3499f, 9.579f, 4.8724f, 9.6706f, 4.4117f)
                    curveTo(9.7623f, 3.951f, 9.9885f, 3.5278f, 10.3206f, 3.1956f)
                    curveTo(10.6528f, 2.8635f, 11.076f, 2.6373f, 11.5367f, 2.5456f)
                    curveTo(11.9974f, 2.454f, 12.4749f, 2.501f, 12.9089f, 2.6808f)
                    curveTo(13.3428f, 2.8605f, 13.7138f, 3.165f, 13.9747f, 3.5555f)
                    curveTo(14.2357f, 3.9461f, 14.375f, 4.4053f, 14.375f, 4.875f)
                    curveTo(14.3743f, 5.5047f, 14.1238f, 6.1083f, 13.6786f, 6.5536f)
                    curveTo(13.2333f, 6.9988f, 12.6297f, 7.2493f, 12.0f, 7.25f)
                    close()
                    // Inner circle of radius 1.375 (13.375 − 12), starting at the top (12, 4.875 −
                    // 1.375 = 3.5) and running counterclockwise. This makes the small ring 1 unit
                    // wide as well.
                    moveTo(12.0f, 3.5f)
                    curveTo(11.7281f, 3.5f, 11.4622f, 3.5806f, 11.2361f, 3.7317f)
                    curveTo(11.01f, 3.8828f, 10.8337f, 4.0976f, 10.7297f, 4.3488f)
                    curveTo(10.6256f, 4.6001f, 10.5984f, 4.8765f, 10.6514f, 5.1432f)
                    curveTo(10.7045f, 5.41f, 10.8354f, 5.655f, 11.0277f, 5.8473f)
                    curveTo(11.22f, 6.0396f, 11.465f, 6.1705f, 11.7318f, 6.2236f)
                    curveTo(11.9985f, 6.2766f, 12.2749f, 6.2494f, 12.5262f, 6.1453f)
                    curveTo(12.7774f, 6.0413f, 12.9922f, 5.865f, 13.1433f, 5.6389f)
                    curveTo(13.2944f, 5.4128f, 13.375f, 5.1469f, 13.375f, 4.875f)
                    curveTo(13.3746f, 4.5104f, 13.2296f, 4.1609f, 12.9719f, 3.9031f)
                    curveTo(12.7141f, 3.6454f, 12.3646f, 3.5004f, 12.0f, 3.5f)
                    close()
                }
            }
        }.build().also {
            // Stores the result so the null check at the top of the getter returns early on later
            // reads. Without this, every access would rebuild all three paths and hand out a new
            // ImageVector instance.
            accessibilityIcon = it
        }
    }

// Built on first access and reused afterwards.
private var accessibilityIcon: ImageVector? = null
