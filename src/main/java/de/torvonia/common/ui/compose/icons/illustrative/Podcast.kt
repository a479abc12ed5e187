/*
 * Provides a 24×24 podcast icon for the illustrative style as a lazily built ImageVector. The
 * extension getter builds the vector on first read and keeps it in a file-private variable, so
 * later reads return the same instance. The drawing is six filled paths in one color: a hollow
 * microphone capsule, a cradle joined to a stem and base, and two pairs of arcs mirrored left to
 * right about x = 12. Hollow shapes rely on the nonzero fill rule, with inner contours traced
 * opposite to outer ones. A private preview composable shows the result in the IDE.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the getter first runs, then holds the instance that every later read returns.
 */
private var podcastIcon: ImageVector? = null

/**
 * Podcast
 *
 * A microphone with sound waves on both sides. The vector is built once and cached.
 */
public val IllustrativeStyle.Podcast: ImageVector
    get() {
        // Once the vector exists it is returned without rebuilding.
        if (podcastIcon != null) {
            return podcastIcon!!
        }
        // Arguments are name, default width and height, then viewport width and height; a 24-unit
        // viewport on 24.dp makes one path unit 1dp at default size.
        podcastIcon =
            ImageVector.Builder(
                "Podcast",
                24.dp,
                24.dp,
                24f,
                24f
            ).apply {
                // Microphone head with stroke null, so the stroke settings have no visible effect
                // and the shape comes from fill alone.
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
                    // Outer capsule, x 8.375 to 15.625 and y 2.9978 to 15.4978, traced from the
                    // bottom centre via right, top and left.
                    moveTo(12.0f, 15.4978f)
                    curveTo(12.9611f, 15.4967f, 13.8825f, 15.1145f, 14.5621f, 14.4349f)
                    curveTo(15.2417f, 13.7553f, 15.6239f, 12.8339f, 15.625f, 11.8728f)
                    verticalLineTo(6.6228f)
                    curveTo(15.625f, 5.6614f, 15.2431f, 4.7394f, 14.5633f, 4.0595f)
                    curveTo(13.8834f, 3.3797f, 12.9614f, 2.9978f, 12.0f, 2.9978f)
                    curveTo(11.0386f, 2.9978f, 10.1166f, 3.3797f, 9.4367f, 4.0595f)
                    curveTo(8.7569f, 4.7394f, 8.375f, 5.6614f, 8.375f, 6.6228f)
                    verticalLineTo(11.8728f)
                    curveTo(8.3761f, 12.8339f, 8.7583f, 13.7553f, 9.4379f, 14.4349f)
                    curveTo(10.1175f, 15.1145f, 11.0389f, 15.4967f, 12.0f, 15.4978f)
                    close()
                    // Inner capsule inset 1 unit (9.375 − 8.375 = 1) and traced left, top, right,
                    // bottom, the reverse of the outer one, so nonzero winding leaves it as a hole
                    // and the outline is 1 unit thick; the same direction would fill it solid.
                    moveTo(9.375f, 6.6228f)
                    curveTo(9.375f, 5.9266f, 9.6516f, 5.2589f, 10.1438f, 4.7667f)
                    curveTo(10.6361f, 4.2744f, 11.3038f, 3.9978f, 12.0f, 3.9978f)
                    curveTo(12.6962f, 3.9978f, 13.3639f, 4.2744f, 13.8562f, 4.7667f)
                    curveTo(14.3484f, 5.2589f, 14.625f, 5.9266f, 14.625f, 6.6228f)
                    verticalLineTo(11.8728f)
                    curveTo(14.625f, 12.569f, 14.3484f, 13.2367f, 13.8562f, 13.729f)
                    curveTo(13.3639f, 14.2212f, 12.6962f, 14.4978f, 12.0f, 14.4978f)
                    curveTo(11.3038f, 14.4978f, 10.6361f, 14.2212f, 10.1438f, 13.729f)
                    curveTo(9.6516f, 13.2367f, 9.375f, 12.569f, 9.375f, 11.8728f)
                    verticalLineTo(6.6228f)
                    close()
                }
                // Cradle and stand as one contour: an upward-opening band 1 unit thick (outer
                // edges x 6.25 and 17.75, inner 7.25 and 16.75) from y 9.2478, a stem x 11.5 to
                // 12.5, and a base bar x 8 to 16 ending at y 21.2478.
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
                    // Traces the band's inner arc first; the outer arc and the stem and base close
                    // the same loop.
                    moveTo(16.75f, 11.9719f)
                    curveTo(16.7534f, 12.5979f, 16.633f, 13.2183f, 16.3959f, 13.7976f)
                    curveTo(16.1587f, 14.3769f, 15.8093f, 14.9036f, 15.3679f, 15.3474f)
                    curveTo(14.9265f, 15.7912f, 14.4017f, 16.1434f, 13.8237f, 16.3837f)
                    curveTo(13.2457f, 16.6241f, 12.626f, 16.7478f, 12.0f, 16.7478f)
                    curveTo(11.374f, 16.7478f, 10.7543f, 16.6241f, 10.1763f, 16.3837f)
                    curveTo(9.5983f, 16.1434f, 9.0735f, 15.7912f, 8.6321f, 15.3474f)
                    curveTo(8.1907f, 14.9036f, 7.8413f, 14.3769f, 7.6041f, 13.7976f)
                    curveTo(7.367f, 13.2183f, 7.2466f, 12.5979f, 7.25f, 11.9719f)
                    verticalLineTo(9.2478f)
                    horizontalLineTo(6.25f)
                    verticalLineTo(11.9719f)
                    curveTo(6.2492f, 13.4128f, 6.7874f, 14.8019f, 7.759f, 15.866f)
                    curveTo(8.7305f, 16.9302f, 10.065f, 17.5923f, 11.5f, 17.7224f)
                    verticalLineTo(20.2478f)
                    horizontalLineTo(8.0f)
                    verticalLineTo(21.2478f)
                    horizontalLineTo(16.0f)
                    verticalLineTo(20.2478f)
                    horizontalLineTo(12.5f)
                    verticalLineTo(17.7224f)
                    curveTo(13.935f, 17.5923f, 15.2695f, 16.9302f, 16.241f, 15.866f)
                    curveTo(17.2125f, 14.8019f, 17.7508f, 13.4128f, 17.75f, 11.9719f)
                    verticalLineTo(9.2478f)
                    horizontalLineTo(16.75f)
                    verticalLineTo(11.9719f)
                    close()
                }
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
                    // Inner right sound arc, a band about 1 unit wide (x 20.4411 to 21.4401)
                    // centred on y 8.6001, spanning y 5.9648 to 11.2354.
                    moveTo(20.3579f, 5.9648f)
                    lineTo(19.6484f, 6.6699f)
                    curveTo(20.1563f, 7.1840f, 20.4411f, 7.8775f, 20.4411f, 8.6001f)
                    curveTo(20.4411f, 9.3227f, 20.1563f, 10.0162f, 19.6484f, 10.5303f)
                    lineTo(20.3579f, 11.2354f)
                    curveTo(21.0513f, 10.5335f, 21.4401f, 9.5867f, 21.4401f, 8.6001f)
                    curveTo(21.4401f, 7.6135f, 21.0513f, 6.6667f, 20.3579f, 5.9648f)
                    close()
                }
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
                    // Outer right arc, built the same way with edges at 22.5012 and 23.5002.
                    moveTo(21.8154f, 4.4976f)
                    lineTo(21.106f, 5.2026f)
                    curveTo(21.9999f, 6.1075f, 22.5012f, 7.3281f, 22.5012f, 8.6001f)
                    curveTo(22.5012f, 9.8721f, 21.9999f, 11.0927f, 21.106f, 11.9976f)
                    lineTo(21.8154f, 12.7026f)
                    curveTo(22.8949f, 11.61f, 23.5002f, 10.136f, 23.5002f, 8.6001f)
                    curveTo(23.5002f, 7.0642f, 22.8949f, 5.5902f, 21.8154f, 4.4976f)
                    close()
                }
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
                    // Mirror of the inner right arc (24 − 20.3579 ≈ 3.6422), traced in the other
                    // order, which is harmless since it has no hole.
                    moveTo(3.6422f, 5.9648f)
                    curveTo(2.9489f, 6.6667f, 2.5601f, 7.6135f, 2.5601f, 8.6001f)
                    curveTo(2.5601f, 9.5867f, 2.9489f, 10.5335f, 3.6422f, 11.2353f)
                    lineTo(4.3517f, 10.5303f)
                    curveTo(3.8438f, 10.0162f, 3.559f, 9.3227f, 3.559f, 8.6001f)
                    curveTo(3.559f, 7.8775f, 3.8438f, 7.184f, 4.3517f, 6.6699f)
                    lineTo(3.6422f, 5.9648f)
                    close()
                }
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
                    // Mirror of the outer right arc: its far edge at 0.5 matches 24 − 23.5002.
                    moveTo(2.8942f, 5.2029f)
                    lineTo(2.1848f, 4.4978f)
                    curveTo(1.1053f, 5.5904f, 0.5f, 7.0644f, 0.5f, 8.6003f)
                    curveTo(0.5f, 10.1362f, 1.1053f, 11.6103f, 2.1848f, 12.7029f)
                    lineTo(2.8942f, 11.9978f)
                    curveTo(2.0003f, 11.093f, 1.499f, 9.8723f, 1.499f, 8.6003f)
                    curveTo(1.499f, 7.3284f, 2.0003f, 6.1077f, 2.8942f, 5.2029f)
                    close()
                }
            }.build()

        // Assigned just above, so non-null here.
        return podcastIcon!!
    }

/**
 * Design-time preview only. Icon tints the vector with the current content colour by default, so
 * the preview shows that colour rather than the path fill.
 */
@Preview
@Composable
private fun PodcastPreview() {
    Surface {
        Icon(imageVector = IllustrativeStyle.Podcast, contentDescription = "Podcast")
    }
}
