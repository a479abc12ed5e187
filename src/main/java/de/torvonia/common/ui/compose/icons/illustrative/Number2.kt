/*
 * Defines a vector icon as an extension property on AppIcons.IllustrativeStyle, plus a preview
 * that renders it. On first read the getter builds a 24 by 24 ImageVector from two filled paths
 * and stores it in the file-private cachedImage. Later reads return that same instance without
 * rebuilding it. The preview composable only reads the property inside a Surface, so it goes
 * through the same cache.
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
 * Icon from Illustrative icon pack.
 */
public val AppIcons.IllustrativeStyle.Number2: ImageVector
    get() {
        // Once the cache holds a value the builder below is skipped; the `!!` is needed because
        // Kotlin cannot smart-cast a mutable top-level var after the null check.
        if (cachedImage != null) return cachedImage!!
        // The viewport of 24f by 24f matches the 24dp default size, so one path unit maps to one
        // dp at default size; drawn at 48dp, each unit becomes 2dp.
        cachedImage =
            ImageVector.Builder("Number2", 24.0.dp, 24.0.dp, 24f, 24f).apply {
                // The first path is one closed outline spanning roughly x 9.49 to 14.51 and y 8.47
                // to 15.50, centred near x 12 so it sits inside the ring drawn by the second path.
                // Because stroke is null, the stroke width, cap, join and miter arguments have no
                // visible effect.
                path(
                    fill = SolidColor(Color(4280889395)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                        // The outline starts at the lower right, runs along the base to x 9.685,
                        // then climbs, curves over the top and returns down the diagonal to the
                        // base, where close() joins it back to this point.
                        moveTo(14.5058f, 14.3606f)
                        verticalLineTo(15.5008f)
                        horizontalLineTo(9.685f)
                        verticalLineTo(14.4207f)
                        lineTo(11.9252f, 12.3899f)
                        curveTo(12.4052f, 11.9603f, 13.0053f, 11.3997f, 13.0053f, 10.68f)
                        curveTo(13.0106f, 10.5394f, 12.9864f, 10.3992f, 12.9341f, 10.2686f)
                        curveTo(12.8819f, 10.138f, 12.8028f, 10.0198f, 12.7019f, 9.9217f)
                        curveTo(12.601f, 9.8236f, 12.4807f, 9.7478f, 12.3487f, 9.6991f)
                        curveTo(12.2166f, 9.6505f, 12.0759f, 9.6302f, 11.9355f, 9.6395f)
                        curveTo(11.7568f, 9.6375f, 11.5797f, 9.6724f, 11.4152f, 9.742f)
                        curveTo(11.2506f, 9.8116f, 11.1022f, 9.9144f, 10.9792f, 10.0439f)
                        curveTo(10.8562f, 10.1735f, 10.7613f, 10.327f, 10.7003f, 10.4949f)
                        curveTo(10.6393f, 10.6628f, 10.6137f, 10.8415f, 10.6249f, 11.0198f)
                        lineTo(9.4945f, 10.9598f)
                        curveTo(9.4886f, 10.6307f, 9.5498f, 10.3039f, 9.6745f, 9.9994f)
                        curveTo(9.7992f, 9.6948f, 9.9848f, 9.419f, 10.2198f, 9.1886f)
                        curveTo(10.4549f, 8.9583f, 10.7344f, 8.7783f, 11.0415f, 8.6598f)
                        curveTo(11.3485f, 8.5413f, 11.6764f, 8.4867f, 12.0053f, 8.4993f)
                        curveTo(12.2932f, 8.4757f, 12.5828f, 8.5129f, 12.8554f, 8.6083f)
                        curveTo(13.128f, 8.7038f, 13.3775f, 8.8554f, 13.5878f, 9.0535f)
                        curveTo(13.798f, 9.2515f, 13.9644f, 9.4915f, 14.076f, 9.7579f)
                        curveTo(14.1876f, 10.0243f, 14.242f, 10.3111f, 14.2358f, 10.5999f)
                        curveTo(14.2147f, 11.0249f, 14.0997f, 11.44f, 13.8991f, 11.8152f)
                        curveTo(13.6985f, 12.1905f, 13.4173f, 12.5167f, 13.0756f, 12.7703f)
                        lineTo(11.2553f, 14.3606f)
                        horizontalLineTo(14.5058f)
                        close()
                    }
                path(
                    fill = SolidColor(Color(4280889395)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                        // The outer contour is a circle of radius 11 around (12, 12), traced
                        // through (12, 23), (1, 12), (12, 1) and (23, 12): bottom, left, top,
                        // right.
                        moveTo(12.0f, 23.0f)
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
                        // The inner contour is a circle of radius 10 traced top, left, bottom,
                        // right, the opposite direction from the outer one. Under the NonZero rule
                        // their windings cancel inside radius 10, so only a band 1 unit wide is
                        // filled and the centre stays clear for the first path.
                        moveTo(12.0f, 2.0f)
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
        // Returns the instance just stored, so the first call and all later calls hand out the
        // same ImageVector.
        return cachedImage!!
    }

// Built once on first access, then reused
private var cachedImage: ImageVector? = null

@Preview
@Composable
private fun Number2Preview() {
    Surface {
        // Icon tints with the current content color by default, so the preview shows the shapes in
        // the Surface's content color rather than the path fill color.
        Icon(AppIcons.IllustrativeStyle.Number2, contentDescription = null)
    }
}
