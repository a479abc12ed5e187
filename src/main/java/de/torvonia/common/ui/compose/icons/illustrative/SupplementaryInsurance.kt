/*
 * Builds a 24 by 24 dp vector image the first time an extension property on
 * AppIcons.IllustrativeStyle is read, and stores it in a file-private variable so that later reads
 * return the same ImageVector without rebuilding it. The image is two filled paths in one dark
 * color. The first is an outline with a ring cut into its upper right corner. The second is a plus
 * sign drawn inside that ring. A private preview composable renders the image inside a Surface.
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
 * Starts null and is written only by the getter below, so the built vector stays referenced after
 * the first read.
 */
private var SUPPLEMENTARY_INSURANCE_ICON__CACHED: ImageVector? = null

/**
 * The viewport is 24 by 24 units, matching the 24 dp default size, so one path unit maps to one dp
 * at that size.
 */
public val AppIcons.IllustrativeStyle.SupplementaryInsurance: ImageVector
    get() {
        // After the first read, the stored instance is returned directly and the builder is
        // skipped.
        if (SUPPLEMENTARY_INSURANCE_ICON__CACHED != null) return SUPPLEMENTARY_INSURANCE_ICON__CACHED!!
        // The builder draws paths in the order they are added, so the plus sign in the second path
        // paints over the first path.
        SUPPLEMENTARY_INSURANCE_ICON__CACHED = Builder(
            name = "SupplementaryInsurance",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // This path has three subpaths. Under NonZero filling, their winding directions
            // together decide which areas are filled and which become holes.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // The outer contour runs counterclockwise on screen. From (23,7) it bulges around
                // a circle of radius about 4.5 centred at (18.5,7), rises to a peak at (11,0.35),
                // runs down the left side at x = 2, and comes back up the right side at x = 20.
                moveTo(23.0f, 6.9995f)
                curveTo(23.0013f, 6.1913f, 22.7845f, 5.3978f, 22.3726f, 4.7025f)
                curveTo(21.9607f, 4.0071f, 21.3689f, 3.4358f, 20.6595f, 3.0486f)
                curveTo(19.9501f, 2.6615f, 19.1494f, 2.4728f, 18.3417f, 2.5025f)
                curveTo(17.5341f, 2.5323f, 16.7494f, 2.7793f, 16.0704f, 3.2176f)
                curveTo(14.3648f, 2.5954f, 12.7634f, 1.7182f, 11.3208f, 0.6157f)
                lineTo(10.9995f, 0.3486f)
                lineTo(10.6792f, 0.6162f)
                curveTo(8.2526f, 2.4456f, 5.4188f, 3.6596f, 2.4204f, 4.1543f)
                lineTo(2.0f, 4.2222f)
                verticalLineTo(13.9995f)
                curveTo(2.0f, 17.2212f, 7.6763f, 22.8179f, 10.898f, 23.4888f)
                lineTo(11.0f, 23.5103f)
                lineTo(11.102f, 23.4888f)
                curveTo(14.3237f, 22.8179f, 20.0f, 17.2212f, 20.0f, 13.9995f)
                verticalLineTo(11.2371f)
                curveTo(20.8762f, 10.9267f, 21.635f, 10.3528f, 22.1721f, 9.5941f)
                curveTo(22.7092f, 8.8354f, 22.9984f, 7.9291f, 23.0f, 6.9995f)
                close()
                // The inner contour runs clockwise, so the windings cancel to zero inside it and
                // only a band about one unit wide stays filled, for example between x = 2 and x =
                // 3. Its concave arc from (15.2,3.95) to (19,11.47) keeps the circle area out of
                // this hole.
                moveTo(19.0f, 13.9995f)
                curveTo(19.0f, 16.7105f, 13.8154f, 21.8042f, 11.0f, 22.4868f)
                curveTo(8.1846f, 21.8042f, 3.0f, 16.7105f, 3.0f, 13.9995f)
                verticalLineTo(5.0689f)
                curveTo(5.8883f, 4.5301f, 8.6209f, 3.3567f, 11.0005f, 1.6333f)
                curveTo(12.2999f, 2.5756f, 13.7111f, 3.3533f, 15.2017f, 3.9488f)
                curveTo(14.5756f, 4.6207f, 14.1707f, 5.4684f, 14.0414f, 6.3776f)
                curveTo(13.9122f, 7.2868f, 14.0648f, 8.2138f, 14.4788f, 9.0336f)
                curveTo(14.8928f, 9.8533f, 15.5482f, 10.5264f, 16.3566f, 10.9621f)
                curveTo(17.1651f, 11.3978f, 18.0877f, 11.5751f, 19.0f, 11.4701f)
                verticalLineTo(13.9995f)
                close()
                // This circle of radius 3.5 around (18.5,7) winds the same way as the inner
                // contour, so it cancels the outer winding inside itself. Only a ring between
                // radius 3.5 and about 4.5 stays filled.
                moveTo(18.5f, 10.4995f)
                curveTo(17.8078f, 10.4995f, 17.1311f, 10.2942f, 16.5555f, 9.9097f)
                curveTo(15.9799f, 9.5251f, 15.5313f, 8.9784f, 15.2664f, 8.3389f)
                curveTo(15.0015f, 7.6994f, 14.9322f, 6.9956f, 15.0673f, 6.3167f)
                curveTo(15.2023f, 5.6378f, 15.5356f, 5.0141f, 16.0251f, 4.5246f)
                curveTo(16.5146f, 4.0352f, 17.1383f, 3.7018f, 17.8172f, 3.5668f)
                curveTo(18.4961f, 3.4317f, 19.1999f, 3.501f, 19.8394f, 3.7659f)
                curveTo(20.4789f, 4.0308f, 21.0256f, 4.4794f, 21.4101f, 5.055f)
                curveTo(21.7947f, 5.6306f, 22.0f, 6.3073f, 22.0f, 6.9995f)
                curveTo(21.9989f, 7.9274f, 21.6298f, 8.817f, 20.9736f, 9.4732f)
                curveTo(20.3175f, 10.1293f, 19.4279f, 10.4984f, 18.5f, 10.4995f)
                close()
            }
            // This plus sign is centred at (18.5,7), which places it in the empty middle of the
            // ring drawn by the first path.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // It is one twelve-corner outline. The vertical arm spans x 18 to 19 and y 4.5 to
                // 9.5, and the horizontal arm spans x 16 to 21 and y 6.5 to 7.5.
                moveTo(19.0f, 6.5f)
                verticalLineTo(4.5f)
                horizontalLineTo(18.0f)
                verticalLineTo(6.5f)
                horizontalLineTo(16.0f)
                verticalLineTo(7.5f)
                horizontalLineTo(18.0f)
                verticalLineTo(9.5f)
                horizontalLineTo(19.0f)
                verticalLineTo(7.5f)
                horizontalLineTo(21.0f)
                verticalLineTo(6.5f)
                horizontalLineTo(19.0f)
                close()
            }
        }.build()
        return SUPPLEMENTARY_INSURANCE_ICON__CACHED!!
    }

/**
 * The preview runs only in tooling. A null contentDescription marks the icon as decorative for
 * accessibility services.
 */
@Preview
@Composable
private fun SupplementaryInsurancePreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.SupplementaryInsurance, contentDescription = null)
    }
}
