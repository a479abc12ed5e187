/*
 * Builds a 24 by 24 dp vector icon from two filled paths on first access and keeps it in a
 * file-level cache, so every later read of the extension property returns the same ImageVector.
 * The getter checks the cache, builds the vector only when it is empty, stores it, and returns the
 * stored value. The first path draws a column with rounded tabs on both sides and rectangular
 * cut-outs. The second draws a shape across the lower part of the viewport. A private preview
 * composable renders the property for the IDE's tooling.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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
 * Null until the first read of the property, then the built vector. Every later read in the
 * process shares it, so the path commands below run only once.
 */
private var cachedIcon: ImageVector? = null

/**
 * The AppIcons.IllustrativeStyle receiver is never used in the getter. It only places the icon
 * under that namespace, so the unused-receiver warning is suppressed.
 */
@get:Suppress("UnusedReceiverParameter")
public val AppIcons.IllustrativeStyle.Osteopathy: ImageVector
    get() {
        // Cache hit: the same instance is returned and nothing is rebuilt. The !! is needed
        // because a mutable top-level var cannot be smart-cast after a null check.
        if (cachedIcon != null) return cachedIcon!!
        // The viewport equals the default size, so at 24 dp one path unit is one dp. Larger sizes
        // scale the coordinates: at 48 dp, x = 12 lands at 24 dp.
        cachedIcon = ImageVector.Builder(
            name = "Osteopathy",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Compose's default non-zero fill rule applies here. The closed subpaths after the
            // first close() show as holes only where their winding runs opposite to the outer
            // contour.
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // The outer contour starts on the lower-left tab and runs down the left side,
                // along the bottom, up the right side and across the top. Each side tab is a
                // half-round of radius about 1.5: x runs from 7.9837 out to 6.4997 and back over 3
                // units of height.
                moveTo(7.9837f, 9.5004f)
                curveTo(7.5887f, 9.5047f, 7.2113f, 9.6647f, 6.9334f, 9.9456f)
                curveTo(6.6556f, 10.2265f, 6.4997f, 10.6057f, 6.4997f, 11.0008f)
                curveTo(6.4997f, 11.3959f, 6.6556f, 11.775f, 6.9334f, 12.0559f)
                curveTo(7.2113f, 12.3368f, 7.5887f, 12.4968f, 7.9837f, 12.5011f)
                // The lower edge steps in to x = 8.4999, then bows down to y ≈ 14 between x = 8.84
                // and 15.17. Those two points mark the curved bottom.
                horizontalLineTo(8.4999f)
                verticalLineTo(13.3412f)
                lineTo(8.8388f, 13.4564f)
                curveTo(9.862f, 13.812f, 10.937f, 13.9957f, 12.0203f, 14f)
                curveTo(13.092f, 13.9978f, 14.1556f, 13.8135f, 15.1656f, 13.455f)
                lineTo(15.5006f, 13.3378f)
                verticalLineTo(12.5011f)
                horizontalLineTo(16.0162f)
                curveTo(16.4112f, 12.4967f, 16.7885f, 12.3367f, 17.0663f, 12.0558f)
                curveTo(17.344f, 11.7749f, 17.4998f, 11.3958f, 17.4998f, 11.0008f)
                curveTo(17.4998f, 10.6057f, 17.344f, 10.2267f, 17.0663f, 9.9458f)
                curveTo(16.7885f, 9.6649f, 16.4112f, 9.5049f, 16.0162f, 9.5004f)
                horizontalLineTo(15.5006f)
                verticalLineTo(8.7502f)
                horizontalLineTo(16.0162f)
                curveTo(16.4112f, 8.7457f, 16.7884f, 8.5857f, 17.0661f, 8.3048f)
                curveTo(17.3438f, 8.0239f, 17.4996f, 7.6448f, 17.4996f, 7.2499f)
                curveTo(17.4996f, 6.8549f, 17.3438f, 6.4758f, 17.0661f, 6.195f)
                curveTo(16.7884f, 5.9141f, 16.4112f, 5.754f, 16.0162f, 5.7495f)
                horizontalLineTo(15.5006f)
                verticalLineTo(4.9993f)
                horizontalLineTo(16.0162f)
                curveTo(16.4112f, 4.9949f, 16.7885f, 4.8349f, 17.0663f, 4.554f)
                curveTo(17.344f, 4.2731f, 17.4998f, 3.894f, 17.4998f, 3.499f)
                curveTo(17.4998f, 3.104f, 17.344f, 2.7249f, 17.0663f, 2.444f)
                curveTo(16.7885f, 2.1631f, 16.4112f, 2.0031f, 16.0162f, 1.9986f)
                horizontalLineTo(15.5006f)
                // The top edge mirrors the bottom one: it rises to y ≈ 1.16 at both ends and bows
                // up towards y ≈ 0.32 in the middle.
                verticalLineTo(1.1591f)
                lineTo(15.1621f, 1.0438f)
                curveTo(13.1154f, 0.3182f, 10.8813f, 0.3187f, 8.8349f, 1.0453f)
                lineTo(8.4999f, 1.1625f)
                verticalLineTo(1.9986f)
                horizontalLineTo(7.9837f)
                curveTo(7.5887f, 2.0029f, 7.2113f, 2.1629f, 6.9334f, 2.4438f)
                curveTo(6.6556f, 2.7247f, 6.4997f, 3.1039f, 6.4997f, 3.499f)
                curveTo(6.4997f, 3.8941f, 6.6556f, 4.2732f, 6.9334f, 4.5541f)
                curveTo(7.2113f, 4.835f, 7.5887f, 4.995f, 7.9837f, 4.9993f)
                horizontalLineTo(8.4999f)
                verticalLineTo(5.7495f)
                horizontalLineTo(7.9837f)
                curveTo(7.5886f, 5.7538f, 7.2112f, 5.9137f, 6.9333f, 6.1947f)
                curveTo(6.6554f, 6.4756f, 6.4995f, 6.8548f, 6.4995f, 7.2499f)
                curveTo(6.4995f, 7.645f, 6.6554f, 8.0242f, 6.9333f, 8.3051f)
                curveTo(7.2112f, 8.586f, 7.5886f, 8.746f, 7.9837f, 8.7502f)
                horizontalLineTo(8.4999f)
                verticalLineTo(9.5004f)
                // This closes the outer contour back at its start point, (7.9837, 9.5004).
                lineTo(7.9837f, 9.5004f)
                close()
                // The first hole sits inside the lower-left tab. It is a half-round of radius
                // about 0.5 centred at y ≈ 11.0, so the filled ring around it is about 1 unit wide
                // (outer x 6.4997, inner x 7.4998).
                moveTo(8.4999f, 11.5009f)
                horizontalLineTo(7.9837f)
                curveTo(7.854f, 11.4966f, 7.7309f, 11.4421f, 7.6406f, 11.3488f)
                curveTo(7.5503f, 11.2554f, 7.4998f, 11.1307f, 7.4998f, 11.0008f)
                curveTo(7.4998f, 10.8709f, 7.5503f, 10.7461f, 7.6406f, 10.6528f)
                curveTo(7.7309f, 10.5595f, 7.854f, 10.5049f, 7.9837f, 10.5007f)
                horizontalLineTo(8.4999f)
                verticalLineTo(11.5009f)
                close()
                // The next three subpaths are the matching half-round holes in the right tabs,
                // centred at y ≈ 11.0, 7.25 and 3.5. That is the same spacing as the outer tabs:
                // 3.499 + 3.7509 ≈ 7.2499.
                moveTo(16.0162f, 10.5007f)
                curveTo(16.1459f, 10.5051f, 16.2688f, 10.5597f, 16.359f, 10.653f)
                curveTo(16.4492f, 10.7463f, 16.4996f, 10.871f, 16.4996f, 11.0008f)
                curveTo(16.4996f, 11.1306f, 16.4492f, 11.2552f, 16.359f, 11.3486f)
                curveTo(16.2688f, 11.4419f, 16.1459f, 11.4965f, 16.0162f, 11.5009f)
                horizontalLineTo(15.5006f)
                verticalLineTo(10.5006f)
                lineTo(16.0162f, 10.5007f)
                close()
                moveTo(16.0162f, 6.7498f)
                curveTo(16.1459f, 6.7542f, 16.2688f, 6.8088f, 16.359f, 6.9021f)
                curveTo(16.4492f, 6.9954f, 16.4996f, 7.1201f, 16.4996f, 7.2499f)
                curveTo(16.4996f, 7.3797f, 16.4492f, 7.5044f, 16.359f, 7.5977f)
                curveTo(16.2688f, 7.691f, 16.1459f, 7.7456f, 16.0162f, 7.75f)
                horizontalLineTo(15.5006f)
                verticalLineTo(6.7498f)
                lineTo(16.0162f, 6.7498f)
                close()
                moveTo(16.0162f, 2.9989f)
                curveTo(16.1459f, 3.0033f, 16.2688f, 3.0579f, 16.359f, 3.1512f)
                curveTo(16.4492f, 3.2445f, 16.4996f, 3.3692f, 16.4996f, 3.499f)
                curveTo(16.4996f, 3.6288f, 16.4492f, 3.7535f, 16.359f, 3.8468f)
                curveTo(16.2688f, 3.9401f, 16.1459f, 3.9947f, 16.0162f, 3.9991f)
                horizontalLineTo(15.5006f)
                verticalLineTo(2.9989f)
                lineTo(16.0162f, 2.9989f)
                close()
                // The top cut-out has a curved upper edge that follows the outer top curve about 1
                // unit inside it.
                moveTo(9.5f, 1.8789f)
                curveTo(11.1289f, 1.3749f, 12.8722f, 1.3759f, 14.5005f, 1.8819f)
                verticalLineTo(4.7493f)
                horizontalLineTo(9.5f)
                verticalLineTo(1.8789f)
                close()
                // The middle cut-out is a plain rectangle from x 9.5 to 14.5005. The bars left
                // between the three cut-outs are each 1 unit tall: 5.7495 − 4.7493 ≈ 1.0 and
                // 9.7505 − 8.7502 ≈ 1.0.
                moveTo(9.5f, 5.7495f)
                horizontalLineTo(14.5005f)
                verticalLineTo(8.7502f)
                horizontalLineTo(9.5f)
                verticalLineTo(5.7495f)
                close()
                // The bottom cut-out's lower edge curves down to mirror the outer bottom curve.
                moveTo(9.5f, 9.7505f)
                horizontalLineTo(14.5005f)
                verticalLineTo(12.6213f)
                curveTo(12.8716f, 13.1253f, 11.1283f, 13.1243f, 9.5f, 12.6183f)
                verticalLineTo(9.7505f)
                close()
                // The last two subpaths are the half-round holes in the upper and middle left
                // tabs, at y ≈ 3.5 and 7.25.
                moveTo(7.9837f, 3.9991f)
                curveTo(7.854f, 3.9948f, 7.7309f, 3.9403f, 7.6406f, 3.8469f)
                curveTo(7.5503f, 3.7536f, 7.4998f, 3.6288f, 7.4998f, 3.499f)
                curveTo(7.4998f, 3.3691f, 7.5503f, 3.2443f, 7.6406f, 3.151f)
                curveTo(7.7309f, 3.0577f, 7.854f, 3.0031f, 7.9837f, 2.9989f)
                horizontalLineTo(8.4999f)
                verticalLineTo(3.9991f)
                horizontalLineTo(7.9837f)
                close()
                moveTo(7.9837f, 7.75f)
                curveTo(7.854f, 7.7457f, 7.7309f, 7.6911f, 7.6406f, 7.5978f)
                curveTo(7.5504f, 7.5045f, 7.4999f, 7.3797f, 7.4999f, 7.2499f)
                curveTo(7.4999f, 7.12f, 7.5504f, 6.9953f, 7.6406f, 6.9019f)
                curveTo(7.7309f, 6.8086f, 7.854f, 6.754f, 7.9837f, 6.7498f)
                horizontalLineTo(8.4999f)
                verticalLineTo(7.75f)
                horizontalLineTo(7.9837f)
                close()
            }
            // The second path uses the same fill colour. It is one outer contour with one hole
            // inside it, so the filled part forms a band roughly 1 unit thick.
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // The outer contour starts at the bottom centre near (10.95, 23.5) and curves left
                // to a rectangle spanning x 2 to about 5.6 and y 15.5 to 22.5.
                moveTo(10.9462f, 23.5001f)
                curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
                curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
                horizontalLineTo(2f)
                verticalLineTo(15.5017f)
                lineTo(5.5799f, 15.4954f)
                curveTo(5.8419f, 15.3695f, 6.4313f, 15.0861f, 7.027f, 14.8213f)
                curveTo(7.517f, 14.612f, 8.0438f, 14.5028f, 8.5766f, 14.5001f)
                curveTo(9.1095f, 14.4973f, 9.6374f, 14.601f, 10.1296f, 14.8052f)
                // The second control point equals the end point, so the curve ends without bending
                // into its end point. This part of the band runs roughly straight from (10.13,
                // 14.81) to (13.78, 16.36).
                curveTo(10.6171f, 15.0085f, 13.7803f, 16.3628f, 13.7803f, 16.3628f)
                curveTo(14.1307f, 16.5122f, 14.4246f, 16.7689f, 14.6198f, 17.0959f)
                curveTo(14.8151f, 17.4229f, 14.9015f, 17.8035f, 14.8667f, 18.1827f)
                // This line runs from the band's lower-middle joint up to the rounded right end,
                // centred near (20.6, 17.7). The contour then wraps back along the bottom to the
                // start point.
                curveTo(16.6234f, 17.4022f, 19.4101f, 16.16f, 19.4494f, 16.1424f)
                curveTo(19.8812f, 15.9439f, 20.3741f, 15.9246f, 20.8202f, 16.0887f)
                curveTo(21.2663f, 16.2527f, 21.6292f, 16.5868f, 21.8295f, 17.0178f)
                curveTo(22.0298f, 17.4489f, 22.0512f, 17.9417f, 21.889f, 18.3884f)
                curveTo(21.7268f, 18.8352f, 21.3942f, 19.1995f, 20.9641f, 19.4016f)
                curveTo(20.6452f, 19.549f, 13.1936f, 22.9971f, 12.5288f, 23.2429f)
                curveTo(12.0206f, 23.4213f, 11.4848f, 23.5084f, 10.9462f, 23.5001f)
                close()
                // The hole starts 1 unit inside the left rectangle: outer x 2 becomes inner x 3,
                // and outer y 22.5 becomes inner y 21.5. The rest of its edge follows the outer
                // contour at about the same inset.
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
                // These two straight segments form a short notch between (9.1157, 18.2733) and
                // (9.5097, 17.3547). It separates the upper and lower edges of the hole.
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
                lineTo(3.0001f, 16.5014f)
                // This returns to (3, 21.5003) and closes the hole. The left edge is x = 3, and
                // its top sits at y ≈ 16.5.
                lineTo(3f, 21.5003f)
                close()
            }
        }.build()

        // Non-null here because the assignment above has just stored the built vector.
        return cachedIcon!!
    }

/**
 * This appears only in the IDE's preview pane; being private, it is not callable from other files.
 */
@Preview
@Composable
private fun OsteopathyPreview() {
    // Surface supplies the background and content colour behind the icon in the preview.
    Surface {
        // A null contentDescription makes accessibility services skip the image. The image is
        // drawn at the vector's default 24 by 24 dp size.
        Image(imageVector = AppIcons.IllustrativeStyle.Osteopathy, contentDescription = null)
    }
}
