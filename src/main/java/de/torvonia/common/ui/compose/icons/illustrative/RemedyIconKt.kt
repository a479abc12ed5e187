/*
 * Builds a 24 by 24 vector icon once, keeps it in a private top-level cache and hands the same
 * ImageVector back on every later read of the extension property on IllustrativeStyle. The drawing
 * is one filled outline of two crossed rounded bars plus four small filled dots around the centre.
 * All five paths sit in a single plain group and share one solid fill. A private preview draws the
 * icon inside a Surface for the layout tool.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Built on first access, then reused.
private var cachedRemedy: ImageVector? = null

/**
 * A getter rather than a stored value, so the vector is only built when something first reads it;
 * calls after that reuse the cached instance.
 */
public val IllustrativeStyle.Remedy: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check, which is why the next line needs the non-null assertion.
        if (cachedRemedy != null) {
            return cachedRemedy!!
        }
        // A viewport of 24 units at a default size of 24dp makes one path unit equal one dp at
        // default size; shown at 48dp, every coordinate below is scaled by two.
        return ImageVector.Builder(
            name = "Remedy",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Opens a group with default transform values, so the paths are drawn in plain
            // viewport coordinates; it is popped again by clearGroup before build.
            addGroup()
            // Outer silhouette plus three inner contours in one path, so that a single NonZero
            // fill decides which areas are painted.
            addPath(
                pathData = PathBuilder().apply {
                    // Starts on the right edge below centre; the side notches at x 19.30, y 4.70,
                    // x 4.69 and y 19.31 are where the two diagonal bars meet.
                    moveTo(22.7797f, 15.477f)
                    lineTo(19.3037f, 12.0011f)
                    lineTo(22.7797f, 8.5254f)
                    // Each rounded bar end is split into several cubic segments that run from one
                    // straight edge to the next; the outer extremes sit at 0.5 and 23.5, leaving
                    // half a unit of margin inside the viewport.
                    curveTo(23.0071f, 8.3028f, 23.1877f, 8.037f, 23.3111f, 7.7437f)
                    curveTo(23.4344f, 7.4504f, 23.4979f, 7.1354f, 23.4979f, 6.8171f)
                    curveTo(23.4979f, 6.4989f, 23.4344f, 6.1839f, 23.3111f, 5.8906f)
                    curveTo(23.1877f, 5.5972f, 23.0071f, 5.3315f, 22.7797f, 5.1088f)
                    lineTo(18.8911f, 1.2205f)
                    curveTo(18.6685f, 0.9931f, 18.4028f, 0.8123f, 18.1095f, 0.689f)
                    curveTo(17.8161f, 0.5656f, 17.5011f, 0.5021f, 17.1829f, 0.5021f)
                    curveTo(16.8646f, 0.5021f, 16.5496f, 0.5657f, 16.2563f, 0.6891f)
                    curveTo(15.963f, 0.8125f, 15.6972f, 0.9933f, 15.4747f, 1.2208f)
                    lineTo(11.9989f, 4.6963f)
                    lineTo(8.5233f, 1.2208f)
                    curveTo(8.3003f, 0.9937f, 8.0346f, 0.813f, 7.7414f, 0.6893f)
                    curveTo(7.4482f, 0.5656f, 7.1333f, 0.5012f, 6.8151f, 0.5f)
                    horizontalLineTo(6.8146f)
                    curveTo(6.4964f, 0.5012f, 6.1817f, 0.5655f, 5.8885f, 0.6892f)
                    curveTo(5.5954f, 0.8129f, 5.3297f, 0.9935f, 5.1069f, 1.2205f)
                    lineTo(1.2183f, 5.1088f)
                    curveTo(0.9909f, 5.3315f, 0.8102f, 5.5972f, 0.6869f, 5.8906f)
                    curveTo(0.5636f, 6.1839f, 0.5001f, 6.4989f, 0.5001f, 6.8171f)
                    curveTo(0.5001f, 7.1354f, 0.5636f, 7.4504f, 0.6869f, 7.7437f)
                    curveTo(0.8102f, 8.037f, 0.9909f, 8.3028f, 1.2183f, 8.5254f)
                    lineTo(4.6942f, 12.0012f)
                    lineTo(1.2178f, 15.477f)
                    curveTo(0.9905f, 15.6996f, 0.8099f, 15.9654f, 0.6867f, 16.2587f)
                    curveTo(0.5634f, 16.552f, 0.5f, 16.867f, 0.5f, 17.1852f)
                    curveTo(0.5f, 17.5033f, 0.5636f, 17.8183f, 0.6869f, 18.1115f)
                    curveTo(0.8103f, 18.4048f, 0.9909f, 18.6705f, 1.2183f, 18.8931f)
                    lineTo(5.1069f, 22.7814f)
                    curveTo(5.3294f, 23.0089f, 5.5951f, 23.1896f, 5.8883f, 23.313f)
                    curveTo(6.1816f, 23.4364f, 6.4966f, 23.4999f, 6.8147f, 23.5f)
                    curveTo(7.1329f, 23.5f, 7.4479f, 23.4365f, 7.7412f, 23.3132f)
                    curveTo(8.0345f, 23.1899f, 8.3002f, 23.0093f, 8.5228f, 22.7819f)
                    lineTo(11.9989f, 19.3057f)
                    lineTo(15.4752f, 22.7819f)
                    curveTo(15.6978f, 23.0093f, 15.9635f, 23.1899f, 16.2568f, 23.3132f)
                    curveTo(16.5501f, 23.4365f, 16.8651f, 23.5f, 17.1833f, 23.5f)
                    curveTo(17.5014f, 23.4999f, 17.8164f, 23.4364f, 18.1097f, 23.313f)
                    curveTo(18.4029f, 23.1896f, 18.6686f, 23.0089f, 18.8911f, 22.7814f)
                    lineTo(22.7792f, 18.8931f)
                    curveTo(23.0073f, 18.6709f, 23.1886f, 18.4054f, 23.3124f, 18.112f)
                    curveTo(23.4362f, 17.8187f, 23.5f, 17.5035f, 23.5f, 17.1852f)
                    curveTo(23.5001f, 16.8668f, 23.4363f, 16.5516f, 23.3126f, 16.2582f)
                    curveTo(23.1889f, 15.9649f, 23.0077f, 15.6992f, 22.7797f, 15.477f)
                    horizontalLineTo(22.7797f)
                    close()
                    // Inner edge of the top-right end of the bar that runs from top right to
                    // bottom left. It is wound opposite to the outer contour, so under NonZero it
                    // cuts a hole. The inner edges sit at 1.5 and 22.5, so the outline that
                    // remains is one unit wide.
                    moveTo(16.1818f, 1.9279f)
                    curveTo(16.3111f, 1.7926f, 16.4664f, 1.6849f, 16.6385f, 1.6113f)
                    curveTo(16.8106f, 1.5378f, 16.9957f, 1.4998f, 17.1829f, 1.4998f)
                    curveTo(17.37f, 1.4998f, 17.5552f, 1.5377f, 17.7272f, 1.6112f)
                    curveTo(17.8993f, 1.6847f, 18.0547f, 1.7924f, 18.184f, 1.9276f)
                    lineTo(22.0726f, 5.8159f)
                    curveTo(22.2078f, 5.9453f, 22.3154f, 6.1007f, 22.389f, 6.2728f)
                    curveTo(22.4625f, 6.4448f, 22.5004f, 6.63f, 22.5004f, 6.8171f)
                    curveTo(22.5004f, 7.0043f, 22.4625f, 7.1894f, 22.389f, 7.3615f)
                    curveTo(22.3154f, 7.5336f, 22.2078f, 7.689f, 22.0726f, 7.8183f)
                    lineTo(18.5966f, 11.294f)
                    lineTo(12.706f, 5.4034f)
                    lineTo(16.1818f, 1.9279f)
                    close()
                    // Mirror of the contour above for the bottom-left end of the same bar; it
                    // stops at the diagonal from (5.40, 12.71) to (11.29, 18.60), where it meets
                    // the other bar.
                    moveTo(7.8157f, 22.0748f)
                    curveTo(7.6864f, 22.21f, 7.531f, 22.3176f, 7.359f, 22.3911f)
                    curveTo(7.1869f, 22.4645f, 7.0018f, 22.5024f, 6.8147f, 22.5023f)
                    curveTo(6.6276f, 22.5023f, 6.4425f, 22.4643f, 6.2705f, 22.3908f)
                    curveTo(6.0985f, 22.3172f, 5.9432f, 22.2096f, 5.814f, 22.0743f)
                    lineTo(1.9254f, 18.186f)
                    curveTo(1.7902f, 18.0567f, 1.6826f, 17.9014f, 1.609f, 17.7294f)
                    curveTo(1.5355f, 17.5573f, 1.4976f, 17.3722f, 1.4975f, 17.1852f)
                    curveTo(1.4975f, 16.9981f, 1.5353f, 16.8129f, 1.6088f, 16.6409f)
                    curveTo(1.6822f, 16.4689f, 1.7897f, 16.3135f, 1.9249f, 16.1841f)
                    lineTo(5.4013f, 12.7083f)
                    lineTo(11.2918f, 18.5987f)
                    lineTo(7.8157f, 22.0748f)
                    close()
                    // Inner edge of the whole bar from bottom right to top left, drawn
                    // uninterrupted, so this bar reads as lying over the other one at the centre.
                    moveTo(22.0721f, 18.186f)
                    lineTo(18.184f, 22.0743f)
                    curveTo(18.0548f, 22.2096f, 17.8994f, 22.3172f, 17.7274f, 22.3908f)
                    curveTo(17.5555f, 22.4644f, 17.3703f, 22.5023f, 17.1833f, 22.5024f)
                    curveTo(16.9962f, 22.5024f, 16.8111f, 22.4645f, 16.639f, 22.3911f)
                    curveTo(16.467f, 22.3176f, 16.3116f, 22.21f, 16.1823f, 22.0748f)
                    lineTo(1.9254f, 7.8183f)
                    curveTo(1.7902f, 7.689f, 1.6825f, 7.5336f, 1.609f, 7.3615f)
                    curveTo(1.5355f, 7.1894f, 1.4976f, 7.0043f, 1.4976f, 6.8171f)
                    curveTo(1.4976f, 6.63f, 1.5355f, 6.4448f, 1.609f, 6.2728f)
                    curveTo(1.6825f, 6.1007f, 1.7902f, 5.9453f, 1.9254f, 5.8159f)
                    lineTo(5.814f, 1.9276f)
                    curveTo(5.9443f, 1.7938f, 6.0998f, 1.6871f, 6.2715f, 1.6137f)
                    curveTo(6.4433f, 1.5403f, 6.6278f, 1.5017f, 6.8146f, 1.5001f)
                    horizontalLineTo(6.8151f)
                    curveTo(7.0019f, 1.5017f, 7.1866f, 1.5403f, 7.3585f, 1.6138f)
                    curveTo(7.5303f, 1.6872f, 7.6859f, 1.7939f, 7.8162f, 1.9279f)
                    lineTo(22.0726f, 16.1841f)
                    curveTo(22.2077f, 16.3135f, 22.3152f, 16.4689f, 22.3887f, 16.6409f)
                    curveTo(22.4621f, 16.813f, 22.4999f, 16.9981f, 22.4999f, 17.1852f)
                    curveTo(22.4998f, 17.3722f, 22.4619f, 17.5574f, 22.3884f, 17.7294f)
                    curveTo(22.3149f, 17.9014f, 22.2073f, 18.0567f, 22.0721f, 18.186f)
                    lineTo(22.0721f, 18.186f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
            // First of four dots, each a separate path with the same fill, so their colour is set
            // in five places in total.
            addPath(
                pathData = PathBuilder().apply {
                    // Circle of radius 0.875 centred at (9.4986, 12.001), built from four cubic
                    // quarter arcs that start and end at its lowest point: 12.8761 minus 12.001
                    // gives the radius.
                    moveTo(9.4986f, 12.8761f)
                    curveTo(9.9818f, 12.8761f, 10.3736f, 12.4843f, 10.3736f, 12.001f)
                    curveTo(10.3736f, 11.5177f, 9.9818f, 11.126f, 9.4986f, 11.126f)
                    curveTo(9.0153f, 11.126f, 8.6235f, 11.5177f, 8.6235f, 12.001f)
                    curveTo(8.6235f, 12.4843f, 9.0153f, 12.8761f, 9.4986f, 12.8761f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
            // Upper dot; the four dots form a diamond around the centre (12, 12).
            addPath(
                pathData = PathBuilder().apply {
                    // Centre (11.9991, 9.501), which is 2.5 units above the middle, the same
                    // distance the left dot sits from it.
                    moveTo(11.9991f, 10.3761f)
                    curveTo(12.4823f, 10.3761f, 12.8741f, 9.9843f, 12.8741f, 9.501f)
                    curveTo(12.8741f, 9.0177f, 12.4823f, 8.626f, 11.9991f, 8.626f)
                    curveTo(11.5158f, 8.626f, 11.124f, 9.0177f, 11.124f, 9.501f)
                    curveTo(11.124f, 9.9843f, 11.5158f, 10.3761f, 11.9991f, 10.3761f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
            // Lower dot, the vertical mirror of the upper one.
            addPath(
                pathData = PathBuilder().apply {
                    // Centre (11.9991, 14.501), which is 2.5 units below the middle.
                    moveTo(11.9991f, 15.3761f)
                    curveTo(12.4823f, 15.3761f, 12.8741f, 14.9843f, 12.8741f, 14.501f)
                    curveTo(12.8741f, 14.0177f, 12.4823f, 13.626f, 11.9991f, 13.626f)
                    curveTo(11.5158f, 13.626f, 11.124f, 14.0177f, 11.124f, 14.501f)
                    curveTo(11.124f, 14.9843f, 11.5158f, 15.3761f, 11.9991f, 15.3761f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
            // Right dot, the horizontal mirror of the left one.
            addPath(
                pathData = PathBuilder().apply {
                    // Centre (14.4996, 12.001), with radius 15.3746 minus 14.4996, which equals
                    // 0.875.
                    moveTo(14.4996f, 12.8761f)
                    curveTo(14.9829f, 12.8761f, 15.3746f, 12.4843f, 15.3746f, 12.001f)
                    curveTo(15.3746f, 11.5178f, 14.9829f, 11.126f, 14.4996f, 11.126f)
                    curveTo(14.0163f, 11.126f, 13.6245f, 11.5178f, 13.6245f, 12.001f)
                    curveTo(13.6245f, 12.4843f, 14.0163f, 12.8761f, 14.4996f, 12.8761f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
            // Pops the group opened by addGroup, so that the five paths end up inside it in the
            // built vector.
            clearGroup()
        }.build().also { cachedRemedy = it }
    }

/**
 * Preview only. Icon with its default tint paints the shape in the surrounding content colour, so
 * the fill colour set in the paths does not show here.
 */
@Composable
@Preview
private fun RemedyPreview() {
    // A null content description marks the icon as decorative, so accessibility services do not
    // announce it.
    Surface { Icon(AppIcons.IllustrativeStyle.Remedy, null) }
}
