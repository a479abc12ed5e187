/*
 * Defines a vector icon as an extension property on AppIcons.IllustrativeStyle, plus a preview
 * that shows it inside a Material Icon. The first time the property is read, the getter builds an
 * ImageVector from two filled paths on a 24 by 24 viewport. It stores the result in a private
 * top-level variable and returns that same instance on every later read. The preview reads the
 * property through the same getter, so it goes through the caching too.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Starts null and is assigned only by the getter below, when it is still null; after that, each
 * read of the property returns this object and the paths are not rebuilt.
 */
private var cachedIcon: ImageVector? = null

/**
 * Icon tints the vector with the current content colour by default, so on screen the tint replaces
 * the fill colour set in the paths. Surface supplies that content colour. The null
 * contentDescription leaves the icon without an accessibility label.
 */
@Preview
@Composable
private fun AokBonusProgramPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.AokBonusProgram,
            contentDescription = null,
        )
    }
}

/**
 * This is a getter rather than a stored value because an extension property cannot have a backing
 * field, so the cache lives in the file-level variable instead.
 */
public val AppIcons.IllustrativeStyle.AokBonusProgram: ImageVector
    get() {
        // Fast path: once the vector exists, no builder or path objects are allocated again.
        if (cachedIcon != null) return cachedIcon!!
        // The viewport size equals the default size, so one viewport unit maps to one dp. Drawn at
        // 48dp instead, every coordinate doubles, and the start point (14.8665, 11.5) lands near
        // (29.7, 23) dp.
        cachedIcon = ImageVector.Builder(
            name = "AokBonusProgram",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Both paths are fill only: stroke is null and its width is zero, so the cap, join and
            // miter settings have no visible effect. NonZero decides which enclosed regions are
            // filled.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Upper shape: one closed outline of lines and cubic curves, staying within
                // roughly x 7 to 17 and y 0.5 to 12.5.
                moveTo(14.8665f, 11.5f)
                horizontalLineTo(14.8606f)
                curveTo(13.8848f, 11.5017f, 12.9297f, 11.2192f, 12.1119f, 10.687f)
                curveTo(11.294f, 10.1548f, 10.6488f, 9.396f, 10.2551f, 8.5032f)
                lineTo(13.4971f, 8.5064f)
                lineTo(13.498f, 7.5064f)
                lineTo(9.934f, 7.503f)
                curveTo(9.7987f, 6.8432f, 9.798f, 6.163f, 9.932f, 5.503f)
                lineTo(13.5f, 5.5064f)
                lineTo(13.501f, 4.5064f)
                lineTo(10.2517f, 4.5032f)
                curveTo(10.6452f, 3.608f, 11.2913f, 2.8471f, 12.1108f, 2.3137f)
                curveTo(12.9303f, 1.7803f, 13.8877f, 1.4975f, 14.8655f, 1.5f)
                horizontalLineTo(14.8709f)
                curveTo(15.4538f, 1.4998f, 16.0324f, 1.6005f, 16.5811f, 1.7976f)
                lineTo(16.9199f, 0.8567f)
                curveTo(16.2629f, 0.6205f, 15.57f, 0.4999f, 14.8718f, 0.5f)
                horizontalLineTo(14.8655f)
                curveTo(13.6201f, 0.4963f, 12.4043f, 0.8793f, 11.386f, 1.5962f)
                curveTo(10.3676f, 2.3131f, 9.597f, 3.3285f, 9.1805f, 4.5022f)
                lineTo(7.0039f, 4.5f)
                lineTo(7.0029f, 5.5f)
                lineTo(8.921f, 5.5019f)
                curveTo(8.8641f, 5.8296f, 8.8343f, 6.1614f, 8.832f, 6.4939f)
                curveTo(8.8335f, 6.8318f, 8.8634f, 7.169f, 8.9214f, 7.5019f)
                lineTo(7.001f, 7.5f)
                lineTo(7.0f, 8.5f)
                lineTo(9.1821f, 8.5022f)
                curveTo(9.5989f, 9.6739f, 10.3687f, 10.6875f, 11.3855f, 11.4035f)
                curveTo(12.4023f, 12.1195f, 13.616f, 12.5026f, 14.8596f, 12.5f)
                horizontalLineTo(14.8665f)
                curveTo(15.5532f, 12.5007f, 16.2351f, 12.3845f, 16.8828f, 12.1563f)
                lineTo(16.5503f, 11.2134f)
                curveTo(16.0094f, 11.4038f, 15.4399f, 11.5007f, 14.8665f, 11.5f)
                close()
            }
            // Lower shape, spanning roughly x 2 to 22 and y 14.5 to 23.5, drawn as two closed
            // subpaths inside one path, so one fill rule covers both.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(10.9462f, 23.5001f)
                curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
                curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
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
                // The second subpath starts inside the first outline. Under NonZero, the region it
                // encloses stays unfilled only if it winds opposite to the outer outline.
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
        // The variable was assigned just above, so this non-null assertion cannot fail here.
        return cachedIcon!!
    }
