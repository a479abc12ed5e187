/*
 * Builds a 24 by 24 vector icon from three filled paths and exposes it as a read-only extension
 * property on AppIcons.IllustrativeStyle. The getter keeps the built ImageVector in a file-private
 * variable. The first read builds and stores the vector, and every later read returns that same
 * instance. Each path is an outer outline plus one or more inner subpaths traced in the opposite
 * direction, so the non-zero fill rule leaves those inner areas unpainted. A preview composable
 * shows the icon through a Material Icon inside a Surface.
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
 * Cache for the built icon. It stays null until the first read of Cure, and the getter below is
 * the only code that assigns it.
 */
private var cachedCure: ImageVector? = null

/**
 * An extension property has no backing field, so this getter runs on every access. The cache check
 * keeps the path data from being rebuilt on each read or recomposition.
 */
val AppIcons.IllustrativeStyle.Cure: ImageVector
    get() {
        // A non-null value means a previous read already built the vector, so the build below is
        // skipped.
        if (cachedCure != null) {
            // Kotlin cannot smart-cast a mutable top-level var, so the null check above does not
            // make the value non-null to the compiler. The !! is needed to return it as
            // ImageVector.
            return cachedCure!!
        }
        // The 24 by 24 viewport maps onto a 24dp default size, so one viewport unit is one dp at
        // default size. Drawn at 48dp, each unit becomes 2dp and the path coordinates scale with
        // it.
        cachedCure = ImageVector.Builder(
            name = "Cure",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // First shape. Because stroke is null, no outline is drawn, and the stroke width, cap,
            // join and miter values have no visible effect. The colour's alpha byte is FF, so the
            // fill is fully opaque. When the icon is shown through Icon with its default tint, the
            // tint replaces this colour.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour sits around the point (18.5, 5) and spans x 14.5 to 22.5 and y
                // 1 to 9. Short curves alternate with straight runs, which form arms pointing up,
                // down, left, right and along the diagonals.
                moveTo(20.9317f, 4.5f)
                curveTo(20.8692f, 4.1907f, 20.748f, 3.8963f, 20.5745f, 3.6328f)
                lineTo(21.6819f, 2.5254f)
                lineTo(20.9749f, 1.8184f)
                lineTo(19.8684f, 2.9248f)
                curveTo(19.6039f, 2.7537f, 19.3091f, 2.6347f, 19.0f, 2.5741f)
                verticalLineTo(1.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(2.5741f)
                curveTo(17.6908f, 2.6346f, 17.396f, 2.7536f, 17.1315f, 2.9247f)
                lineTo(16.0251f, 1.8184f)
                lineTo(15.3181f, 2.5254f)
                lineTo(16.4257f, 3.633f)
                curveTo(16.2525f, 3.8967f, 16.1312f, 4.1909f, 16.0681f, 4.5f)
                horizontalLineTo(14.5f)
                verticalLineTo(5.5f)
                horizontalLineTo(16.0549f)
                curveTo(16.1205f, 5.8111f, 16.2452f, 6.1067f, 16.4223f, 6.3707f)
                lineTo(15.3181f, 7.4751f)
                lineTo(16.0251f, 8.1821f)
                lineTo(17.1309f, 7.0762f)
                curveTo(17.3944f, 7.2538f, 17.6894f, 7.3796f, 18.0f, 7.4469f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(7.4469f)
                curveTo(19.3105f, 7.3797f, 19.6054f, 7.2539f, 19.8688f, 7.0763f)
                lineTo(20.9748f, 8.1821f)
                lineTo(21.6819f, 7.4751f)
                lineTo(20.5774f, 6.3708f)
                curveTo(20.7545f, 6.1068f, 20.8793f, 5.8111f, 20.945f, 5.5f)
                horizontalLineTo(22.5f)
                verticalLineTo(4.5f)
                horizontalLineTo(20.9317f)
                close()
                // This inner subpath is a near-circle of radius about 1.5 around (18.5, 5). It
                // runs from (18.5, 3.5) through (20, 5) to (18.5, 6.48), which is the opposite
                // turning direction to the outer contour. For the point (18.5, 5) the two windings
                // cancel to zero, so under NonZero the centre stays unpainted as a hole.
                moveTo(18.5f, 3.5f)
                curveTo(18.8804f, 3.5027f, 19.2457f, 3.6497f, 19.5219f, 3.9113f)
                curveTo(19.7982f, 4.1728f, 19.965f, 4.5295f, 19.9885f, 4.9092f)
                verticalLineTo(4.9111f)
                curveTo(19.9904f, 4.941f, 19.9943f, 4.9707f, 20.0f, 5.0f)
                curveTo(19.9983f, 5.3747f, 19.8558f, 5.7351f, 19.6008f, 6.0098f)
                curveTo(19.4592f, 6.1596f, 19.2886f, 6.2789f, 19.0993f, 6.3604f)
                curveTo(18.9099f, 6.4419f, 18.706f, 6.484f, 18.4999f, 6.484f)
                curveTo(18.2938f, 6.484f, 18.0898f, 6.4419f, 17.9005f, 6.3604f)
                curveTo(17.7112f, 6.2789f, 17.5405f, 6.1596f, 17.3989f, 6.0098f)
                curveTo(17.1437f, 5.7352f, 17.0018f, 5.3743f, 17.0017f, 4.9995f)
                curveTo(17.0059f, 4.9692f, 17.0095f, 4.939f, 17.0112f, 4.9092f)
                curveTo(17.0346f, 4.5294f, 17.2014f, 4.1726f, 17.4778f, 3.911f)
                curveTo(17.7541f, 3.6495f, 18.1195f, 3.5025f, 18.5f, 3.5f)
                close()
            }
            // Second shape. It uses the same paint settings and spans about x 2.94 to 13.73 and y
            // 0.5 to 13.5.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour starts at the lower left, (5.46, 10.25). Two bars one unit
                // wide drop to y 13.5, at x 6.5 to 7.5 and at x 10.5 to 11.5. The contour then
                // rises to its top at (11, 0.5) and closes through a rounded lobe on the left.
                moveTo(5.46f, 10.25f)
                horizontalLineTo(6.5f)
                verticalLineTo(13.5f)
                horizontalLineTo(7.5f)
                verticalLineTo(10.25f)
                horizontalLineTo(8.4597f)
                curveTo(8.6138f, 10.6922f, 8.885f, 11.0843f, 9.2444f, 11.3845f)
                curveTo(9.6039f, 11.6847f, 10.038f, 11.8817f, 10.5006f, 11.9546f)
                lineTo(10.5f, 13.5f)
                horizontalLineTo(11.5f)
                lineTo(11.5006f, 11.9542f)
                curveTo(12.0942f, 11.8587f, 12.6378f, 11.5645f, 13.0422f, 11.1196f)
                curveTo(13.3001f, 10.8202f, 13.4892f, 10.4679f, 13.5964f, 10.0875f)
                curveTo(13.7036f, 9.7072f, 13.7262f, 9.308f, 13.6626f, 8.918f)
                curveTo(13.5764f, 8.1914f, 13.4978f, 7.4385f, 13.419f, 6.6821f)
                curveTo(13.2644f, 5.1992f, 13.1047f, 3.6655f, 12.8811f, 2.2983f)
                curveTo(12.8362f, 1.8225f, 12.6213f, 1.3787f, 12.2758f, 1.0485f)
                curveTo(11.9304f, 0.7182f, 11.4774f, 0.5235f, 11.0f, 0.5f)
                curveTo(10.5224f, 0.5233f, 10.0692f, 0.718f, 9.7235f, 1.0484f)
                curveTo(9.3779f, 1.3788f, 9.1629f, 1.8227f, 9.1182f, 2.2988f)
                curveTo(9.0138f, 2.9367f, 8.9247f, 3.6081f, 8.8438f, 4.2816f)
                curveTo(8.5182f, 3.9466f, 8.1078f, 3.7064f, 7.6563f, 3.5864f)
                curveTo(7.2049f, 3.4665f, 6.7293f, 3.4715f, 6.2804f, 3.6007f)
                curveTo(5.8316f, 3.7299f, 5.4262f, 3.9787f, 5.1076f, 4.3203f)
                curveTo(4.7891f, 4.662f, 4.5693f, 5.0837f, 4.4717f, 5.5405f)
                curveTo(3.9546f, 5.7671f, 3.5312f, 6.1647f, 3.2727f, 6.6667f)
                curveTo(3.0142f, 7.1686f, 2.9365f, 7.7442f, 3.0524f, 8.2968f)
                curveTo(3.1683f, 8.8493f, 3.471f, 9.3451f, 3.9094f, 9.7008f)
                curveTo(4.3479f, 10.0565f, 4.8954f, 10.2504f, 5.46f, 10.25f)
                close()
                // First cut-out, traced opposite to the outer contour. It is a tall narrow region
                // at about x 9.46 to 12.7 and y 1.5 to 11, which leaves a thin filled wall inside
                // the right part of the outline.
                moveTo(10.105f, 2.46f)
                curveTo(10.1831f, 1.9824f, 10.4902f, 1.5f, 11.0f, 1.5f)
                curveTo(11.509f, 1.5f, 11.8159f, 1.9824f, 11.8943f, 2.46f)
                curveTo(12.113f, 3.7983f, 12.2713f, 5.3169f, 12.4243f, 6.7856f)
                curveTo(12.5037f, 7.5469f, 12.5828f, 8.3042f, 12.6694f, 9.0361f)
                curveTo(12.7128f, 9.2858f, 12.7018f, 9.5418f, 12.6371f, 9.7868f)
                curveTo(12.5724f, 10.0318f, 12.4556f, 10.2599f, 12.2947f, 10.4556f)
                curveTo(12.1293f, 10.6324f, 11.9285f, 10.7724f, 11.7053f, 10.8662f)
                curveTo(11.4821f, 10.96f, 11.2416f, 11.0056f, 10.9995f, 11.0f)
                curveTo(10.6801f, 11.0121f, 10.3642f, 10.9301f, 10.091f, 10.7642f)
                curveTo(9.8179f, 10.5982f, 9.5995f, 10.3557f, 9.463f, 10.0666f)
                curveTo(9.8964f, 9.8928f, 10.2711f, 9.5986f, 10.5428f, 9.2189f)
                curveTo(10.8145f, 8.8391f, 10.972f, 8.3896f, 10.9966f, 7.9232f)
                curveTo(11.0212f, 7.4569f, 10.912f, 6.9933f, 10.6817f, 6.587f)
                curveTo(10.4515f, 6.1807f, 10.1099f, 5.8488f, 9.6971f, 5.6303f)
                curveTo(9.8113f, 4.5703f, 9.9399f, 3.4693f, 10.105f, 2.46f)
                close()
                // Second cut-out, a rounded region at about x 4.0 to 10.0 and y 4.5 to 9.25. Its
                // flat bottom edge at y 9.25 sits one unit above the outer bottom edge at y 10.25,
                // so the filled band there is one unit thick.
                moveTo(5.0581f, 6.3892f)
                lineTo(5.3858f, 6.2944f)
                lineTo(5.4175f, 5.9551f)
                curveTo(5.4509f, 5.5583f, 5.632f, 5.1885f, 5.9251f, 4.9191f)
                curveTo(6.2182f, 4.6496f, 6.6019f, 4.5f, 7.0f, 4.5f)
                curveTo(7.3982f, 4.5f, 7.7818f, 4.6496f, 8.0749f, 4.9191f)
                curveTo(8.368f, 5.1885f, 8.5492f, 5.5583f, 8.5826f, 5.9551f)
                lineTo(8.6143f, 6.2944f)
                lineTo(8.9419f, 6.3892f)
                curveTo(9.2803f, 6.4858f, 9.5724f, 6.7015f, 9.7642f, 6.9965f)
                curveTo(9.9561f, 7.2915f, 10.0348f, 7.6459f, 9.9859f, 7.9945f)
                curveTo(9.9369f, 8.3429f, 9.7636f, 8.662f, 9.4979f, 8.8927f)
                curveTo(9.2322f, 9.1235f, 8.892f, 9.2504f, 8.54f, 9.25f)
                horizontalLineTo(5.46f)
                curveTo(5.1081f, 9.2504f, 4.7679f, 9.1235f, 4.5022f, 8.8927f)
                curveTo(4.2365f, 8.662f, 4.0631f, 8.3429f, 4.0142f, 7.9944f)
                curveTo(3.9652f, 7.6459f, 4.044f, 7.2915f, 4.2358f, 6.9965f)
                curveTo(4.4277f, 6.7015f, 4.7197f, 6.4858f, 5.0581f, 6.3892f)
                horizontalLineTo(5.0581f)
                close()
            }
            // Third shape. It uses the same paint settings and covers the lower part of the
            // viewport, about x 2 to 22 and y 14.5 to 23.5.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour starts near the bottom middle and runs left to a straight
                // vertical edge at x 2, from y 22.5 up to y 15.5. It then goes right across the
                // upper edge to a rounded end near x 22 and comes back along the bottom.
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
                // Inner cut-out traced in the opposite direction to the outer contour. Its left
                // edge is at x 3, against the outer edge at x 2, so the left wall of the filled
                // outline is one unit wide.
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
                // The segments from (12.37, 19.67) to (9.12, 18.27), on to (9.51, 17.35) and then
                // to (12.74, 18.74) make a narrow slanted notch in the inner boundary. This notch
                // leaves a thin filled line inside the outline.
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
        // The build step above turned the builder into an ImageVector and stored it in the cache.
        // Returning the cached value means the first read and every later read give back the same
        // instance.
        return cachedCure!!
    }

/**
 * Runs only in the IDE preview tooling. It reads the property, so it also goes through the cache.
 */
@Preview
@Composable
private fun CurePreview() {
    Surface {
        // Icon draws the vector with its default tint, which comes from the Surface's content
        // colour, instead of the path fill colour. A null contentDescription means accessibility
        // services do not announce the icon.
        Icon(imageVector = AppIcons.IllustrativeStyle.Cure, contentDescription = null)
    }
}
