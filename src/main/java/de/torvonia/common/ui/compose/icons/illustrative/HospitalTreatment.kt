/*
 * Builds a 24 by 24 vector icon from filled outlines and exposes it as an extension property on
 * AppIcons.IllustrativeStyle. The icon is built only once: the getter fills a private file-level
 * cache on first read and returns that same ImageVector on every read after that. Every path uses
 * the same opaque fill and no stroke. Overlapping regions are cut out by tracing inner contours in
 * the opposite direction under the NonZero rule. A private preview composable renders the icon
 * inside a Surface so it can be seen in the IDE.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * This preview is visible only to IDE tooling; it reads the property, so it also goes through the
 * caching getter below.
 */
@Composable
@Preview
private fun HospitalTreatmentPreview() {
    Surface {
        // The content description is null, so accessibility services get no label for the icon in
        // this preview.
        Icon(AppIcons.IllustrativeStyle.HospitalTreatment, null)
    }
}

/**
 * Holds the built icon once the getter has run. It stays null until the first read, and only the
 * getter below assigns it.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter is the only way to reach the icon. A caller gets the same instance every time after
 * the first build, so the vector commands run once per process rather than on each recomposition.
 */
public val AppIcons.IllustrativeStyle.HospitalTreatment: ImageVector
    get() {
        // The fast path skips the builder entirely once the cache is set. The non-null assertion
        // relies on the check just above it.
        if (cachedIcon != null) return cachedIcon!!
        // The viewport is 24 by 24 units mapped onto 24dp, so one viewport unit equals one dp at
        // the default size. All coordinates below lie within 0 to 24 on both axes.
        val illustrativeStyleHospitalTreatment = Builder(name = "HospitalTreatment", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            // Each path passes stroke = null, so the line width, cap, join and miter values have
            // no visible effect. Only the solid fill draws.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is a 1 by 1 square from x 9.25 to 10.25 and y 5.5 to 6.5. It is the
                // top-left cell of a two-column grid of small squares inside the outline drawn
                // further down.
                moveTo(10.25f, 5.5f)
                horizontalLineTo(9.25f)
                verticalLineTo(6.5f)
                horizontalLineTo(10.25f)
                verticalLineTo(5.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This right-column square shares the row of the previous one. It sits 1 unit to
                // its right, at x 11.25 to 12.25.
                moveTo(12.25f, 5.5f)
                horizontalLineTo(11.25f)
                verticalLineTo(6.5f)
                horizontalLineTo(12.25f)
                verticalLineTo(5.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The second row starts 2.25 units below the first, at y 7.75.
                moveTo(10.25f, 7.75f)
                horizontalLineTo(9.25f)
                verticalLineTo(8.75f)
                horizontalLineTo(10.25f)
                verticalLineTo(7.75f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This right-column square and the one in the next row start at x 11.2432 rather
                // than 11.25, so they sit about 0.0068 units left of the top-right square.
                moveTo(12.2432f, 7.75f)
                horizontalLineTo(11.2432f)
                verticalLineTo(8.75f)
                horizontalLineTo(12.2432f)
                verticalLineTo(7.75f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The third row continues the 2.25 spacing: 7.75 plus 2.25 gives 10.0.
                moveTo(10.25f, 10.0f)
                horizontalLineTo(9.25f)
                verticalLineTo(11.0f)
                horizontalLineTo(10.25f)
                verticalLineTo(10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(12.2432f, 10.0f)
                horizontalLineTo(11.2432f)
                verticalLineTo(11.0f)
                horizontalLineTo(12.2432f)
                verticalLineTo(10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This contour traces both the outer and inner edges of a band around the square
                // grid. It leaves a gap in the top edge between x 9.0 and 12.5, where the plus
                // shape above sits. It then steps out on the right to x 17.5, following a diagonal
                // from (14.5, 5.73) to (17.5, 7.73).
                moveTo(14.5025f, 5.7333f)
                verticalLineTo(3.9395f)
                curveTo(14.5068f, 3.8149f, 14.4855f, 3.6908f, 14.4398f, 3.5749f)
                curveTo(14.3941f, 3.4589f, 14.3251f, 3.3536f, 14.237f, 3.2654f)
                curveTo(14.1489f, 3.1773f, 14.0436f, 3.1082f, 13.9277f, 3.0624f)
                curveTo(13.8117f, 3.0167f, 13.6876f, 2.9953f, 13.563f, 2.9996f)
                horizontalLineTo(12.5005f)
                verticalLineTo(3.9996f)
                lineTo(13.5025f, 4.0001f)
                verticalLineTo(12.4996f)
                horizontalLineTo(8.0006f)
                lineTo(8.001f, 3.9996f)
                horizontalLineTo(9.0006f)
                verticalLineTo(2.9996f)
                horizontalLineTo(7.94f)
                curveTo(7.8154f, 2.9953f, 7.6913f, 3.0167f, 7.5754f, 3.0624f)
                curveTo(7.4595f, 3.1082f, 7.3542f, 3.1773f, 7.2661f, 3.2654f)
                curveTo(7.1779f, 3.3536f, 7.1089f, 3.4589f, 7.0632f, 3.5749f)
                curveTo(7.0176f, 3.6908f, 6.9962f, 3.8149f, 7.0005f, 3.9395f)
                verticalLineTo(13.4996f)
                horizontalLineTo(17.5005f)
                verticalLineTo(7.732f)
                lineTo(14.5025f, 5.7333f)
                close()
                // This second subpath runs in the opposite direction to the first. Under NonZero
                // its area cancels, leaving the region from x 14.5 to 16.5 hollow below the
                // diagonal.
                moveTo(16.5005f, 12.4996f)
                horizontalLineTo(14.5025f)
                verticalLineTo(6.9351f)
                lineTo(16.5005f, 8.2671f)
                verticalLineTo(12.4996f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is a plus shape with arms 1 unit thick, spanning x 9.25 to 12.25 and y 0.5
                // to 3.5. Its bottom arm ends at y 3.5, just above the top edge of the band at y
                // 3.0.
                moveTo(10.25f, 3.5f)
                horizontalLineTo(11.25f)
                verticalLineTo(2.5f)
                horizontalLineTo(12.25f)
                verticalLineTo(1.5f)
                horizontalLineTo(11.25f)
                verticalLineTo(0.5f)
                horizontalLineTo(10.25f)
                verticalLineTo(1.5f)
                horizontalLineTo(9.25f)
                verticalLineTo(2.5f)
                horizontalLineTo(10.25f)
                verticalLineTo(3.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This outer contour covers the lower part of the icon, from x 2.0 to about 22.05
                // and y 14.5 to 23.5. It is built mostly from cubic curves, with straight edges
                // only on the left block from x 2.0 to about 5.58.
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
                // This inner contour is traced in the opposite direction to the outer one. Under
                // NonZero it cuts the interior out, so the lower shape renders as an outline
                // roughly 1 unit thick. For example, the left edge runs from x 2.0 outside to x
                // 3.0 inside.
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
                // These straight segments form a short diagonal notch from (9.12, 18.27) to
                // (12.74, 18.74). This notch separates the inner cut-out into an upper and a lower
                // lobe.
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
        // The result is stored before returning, so the next read takes the early return above.
        cachedIcon = illustrativeStyleHospitalTreatment
        // Returning from the cache rather than the local keeps one code path for the value. Both
        // refer to the same instance at this point.
        return cachedIcon!!
    }
