/*
 * Builds a 24 by 24 vector icon of filled shapes and exposes it as an extension property on
 * AppIcons.IllustrativeStyle. The getter builds the ImageVector on first read, stores it in the
 * file-level cachedIcon, and returns that same instance on every later read. Four filled paths
 * make up the picture: two small rings on the left and right, one larger ring in the middle, and
 * one outline shape with cut-outs below them. A private Compose preview reads the property so the
 * icon can be viewed in the IDE.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * The getter has no parameters, so one built vector serves every caller; changing any path data
 * below changes the icon everywhere it is used.
 */
public val AppIcons.IllustrativeStyle.MeetingRoom: ImageVector
    get() {
        // If cachedIcon is still null, this returns nothing early and execution falls through to
        // building the vector.
        cachedIcon?.let {
            return it
        }
        // The viewport and default size are both 24, so at the default size one viewport unit maps
        // to exactly 1dp and the path coordinates below read directly as dp.
        return ImageVector.Builder(
            name = "MeetingRoom",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // All four paths share the same settings: an opaque solid fill, no stroke, and NonZero
            // filling, so holes appear only where an inner subpath winds opposite to its outer
            // one.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer subpath traces a circle of radius 2 centred at (4.25, 8): it starts at
                // the bottom point y = 10 and passes through x = 6.25 and y = 6.
                moveTo(4.25f, 10.0f)
                curveTo(4.6456f, 10.0f, 5.0322f, 9.8827f, 5.3611f, 9.6629f)
                curveTo(5.69f, 9.4432f, 5.9464f, 9.1308f, 6.0978f, 8.7654f)
                curveTo(6.2491f, 8.3999f, 6.2887f, 7.9978f, 6.2116f, 7.6098f)
                curveTo(6.1344f, 7.2219f, 5.9439f, 6.8655f, 5.6642f, 6.5858f)
                curveTo(5.3845f, 6.3061f, 5.0281f, 6.1156f, 4.6402f, 6.0384f)
                curveTo(4.2522f, 5.9613f, 3.8501f, 6.0009f, 3.4846f, 6.1522f)
                curveTo(3.1192f, 6.3036f, 2.8068f, 6.56f, 2.5871f, 6.8889f)
                curveTo(2.3673f, 7.2178f, 2.25f, 7.6044f, 2.25f, 8.0f)
                curveTo(2.2505f, 8.5303f, 2.4614f, 9.0387f, 2.8364f, 9.4136f)
                curveTo(3.2113f, 9.7886f, 3.7197f, 9.9995f, 4.25f, 10.0f)
                close()
                // The inner circle has radius 1 and the same centre, and it is drawn in the
                // opposite winding direction. Under NonZero filling this cuts it out, leaving a
                // ring 1 unit thick.
                moveTo(4.25f, 7.0f)
                curveTo(4.4478f, 7.0f, 4.6411f, 7.0587f, 4.8056f, 7.1685f)
                curveTo(4.97f, 7.2784f, 5.0982f, 7.4346f, 5.1739f, 7.6173f)
                curveTo(5.2496f, 7.8f, 5.2694f, 8.0011f, 5.2308f, 8.1951f)
                curveTo(5.1922f, 8.3891f, 5.097f, 8.5673f, 4.9571f, 8.7071f)
                curveTo(4.8172f, 8.847f, 4.6391f, 8.9422f, 4.4451f, 8.9808f)
                curveTo(4.2511f, 9.0194f, 4.05f, 8.9996f, 3.8673f, 8.9239f)
                curveTo(3.6846f, 8.8482f, 3.5284f, 8.72f, 3.4185f, 8.5556f)
                curveTo(3.3087f, 8.3911f, 3.25f, 8.1978f, 3.25f, 8.0f)
                curveTo(3.2503f, 7.7349f, 3.3558f, 7.4807f, 3.5433f, 7.2933f)
                curveTo(3.7307f, 7.1058f, 3.9849f, 7.0003f, 4.25f, 7.0f)
                close()
            }
            // This path repeats the first ring's geometry shifted right by 15.5 units, since 19.75
            // − 4.25 = 15.5, which places it symmetrically on the right side.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer circle has radius 2 around (19.75, 8), mirroring the left ring's outer
                // edge.
                moveTo(19.75f, 10.0f)
                curveTo(20.1456f, 10.0f, 20.5322f, 9.8827f, 20.8611f, 9.6629f)
                curveTo(21.19f, 9.4432f, 21.4464f, 9.1308f, 21.5978f, 8.7654f)
                curveTo(21.7491f, 8.3999f, 21.7887f, 7.9978f, 21.7116f, 7.6098f)
                curveTo(21.6344f, 7.2219f, 21.4439f, 6.8655f, 21.1642f, 6.5858f)
                curveTo(20.8845f, 6.3061f, 20.5281f, 6.1156f, 20.1402f, 6.0384f)
                curveTo(19.7522f, 5.9613f, 19.3501f, 6.0009f, 18.9846f, 6.1522f)
                curveTo(18.6192f, 6.3036f, 18.3068f, 6.56f, 18.0871f, 6.8889f)
                curveTo(17.8673f, 7.2178f, 17.75f, 7.6044f, 17.75f, 8.0f)
                curveTo(17.7505f, 8.5303f, 17.9614f, 9.0387f, 18.3364f, 9.4136f)
                curveTo(18.7113f, 9.7886f, 19.2197f, 9.9995f, 19.75f, 10.0f)
                close()
                moveTo(19.75f, 7.0f)
                curveTo(19.9478f, 7.0f, 20.1411f, 7.0587f, 20.3056f, 7.1685f)
                curveTo(20.47f, 7.2784f, 20.5982f, 7.4346f, 20.6739f, 7.6173f)
                curveTo(20.7496f, 7.8f, 20.7694f, 8.0011f, 20.7308f, 8.1951f)
                curveTo(20.6922f, 8.3891f, 20.597f, 8.5673f, 20.4571f, 8.7071f)
                curveTo(20.3173f, 8.847f, 20.1391f, 8.9422f, 19.9451f, 8.9808f)
                curveTo(19.7511f, 9.0194f, 19.55f, 8.9996f, 19.3673f, 8.9239f)
                curveTo(19.1846f, 8.8482f, 19.0284f, 8.72f, 18.9185f, 8.5556f)
                curveTo(18.8086f, 8.3911f, 18.75f, 8.1978f, 18.75f, 8.0f)
                curveTo(18.7503f, 7.7349f, 18.8558f, 7.4807f, 19.0433f, 7.2933f)
                curveTo(19.2307f, 7.1058f, 19.4849f, 7.0003f, 19.75f, 7.0f)
                close()
            }
            // This path is a single outline spanning x 0.5 to 23.5 and y about 11 to 18, plus two
            // inner rectangles-with-curved-tops that become holes through opposite winding.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outline starts at the right end of the base line and runs leftward along the
                // top. It rises over three curved tops centred near x = 19.75, 12 and 4.25, which
                // line up under the three rings. It then returns rightward along the bottom,
                // stepping down to y = 18 between x = 8.5 and 9.5 and between x = 14.5 and 15.5.
                moveTo(23.5f, 15.4998f)
                horizontalLineTo(22.5f)
                verticalLineTo(11.7673f)
                lineTo(22.2422f, 11.6248f)
                curveTo(21.4715f, 11.2277f, 20.6172f, 11.0205f, 19.7502f, 11.0205f)
                curveTo(18.8833f, 11.0205f, 18.0289f, 11.2277f, 17.2583f, 11.6248f)
                lineTo(17.0f, 11.7673f)
                verticalLineTo(15.4998f)
                horizontalLineTo(15.5f)
                verticalLineTo(12.4548f)
                lineTo(15.2422f, 12.3123f)
                curveTo(14.2448f, 11.7788f, 13.1311f, 11.4998f, 12.0f, 11.4998f)
                curveTo(10.8689f, 11.4998f, 9.7552f, 11.7788f, 8.7578f, 12.3123f)
                lineTo(8.5f, 12.4548f)
                verticalLineTo(15.4998f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.7673f)
                lineTo(6.7422f, 11.6248f)
                curveTo(5.9715f, 11.2277f, 5.1172f, 11.0205f, 4.2502f, 11.0205f)
                curveTo(3.3833f, 11.0205f, 2.5289f, 11.2277f, 1.7583f, 11.6248f)
                lineTo(1.5f, 11.7673f)
                verticalLineTo(15.4998f)
                horizontalLineTo(0.5f)
                verticalLineTo(16.4998f)
                horizontalLineTo(8.5f)
                verticalLineTo(17.9998f)
                horizontalLineTo(9.5f)
                verticalLineTo(13.0544f)
                curveTo(10.2857f, 12.6996f, 11.1379f, 12.5161f, 12.0f, 12.5161f)
                curveTo(12.8621f, 12.5161f, 13.7143f, 12.6996f, 14.5f, 13.0544f)
                verticalLineTo(17.9998f)
                horizontalLineTo(15.5f)
                verticalLineTo(16.4998f)
                horizontalLineTo(23.5f)
                verticalLineTo(15.4998f)
                close()
                // The left cut-out spans x 2.5 to 6 under the left ring. It runs clockwise while
                // the outline runs counterclockwise, so NonZero leaves it empty. Reversing either
                // direction would fill it.
                moveTo(2.5f, 12.3704f)
                curveTo(3.0528f, 12.1326f, 3.6483f, 12.01f, 4.25f, 12.01f)
                curveTo(4.8517f, 12.01f, 5.4472f, 12.1326f, 6.0f, 12.3704f)
                verticalLineTo(15.4998f)
                horizontalLineTo(2.5f)
                verticalLineTo(12.3704f)
                close()
                // The right cut-out matches the left one shifted by 15.5 units, spanning x 18 to
                // 21.5.
                moveTo(18.0f, 12.3704f)
                curveTo(18.5528f, 12.1326f, 19.1482f, 12.01f, 19.75f, 12.01f)
                curveTo(20.3518f, 12.01f, 20.9472f, 12.1326f, 21.5f, 12.3704f)
                verticalLineTo(15.4998f)
                horizontalLineTo(18.0f)
                verticalLineTo(12.3704f)
                close()
            }
            // The middle ring is larger than the side rings and sits slightly higher, centred at
            // (12, 7.75).
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer circle has radius 2.75, running from y = 5 at the top to y = 10.5 at
                // the bottom.
                moveTo(12.0f, 10.5f)
                curveTo(12.5439f, 10.5f, 13.0756f, 10.3387f, 13.5278f, 10.0365f)
                curveTo(13.9801f, 9.7344f, 14.3325f, 9.3049f, 14.5407f, 8.8024f)
                curveTo(14.7488f, 8.2999f, 14.8033f, 7.747f, 14.6972f, 7.2135f)
                curveTo(14.5911f, 6.68f, 14.3291f, 6.1901f, 13.9445f, 5.8055f)
                curveTo(13.5599f, 5.4209f, 13.0699f, 5.1589f, 12.5365f, 5.0528f)
                curveTo(12.0031f, 4.9467f, 11.4501f, 5.0012f, 10.9476f, 5.2093f)
                curveTo(10.4451f, 5.4175f, 10.0156f, 5.7699f, 9.7135f, 6.2222f)
                curveTo(9.4113f, 6.6744f, 9.25f, 7.2061f, 9.25f, 7.75f)
                curveTo(9.2509f, 8.4791f, 9.5409f, 9.178f, 10.0565f, 9.6935f)
                curveTo(10.572f, 10.2091f, 11.2709f, 10.4991f, 12.0f, 10.5f)
                close()
                // The inner circle has radius 1.75, since 7.75 − 6 = 1.75, and is wound opposite
                // to the outer one, leaving a ring 1 unit thick.
                moveTo(12.0f, 6.0f)
                curveTo(12.3461f, 6.0f, 12.6845f, 6.1026f, 12.9722f, 6.2949f)
                curveTo(13.26f, 6.4872f, 13.4843f, 6.7605f, 13.6168f, 7.0803f)
                curveTo(13.7492f, 7.4001f, 13.7839f, 7.7519f, 13.7164f, 8.0914f)
                curveTo(13.6489f, 8.4309f, 13.4822f, 8.7427f, 13.2374f, 8.9874f)
                curveTo(12.9927f, 9.2322f, 12.6809f, 9.3989f, 12.3414f, 9.4664f)
                curveTo(12.0019f, 9.5339f, 11.6501f, 9.4992f, 11.3303f, 9.3668f)
                curveTo(11.0105f, 9.2343f, 10.7372f, 9.01f, 10.5449f, 8.7222f)
                curveTo(10.3526f, 8.4345f, 10.25f, 8.0961f, 10.25f, 7.75f)
                curveTo(10.2506f, 7.286f, 10.4351f, 6.8412f, 10.7632f, 6.5132f)
                curveTo(11.0912f, 6.1851f, 11.536f, 6.0006f, 12.0f, 6.0f)
                close()
            }
        }.build().also {
            // Storing the built vector here is what makes later reads skip construction. `also`
            // passes the same instance through as the getter's return value.
            cachedIcon = it
        }
    }

/**
 * Only the IDE preview tooling calls this function; it needs no arguments and takes part in
 * nothing at runtime.
 */
@Preview
@Composable
private fun MeetingRoomPreview() {
    // The Surface supplies a background and a content color, so the icon is shown as it would look
    // on a standard surface.
    Surface {
        // Icon applies its default tint, taken from the surrounding content color, so the preview
        // shows the shape in that color rather than the path fill. The null contentDescription
        // marks the icon as decorative for accessibility services.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.MeetingRoom,
            contentDescription = null
        )
    }
}
