/*
 * Builds and caches a 24-by-24 vector icon in the same way as the other illustrative icons: the
 * first read of the property builds the ImageVector, stores it in a file-private field, and later
 * reads return that instance. Two filled paths are added directly to the builder, with no group.
 * The upper path is an outlined figure spanning about x 4.5 to 20 and y 0.5 to 12.5. The lower
 * path is an outline spanning about x 2 to 22 and y 14.5 to 23.5. Both use NonZero fill with inner
 * contours wound against the outer one, so only strokes about 1 unit wide are painted.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.material.Icon

/**
 * Null until the first read; after that it holds the built vector, and nothing in this file resets
 * it.
 */
private var selfHelpPromotionIconCache: ImageVector? = null

val AppIcons.IllustrativeStyle.SelfHelpPromotion: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (selfHelpPromotionIconCache != null) return selfHelpPromotionIconCache!!
        // The viewport matches the 24 dp default size, so path units map one to one onto dp at
        // that size.
        val icon = ImageVector.Builder(
            name = "SelfHelpPromotion",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Upper figure: the outer contour is traced counter-clockwise on screen, starting at
            // the bottom-left (4.51,12.49) and heading right. The three later subpaths each run
            // clockwise, so NonZero turns each of them into a hole.
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(4.5116f, 12.4868f)
                lineTo(5.0028f, 12.4912f)
                curveTo(5.5806f, 12.4966f, 6.1167f, 12.5f, 6.6155f, 12.5f)
                curveTo(11.0708f, 12.5f, 12.5228f, 12.2373f, 13.898f, 10.8599f)
                curveTo(14.3329f, 10.4227f, 14.6904f, 9.9147f, 14.9553f, 9.3578f)
                // Along the bottom edge the outline climbs from y 12.5 to about 9.5 near x 15,
                // where it meets the right-hand part of the figure.
                curveTo(16.0402f, 9.4737f, 17.1313f, 9.5212f, 18.2222f, 9.5001f)
                curveTo(18.6174f, 9.5001f, 19.042f, 9.4977f, 19.4987f, 9.4933f)
                lineTo(19.9899f, 9.4889f)
                lineTo(19.9941f, 8.9977f)
                // From (19.99,9.0) the contour rises and arcs over the top at y 0.5, then comes
                // back down to about (12.3,1.8).
                curveTo(20.0336f, 4.3822f, 19.9064f, 3.0736f, 18.647f, 1.8124f)
                curveTo(18.2309f, 1.3963f, 17.7368f, 1.0661f, 17.1931f, 0.841f)
                curveTo(16.6494f, 0.6158f, 16.0666f, 0.4999f, 15.4781f, 0.5f)
                curveTo(14.8896f, 0.5001f, 14.3069f, 0.6161f, 13.7633f, 0.8415f)
                curveTo(13.2196f, 1.0669f, 12.7257f, 1.3971f, 12.3097f, 1.8134f)
                // This short curve at about (12.19,1.95) joins the right part's outer edge to the
                // left part's, before the contour passes over the left top and back down to its
                // start.
                curveTo(12.2665f, 1.8568f, 12.2291f, 1.9038f, 12.1881f, 1.9484f)
                curveTo(11.946f, 1.8425f, 11.6964f, 1.7545f, 11.4413f, 1.685f)
                curveTo(10.513f, 1.4386f, 9.5363f, 1.4399f, 8.6087f, 1.6889f)
                curveTo(7.6811f, 1.9379f, 6.835f, 2.4258f, 6.1548f, 3.1039f)
                curveTo(4.6139f, 4.6473f, 4.4584f, 6.2683f, 4.5074f, 11.9956f)
                lineTo(4.5116f, 12.4868f)
                close()
                // First hole, in the right part: its right edge at about 19.0 and top at 1.5 sit 1
                // unit inside the outer 19.99 and 0.5, which sets the stroke width.
                moveTo(15.4787f, 1.5f)
                curveTo(15.9359f, 1.4986f, 16.3889f, 1.588f, 16.8113f, 1.763f)
                curveTo(17.2337f, 1.938f, 17.6172f, 2.1951f, 17.9395f, 2.5194f)
                curveTo(18.8411f, 3.4218f, 19.0205f, 4.3524f, 18.9975f, 8.4972f)
                curveTo(17.768f, 8.5268f, 16.5377f, 8.4912f, 15.3118f, 8.3906f)
                curveTo(15.6175f, 7.2932f, 15.5673f, 6.127f, 15.1684f, 5.06f)
                curveTo(14.7695f, 3.9929f, 14.0425f, 3.0798f, 13.0919f, 2.4519f)
                curveTo(13.7355f, 1.8395f, 14.5903f, 1.4985f, 15.4787f, 1.5f)
                close()
                // Second hole, a narrow lens between the two parts, running from (12.47,3.24) down
                // to about (14.33,8.21).
                moveTo(12.4716f, 3.2373f)
                curveTo(13.2791f, 3.7532f, 13.8968f, 4.5178f, 14.2315f, 5.4157f)
                curveTo(14.5662f, 6.3136f, 14.5998f, 7.296f, 14.3271f, 8.2146f)
                curveTo(13.8281f, 8.0878f, 13.3747f, 7.8236f, 13.0184f, 7.4519f)
                curveTo(12.4768f, 6.9071f, 12.1298f, 6.199f, 12.0309f, 5.4372f)
                curveTo(11.9321f, 4.6754f, 12.0869f, 3.9022f, 12.4716f, 3.2373f)
                close()
                // Largest hole, in the left part: its bottom at about y 11.5 and left edge at
                // about 5.50 lie 1 unit inside the outer 12.5 and 4.51.
                moveTo(6.8623f, 3.8104f)
                curveTo(7.4184f, 3.2561f, 8.1101f, 2.8574f, 8.8684f, 2.654f)
                curveTo(9.6268f, 2.4506f, 10.4252f, 2.4496f, 11.184f, 2.6513f)
                // This step moves only 0.0005 units, so it has no visible effect on the shape.
                verticalLineTo(2.6518f)
                curveTo(11.3188f, 2.6875f, 11.4485f, 2.7371f, 11.5788f, 2.7853f)
                curveTo(11.0996f, 3.6387f, 10.9119f, 4.6251f, 11.044f, 5.5948f)
                curveTo(11.1761f, 6.5646f, 11.6209f, 7.4648f, 12.3109f, 8.1589f)
                curveTo(12.7583f, 8.626f, 13.3207f, 8.9673f, 13.9416f, 9.1486f)
                curveTo(13.7398f, 9.5172f, 13.4869f, 9.8555f, 13.1905f, 10.1534f)
                curveTo(12.0353f, 11.3106f, 10.8447f, 11.5313f, 5.5037f, 11.4952f)
                curveTo(5.4707f, 6.1653f, 5.6958f, 4.9788f, 6.8623f, 3.8104f)
                close()
            }
            // Lower figure: the outer contour runs clockwise on screen from (10.95,23.5). It goes
            // left along the bottom to x 2, up a straight left end from 22.5 to 15.5, then right
            // along a top edge that rises over (14.87,18.18) and rounds off near x 22. The inner
            // contour follows 1 unit inside and is wound the other way.
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(10.9462f, 23.5001f)
                curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
                curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
                // The left end is a plain rectangle edge with square corners at (2,22.5) and
                // (2,15.5), unlike the curved right end.
                horizontalLineTo(2f)
                verticalLineTo(15.5017f)
                lineTo(5.5799f, 15.4954f)
                curveTo(5.8419f, 15.3695f, 6.4313f, 15.0861f, 7.027f, 14.8213f)
                curveTo(7.517f, 14.612f, 8.0438f, 14.5028f, 8.5766f, 14.5001f)
                curveTo(9.1095f, 14.4973f, 9.6374f, 14.601f, 10.1296f, 14.8052f)
                curveTo(10.6171f, 15.0085f, 13.7803f, 16.3628f, 13.7803f, 16.3628f)
                curveTo(14.1307f, 16.5122f, 14.4246f, 16.7689f, 14.6198f, 17.0959f)
                curveTo(14.8151f, 17.4229f, 14.9015f, 17.8035f, 14.8667f, 18.1827f)
                // From here the top edge heads right toward the rounded end, whose far side near
                // (21.9,18.4) is the widest point of the figure.
                curveTo(16.6234f, 17.4022f, 19.4101f, 16.16f, 19.4494f, 16.1424f)
                curveTo(19.8812f, 15.9439f, 20.3741f, 15.9246f, 20.8202f, 16.0887f)
                curveTo(21.2663f, 16.2527f, 21.6292f, 16.5868f, 21.8295f, 17.0178f)
                curveTo(22.0298f, 17.4489f, 22.0512f, 17.9417f, 21.889f, 18.3884f)
                curveTo(21.7268f, 18.8352f, 21.3942f, 19.1995f, 20.9641f, 19.4016f)
                curveTo(20.6452f, 19.549f, 13.1936f, 22.9971f, 12.5288f, 23.2429f)
                curveTo(12.0206f, 23.4213f, 11.4848f, 23.5084f, 10.9462f, 23.5001f)
                close()
                // Inner contour, counter-clockwise: it starts at (3,21.5), 1 unit in from the
                // outer left edge at x 2 and bottom at 22.5, and heads right along the bottom.
                moveTo(3f, 21.5003f)
                lineTo(5.7254f, 21.5122f)
                curveTo(5.7569f, 21.5193f, 8.8747f, 22.2154f, 9.4584f, 22.3313f)
                curveTo(10.354f, 22.5525f, 11.291f, 22.5435f, 12.1821f, 22.3052f)
                curveTo(12.7031f, 22.1126f, 18.3934f, 19.4897f, 20.5422f, 18.4954f)
                curveTo(20.7331f, 18.4052f, 20.8804f, 18.243f, 20.9519f, 18.0443f)
                curveTo(21.0234f, 17.8456f, 21.0132f, 17.6267f, 20.9235f, 17.4356f)
                curveTo(20.8338f, 17.2445f, 20.672f, 17.0967f, 20.4735f, 17.0247f)
                curveTo(20.275f, 16.9527f, 20.0561f, 16.9623f, 19.8647f, 17.0515f)
                curveTo(19.6308f, 17.156f, 14.3206f, 19.5236f, 13.8848f, 19.7103f)
                curveTo(13.6059f, 19.8171f, 13.3045f, 19.852f, 13.0086f, 19.8116f)
                curveTo(12.7898f, 19.8037f, 12.5744f, 19.7556f, 12.3731f, 19.6698f)
                // Here the inner contour doubles back from (12.37,19.67) to (9.12,18.27), then to
                // (9.51,17.35) and on to (12.74,18.74). The strip between these two lines, about 1
                // unit across, stays filled and reaches from the right-hand stroke into the
                // opening.
                lineTo(9.1157f, 18.2733f)
                lineTo(9.5097f, 17.3547f)
                lineTo(12.7442f, 18.7412f)
                curveTo(12.8566f, 18.775f, 12.9717f, 18.7992f, 13.0882f, 18.8134f)
                curveTo(13.271f, 18.8107f, 13.4473f, 18.7453f, 13.5877f, 18.628f)
                curveTo(13.728f, 18.5108f, 13.8237f, 18.3489f, 13.8589f, 18.1695f)
                curveTo(13.894f, 17.99f, 13.8664f, 17.804f, 13.7807f, 17.6425f)
                curveTo(13.6949f, 17.481f, 13.5563f, 17.3538f, 13.388f, 17.2824f)
                curveTo(13.3865f, 17.2817f, 10.2314f, 15.9306f, 9.7451f, 15.728f)
                curveTo(9.3782f, 15.5772f, 8.9852f, 15.5002f, 8.5885f, 15.5013f)
                curveTo(8.1918f, 15.5024f, 7.7993f, 15.5817f, 7.4333f, 15.7346f)
                curveTo(6.8488f, 15.9947f, 6.2704f, 16.2727f, 6.0133f, 16.3962f)
                lineTo(5.7914f, 16.5019f)
                // (3.0001,16.5014) and the final line to (3,21.5003) form the inner left side at x
                // 3, matching the outer side at x 2.
                lineTo(3.0001f, 16.5014f)
                lineTo(3f, 21.5003f)
                close()
            }
        }.build()
        // The cache is assigned only after build() completes, so it never holds a partly built
        // vector.
        selfHelpPromotionIconCache = icon
        return icon
    }

/**
 * Icon applies the current content colour as its tint by default, so this preview shows the paths
 * in the Surface's content colour rather than the path fill colour.
 */
@Preview
@Composable
private fun SelfHelpPromotionPreview() {
    Surface(
        content = { Icon(imageVector = AppIcons.IllustrativeStyle.SelfHelpPromotion, contentDescription = null) }
    )
}
