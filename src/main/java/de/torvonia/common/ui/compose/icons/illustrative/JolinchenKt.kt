/*
 * Lazily builds a 24 by 24 vector image once, keeps it in a file-level variable, and exposes it as
 * an extension property on AppIcons.IllustrativeStyle. On first read, the getter runs
 * ImageVector.Builder with one group of four filled paths, all in the single color 0xFF293033. It
 * stores the result, so every later read returns that same ImageVector object. The preview at the
 * end reads the property and draws it through a Material Icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
import androidx.compose.material.Icon

/**
 * Holds the built image. It is null until the first read of Jolinchen and is written only by that
 * getter, because it is private to this file; after that, every caller shares the one instance.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter either returns the cached image or builds it, caches it and then returns it, so the
 * path data below runs at most once per cache fill.
 */
public val AppIcons.IllustrativeStyle.Jolinchen: ImageVector
    get() {
        // Fast path: once the image has been built, no builder or path objects are created again.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The default size of 24dp matches the 24-unit viewport, so one path unit is one dp at
        // default size. The preview's 60dp width scales each unit to 2.5dp horizontally.
        cachedIcon = ImageVector.Builder(
            name = "Jolinchen",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group sets no rotation, scale or translation, so each path is drawn in raw
            // viewport coordinates. Later paths are painted over earlier ones.
            group {
                // Filled half-ring around (7, 13). The outer arc has radius 2 and runs from x 5 to
                // x 9 with its top at y 11.001. The inner arc has radius 1 and runs from x 6 to x
                // 8 with its top at y 12.0011. The two horizontal segments at y 13.001 join the
                // arcs into a band one unit thick. The stroke is null, so the stroke width, cap,
                // join and miter settings have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(7f, 12.0011f)
                    curveTo(7.2651f, 12.0014f, 7.5192f, 12.1068f, 7.7067f, 12.2943f)
                    curveTo(7.8942f, 12.4817f, 7.9997f, 12.7359f, 8f, 13.001f)
                    horizontalLineTo(9f)
                    curveTo(9f, 12.4705f, 8.7893f, 11.9618f, 8.4142f, 11.5868f)
                    curveTo(8.0391f, 11.2117f, 7.5304f, 11.001f, 7f, 11.001f)
                    curveTo(6.4696f, 11.001f, 5.9609f, 11.2117f, 5.5858f, 11.5868f)
                    curveTo(5.2107f, 11.9618f, 5f, 12.4705f, 5f, 13.001f)
                    horizontalLineTo(6f)
                    curveTo(6.0003f, 12.7359f, 6.1058f, 12.4817f, 6.2933f, 12.2943f)
                    curveTo(6.4808f, 12.1068f, 6.7349f, 12.0014f, 7f, 12.0011f)
                    close()
                }
                // The same half-ring centered on (14, 13), seven units to the right of the first.
                // The outer arc spans x 12 to 16 and the inner arc spans x 13 to 15. The contour
                // starts at the outer top instead of the inner top, which does not change the
                // single filled band.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(14f, 11.001f)
                    curveTo(13.4697f, 11.0015f, 12.9614f, 11.2123f, 12.5864f, 11.5873f)
                    curveTo(12.2114f, 11.9622f, 12.0005f, 12.4706f, 12f, 13.0008f)
                    horizontalLineTo(13f)
                    curveTo(13f, 12.7356f, 13.1054f, 12.4812f, 13.2929f, 12.2937f)
                    curveTo(13.4804f, 12.1062f, 13.7348f, 12.0008f, 14f, 12.0008f)
                    curveTo(14.2652f, 12.0008f, 14.5196f, 12.1062f, 14.7071f, 12.2937f)
                    curveTo(14.8946f, 12.4812f, 15f, 12.7356f, 15f, 13.0008f)
                    horizontalLineTo(16f)
                    curveTo(15.9995f, 12.4706f, 15.7886f, 11.9622f, 15.4136f, 11.5873f)
                    curveTo(15.0386f, 11.2123f, 14.5303f, 11.0015f, 14f, 11.001f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Outer contour of a bowl shape between x 5 and 16. Its top edge sags from y
                    // 15.68 toward the control point at 17.28, and its bottom reaches about y 20.5
                    // at x 10.5. The small curves near both ends round its upper corners.
                    moveTo(15.2724f, 15.6789f)
                    curveTo(12.1303f, 17.2842f, 9.0049f, 17.2837f, 5.7192f, 15.6799f)
                    curveTo(5.6334f, 15.6381f, 5.5374f, 15.6217f, 5.4426f, 15.6327f)
                    curveTo(5.3478f, 15.6437f, 5.2581f, 15.6815f, 5.1841f, 15.7419f)
                    curveTo(5.1101f, 15.8022f, 5.0549f, 15.8824f, 5.0251f, 15.9731f)
                    curveTo(4.9952f, 16.0638f, 4.992f, 16.1611f, 5.0156f, 16.2536f)
                    // Bottom edge of the bowl: from the left end it sweeps down to (10.5021,
                    // 20.5003), then climbs back up to the right end near (15.98, 16.25).
                    curveTo(5.3299f, 17.4695f, 6.0393f, 18.5466f, 7.0325f, 19.3153f)
                    curveTo(8.0257f, 20.084f, 9.2461f, 20.5009f, 10.5021f, 20.5003f)
                    curveTo(11.758f, 20.4997f, 12.9781f, 20.0816f, 13.9705f, 19.3119f)
                    curveTo(14.9629f, 18.5422f, 15.6713f, 17.4645f, 15.9843f, 16.2482f)
                    curveTo(16.0083f, 16.155f, 16.0048f, 16.0568f, 15.9742f, 15.9655f)
                    curveTo(15.9437f, 15.8742f, 15.8875f, 15.7936f, 15.8123f, 15.7335f)
                    curveTo(15.7371f, 15.6734f, 15.6462f, 15.6362f, 15.5504f, 15.6266f)
                    curveTo(15.4546f, 15.6169f, 15.3581f, 15.6351f, 15.2724f, 15.6789f)
                    verticalLineTo(15.6789f)
                    close()
                    // Second subpath: a smaller lens from x 6.40 to 14.59, bottoming at y 19.5. It
                    // winds opposite to the first contour (right along the top, left along the
                    // bottom, versus left along the top and right along the bottom), so under the
                    // NonZero fill rule the windings cancel inside it. The result is a band about
                    // one unit thick rather than a solid shape.
                    moveTo(10.4995f, 19.5003f)
                    curveTo(9.661f, 19.5009f, 8.838f, 19.2753f, 8.117f, 18.8473f)
                    curveTo(7.396f, 18.4193f, 6.8039f, 17.8047f, 6.4028f, 17.0684f)
                    curveTo(9.026f, 18.1334f, 11.9599f, 18.1394f, 14.5874f, 17.085f)
                    curveTo(14.1849f, 17.8169f, 13.5931f, 18.4273f, 12.874f, 18.8522f)
                    curveTo(12.1549f, 19.2771f, 11.3348f, 19.5009f, 10.4995f, 19.5003f)
                    close()
                }
                // Largest shape: an outer silhouette followed by six inner closed subpaths.
                // Checked by signed area, the outer contour winds one way and all six inner
                // contours wind the other way. Under NonZero this turns every inner contour into a
                // cutout.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Outer silhouette, traced from the right-hand point at (22.6657, 10.667). It
                    // passes through pointed lobes at the upper right and at the top, whose tip is
                    // near (13.7, 0.5). It then follows a large round edge down the left side to x
                    // about 0.99 and across the bottom to about y 23.27. Finally it returns
                    // through lobes on the lower right and right.
                    moveTo(22.6657f, 10.667f)
                    lineTo(19.3602f, 9.7116f)
                    lineTo(21.2766f, 6.8636f)
                    curveTo(21.4178f, 6.6504f, 21.4941f, 6.4007f, 21.496f, 6.1449f)
                    curveTo(21.498f, 5.8891f, 21.4256f, 5.6383f, 21.2876f, 5.4229f)
                    curveTo(21.1496f, 5.2076f, 20.9521f, 5.0369f, 20.7189f, 4.9317f)
                    curveTo(20.4858f, 4.8266f, 20.2271f, 4.7914f, 19.9743f, 4.8306f)
                    lineTo(15.2138f, 5.5683f)
                    lineTo(15.3918f, 2.1296f)
                    curveTo(15.4129f, 1.8318f, 15.3457f, 1.5344f, 15.1986f, 1.2746f)
                    curveTo(15.0515f, 1.0148f, 14.831f, 0.8042f, 14.5647f, 0.6691f)
                    curveTo(14.2985f, 0.534f, 13.9983f, 0.4805f, 13.7018f, 0.5152f)
                    curveTo(13.4053f, 0.5498f, 13.1256f, 0.6712f, 12.8977f, 0.8641f)
                    lineTo(8.2932f, 4.7712f)
                    curveTo(6.9085f, 5.1f, 5.6154f, 5.7359f, 4.5097f, 6.6319f)
                    curveTo(3.4039f, 7.5279f, 2.5138f, 8.6611f, 1.9051f, 9.9475f)
                    curveTo(1.2965f, 11.234f, 0.9848f, 12.6409f, 0.9933f, 14.0641f)
                    curveTo(1.0018f, 15.4873f, 1.3302f, 16.8903f, 1.9542f, 18.1695f)
                    curveTo(2.5782f, 19.4486f, 3.4818f, 20.5711f, 4.5981f, 21.4538f)
                    curveTo(5.7145f, 22.3366f, 7.0151f, 22.957f, 8.4036f, 23.2692f)
                    curveTo(9.7922f, 23.5814f, 11.2331f, 23.5774f, 12.6199f, 23.2575f)
                    curveTo(14.0067f, 22.9376f, 15.3038f, 22.31f, 16.4153f, 21.4211f)
                    lineTo(19.3835f, 22.2148f)
                    curveTo(19.461f, 22.2359f, 19.541f, 22.2466f, 19.6213f, 22.2466f)
                    curveTo(19.7737f, 22.2454f, 19.9232f, 22.2056f, 20.0561f, 22.1309f)
                    curveTo(20.1889f, 22.0563f, 20.3006f, 21.9491f, 20.3808f, 21.8196f)
                    curveTo(20.461f, 21.69f, 20.507f, 21.5422f, 20.5146f, 21.39f)
                    curveTo(20.5221f, 21.2378f, 20.491f, 21.0862f, 20.424f, 20.9493f)
                    lineTo(19.2301f, 18.5146f)
                    lineTo(21.7492f, 18.5018f)
                    curveTo(21.9688f, 18.5007f, 22.183f, 18.4338f, 22.3643f, 18.3099f)
                    curveTo(22.5456f, 18.186f, 22.6856f, 18.0106f, 22.7663f, 17.8064f)
                    curveTo(22.8471f, 17.6022f, 22.8648f, 17.3785f, 22.8173f, 17.1641f)
                    curveTo(22.7698f, 16.9497f, 22.6592f, 16.7545f, 22.4997f, 16.6035f)
                    lineTo(20.0132f, 14.2482f)
                    lineTo(22.8698f, 12.7977f)
                    curveTo(23.0759f, 12.6932f, 23.2458f, 12.529f, 23.3572f, 12.3265f)
                    curveTo(23.4686f, 12.1241f, 23.5164f, 11.8928f, 23.4943f, 11.6627f)
                    curveTo(23.4723f, 11.4327f, 23.3814f, 11.2146f, 23.2336f, 11.037f)
                    curveTo(23.0858f, 10.8594f, 22.8879f, 10.7304f, 22.6657f, 10.667f)
                    horizontalLineTo(22.6657f)
                    close()
                    // Cutout inside the upper-right lobe, bounded by the points (20.13, 5.82),
                    // (18.60, 9.06) and (16.21, 6.43), so that lobe renders as an outline.
                    moveTo(20.1271f, 5.8187f)
                    curveTo(20.1885f, 5.8084f, 20.2515f, 5.8165f, 20.3082f, 5.842f)
                    curveTo(20.3649f, 5.8676f, 20.4127f, 5.9095f, 20.4455f, 5.9623f)
                    curveTo(20.48f, 6.0135f, 20.4983f, 6.0738f, 20.4982f, 6.1355f)
                    curveTo(20.498f, 6.1972f, 20.4793f, 6.2575f, 20.4445f, 6.3085f)
                    lineTo(18.5954f, 9.0561f)
                    curveTo(17.9709f, 8.038f, 17.1612f, 7.1459f, 16.2081f, 6.4262f)
                    lineTo(20.1271f, 5.8187f)
                    close()
                    // Cutout inside the top lobe, between (13.54, 1.63), (14.23, 5.27) and (10.13,
                    // 4.52). Its lower edge bulges slightly below the straight line between its
                    // two lower corners.
                    moveTo(13.5447f, 1.6272f)
                    curveTo(13.6216f, 1.5602f, 13.717f, 1.518f, 13.8183f, 1.5062f)
                    curveTo(13.9197f, 1.4943f, 14.0222f, 1.5134f, 14.1125f, 1.5608f)
                    curveTo(14.2053f, 1.607f, 14.2818f, 1.6802f, 14.332f, 1.7707f)
                    curveTo(14.3822f, 1.8613f, 14.4038f, 1.965f, 14.3938f, 2.0681f)
                    lineTo(14.2278f, 5.2659f)
                    curveTo(13.0498f, 4.761f, 11.7814f, 4.5011f, 10.4998f, 4.502f)
                    curveTo(10.3766f, 4.502f, 10.257f, 4.5158f, 10.1349f, 4.5205f)
                    lineTo(13.5447f, 1.6272f)
                    close()
                    // A near-circle with center (10.5, 14) and radius 8.5: it reaches x 2 on the
                    // left, x 19 on the right, y 5.5 at the top and y 22.5 at the bottom. Because
                    // it is cut out, the round body keeps only a ring about one unit wide on the
                    // left, between x 0.99 and x 2.
                    moveTo(1.9998f, 14.0012f)
                    curveTo(1.9997f, 12.32f, 2.4981f, 10.6766f, 3.432f, 9.2787f)
                    curveTo(4.3659f, 7.8808f, 5.6933f, 6.7912f, 7.2465f, 6.1477f)
                    curveTo(8.7997f, 5.5043f, 10.5087f, 5.3359f, 12.1576f, 5.6638f)
                    curveTo(13.8065f, 5.9917f, 15.3211f, 6.8012f, 16.5099f, 7.9899f)
                    curveTo(17.6987f, 9.1786f, 18.5083f, 10.6931f, 18.8364f, 12.342f)
                    curveTo(19.1644f, 13.9908f, 18.9961f, 15.6999f, 18.3528f, 17.2531f)
                    curveTo(17.7094f, 18.8063f, 16.62f, 20.1339f, 15.2222f, 21.0679f)
                    curveTo(13.8243f, 22.0019f, 12.1809f, 22.5005f, 10.4998f, 22.5005f)
                    curveTo(8.2463f, 22.498f, 6.0858f, 21.6018f, 4.4923f, 20.0084f)
                    curveTo(2.8988f, 18.4151f, 2.0024f, 16.2546f, 1.9998f, 14.0012f)
                    close()
                    // Small triangular cutout in the lower-right lobe, with corners at (17.30,
                    // 20.62), (18.45, 19.19) and (19.43, 21.19).
                    moveTo(17.2984f, 20.6222f)
                    curveTo(17.7265f, 20.1826f, 18.1114f, 19.7028f, 18.4475f, 19.1894f)
                    lineTo(19.4294f, 21.192f)
                    lineTo(17.2984f, 20.6222f)
                    close()
                    // Cutout in the right-hand lobe that ends near (21.75, 17.50). It runs from
                    // that tip back to (19.32, 17.51) and (19.87, 15.49).
                    moveTo(21.8361f, 17.4384f)
                    curveTo(21.8299f, 17.4577f, 21.8175f, 17.4743f, 21.8008f, 17.4858f)
                    curveTo(21.7841f, 17.4973f, 21.7641f, 17.5029f, 21.7438f, 17.5018f)
                    lineTo(19.3183f, 17.5142f)
                    curveTo(19.5774f, 16.8623f, 19.7628f, 16.1834f, 19.871f, 15.4903f)
                    lineTo(21.8122f, 17.329f)
                    curveTo(21.8276f, 17.3421f, 21.8382f, 17.3599f, 21.8425f, 17.3797f)
                    curveTo(21.8469f, 17.3994f, 21.8446f, 17.42f, 21.8361f, 17.4384f)
                    close()
                    // Cutout in the lobe that points to (22.67, 10.67), bounded by (22.42, 11.91),
                    // (19.96, 13.16) and (19.42, 10.77).
                    moveTo(22.4172f, 11.9061f)
                    lineTo(19.9569f, 13.1552f)
                    curveTo(19.883f, 12.3404f, 19.7031f, 11.5387f, 19.4218f, 10.7704f)
                    lineTo(22.3903f, 11.6283f)
                    curveTo(22.4195f, 11.6364f, 22.4455f, 11.6531f, 22.4649f, 11.6763f)
                    curveTo(22.4843f, 11.6994f, 22.4963f, 11.7279f, 22.4992f, 11.758f)
                    curveTo(22.5021f, 11.7881f, 22.4958f, 11.8183f, 22.4812f, 11.8448f)
                    curveTo(22.4665f, 11.8712f, 22.4442f, 11.8926f, 22.4172f, 11.9061f)
                    horizontalLineTo(22.4172f)
                    close()
                }
            }
        }.build()

        // The variable was assigned just above, so the non-null assertion holds on this path.
        return cachedIcon!!
    }

/**
 * Preview rendered only by the IDE tooling; it is private, so nothing else in the app calls it.
 */
@Preview
@Composable
private fun JolinchenPreview() {
    Surface {
        // A null contentDescription marks the image as decorative to accessibility services.
        // Material Icon tints with the local content color by default, so the preview shows the
        // shape in the Surface's content color rather than in the path fill color.
        Icon(imageVector = AppIcons.IllustrativeStyle.Jolinchen, contentDescription = null, modifier = Modifier.width(60.dp))
    }
}
