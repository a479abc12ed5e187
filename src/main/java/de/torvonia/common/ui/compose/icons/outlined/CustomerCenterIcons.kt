/*
 * Defines an outlined customer-center icon as a lazily built `ImageVector` and adds an IDE preview
 * for it. The `CustomerCenter` getter checks the file-private `_customerCenter` cache. On the
 * first read it builds one 24×24 vector from a single filled path made of three subpaths, stores
 * it, and returns it. Later reads return that stored instance. The preview only reads the property
 * and draws it inside a `Surface`.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Extension getter on `AppIcons.OutlinedStyle` that reads and fills the file-level
 * `_customerCenter` cache. Callers get the same `ImageVector` object on every read after the first
 * build.
 */
val AppIcons.OutlinedStyle.CustomerCenter: ImageVector
    get() {
        // Once a build has been stored, the getter returns early and skips the path construction
        // below.
        if (_customerCenter != null) {
            return _customerCenter!!
        }
        // The viewport is 24×24 units and the default size is 24×24 dp, so at default size one
        // path unit draws as one dp.
        _customerCenter = Builder(name = "CustomerCenter", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The alpha byte of the fill color is FF, so the fill is fully opaque. There is no
            // stroke, so the stroke width, cap, join and miter values have no visible effect.
            // `EvenOdd` matters because the second and third subpaths lie inside the first: where
            // they overlap, the overlap is left unpainted and shows as a hole.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The first subpath traces the outer outline. Its first two curves run from
                // (10.8555, 21.9931) through (9.5, 20.5) to (11, 19). That rounds off a cap of
                // radius 1.5 centred near (11, 20.5).
                moveTo(10.8555f, 21.9931f)
                curveTo(10.0949f, 21.9204f, 9.5f, 21.2797f, 9.5f, 20.5f)
                curveTo(9.5f, 19.6716f, 10.1716f, 19.0f, 11.0f, 19.0f)
                curveTo(11.6417f, 19.0f, 12.1893f, 19.4029f, 12.4035f, 19.9696f)
                curveTo(12.6233f, 19.9616f, 12.8365f, 19.95f, 13.0447f, 19.936f)
                lineTo(13.6649f, 19.8864f)
                curveTo(15.4378f, 19.7203f, 16.8201f, 19.373f, 17.8347f, 18.8502f)
                curveTo(17.3198f, 18.8004f, 16.9019f, 18.673f, 16.5347f, 18.4766f)
                curveTo(16.0458f, 18.2151f, 15.6622f, 17.8315f, 15.4007f, 17.3426f)
                curveTo(15.1392f, 16.8537f, 15.0f, 16.275f, 15.0f, 15.5f)
                verticalLineTo(15.2689f)
                curveTo(15.0f, 14.1952f, 15.1046f, 13.6755f, 15.3027f, 13.2377f)
                lineTo(15.4007f, 13.0398f)
                curveTo(15.6622f, 12.5509f, 16.0458f, 12.1672f, 16.5347f, 11.9058f)
                lineTo(16.7327f, 11.8077f)
                curveTo(17.1367f, 11.6249f, 17.6107f, 11.5217f, 18.5257f, 11.5069f)
                lineTo(20.0f, 11.5051f)
                curveTo(20.0f, 9.7569f, 19.7361f, 8.7316f, 19.1027f, 7.5474f)
                curveTo(18.5047f, 6.4293f, 17.6392f, 5.5637f, 16.5211f, 4.9657f)
                curveTo(15.4214f, 4.3776f, 14.085f, 4.049f, 12.5f, 4.0051f)
                lineTo(12.0071f, 4.0f)
                curveTo(10.2589f, 4.0f, 8.8001f, 4.3324f, 7.6158f, 4.9657f)
                curveTo(6.4977f, 5.5637f, 5.6322f, 6.4293f, 5.0342f, 7.5474f)
                curveTo(4.4461f, 8.647f, 4.0439f, 9.92f, 4.0f, 11.5051f)
                // `horizontalLineTo` changes only x, so the outline stays at y = 11.5051 while it
                // moves to x = 5.2362.
                horizontalLineTo(5.2362f)
                curveTo(6.3099f, 11.5051f, 6.8296f, 11.6097f, 7.2673f, 11.8077f)
                lineTo(7.4653f, 11.9058f)
                curveTo(7.9542f, 12.1672f, 8.3378f, 12.5509f, 8.5993f, 13.0398f)
                curveTo(8.8433f, 13.4961f, 8.9809f, 13.9632f, 8.9981f, 15.0307f)
                lineTo(9.0f, 15.2689f)
                verticalLineTo(15.5f)
                curveTo(9.0f, 16.275f, 8.8608f, 16.8537f, 8.5993f, 17.3426f)
                curveTo(8.3378f, 17.8315f, 7.9542f, 18.2151f, 7.4653f, 18.4766f)
                curveTo(7.0307f, 18.709f, 6.5252f, 18.8449f, 5.8739f, 18.8722f)
                lineTo(5.6227f, 18.8773f)
                horizontalLineTo(5.3773f)
                curveTo(4.6023f, 18.8773f, 4.0236f, 18.7381f, 3.5347f, 18.4766f)
                curveTo(3.0458f, 18.2151f, 2.6622f, 17.8315f, 2.4007f, 17.3426f)
                curveTo(2.1683f, 16.908f, 2.0324f, 16.4025f, 2.0051f, 15.7512f)
                lineTo(2.0f, 15.5f)
                // This point starts the upper arc. Its left side reaches x = 2.0685, and it climbs
                // to the top edge at y = 2.0 before returning on the right side at x = 22.0685.
                lineTo(2.0685f, 11.9387f)
                curveTo(2.0685f, 9.8454f, 2.4862f, 8.0709f, 3.2706f, 6.6042f)
                curveTo(4.0549f, 5.1375f, 5.206f, 3.9865f, 6.6726f, 3.2021f)
                curveTo(8.0415f, 2.47f, 9.6786f, 2.0573f, 11.5927f, 2.0055f)
                lineTo(12.1298f, 2.0f)
                curveTo(14.223f, 2.0f, 15.9976f, 2.4177f, 17.4643f, 3.2021f)
                curveTo(18.9309f, 3.9865f, 20.082f, 5.1375f, 20.8664f, 6.6042f)
                curveTo(21.6507f, 8.0709f, 22.0685f, 9.8454f, 22.0685f, 11.9387f)
                lineTo(22.0f, 15.5f)
                curveTo(22.0f, 19.8032f, 18.2796f, 21.9249f, 11.373f, 21.998f)
                lineTo(11.0f, 22.0f)
                lineTo(10.8555f, 21.9931f)
                // `close()` draws a straight segment back to (10.8555, 21.9931) and ends the outer
                // subpath. The next `moveTo` then starts a separate subpath.
                close()
                // The second subpath spans roughly x 17–20 and y 13.5–16.9. That area lies inside
                // the right block of the outer outline, which covers x 15–20 and y 11.5–18.85.
                // Under even-odd filling it therefore becomes a hole.
                moveTo(20.0f, 13.5051f)
                lineTo(18.5817f, 13.5059f)
                lineTo(18.2512f, 13.5136f)
                curveTo(18.2031f, 13.5156f, 18.1581f, 13.518f, 18.1161f, 13.5208f)
                lineTo(17.8955f, 13.542f)
                curveTo(17.7037f, 13.5682f, 17.59f, 13.6095f, 17.4779f, 13.6694f)
                curveTo(17.3376f, 13.7445f, 17.2394f, 13.8427f, 17.1643f, 13.983f)
                lineTo(17.1145f, 14.0884f)
                curveTo(17.0697f, 14.1986f, 17.0397f, 14.3297f, 17.0217f, 14.5408f)
                lineTo(17.0076f, 14.7806f)
                lineTo(17.0008f, 15.0868f)
                lineTo(17.0f, 15.5f)
                curveTo(17.0f, 15.939f, 17.0586f, 16.2016f, 17.1643f, 16.3994f)
                curveTo(17.2394f, 16.5397f, 17.3376f, 16.6379f, 17.4779f, 16.713f)
                curveTo(17.6474f, 16.8036f, 17.8646f, 16.8596f, 18.1996f, 16.8737f)
                lineTo(18.3773f, 16.8773f)
                horizontalLineTo(18.6227f)
                curveTo(19.0617f, 16.8773f, 19.3243f, 16.8187f, 19.5221f, 16.713f)
                curveTo(19.6624f, 16.6379f, 19.7606f, 16.5397f, 19.8357f, 16.3994f)
                curveTo(19.9263f, 16.2299f, 19.9823f, 16.0127f, 19.9964f, 15.6777f)
                lineTo(20.0f, 15.5f)
                verticalLineTo(13.5051f)
                close()
                // The third subpath is the left-hand mirror of the previous cutout, spanning
                // roughly x 4–7 and y 13.5–16.9. It lies inside the outer outline's left block, so
                // it is also cut out.
                moveTo(5.4094f, 13.5059f)
                lineTo(4.0f, 13.5051f)
                lineTo(3.9996f, 15.4591f)
                lineTo(4.0034f, 15.6674f)
                curveTo(4.0178f, 16.0114f, 4.0727f, 16.2281f, 4.1643f, 16.3994f)
                curveTo(4.2394f, 16.5397f, 4.3376f, 16.6379f, 4.4779f, 16.713f)
                curveTo(4.6474f, 16.8036f, 4.8646f, 16.8596f, 5.1996f, 16.8737f)
                lineTo(5.3773f, 16.8773f)
                lineTo(5.5818f, 16.8777f)
                lineTo(5.7901f, 16.8739f)
                curveTo(6.1341f, 16.8595f, 6.3508f, 16.8046f, 6.5221f, 16.713f)
                curveTo(6.6624f, 16.6379f, 6.7606f, 16.5397f, 6.8357f, 16.3994f)
                curveTo(6.9263f, 16.2299f, 6.9823f, 16.0127f, 6.9964f, 15.6777f)
                lineTo(7.0f, 15.5f)
                lineTo(7.0001f, 15.2844f)
                lineTo(6.9984f, 15.0631f)
                lineTo(6.9901f, 14.7602f)
                lineTo(6.9757f, 14.5252f)
                lineTo(6.9541f, 14.344f)
                curveTo(6.9456f, 14.291f, 6.9357f, 14.2446f, 6.9242f, 14.2025f)
                lineTo(6.8851f, 14.0869f)
                lineTo(6.8357f, 13.983f)
                curveTo(6.7794f, 13.8777f, 6.7101f, 13.7962f, 6.6307f, 13.7361f)
                lineTo(6.548f, 13.6831f)
                lineTo(6.4322f, 13.6255f)
                lineTo(6.3286f, 13.5884f)
                curveTo(6.3095f, 13.5828f, 6.2894f, 13.5775f, 6.2681f, 13.5725f)
                lineTo(6.1234f, 13.5457f)
                curveTo(6.0691f, 13.538f, 6.0082f, 13.5313f, 5.9389f, 13.5258f)
                lineTo(5.7042f, 13.5125f)
                lineTo(5.4094f, 13.5059f)
                close()
            }
        }
                .build()
        // Returns the value just stored, so the first call and every later call hand back the same
        // object.
        return _customerCenter!!
    }

// Cached instance, built on first access.
private var _customerCenter: ImageVector? = null

/**
 * The preview is private and only used for rendering in the IDE.
 */
@Preview
@Composable
private fun CustomerCenterPreview() {
    // The material `Icon` tints by default with the current content color, which `Surface`
    // provides. In this preview the icon therefore appears in the surface's content color, not in
    // the path's own fill color.
    Surface {
        // A null `contentDescription` marks the icon as decorative, so accessibility services do
        // not announce it.
        Icon(AppIcons.OutlinedStyle.CustomerCenter, contentDescription = null)
    }
}
