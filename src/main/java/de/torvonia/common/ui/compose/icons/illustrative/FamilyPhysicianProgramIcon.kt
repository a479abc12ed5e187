/*
 * Builds a 24 by 24 vector icon from four filled paths in one opaque color and exposes it as an
 * extension property on AppIcons.IllustrativeStyle. The getter builds the ImageVector on the first
 * read that finds the file-private cache empty, stores it, and returns the stored instance on
 * later reads. The shapes are a small plus sign, an outlined shape with a curved lower edge, a
 * ring above it, and a one-unit-wide band forming a sloped top, a right wall and a floor.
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.IllustrativeStyle.FamilyPhysicianProgram: ImageVector
    get() {
        // Copying the field into a local lets the null check smart-cast it to a non-null
        // ImageVector.
        val currentIcon = icon
        if (currentIcon != null) {
            return currentIcon
        }

        // The 24.dp default size matches the 24-unit viewport, so one path unit is one dp at
        // default size; every coordinate below lies between 0 and 24.
        return ImageVector.Builder(
            name = "FamilyPhysicianProgram",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so only the fill is painted and the stroke width, cap, join and
            // miter settings here and in the later paths have no visible effect.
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
                // Traces a plus sign as one twelve-edge outline, with arms one unit thick centered
                // on (9, 12.5), spanning x 7.5 to 10.5 and y 11 to 14.
                moveTo(9.5f, 11f)
                horizontalLineTo(8.5f)
                verticalLineTo(12f)
                horizontalLineTo(7.5f)
                verticalLineTo(13f)
                horizontalLineTo(8.5f)
                verticalLineTo(14f)
                horizontalLineTo(9.5f)
                verticalLineTo(13f)
                horizontalLineTo(10.5f)
                verticalLineTo(12f)
                horizontalLineTo(9.5f)
                verticalLineTo(11f)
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
                // This is the outer contour; its top arches from y 10.69 at the sides up to y 9 at
                // x 7.25, and its bottom rounds down to y 16.5.
                moveTo(13.9846f, 11.2476f)
                lineTo(14.0771f, 10.8804f)
                lineTo(13.7493f, 10.6919f)
                curveTo(11.7627f, 9.5824f, 9.5251f, 9f, 7.2498f, 9f)
                curveTo(4.9744f, 9f, 2.7368f, 9.5824f, 0.7502f, 10.6919f)
                lineTo(0.4224f, 10.8804f)
                lineTo(0.5149f, 11.2476f)
                curveTo(0.9053f, 12.7409f, 1.7763f, 14.0643f, 2.9934f, 15.0135f)
                curveTo(4.2106f, 15.9627f, 5.7063f, 16.4851f, 7.2497f, 16.5f)
                curveTo(8.7932f, 16.4851f, 10.2889f, 15.9628f, 11.506f, 15.0135f)
                curveTo(12.7232f, 14.0643f, 13.5942f, 12.7409f, 13.9846f, 11.2476f)
                close()
                // This subpath winds opposite to the first, so NonZero fill cuts it out as a hole
                // and leaves an outline one unit thick, such as y 9 to 10 at the top and 15.5 to
                // 16.5 at the bottom.
                moveTo(7.2497f, 15.5f)
                curveTo(5.9937f, 15.4874f, 4.7729f, 15.0825f, 3.7582f, 14.3421f)
                curveTo(2.7436f, 13.6016f, 1.9857f, 12.5625f, 1.5906f, 11.3701f)
                curveTo(3.3411f, 10.4697f, 5.2812f, 10f, 7.2497f, 10f)
                curveTo(9.2183f, 10f, 11.1584f, 10.4697f, 12.9089f, 11.3701f)
                curveTo(12.5138f, 12.5625f, 11.7559f, 13.6016f, 10.7412f, 14.3421f)
                curveTo(9.7266f, 15.0825f, 8.5058f, 15.4874f, 7.2497f, 15.5f)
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
                // This is the outer circle, of radius 3 around (7.25, 5), built from cubic curves
                // between y 2 and y 8.
                moveTo(7.25f, 8f)
                curveTo(7.8433f, 8f, 8.4234f, 7.824f, 8.9167f, 7.4944f)
                curveTo(9.4101f, 7.1648f, 9.7946f, 6.6962f, 10.0216f, 6.148f)
                curveTo(10.2487f, 5.5999f, 10.3081f, 4.9967f, 10.1924f, 4.4147f)
                curveTo(10.0766f, 3.8328f, 9.7909f, 3.2982f, 9.3713f, 2.8787f)
                curveTo(8.9518f, 2.4591f, 8.4172f, 2.1734f, 7.8353f, 2.0577f)
                curveTo(7.2533f, 1.9419f, 6.6501f, 2.0013f, 6.102f, 2.2284f)
                curveTo(5.5538f, 2.4554f, 5.0852f, 2.8399f, 4.7556f, 3.3333f)
                curveTo(4.426f, 3.8266f, 4.25f, 4.4067f, 4.25f, 5f)
                curveTo(4.2509f, 5.7954f, 4.5672f, 6.5579f, 5.1296f, 7.1204f)
                curveTo(5.6921f, 7.6828f, 6.4546f, 7.9991f, 7.25f, 8f)
                close()
                // This inner circle, of radius 2, winds opposite to the outer one, leaving a ring
                // one unit wide.
                moveTo(7.25f, 3f)
                curveTo(7.6456f, 3f, 8.0322f, 3.1173f, 8.3611f, 3.3371f)
                curveTo(8.69f, 3.5568f, 8.9464f, 3.8692f, 9.0978f, 4.2346f)
                curveTo(9.2491f, 4.6001f, 9.2887f, 5.0022f, 9.2116f, 5.3902f)
                curveTo(9.1344f, 5.7781f, 8.9439f, 6.1345f, 8.6642f, 6.4142f)
                curveTo(8.3845f, 6.6939f, 8.0281f, 6.8844f, 7.6402f, 6.9616f)
                curveTo(7.2522f, 7.0387f, 6.8501f, 6.9991f, 6.4846f, 6.8478f)
                curveTo(6.1192f, 6.6964f, 5.8068f, 6.44f, 5.5871f, 6.1111f)
                curveTo(5.3673f, 5.7822f, 5.25f, 5.3956f, 5.25f, 5f)
                curveTo(5.2506f, 4.4697f, 5.4615f, 3.9614f, 5.8364f, 3.5864f)
                curveTo(6.2114f, 3.2115f, 6.7197f, 3.0006f, 7.25f, 3f)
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
                // One closed contour traces both edges of a one-unit band, rising from (23.58,
                // 10.57) to a rounded peak near (14.28, 5.5) and falling to (10.69, 7.25) before
                // returning along the inner edge.
                moveTo(23.5762f, 10.5744f)
                lineTo(15.3079f, 5.7764f)
                curveTo(14.9961f, 5.5959f, 14.6424f, 5.5006f, 14.2822f, 5.5f)
                curveTo(13.922f, 5.4994f, 13.5679f, 5.5936f, 13.2556f, 5.773f)
                lineTo(10.6855f, 7.2494f)
                lineTo(11.1831f, 8.118f)
                lineTo(13.7539f, 6.641f)
                curveTo(13.9142f, 6.5493f, 14.0957f, 6.5012f, 14.2804f, 6.5016f)
                curveTo(14.4651f, 6.5019f, 14.6465f, 6.5507f, 14.8064f, 6.643f)
                lineTo(20f, 9.6568f)
                // The right wall's inner edge at x 20 runs down to a rounded corner and then left
                // along the floor at y 20.5; the outer edges at x 21 and y 21.5 are traced on the
                // way back.
                verticalLineTo(18.9961f)
                curveTo(19.9999f, 19.3941f, 19.8419f, 19.7758f, 19.5607f, 20.0575f)
                curveTo(19.2795f, 20.3391f, 18.898f, 20.4977f, 18.5f, 20.4984f)
                horizontalLineTo(9.9231f)
                curveTo(9.5455f, 20.4978f, 9.1837f, 20.3474f, 8.9169f, 20.0802f)
                curveTo(8.6501f, 19.813f, 8.5001f, 19.451f, 8.5f, 19.0734f)
                // The left wall stops at y 17.52 with a flat cut, one unit below the outlined
                // shape's lowest point at y 16.5.
                verticalLineTo(17.5178f)
                horizontalLineTo(7.5f)
                verticalLineTo(19.0734f)
                curveTo(7.5002f, 19.7163f, 7.7555f, 20.3328f, 8.2098f, 20.7877f)
                curveTo(8.664f, 21.2427f, 9.2802f, 21.4988f, 9.9231f, 21.5f)
                horizontalLineTo(18.5f)
                curveTo(19.1633f, 21.4987f, 19.799f, 21.2344f, 20.2677f, 20.765f)
                curveTo(20.7364f, 20.2956f, 20.9997f, 19.6594f, 21f, 18.9961f)
                verticalLineTo(10.2371f)
                lineTo(23.0747f, 11.441f)
                lineTo(23.5762f, 10.5744f)
                close()
            }
        }.build().also { icon = it }
    }

/**
 * Being private at top level, this cache is scoped to this file, so the field of the same name in
 * InformationIcon.kt does not clash with it.
 */
private var icon: ImageVector? = null

/**
 * Material Icon tints with the current content color by default, so these light and dark previews
 * show the shape in the theme's color rather than the fill color set above.
 */
@PreviewLightDark
@Composable
private fun FamilyPhysicianProgramPreview() {
    Surface { Icon(imageVector = AppIcons.IllustrativeStyle.FamilyPhysicianProgram, contentDescription = "") }
}
