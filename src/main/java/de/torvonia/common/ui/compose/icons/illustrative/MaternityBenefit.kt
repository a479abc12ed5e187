/*
 * Builds a 24 by 24 vector icon, exposes it as an extension property on IllustrativeStyle, and
 * keeps it in a file-level cache. The getter first checks that cache. Only when the cache is empty
 * does it assemble an ImageVector, from one untransformed group holding three filled paths that
 * all use the same fill color. It then stores the result and returns it. After that first build,
 * later reads from any caller get the same instance back, and a private preview composable renders
 * the property inside a Surface for design-time inspection.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Holds the built icon between reads, with null meaning nothing has been built yet; it is private
 * to this file, so only the getter below writes it, and because it is not keyed by receiver, every
 * IllustrativeStyle receiver shares the one cached value.
 */
private var cachedIcon: ImageVector? = null

/**
 * Private, so only preview tooling uses it; reading the property here runs the same getter as
 * production callers, so the preview also fills the cache.
 */
@Composable
@Preview
private fun MaternityBenefitPreview() {
    Surface {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it rather than announce it.
        Image(imageVector = IllustrativeStyle.MaternityBenefit, contentDescription = null)
    }
}

/**
 * The receiver is never read inside the getter, so the returned icon does not depend on which
 * IllustrativeStyle instance is used; the result comes from the cache when present, otherwise from
 * the builder below.
 */
