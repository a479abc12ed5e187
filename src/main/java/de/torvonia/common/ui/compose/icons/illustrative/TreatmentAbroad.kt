/*
 * Builds a 24×24 icon the first time the TreatmentAbroad extension property is read, caches it in
 * a file-private variable and returns that instance on later reads. The drawing is two even-odd
 * filled paths in one opaque colour: a disc cut into a ring crossed by a 3-by-3 grid of 1-unit
 * lines, and below it a closed outline 1 unit thick. A preview reads the property so tooling
 * renders it in a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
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

public val AppIcons.IllustrativeStyle.TreatmentAbroad: ImageVector
    get() {
        // While the cache is null the builder runs and also stores its result; once set, this
        // early return skips construction.
        val current = _treatmentAbroad
        if (current != null) return current

        // Viewport and default size are both 24, so one path unit is 1 dp at default size and 2 dp
        // at 48 dp.
        return ImageVector.Builder(
            name = "TreatmentAbroad",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Even-odd filling counts path crossings only, so each inner subpath inside the disc
            // becomes a hole rather than more fill.
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer boundary: a closed curve centred on (12.5, 6.75) with radius 6.25, from y
                // 0.5 at the top to x 18.75 at the right and y 13.0 at the bottom.
                moveTo(12.5f, 0.5f)
                curveTo(11.2639f, 0.5f, 10.0555f, 0.8666f, 9.0277f, 1.5533f)
                curveTo(7.9999f, 2.2401f, 7.1988f, 3.2162f, 6.7258f, 4.3582f)
                curveTo(6.2527f, 5.5003f, 6.1289f, 6.7569f, 6.3701f, 7.9693f)
                curveTo(6.6112f, 9.1817f, 7.2065f, 10.2953f, 8.0806f, 11.1694f)
                curveTo(8.9547f, 12.0435f, 10.0683f, 12.6387f, 11.2807f, 12.8799f)
                curveTo(12.4931f, 13.1211f, 13.7497f, 12.9973f, 14.8918f, 12.5242f)
                curveTo(16.0338f, 12.0512f, 17.0099f, 11.2501f, 17.6967f, 10.2223f)
                curveTo(18.3834f, 9.1945f, 18.75f, 7.9861f, 18.75f, 6.75f)
                curveTo(18.7481f, 5.093f, 18.0891f, 3.5043f, 16.9174f, 2.3326f)
                curveTo(15.7457f, 1.1609f, 14.157f, 0.5019f, 12.5f, 0.5f)
                close()
                // Nine holes follow in three rows of three; each sits 1 unit inside the disc edge
                // (the right hole reaches 17.75 against 18.75) and 1 unit from its neighbours,
                // e.g. row edges at 4.5752 and 5.5752.
                moveTo(17.2726f, 4.5752f)
                horizontalLineTo(15.1089f)
                curveTo(14.979f, 3.6079f, 14.6845f, 2.67f, 14.2383f, 1.802f)
                curveTo(14.904f, 2.0374f, 15.5157f, 2.4042f, 16.0369f, 2.8806f)
                curveTo(16.5582f, 3.357f, 16.9784f, 3.9332f, 17.2726f, 4.5752f)
                close()
                moveTo(17.75f, 6.75f)
                curveTo(17.7484f, 7.1775f, 17.6942f, 7.6032f, 17.5889f, 8.0176f)
                horizontalLineTo(15.2196f)
                curveTo(15.2571f, 7.5973f, 15.2778f, 7.1721f, 15.2778f, 6.75f)
                curveTo(15.2778f, 6.3591f, 15.261f, 5.9652f, 15.2289f, 5.5752f)
                horizontalLineTo(17.6128f)
                curveTo(17.7028f, 5.9604f, 17.7488f, 6.3545f, 17.75f, 6.75f)
                close()
                moveTo(12.5f, 12.0f)
                curveTo(11.9657f, 12.0f, 11.2543f, 10.8857f, 10.9166f, 9.0176f)
                horizontalLineTo(14.0835f)
                curveTo(13.7459f, 10.8857f, 13.0344f, 12.0f, 12.5f, 12.0f)
                close()
                // Middle centre hole spans x 10.7222 to 14.2778, leaving 1-unit gaps to the side
                // holes at 9.7222 and 15.2778, which become the two vertical lines.
                moveTo(10.7816f, 8.0176f)
                curveTo(10.7445f, 7.6183f, 10.7222f, 7.1968f, 10.7222f, 6.75f)
                curveTo(10.7222f, 6.3384f, 10.7401f, 5.9467f, 10.772f, 5.5752f)
                horizontalLineTo(14.2282f)
                curveTo(14.26f, 5.9467f, 14.2778f, 6.3384f, 14.2778f, 6.75f)
                curveTo(14.2778f, 7.1968f, 14.2556f, 7.6183f, 14.2185f, 8.0176f)
                horizontalLineTo(10.7816f)
                close()
                // Mirror of the right middle hole across x = 12.5: 7.25 pairs with 17.75.
                moveTo(7.25f, 6.75f)
                curveTo(7.2513f, 6.3545f, 7.2973f, 5.9604f, 7.3873f, 5.5752f)
                horizontalLineTo(9.7712f)
                curveTo(9.7391f, 5.9652f, 9.7222f, 6.3591f, 9.7222f, 6.75f)
                curveTo(9.7222f, 7.1721f, 9.7432f, 7.5973f, 9.7805f, 8.0176f)
                horizontalLineTo(7.4113f)
                curveTo(7.3059f, 7.6032f, 7.2517f, 7.1775f, 7.25f, 6.75f)
                close()
                moveTo(12.5f, 1.5f)
                curveTo(13.0435f, 1.5f, 13.7712f, 2.6496f, 14.1016f, 4.5752f)
                horizontalLineTo(10.8986f)
                curveTo(11.2289f, 2.6496f, 11.9567f, 1.5f, 12.5f, 1.5f)
                close()
                // Mirror of the hole starting at (17.2726, 4.5752): 10.7618 + 14.2383 ≈ 25, twice
                // the centre x.
                moveTo(10.7618f, 1.802f)
                curveTo(10.3156f, 2.67f, 10.0211f, 3.6079f, 9.8912f, 4.5752f)
                horizontalLineTo(7.7275f)
                curveTo(8.0217f, 3.9332f, 8.4419f, 3.357f, 8.9632f, 2.8806f)
                curveTo(9.4844f, 2.4042f, 10.0961f, 2.0374f, 10.7618f, 1.802f)
                close()
                moveTo(7.7722f, 9.0176f)
                horizontalLineTo(9.905f)
                curveTo(10.0386f, 9.9527f, 10.3283f, 10.8588f, 10.7618f, 11.6981f)
                curveTo(9.4506f, 11.2341f, 8.376f, 10.2706f, 7.7722f, 9.0176f)
                close()
                moveTo(14.2383f, 11.6981f)
                curveTo(14.672f, 10.8589f, 14.9616f, 9.9528f, 15.0952f, 9.0176f)
                horizontalLineTo(17.2278f)
                curveTo(16.6241f, 10.2706f, 15.5495f, 11.2341f, 14.2383f, 11.6981f)
                verticalLineTo(11.6981f)
                close()
            }
            // Second path: an outer contour plus one inner contour about 1 unit inside it, so
            // even-odd leaves only that band filled.
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(10.9462f, 23.5001f)
                curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
                curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
                // Outer left edge sits at x = 2.0 from y 22.4999 to 15.5017; the inner one at x =
                // 3.0 from 21.5003 to 16.5014.
                horizontalLineTo(2.0f)
                verticalLineTo(15.5017f)
                lineTo(5.5799f, 15.4954f)
                curveTo(5.8419f, 15.3695f, 6.4313f, 15.0861f, 7.027f, 14.8213f)
                curveTo(7.517f, 14.612f, 8.0438f, 14.5028f, 8.5766f, 14.5001f)
                curveTo(9.1095f, 14.4973f, 9.6374f, 14.601f, 10.1296f, 14.8052f)
                curveTo(10.6171f, 15.0085f, 13.7803f, 16.3628f, 13.7803f, 16.3628f)
                curveTo(14.1307f, 16.5122f, 14.4246f, 16.7689f, 14.6198f, 17.0959f)
                curveTo(14.8151f, 17.4229f, 14.9015f, 17.8035f, 14.8667f, 18.1827f)
                curveTo(16.6234f, 17.4022f, 19.4101f, 16.16f, 19.4494f, 16.1424f)
                curveTo(19.8812f, 15.9439f, 20.3741f, 15.9246f, 20.8202f, 16.0887f)
                curveTo(21.2663f, 16.2527f, 21.6292f, 16.5868f, 21.8295f, 17.0178f)
                curveTo(22.0298f, 17.4489f, 22.0512f, 17.9417f, 21.889f, 18.3884f)
                curveTo(21.7268f, 18.8352f, 21.3942f, 19.1995f, 20.9641f, 19.4016f)
                curveTo(20.6452f, 19.549f, 13.1936f, 22.9971f, 12.5288f, 23.2429f)
                curveTo(12.0206f, 23.4213f, 11.4848f, 23.5084f, 10.9462f, 23.5001f)
                close()
                // Inner contour, traced opposite to the outer one; even-odd ignores direction, so
                // the hole follows from the crossing count alone.
                moveTo(3.0f, 21.5003f)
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
                // The inner edge runs left to (9.1157, 18.2733), steps (0.394, −0.9186),
                // perpendicular and 1 unit long, then returns in parallel, so a 1-unit filled bar
                // juts into the hole.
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
                lineTo(3.0f, 21.5003f)
                close()
            }
        }.build()
            .also { _treatmentAbroad = it }
    }

// Built on first access and reused afterwards.
private var _treatmentAbroad: ImageVector? = null

/**
 * Material Icon applies the local content colour as its default tint, so the preview shows the
 * Surface's content colour instead of the path fill.
 */
@Preview
@Composable
private fun TreatmentAbroadPreview() = Surface {
    Icon(imageVector = AppIcons.IllustrativeStyle.TreatmentAbroad, contentDescription = null)
}
