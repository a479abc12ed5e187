/*
 * Builds the Precaution illustrative icon on a 24 by 24 viewport and caches it in a file-private
 * variable. Only the first read of the extension property constructs the ImageVector, and later
 * reads reuse it. The shape is one opaque filled path with two contours. The first is an outline
 * band of uniform 1-unit width, and the second is a small circle wound the other way, which cuts a
 * hole into the round end piece. A private preview composable renders the result.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Separate from the same-named cache in Number1Icon.kt, since a private top-level variable is
 * scoped to its own file; it stays null until Precaution is first read.
 */
private var cachedIcon: ImageVector? = null

/**
 * Renders the icon on a Surface for the IDE preview, with no accessibility label because
 * contentDescription is null.
 */
@Preview
@Composable
private fun PrecautionPreview() {
    Surface {
        Image(imageVector = IllustrativeStyle.Precaution, contentDescription = null)
    }
}

val IllustrativeStyle.Precaution: ImageVector
    get() {
        // A non-null cache means the builder already ran, so the stored vector is returned without
        // rebuilding.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Precaution",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Both contours live in this single path, so NonZero fill can cancel where their
            // opposite windings overlap.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // This path describes a stethoscope
                moveTo(22f, 13f)
                // From (22, 13) the outline sweeps around a circle of radius 2 centred at (20,
                // 13), counter-clockwise on screen, until it reaches the tube at (19.5, 14.929).
                curveTo(22.0014f, 12.6256f, 21.8977f, 12.2584f, 21.7007f, 11.94f)
                curveTo(21.5037f, 11.6217f, 21.2212f, 11.365f, 20.8856f, 11.1992f)
                curveTo(20.5499f, 11.0335f, 20.1744f, 10.9653f, 19.8019f, 11.0024f)
                curveTo(19.4293f, 11.0395f, 19.0747f, 11.1804f, 18.7783f, 11.4091f)
                curveTo(18.4818f, 11.6378f, 18.2556f, 11.9451f, 18.1252f, 12.2961f)
                curveTo(17.9948f, 12.647f, 17.9656f, 13.0275f, 18.0408f, 13.3943f)
                curveTo(18.116f, 13.761f, 18.2926f, 14.0993f, 18.5506f, 14.3706f)
                curveTo(18.8086f, 14.6419f, 19.1375f, 14.8354f, 19.5f, 14.929f)
                // This is the inner edge of the lower U-shaped tube, at x 19.5 and 8.5, a
                // half-width of 5.5 around x = 14. Its outer edge, traced later at 20.5 and 7.5,
                // has a half-width of 6.5, which keeps the band 1 unit wide.
                verticalLineTo(15.9414f)
                curveTo(19.5077f, 16.6686f, 19.3712f, 17.3901f, 19.0982f, 18.0641f)
                curveTo(18.8253f, 18.7382f, 18.4214f, 19.3514f, 17.9099f, 19.8684f)
                curveTo(17.3984f, 20.3853f, 16.7895f, 20.7957f, 16.1184f, 21.0758f)
                curveTo(15.4473f, 21.3559f, 14.7272f, 21.5001f, 14.0f, 21.5001f)
                curveTo(13.2728f, 21.5001f, 12.5528f, 21.3559f, 11.8817f, 21.0758f)
                curveTo(11.2105f, 20.7957f, 10.6016f, 20.3853f, 10.0901f, 19.8684f)
                curveTo(9.5786f, 19.3514f, 9.1747f, 18.7382f, 8.9018f, 18.0641f)
                curveTo(8.6289f, 17.3901f, 8.4923f, 16.6686f, 8.5f, 15.9414f)
                // Rises along x 8.5 to where the lower tube joins the upper arms, then arcs up to
                // x 14.5, the outer edge of the right arm.
                verticalLineTo(12.6815f)
                curveTo(10.1382f, 12.5459f, 11.6652f, 11.7984f, 12.777f, 10.5878f)
                curveTo(13.8889f, 9.3771f, 14.504f, 7.7922f, 14.5f, 6.1484f)
                // Right tip: up to y 1.5, left to x 11, down to 2.5 and back right to 13.5, which
                // forms a bar 3.5 long and 1 high.
                verticalLineTo(1.5f)
                horizontalLineTo(11.0f)
                verticalLineTo(2.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(6.1484f)
                // Inner arc of the upper arms, from x 13.5 down to y 11.7071 and back up to x 2.5,
                // centred on x = 8 with half-width 5.5.
                curveTo(13.5077f, 6.8756f, 13.3712f, 7.5971f, 13.0982f, 8.2712f)
                curveTo(12.8253f, 8.9452f, 12.4214f, 9.5585f, 11.9099f, 10.0754f)
                curveTo(11.3984f, 10.5924f, 10.7895f, 11.0028f, 10.1184f, 11.2829f)
                curveTo(9.4473f, 11.5629f, 8.7272f, 11.7071f, 8.0f, 11.7071f)
                curveTo(7.2728f, 11.7071f, 6.5528f, 11.5629f, 5.8817f, 11.2829f)
                curveTo(5.2105f, 11.0028f, 4.6016f, 10.5924f, 4.0901f, 10.0754f)
                curveTo(3.5786f, 9.5585f, 3.1747f, 8.9452f, 2.9018f, 8.2712f)
                curveTo(2.6289f, 7.5971f, 2.4923f, 6.8756f, 2.5f, 6.1484f)
                // The left tip mirrors the right one: a bar from x 1.5 to 5 between y 1.5 and 2.5.
                verticalLineTo(2.5f)
                horizontalLineTo(5.0f)
                verticalLineTo(1.5f)
                horizontalLineTo(1.5f)
                verticalLineTo(6.1484f)
                curveTo(1.496f, 7.7922f, 2.1112f, 9.3771f, 3.223f, 10.5878f)
                curveTo(4.3349f, 11.7984f, 5.8619f, 12.5459f, 7.5f, 12.6815f)
                // Down the outer side: the lower arc bottoms out at y 22.4998, one unit below the
                // inner arc's 21.5001.
                verticalLineTo(15.9414f)
                curveTo(7.4923f, 16.7999f, 7.6548f, 17.6514f, 7.978f, 18.4467f)
                curveTo(8.3012f, 19.2421f, 8.7788f, 19.9655f, 9.3831f, 20.5753f)
                curveTo(9.9875f, 21.1851f, 10.7066f, 21.6691f, 11.4991f, 21.9994f)
                curveTo(12.2915f, 22.3297f, 13.1415f, 22.4998f, 14.0f, 22.4998f)
                curveTo(14.8585f, 22.4998f, 15.7086f, 22.3297f, 16.501f, 21.9994f)
                curveTo(17.2934f, 21.6691f, 18.0126f, 21.1851f, 18.6169f, 20.5753f)
                curveTo(19.2213f, 19.9655f, 19.6988f, 19.2421f, 20.022f, 18.4467f)
                curveTo(20.3452f, 17.6514f, 20.5077f, 16.7999f, 20.5f, 15.9414f)
                // Climbs to y 14.929 at x 20.5, then the last two curves arc back to the start
                // point (22, 13) around the end piece.
                verticalLineTo(14.929f)
                curveTo(20.9283f, 14.8188f, 21.3079f, 14.5697f, 21.5793f, 14.2206f)
                curveTo(21.8508f, 13.8715f, 21.9987f, 13.4422f, 22.0f, 13.0f)
                close()
                // Inner contour: a circle of radius 1 around (20, 13), starting at its bottom and
                // running clockwise on screen, opposite to the outline. The fill therefore leaves
                // a hole, and the end piece shows as a ring between radius 1 and 2.
                moveTo(20f, 14f)
                curveTo(19.8022f, 14.0f, 19.6089f, 13.9414f, 19.4444f, 13.8315f)
                curveTo(19.28f, 13.7216f, 19.1518f, 13.5654f, 19.0761f, 13.3827f)
                curveTo(19.0005f, 13.2f, 18.9806f, 12.9989f, 19.0192f, 12.8049f)
                curveTo(19.0578f, 12.6109f, 19.1531f, 12.4327f, 19.2929f, 12.2929f)
                curveTo(19.4328f, 12.153f, 19.6109f, 12.0578f, 19.8049f, 12.0192f)
                curveTo(19.9989f, 11.9806f, 20.2f, 12.0004f, 20.3827f, 12.0761f)
                curveTo(20.5654f, 12.1518f, 20.7216f, 12.28f, 20.8315f, 12.4444f)
                curveTo(20.9414f, 12.6089f, 21.0f, 12.8022f, 21.0f, 13.0f)
                curveTo(20.9997f, 13.2651f, 20.8943f, 13.5193f, 20.7068f, 13.7068f)
                curveTo(20.5193f, 13.8942f, 20.2651f, 13.9997f, 20.0f, 14.0f)
                close()
            }
        }.build()
        // Non-null because the builder result was just assigned.
        return cachedIcon!!
    }
