/*
 * Supplies the Refund icon as a 24 by 24 vector built from two filled paths, exposed as an
 * extension property on IllustrativeStyle. The getter builds the ImageVector on its first read,
 * stores it in a file-private field and returns that same instance on every later read. The
 * preview at the end draws it inside a Surface with tinting turned off, so the path color shows as
 * defined.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Holds the built vector once the getter has run; null means it has not been built yet. Being
 * private to this file, only the Refund getter reads or writes it.
 */
private var refundVector: ImageVector? = null

/**
 * Refund illustrative icon.
 */
@Suppress("ObjectPropertyName", "MagicNumber")
val IllustrativeStyle.Refund: ImageVector
    get() {
        // Copied into a local so the null check and the return see the same value, and the local
        // smart-casts to non-null.
        val existing = refundVector
        if (existing != null) return existing
        // Viewport and default size are both 24, so one path unit is one dp at default size; drawn
        // at 48.dp, each unit becomes 2dp.
        val icon = ImageVector.Builder(
            name = "Refund",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Outline of a closed band: it runs along one edge of the curve and back along the
            // other, the two edges about one unit apart, and close() joins the end to the start at
            // (20.4365, 4.5657).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20.4365f, 4.5657f)
                    curveTo(18.4702f, 2.603f, 15.8056f, 1.5005f, 13.0274f, 1.5f)
                    curveTo(10.2491f, 1.4995f, 7.5842f, 2.6012f, 5.6172f, 4.5632f)
                    curveTo(2.8539f, 7.3257f, 2.4416f, 10.557f, 2.5064f, 20.7986f)
                    // These straight segments trace a V whose tip at (3.002, 22.707) has the
                    // largest y in the group; y grows downward in the viewport, so the tip points
                    // down.
                    lineTo(1.0405f, 19.3337f)
                    lineTo(0.3335f, 20.0412f)
                    lineTo(3.002f, 22.707f)
                    lineTo(5.6655f, 20.041f)
                    lineTo(4.9585f, 19.334f)
                    lineTo(3.5062f, 20.7875f)
                    curveTo(3.4432f, 10.8788f, 3.8174f, 7.7765f, 6.3242f, 5.2703f)
                    curveTo(7.2044f, 4.3898f, 8.2494f, 3.6914f, 9.3996f, 3.2149f)
                    curveTo(10.5498f, 2.7384f, 11.7825f, 2.4931f, 13.0275f, 2.4931f)
                    curveTo(14.2725f, 2.4931f, 15.5052f, 2.7383f, 16.6554f, 3.2148f)
                    curveTo(17.8056f, 3.6913f, 18.8506f, 4.3898f, 19.7308f, 5.2702f)
                    curveTo(20.611f, 6.1507f, 21.3092f, 7.1959f, 21.7853f, 8.3462f)
                    curveTo(22.2615f, 9.4965f, 22.5064f, 10.7293f, 22.5061f, 11.9743f)
                    curveTo(22.5057f, 13.2192f, 22.2601f, 14.4519f, 21.7833f, 15.602f)
                    curveTo(21.3065f, 16.752f, 20.6078f, 17.7968f, 19.7271f, 18.6768f)
                    curveTo(18.0401f, 20.3628f, 15.9038f, 21.4859f, 10.9507f, 21.4859f)
                    curveTo(10.1216f, 21.5f, 8.5093f, 21.5f, 8.4995f, 21.5f)
                    // Joins the two edges of the band at x 8.4995 with a one-unit vertical step.
                    verticalLineTo(22.5f)
                    curveTo(8.4995f, 22.5f, 10.1299f, 22.5f, 10.959f, 22.4858f)
                    curveTo(15.5444f, 22.4858f, 18.2012f, 21.6162f, 20.4341f, 19.3838f)
                    curveTo(22.3964f, 17.4175f, 23.4987f, 14.7532f, 23.4992f, 11.9752f)
                    curveTo(23.4997f, 9.1973f, 22.3982f, 6.5326f, 20.4365f, 4.5657f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
            // Second shape, drawn after the first, with the same fill color; changing the color
            // means editing both addPath calls.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(14.3667f, 16.5f)
                    horizontalLineTo(14.3608f)
                    curveTo(13.3859f, 16.4992f, 12.4321f, 16.2157f, 11.615f, 15.6838f)
                    curveTo(10.7979f, 15.1519f, 10.1526f, 14.3944f, 9.7573f, 13.5032f)
                    // Each pair of straight segments one unit apart in y, here 13.5063 to 12.5063,
                    // closes the end of a bar that leaves the curved outline and rejoins it.
                    lineTo(12.9971f, 13.5063f)
                    lineTo(12.9981f, 12.5063f)
                    lineTo(9.4341f, 12.5029f)
                    curveTo(9.2983f, 11.8432f, 9.298f, 11.1628f, 9.4334f, 10.5029f)
                    lineTo(13.0f, 10.5063f)
                    lineTo(13.001f, 9.5063f)
                    lineTo(9.7537f, 9.5032f)
                    curveTo(10.1486f, 8.6095f, 10.7948f, 7.8498f, 11.6137f, 7.3166f)
                    curveTo(12.4325f, 6.7834f, 13.3886f, 6.4997f, 14.3657f, 6.5f)
                    horizontalLineTo(14.3711f)
                    curveTo(14.954f, 6.4998f, 15.5325f, 6.6005f, 16.0811f, 6.7976f)
                    lineTo(16.4199f, 5.8567f)
                    curveTo(15.763f, 5.6205f, 15.0702f, 5.4998f, 14.3721f, 5.5f)
                    horizontalLineTo(14.3657f)
                    curveTo(13.1216f, 5.5003f, 11.908f, 5.885f, 10.8909f, 6.6014f)
                    curveTo(9.8738f, 7.3178f, 9.1028f, 8.3309f, 8.6835f, 9.5022f)
                    lineTo(6.5044f, 9.5f)
                    lineTo(6.5034f, 10.5f)
                    lineTo(8.4228f, 10.5019f)
                    curveTo(8.3017f, 11.1631f, 8.3018f, 11.8408f, 8.4231f, 12.502f)
                    lineTo(6.501f, 12.5f)
                    lineTo(6.5f, 13.5f)
                    lineTo(8.6849f, 13.5022f)
                    curveTo(9.1046f, 14.6715f, 9.8747f, 15.6829f, 10.8903f, 16.3983f)
                    curveTo(11.9059f, 17.1138f, 13.1175f, 17.4985f, 14.3599f, 17.5f)
                    horizontalLineTo(14.3667f)
                    curveTo(15.0534f, 17.5008f, 15.7351f, 17.3846f, 16.3828f, 17.1565f)
                    lineTo(16.0508f, 16.2131f)
                    curveTo(15.5098f, 16.4037f, 14.9403f, 16.5007f, 14.3667f, 16.5f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
        }.build()
        // Stored before returning so the next read skips the builder.
        refundVector = icon
        return icon
    }

@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun RefundPreview() {
    Surface {
        // Color.Unspecified makes Icon apply no tint, so the preview shows the path fill as built
        // rather than the surrounding content color.
        Icon(
            imageVector = IllustrativeStyle.Refund,
            contentDescription = "Refund",
            tint = Color.Unspecified
        )
    }
}
