/*
 * Builds a 24 by 24 vector icon once and exposes it as an extension property on
 * AppIcons.IllustrativeStyle, with a preview composable for tooling. On first read, the getter
 * assembles four filled paths in one opaque colour and stores the result in a file-private field.
 * Every later read returns that stored instance without rebuilding. Each shape is drawn purely as
 * fill: closed outlines, or pairs of contours with opposite winding that leave rings under the
 * NonZero rule.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Only used by the Compose tooling preview; it draws the icon at its default 24 dp size inside a
 * Surface, which supplies the icon's content colour.
 */
@Preview
@Composable
private fun FamilyPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Family,
            contentDescription = ""
        )
    }
}

/**
 * The getter is the only place that writes the cache, so every read after the first returns the
 * same ImageVector object.
 */
val AppIcons.IllustrativeStyle.Family: ImageVector
    get() {
        if (icon != null) {
            // The not-null assertion is needed because Kotlin cannot smart-cast a mutable
            // top-level var after a null check.
            return icon!!
        }
        // The viewport matches the default size (24 by 24), so one path unit becomes one dp at
        // default size and every coordinate below falls within 0 to 24.
        icon = Builder(
            name = "Family",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill carries the whole shape; with stroke set to null, the stroke width, cap,
            // join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // This single closed outline traces an outer edge and then comes back along an
                // inner edge about one unit away, so the band gets its thickness from the outline
                // itself rather than from a stroke.
                moveTo(8.7802f, 20.5f)
                curveTo(6.9193f, 20.5081f, 5.108f, 19.9006f, 3.6283f, 18.7721f)
                curveTo(2.1487f, 17.6435f, 1.0838f, 16.0573f, 0.5995f, 14.2605f)
                lineTo(0.5f, 13.8834f)
                lineTo(0.8406f, 13.6955f)
                curveTo(3.2571f, 12.2997f, 5.9899f, 11.544f, 8.7802f, 11.5f)
                curveTo(10.9241f, 11.5203f, 13.0409f, 11.9801f, 15.0f, 12.8509f)
                // This step from (15, 12.85) to (14.61, 13.77) is the short end cap that moves the
                // outline from the outer edge to the inner edge.
                lineTo(14.608f, 13.7681f)
                curveTo(12.7726f, 12.9509f, 10.7892f, 12.5187f, 8.7802f, 12.4981f)
                curveTo(6.292f, 12.5359f, 3.8509f, 13.1824f, 1.6702f, 14.3812f)
                curveTo(2.0121f, 15.3947f, 2.5662f, 16.3237f, 3.2954f, 17.1063f)
                curveTo(4.0246f, 17.8888f, 4.9122f, 18.507f, 5.8991f, 18.9195f)
                curveTo(6.8859f, 19.3321f, 7.9494f, 19.5296f, 9.0186f, 19.4988f)
                curveTo(10.0878f, 19.4681f, 11.1382f, 19.2098f, 12.0997f, 18.7412f)
                // This step from (12.10, 18.74) to (12.53, 19.64) closes the other end of the band
                // before the curve returns to the start at (8.78, 20.5).
                lineTo(12.5344f, 19.6389f)
                curveTo(11.3656f, 20.2099f, 10.0811f, 20.5046f, 8.7802f, 20.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // The outer contour runs clockwise on screen through (4.75, 5.5), (8.75, 1.5) and
                // (12.75, 5.5), which makes a circle of radius 4 centred at (8.75, 5.5).
                moveTo(8.75f, 9.5f)
                curveTo(7.9589f, 9.5f, 7.1855f, 9.2654f, 6.5277f, 8.8259f)
                curveTo(5.8699f, 8.3863f, 5.3572f, 7.7616f, 5.0545f, 7.0307f)
                curveTo(4.7517f, 6.2998f, 4.6725f, 5.4956f, 4.8269f, 4.7196f)
                curveTo(4.9812f, 3.9437f, 5.3622f, 3.231f, 5.9216f, 2.6716f)
                curveTo(6.481f, 2.1122f, 7.1937f, 1.7312f, 7.9696f, 1.5769f)
                curveTo(8.7456f, 1.4225f, 9.5498f, 1.5017f, 10.2807f, 1.8045f)
                curveTo(11.0116f, 2.1072f, 11.6364f, 2.6199f, 12.0759f, 3.2777f)
                curveTo(12.5154f, 3.9355f, 12.75f, 4.7089f, 12.75f, 5.5f)
                curveTo(12.7488f, 6.5605f, 12.327f, 7.5772f, 11.5771f, 8.3271f)
                curveTo(10.8272f, 9.077f, 9.8105f, 9.4988f, 8.75f, 9.5f)
                close()
                // The inner circle has radius 3 and runs the opposite way (top, left, bottom,
                // right), so NonZero cancels its interior and leaves a ring 1 unit wide.
                moveTo(8.75f, 2.5f)
                curveTo(8.1567f, 2.5f, 7.5766f, 2.676f, 7.0833f, 3.0056f)
                curveTo(6.5899f, 3.3352f, 6.2054f, 3.8038f, 5.9784f, 4.352f)
                curveTo(5.7513f, 4.9001f, 5.6919f, 5.5033f, 5.8077f, 6.0853f)
                curveTo(5.9234f, 6.6672f, 6.2091f, 7.2018f, 6.6287f, 7.6213f)
                curveTo(7.0482f, 8.0409f, 7.5828f, 8.3266f, 8.1647f, 8.4424f)
                curveTo(8.7467f, 8.5581f, 9.3499f, 8.4987f, 9.8981f, 8.2716f)
                curveTo(10.4462f, 8.0446f, 10.9148f, 7.6601f, 11.2444f, 7.1667f)
                curveTo(11.5741f, 6.6734f, 11.75f, 6.0933f, 11.75f, 5.5f)
                curveTo(11.7491f, 4.7046f, 11.4328f, 3.9421f, 10.8704f, 3.3796f)
                curveTo(10.3079f, 2.8172f, 9.5454f, 2.5009f, 8.75f, 2.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // This ring uses the same construction as the previous path, with an outer radius
                // of 3 around (17.75, 9.5): x runs from 14.75 to 20.75.
                moveTo(17.75f, 12.5f)
                curveTo(17.1567f, 12.5f, 16.5766f, 12.3241f, 16.0833f, 11.9944f)
                curveTo(15.5899f, 11.6648f, 15.2054f, 11.1962f, 14.9784f, 10.6481f)
                curveTo(14.7513f, 10.0999f, 14.6919f, 9.4967f, 14.8076f, 8.9147f)
                curveTo(14.9234f, 8.3328f, 15.2091f, 7.7982f, 15.6287f, 7.3787f)
                curveTo(16.0482f, 6.9591f, 16.5828f, 6.6734f, 17.1647f, 6.5577f)
                curveTo(17.7467f, 6.4419f, 18.3499f, 6.5013f, 18.8981f, 6.7284f)
                curveTo(19.4462f, 6.9554f, 19.9148f, 7.3399f, 20.2444f, 7.8333f)
                curveTo(20.5741f, 8.3266f, 20.75f, 8.9067f, 20.75f, 9.5f)
                curveTo(20.7491f, 10.2954f, 20.4328f, 11.0579f, 19.8704f, 11.6204f)
                curveTo(19.3079f, 12.1828f, 18.5454f, 12.4991f, 17.75f, 12.5f)
                close()
                // The inner radius is 2, and this contour is wound against the outer one, so the
                // ring is again 1 unit thick.
                moveTo(17.75f, 7.5f)
                curveTo(17.3544f, 7.5f, 16.9678f, 7.6173f, 16.6389f, 7.8371f)
                curveTo(16.31f, 8.0568f, 16.0536f, 8.3692f, 15.9022f, 8.7346f)
                curveTo(15.7509f, 9.1001f, 15.7113f, 9.5022f, 15.7884f, 9.8902f)
                curveTo(15.8656f, 10.2781f, 16.0561f, 10.6345f, 16.3358f, 10.9142f)
                curveTo(16.6155f, 11.1939f, 16.9719f, 11.3844f, 17.3598f, 11.4616f)
                curveTo(17.7478f, 11.5387f, 18.1499f, 11.4991f, 18.5154f, 11.3478f)
                curveTo(18.8808f, 11.1964f, 19.1932f, 10.94f, 19.4129f, 10.6111f)
                curveTo(19.6327f, 10.2822f, 19.75f, 9.8956f, 19.75f, 9.5f)
                curveTo(19.7494f, 8.9697f, 19.5385f, 8.4614f, 19.1636f, 8.0864f)
                curveTo(18.7886f, 7.7115f, 18.2803f, 7.5006f, 17.75f, 7.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // The outer contour spans x from 12 to 23.5 and y from 14 to 20.5, with short
                // straight steps at each side where the flat top meets the rounded bottom.
                moveTo(17.7498f, 20.5f)
                curveTo(16.4488f, 20.5286f, 15.1774f, 20.1098f, 14.1482f, 19.3135f)
                curveTo(13.119f, 18.5172f, 12.3943f, 17.3917f, 12.0954f, 16.1252f)
                lineTo(12.0f, 15.7527f)
                lineTo(12.3308f, 15.5642f)
                curveTo(13.9635f, 14.5647f, 15.8356f, 14.0244f, 17.7498f, 14.0f)
                curveTo(19.6642f, 14.0242f, 21.5367f, 14.5646f, 23.1697f, 15.5642f)
                lineTo(23.5f, 15.7527f)
                lineTo(23.4051f, 16.125f)
                curveTo(23.1062f, 17.3917f, 22.3814f, 18.5174f, 21.352f, 19.3137f)
                curveTo(20.3226f, 20.1101f, 19.0509f, 20.5289f, 17.7498f, 20.5f)
                close()
                // The inner contour is inset by about one unit (13.16 to 22.34 across, 15 to 19.5
                // down) and runs opposite to the outer one, so only the band between them is
                // filled.
                moveTo(13.1581f, 16.2456f)
                curveTo(13.4619f, 17.2157f, 14.0756f, 18.0594f, 14.905f, 18.6473f)
                curveTo(15.7344f, 19.2352f, 16.7338f, 19.5347f, 17.7498f, 19.5f)
                curveTo(18.7659f, 19.5349f, 19.7655f, 19.2355f, 20.5951f, 18.6476f)
                curveTo(21.4247f, 18.0597f, 22.0385f, 17.2159f, 22.3423f, 16.2456f)
                curveTo(20.9422f, 15.4468f, 19.3616f, 15.0181f, 17.7498f, 15.0f)
                curveTo(16.1382f, 15.0183f, 14.558f, 15.447f, 13.1581f, 16.2456f)
                close()
            }
        }.build()

        // By this point the field was just assigned, so the assertion cannot fail on this path.
        return icon!!
    }

/**
 * Stays null until the first read of Family; being private, it cannot be reset or replaced from
 * outside this file.
 */
private var icon: ImageVector? = null