val IllustrativeStyle.MaternityBenefit: ImageVector
    get() {
        // Early return on a filled cache skips rebuilding every path, which would otherwise repeat
        // on each read, including during recomposition.
        cachedIcon?.let { return it }

        // The viewport matches the default size, so one path unit maps to one dp: a point at x 12
        // sits 12dp from the left edge at default size, and if the image is laid out at 48dp,
        // every coordinate scales by 2.
        val icon = ImageVector.Builder(
            name = "MaternityBenefit",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Rotation 0, scale 1, zero translation and an EmptyPath clip make this group an
            // identity wrapper, so the paths draw directly in viewport coordinates; changing the
            // pivot alone has no effect while rotation is 0 and scale is 1.
            group(
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = EmptyPath,
            ) {
                // Stroke width is 0 and no stroke brush is passed, so only the fill paints; the
                // cap, join and miter values matter only if a stroke is added later.
                path(
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(4280889395)),
                ) {
                    // All commands here take absolute coordinates, and each curveTo lists two
                    // control points followed by the end point of a cubic Bezier segment.
                    moveTo(21.6289f, 8.0825f)
                    curveTo(21.0645f, 8.0818f, 20.5098f, 7.9358f, 20.0181f, 7.6586f)
                    curveTo(19.5265f, 7.3815f, 19.1144f, 6.9825f, 18.8216f, 6.5f)
                    // Horizontal and vertical line commands keep the other axis: from (18.8216,
                    // 6.5), this goes to (20.9995, 6.5), and the next command then moves only in y
                    // to (20.9995, 5.5).
                    horizontalLineTo(20.9995f)
                    verticalLineTo(5.5f)
                    horizontalLineTo(18.4168f)
                    curveTo(18.3048f, 5.0054f, 18.3121f, 4.4912f, 18.4381f, 4.0f)
                    horizontalLineTo(20.9995f)
                    verticalLineTo(3.0f)
                    horizontalLineTo(18.8719f)
                    curveTo(19.2755f, 2.3771f, 19.878f, 1.909f, 20.5815f, 1.6721f)
                    curveTo(21.2849f, 1.4351f, 22.0478f, 1.4431f, 22.7461f, 1.6948f)
                    lineTo(23.0869f, 0.7544f)
                    curveTo(22.0757f, 0.3896f, 20.9644f, 0.418f, 19.9731f, 0.8339f)
                    curveTo(18.9819f, 1.2498f, 18.183f, 2.0229f, 17.7348f, 3.0f)
                    horizontalLineTo(15.9995f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(17.4142f)
                    curveTo(17.3169f, 4.4949f, 17.3126f, 5.0035f, 17.4015f, 5.5f)
                    horizontalLineTo(15.9995f)
                    verticalLineTo(6.5f)
                    horizontalLineTo(17.6948f)
                    curveTo(18.1281f, 7.4974f, 18.9238f, 8.2932f, 19.9211f, 8.7267f)
                    curveTo(20.9184f, 9.1601f, 22.043f, 9.199f, 23.0679f, 8.8354f)
                    lineTo(22.7329f, 7.8931f)
                    // This curve ends exactly at the moveTo start point, so the following close()
                    // joins the outline without adding a visible edge.
                    curveTo(22.3784f, 8.0187f, 22.005f, 8.0828f, 21.6289f, 8.0825f)
                    close()
                }
                // This path holds several closed subpaths, each starting with moveTo; under
                // NonZero winding, an inner subpath cuts a hole only if it winds opposite to the
                // outline around it, so reversing one subpath's point order can turn a hole into a
                // filled area.
                path(
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(4280889395)),
                ) {
                    moveTo(17.019f, 12.7681f)
                    curveTo(16.7295f, 13.0594f, 16.5125f, 13.4148f, 16.3857f, 13.8056f)
                    curveTo(16.259f, 14.1963f, 16.226f, 14.6114f, 16.2894f, 15.0172f)
                    curveTo(15.7812f, 14.8865f, 15.2477f, 14.8902f, 14.7414f, 15.028f)
                    curveTo(14.235f, 15.1658f, 13.7733f, 15.4329f, 13.4014f, 15.8031f)
                    lineTo(13.394f, 15.8106f)
                    curveTo(11.3172f, 15.1148f, 9.116f, 14.8698f, 6.937f, 15.0918f)
                    curveTo(4.7581f, 15.3138f, 2.6516f, 15.9979f, 0.7578f, 17.0982f)
                    lineTo(0.4175f, 17.2867f)
                    lineTo(0.5166f, 17.6627f)
                    curveTo(1.4478f, 21.2091f, 4.5816f, 23.5004f, 8.5f, 23.5004f)
                    curveTo(9.4949f, 23.5033f, 10.4836f, 23.3453f, 11.4281f, 23.0326f)
                    curveTo(12.0092f, 23.3992f, 12.6977f, 23.5572f, 13.3805f, 23.4806f)
                    curveTo(14.0632f, 23.404f, 14.6996f, 23.0974f, 15.1851f, 22.6111f)
                    lineTo(17.6968f, 20.0991f)
                    curveTo(18.0666f, 19.7269f, 18.3335f, 19.265f, 18.4711f, 18.7586f)
                    curveTo(18.6088f, 18.2523f, 18.6125f, 17.7189f, 18.4821f, 17.2106f)
                    curveTo(18.6119f, 17.2329f, 18.7433f, 17.2454f, 18.875f, 17.2482f)
                    curveTo(19.3066f, 17.2482f, 19.7316f, 17.1418f, 20.1123f, 16.9383f)
                    curveTo(20.493f, 16.7349f, 20.8176f, 16.4407f, 21.0575f, 16.0818f)
                    curveTo(21.2973f, 15.7229f, 21.4449f, 15.3104f, 21.4872f, 14.8808f)
                    curveTo(21.5295f, 14.4512f, 21.4652f, 14.0179f, 21.3f, 13.6191f)
                    curveTo(21.1348f, 13.2203f, 20.8738f, 12.8684f, 20.5401f, 12.5946f)
                    curveTo(20.2064f, 12.3208f, 19.8103f, 12.1336f, 19.387f, 12.0494f)
                    curveTo(18.9636f, 11.9652f, 18.526f, 11.9868f, 18.113f, 12.1122f)
                    curveTo(17.6999f, 12.2375f, 17.3242f, 12.4628f, 17.019f, 12.7681f)
                    verticalLineTo(12.7681f)
                    close()
                    // moveTo starts a new subpath and moves the current point without drawing, so
                    // nothing connects this shape to the outline closed just above.
                    moveTo(14.3016f, 16.3527f)
                    lineTo(15.3749f, 20.2889f)
                    lineTo(11.4394f, 19.2152f)
                    curveTo(11.4877f, 19.1477f, 11.5403f, 19.0833f, 11.5967f, 19.0223f)
                    lineTo(14.1084f, 16.5103f)
                    curveTo(14.1695f, 16.4538f, 14.234f, 16.4011f, 14.3016f, 16.3527f)
                    close()
                    // Another independent subpath; its fill depends on its winding relative to the
                    // outer outline of this path, as described for the path as a whole.
                    moveTo(1.5933f, 17.7839f)
                    curveTo(3.2582f, 16.8691f, 5.0882f, 16.2942f, 6.977f, 16.0923f)
                    curveTo(8.8659f, 15.8904f, 10.7761f, 16.0657f, 12.5967f, 16.6079f)
                    lineTo(10.8897f, 18.3152f)
                    curveTo(10.3813f, 18.8264f, 10.0714f, 19.5019f, 10.0157f, 20.2207f)
                    curveTo(9.9599f, 20.9395f, 10.1618f, 21.6547f, 10.5853f, 22.2382f)
                    curveTo(9.904f, 22.4132f, 9.2034f, 22.5012f, 8.5f, 22.5003f)
                    curveTo(5.1914f, 22.5003f, 2.5229f, 20.6627f, 1.5933f, 17.7839f)
                    close()
                    moveTo(11.5967f, 21.904f)
                    curveTo(11.3697f, 21.6758f, 11.2001f, 21.3969f, 11.1019f, 21.0904f)
                    curveTo(11.0038f, 20.7838f, 10.9798f, 20.4583f, 11.032f, 20.1407f)
                    lineTo(15.1247f, 21.2572f)
                    lineTo(14.478f, 21.904f)
                    curveTo(14.0955f, 22.2853f, 13.5774f, 22.4994f, 13.0374f, 22.4994f)
                    curveTo(12.4973f, 22.4994f, 11.9792f, 22.2853f, 11.5967f, 21.904f)
                    close()
                    moveTo(16.9897f, 19.392f)
                    lineTo(16.3431f, 20.0387f)
                    lineTo(15.227f, 15.9453f)
                    curveTo(15.6519f, 15.8756f, 16.0881f, 15.9427f, 16.4725f, 16.1368f)
                    curveTo(16.8568f, 16.331f, 17.1696f, 16.6422f, 17.3657f, 17.0256f)
                    curveTo(17.5618f, 17.409f, 17.6311f, 17.8448f, 17.5635f, 18.2701f)
                    curveTo(17.4959f, 18.6954f, 17.295f, 19.0882f, 16.9897f, 19.392f)
                    close()
                    // Eight cubic curves form a closed loop spanning x 17.2519 to 20.4992 and y
                    // 12.9686 to 16.2805, which puts its center near (18.876, 14.625).
                    moveTo(20.0244f, 15.7738f)
                    curveTo(19.7972f, 16.0009f, 19.5077f, 16.1554f, 19.1926f, 16.2179f)
                    curveTo(18.8776f, 16.2805f, 18.551f, 16.2482f, 18.2543f, 16.1252f)
                    curveTo(17.9576f, 16.0022f, 17.704f, 15.794f, 17.5256f, 15.5269f)
                    curveTo(17.3471f, 15.2597f, 17.2519f, 14.9457f, 17.2519f, 14.6245f)
                    curveTo(17.2519f, 14.3033f, 17.3471f, 13.9893f, 17.5256f, 13.7222f)
                    curveTo(17.704f, 13.4551f, 17.9576f, 13.2469f, 18.2543f, 13.1239f)
                    curveTo(18.551f, 13.0009f, 18.8776f, 12.9686f, 19.1926f, 13.0311f)
                    curveTo(19.5077f, 13.0937f, 19.7972f, 13.2482f, 20.0244f, 13.4752f)
                    curveTo(20.3285f, 13.7804f, 20.4992f, 14.1937f, 20.4992f, 14.6245f)
                    curveTo(20.4992f, 15.0554f, 20.3285f, 15.4686f, 20.0244f, 15.7738f)
                    close()
                }
                // The third path uses the same fill and the same stroke-free settings, so all
                // three paths paint in one color, drawn in order with later paths on top.
                path(
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(4280889395)),
                ) {
                    moveTo(2.5581f, 12.4949f)
                    horizontalLineTo(5.2821f)
                    curveTo(5.683f, 12.9668f, 6.1818f, 13.3459f, 6.7438f, 13.6058f)
                    curveTo(7.3058f, 13.8658f, 7.9176f, 14.0005f, 8.5368f, 14.0005f)
                    curveTo(9.1561f, 14.0005f, 9.7679f, 13.8658f, 10.3299f, 13.6058f)
                    curveTo(10.8919f, 13.3459f, 11.3907f, 12.9668f, 11.7916f, 12.4949f)
                    horizontalLineTo(14.5156f)
                    lineTo(14.6367f, 12.1694f)
                    curveTo(14.9235f, 11.3049f, 15.071f, 10.4003f, 15.0737f, 9.4895f)
                    curveTo(15.0609f, 7.7642f, 14.3666f, 6.114f, 13.1421f, 4.8985f)
                    curveTo(11.9176f, 3.6831f, 10.2622f, 3.001f, 8.5369f, 3.001f)
                    curveTo(6.8116f, 3.001f, 5.1562f, 3.683f, 3.9317f, 4.8985f)
                    curveTo(2.7072f, 6.1139f, 2.0128f, 7.7642f, 2.0f, 9.4895f)
                    curveTo(2.0027f, 10.4003f, 2.1502f, 11.3049f, 2.437f, 12.1693f)
                    lineTo(2.5581f, 12.4949f)
                    close()
                    // The subpath begins where the outer outline above ends its sequence; whether
                    // the area appears filled or cut out follows the winding rule stated for the
                    // second path.
                    moveTo(6.2611f, 12.082f)
                    lineTo(6.2207f, 11.8916f)
                    curveTo(5.959f, 10.6584f, 5.7588f, 9.6833f, 5.647f, 9.101f)
                    curveTo(7.1653f, 8.927f, 8.6403f, 8.4833f, 10.0025f, 7.7906f)
                    curveTo(10.4459f, 8.4485f, 11.0025f, 9.0224f, 11.6465f, 9.4856f)
                    curveTo(11.416f, 10.3007f, 11.0156f, 11.4544f, 10.8838f, 11.8297f)
                    lineTo(10.7872f, 12.1046f)
                    curveTo(10.1748f, 12.6841f, 9.3627f, 13.0052f, 8.5196f, 13.001f)
                    curveTo(7.6766f, 12.9968f, 6.8676f, 12.6676f, 6.2611f, 12.0821f)
                    verticalLineTo(12.082f)
                    close()
                    // The last subpath starts at (8.563, 4.0), and its closing curve returns to
                    // that point, so close() adds no visible segment.
                    moveTo(8.563f, 4.0f)
                    curveTo(10.0212f, 3.9989f, 11.4203f, 4.5762f, 12.4534f, 5.6053f)
                    curveTo(13.4865f, 6.6344f, 14.0692f, 8.0313f, 14.0737f, 9.4895f)
                    curveTo(14.0686f, 10.1668f, 13.9779f, 10.8408f, 13.8037f, 11.4953f)
                    horizontalLineTo(12.0566f)
                    curveTo(12.2778f, 10.8443f, 12.5737f, 9.938f, 12.7134f, 9.3616f)
                    lineTo(12.8086f, 8.9707f)
                    lineTo(12.4463f, 8.7945f)
                    curveTo(11.4653f, 8.3177f, 10.6074f, 6.8931f, 10.5986f, 6.8784f)
                    lineTo(10.3437f, 6.4519f)
                    lineTo(9.9155f, 6.7032f)
                    curveTo(8.4141f, 7.5303f, 6.7505f, 8.0206f, 5.0405f, 8.14f)
                    lineTo(4.4878f, 8.1591f)
                    lineTo(4.562f, 8.7067f)
                    curveTo(4.6133f, 9.0825f, 4.8916f, 10.4334f, 5.1147f, 11.4954f)
                    horizontalLineTo(3.27f)
                    curveTo(3.0958f, 10.8408f, 3.0051f, 10.1668f, 3.0f, 9.4895f)
                    curveTo(3.0115f, 8.0244f, 3.6036f, 6.6236f, 4.6465f, 5.5945f)
                    curveTo(5.6894f, 4.5654f, 7.0979f, 3.992f, 8.563f, 4.0f)
                    close()
                }
            }
        }.build()

        // Storing before returning is what lets the check at the top of the getter return this
        // instance on every later read; without it, each access would rebuild all three paths.
        cachedIcon = icon
        return icon
    }
