/*
 * Lazily builds a 24×24 vector icon and caches it, then exposes it as an extension property on
 * AppIcons.IllustrativeStyle, with a design-time preview. On first read the getter assembles an
 * ImageVector from two filled paths: a centred glyph made of two stacked rounded bowls, and a thin
 * ring around it. It stores the result in the file-private cachedIcon, and later reads return that
 * same instance. The preview only reads the property and shows it in a Material Surface.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Because this variable is private and top-level, only this file can see it, so it does not clash
 * with the same-named cache in Present.kt. It stays null until the getter first runs.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.Number3: ImageVector
    get() {
        // The `!!` is needed because Kotlin cannot smart-cast a mutable top-level var after a null
        // check. Nothing here clears the cache once it is set, so every call after the first
        // returns the same ImageVector.
        if (cachedIcon != null) return cachedIcon!!
        // The viewport matches the default size, so at the default size one path unit is 1 dp; for
        // example, the ring's outer radius of 11 units draws as 11 dp. Setting autoMirror to false
        // keeps the glyph unflipped in right-to-left layouts.
        cachedIcon =
            ImageVector.Builder(
                name = "Number3",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).apply {
                // The glyph is a solid fill with no stroke, so the stroke cap, join and miter
                // settings have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This single closed contour outlines the whole glyph. The step from x 11.5151
                    // to 11.2051, then up from y 12.4599 to 11.4799, forms the notch where the
                    // lower bowl meets the upper one.
                    moveTo(14.4057f, 13.5204f)
                    curveTo(14.4057f, 14.7407f, 13.3252f, 15.5307f, 12.0351f, 15.5307f)
                    curveTo(11.5203f, 15.5444f, 11.013f, 15.4042f, 10.5783f, 15.1281f)
                    curveTo(10.1436f, 14.8519f, 9.8011f, 14.4523f, 9.5947f, 13.9804f)
                    lineTo(10.6748f, 13.4204f)
                    curveTo(10.7761f, 13.7162f, 10.9677f, 13.9728f, 11.2225f, 14.154f)
                    curveTo(11.4773f, 14.3352f, 11.7825f, 14.432f, 12.0952f, 14.4306f)
                    curveTo(12.6953f, 14.4306f, 13.1953f, 14.1103f, 13.1953f, 13.5205f)
                    curveTo(13.1953f, 12.83f, 12.585f, 12.4599f, 11.5151f, 12.4599f)
                    horizontalLineTo(11.2051f)
                    verticalLineTo(11.4799f)
                    curveTo(12.3149f, 11.4799f, 12.915f, 11.1196f, 12.915f, 10.4297f)
                    curveTo(12.915f, 9.8896f, 12.4854f, 9.6093f, 11.9448f, 9.6093f)
                    curveTo(11.6651f, 9.6106f, 11.3908f, 9.6863f, 11.15f, 9.8287f)
                    curveTo(10.9092f, 9.9711f, 10.7107f, 10.1749f, 10.5747f, 10.4194f)
                    lineTo(9.6943f, 9.8593f)
                    curveTo(9.912f, 9.4291f, 10.2478f, 9.0698f, 10.6624f, 8.8236f)
                    curveTo(11.077f, 8.5774f, 11.5532f, 8.4544f, 12.0352f, 8.4692f)
                    curveTo(13.1953f, 8.4692f, 14.1455f, 9.1391f, 14.1455f, 10.1494f)
                    curveTo(14.132f, 10.5359f, 13.9958f, 10.908f, 13.7567f, 11.2119f)
                    curveTo(13.5175f, 11.5158f, 13.1879f, 11.7357f, 12.8154f, 11.8398f)
                    curveTo(13.8452f, 12.04f, 14.4057f, 12.6601f, 14.4057f, 13.5204f)
                    close()
                }
                // The ring path has an outer circle of radius 11 and an inner circle of radius 10,
                // both centred on (12, 12). The outer contour runs bottom → left → top → right,
                // and the inner one runs top → left → bottom → right. Because they wind in
                // opposite directions, the NonZero rule gives winding number zero inside the inner
                // circle, so only a 1-unit band is painted.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(12f, 23f)
                    curveTo(9.8244f, 23f, 7.6977f, 22.3549f, 5.8887f, 21.1462f)
                    curveTo(4.0798f, 19.9375f, 2.6699f, 18.2195f, 1.8373f, 16.2095f)
                    curveTo(1.0048f, 14.1995f, 0.7869f, 11.9878f, 1.2114f, 9.854f)
                    curveTo(1.6358f, 7.7202f, 2.6834f, 5.7602f, 4.2218f, 4.2218f)
                    curveTo(5.7602f, 2.6834f, 7.7202f, 1.6358f, 9.854f, 1.2114f)
                    curveTo(11.9878f, 0.7869f, 14.1995f, 1.0048f, 16.2095f, 1.8373f)
                    curveTo(18.2195f, 2.6699f, 19.9375f, 4.0798f, 21.1462f, 5.8887f)
                    curveTo(22.3549f, 7.6977f, 23f, 9.8244f, 23f, 12f)
                    curveTo(22.9967f, 14.9164f, 21.8367f, 17.7124f, 19.7745f, 19.7745f)
                    curveTo(17.7124f, 21.8367f, 14.9164f, 22.9967f, 12f, 23f)
                    close()
                    // The inner contour starts at the top (12, 2), 1 unit inside the outer
                    // circle's top at (12, 1).
                    moveTo(12f, 2f)
                    curveTo(10.0222f, 2f, 8.0888f, 2.5865f, 6.4443f, 3.6853f)
                    curveTo(4.7998f, 4.7841f, 3.5181f, 6.3459f, 2.7612f, 8.1732f)
                    curveTo(2.0043f, 10.0004f, 1.8063f, 12.0111f, 2.1922f, 13.9509f)
                    curveTo(2.578f, 15.8907f, 3.5304f, 17.6726f, 4.9289f, 19.0711f)
                    curveTo(6.3275f, 20.4696f, 8.1093f, 21.422f, 10.0491f, 21.8079f)
                    curveTo(11.9889f, 22.1937f, 13.9996f, 21.9957f, 15.8268f, 21.2388f)
                    curveTo(17.6541f, 20.4819f, 19.2159f, 19.2002f, 20.3147f, 17.5557f)
                    curveTo(21.4135f, 15.9112f, 22f, 13.9778f, 22f, 12f)
                    curveTo(21.9971f, 9.3488f, 20.9425f, 6.8069f, 19.0678f, 4.9322f)
                    curveTo(17.1931f, 3.0575f, 14.6513f, 2.003f, 12f, 2f)
                    close()
                }
            }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun Number3Preview() {
    Surface {
        // By default, Icon tints with the content colour supplied through Surface, so the preview
        // shows that tint rather than the path's own fill colour. A null contentDescription leaves
        // the icon without an accessibility label.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Number3,
            contentDescription = null,
        )
    }
}
