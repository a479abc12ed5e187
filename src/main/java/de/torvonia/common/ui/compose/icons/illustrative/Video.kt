/*
 * Defines the Video illustrative icon as an extension property on AppIcons.IllustrativeStyle and
 * adds a private Compose preview that renders it. The getter returns a vector stored in a
 * file-private variable when one exists. Otherwise it builds a single group with two filled paths,
 * stores the result, and returns it. Each path pairs an outer contour with an inner contour of
 * opposite winding, so NonZero filling draws a ring and a hollow triangle.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview
/**
 * Used only by tooling. Color.Unspecified keeps the vector's own fill color instead of tinting it
 * with the Surface's content color.
 */
@Composable
@Preview
private fun VideoPreview() {
    Surface {
      Icon(
        imageVector = AppIcons.IllustrativeStyle.Video,
        contentDescription = "Video Icon",
        tint = Color.Unspecified,
      )
    }
}

// Cached after the first build
private var videoIcon: ImageVector? = null

/**
 * The receiver is only a namespace and is never read, hence the suppressed warnings.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
public val AppIcons.IllustrativeStyle.Video: ImageVector
    get() {
        // Once a vector is stored, later reads return that same instance without rebuilding.
        if (videoIcon != null) {
            return videoIcon!!
        }
        // The viewport and default size are both 24, so one path unit is one dp at the default
        // size.
        videoIcon =
            ImageVector.Builder(
                name = "Video",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The group has no transform. Both paths use the same opaque fill and no stroke,
                // so their stroke settings have no effect.
                group {
                    // Circle
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This outer circle has its center at (12, 12) and radius 11.5, touching x
                        // and y at 0.5 and 23.5. It starts at the top and curves left first, so it
                        // winds counter-clockwise.
                        moveTo(12.0f, 0.5f)
                        curveTo(9.7255f, 0.5f, 7.5021f, 1.1745f, 5.6109f, 2.4381f)
                        curveTo(3.7198f, 3.7017f, 2.2458f, 5.4978f, 1.3754f, 7.5991f)
                        curveTo(0.505f, 9.7005f, 0.2772f, 12.0128f, 0.721f, 14.2435f)
                        curveTo(1.1647f, 16.4743f, 2.26f, 18.5234f, 3.8683f, 20.1317f)
                        curveTo(5.4766f, 21.74f, 7.5257f, 22.8353f, 9.7565f, 23.279f)
                        curveTo(11.9872f, 23.7228f, 14.2995f, 23.495f, 16.4009f, 22.6246f)
                        curveTo(18.5022f, 21.7542f, 20.2983f, 20.2802f, 21.5619f, 18.3891f)
                        curveTo(22.8255f, 16.4979f, 23.5f, 14.2745f, 23.5f, 12.0f)
                        curveTo(23.4966f, 8.9511f, 22.2839f, 6.028f, 20.128f, 3.8721f)
                        curveTo(17.972f, 1.7161f, 15.0489f, 0.5034f, 12.0f, 0.5f)
                        close()
                        // This inner circle has the same center and radius 10.5. It starts at the
                        // bottom point (12, 22.5) and curves left and up, which is clockwise. That
                        // is opposite to the outer circle, so the filled area is a ring one unit
                        // thick.
                        moveTo(12.0f, 22.5f)
                        curveTo(9.9233f, 22.5f, 7.8932f, 21.8842f, 6.1665f, 20.7304f)
                        curveTo(4.4398f, 19.5767f, 3.094f, 17.9368f, 2.2993f, 16.0182f)
                        curveTo(1.5045f, 14.0996f, 1.2966f, 11.9884f, 1.7018f, 9.9515f)
                        curveTo(2.1069f, 7.9148f, 3.1069f, 6.0438f, 4.5754f, 4.5754f)
                        curveTo(6.0438f, 3.1069f, 7.9148f, 2.1069f, 9.9516f, 1.7018f)
                        curveTo(11.9884f, 1.2966f, 14.0996f, 1.5045f, 16.0182f, 2.2993f)
                        curveTo(17.9368f, 3.094f, 19.5767f, 4.4398f, 20.7304f, 6.1665f)
                        curveTo(21.8842f, 7.8932f, 22.5f, 9.9233f, 22.5f, 12.0f)
                        curveTo(22.4968f, 14.7838f, 21.3896f, 17.4527f, 19.4211f, 19.4211f)
                        curveTo(17.4527f, 21.3896f, 14.7838f, 22.4968f, 12.0f, 22.5f)
                        close()
                    }
                    // Play button
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This outer contour is a triangle with rounded corners. Its left edge is
                        // near x 7.76, running from y 7.6 to 16.4, and its tip is near (17.76,
                        // 12). It leaves the tip's upper side heading up-left and then runs down
                        // the left edge, so it winds counter-clockwise.
                        moveTo(17.2275f, 11.1039f)
                        lineTo(9.2397f, 6.6938f)
                        curveTo(9.0837f, 6.6157f, 8.9102f, 6.5789f, 8.7359f, 6.5867f)
                        curveTo(8.5616f, 6.5946f, 8.3921f, 6.6468f, 8.2437f, 6.7385f)
                        curveTo(8.0952f, 6.8302f, 7.9726f, 6.9584f, 7.8876f, 7.1108f)
                        curveTo(7.8026f, 7.2632f, 7.7579f, 7.4348f, 7.7578f, 7.6093f)
                        verticalLineTo(16.3905f)
                        curveTo(7.7572f, 16.5651f, 7.8015f, 16.7369f, 7.8866f, 16.8894f)
                        curveTo(7.9716f, 17.0419f, 8.0945f, 17.1699f, 8.2434f, 17.2611f)
                        curveTo(8.4032f, 17.3607f, 8.5876f, 17.4135f, 8.7759f, 17.4135f)
                        curveTo(8.9435f, 17.4126f, 9.1085f, 17.3724f, 9.2578f, 17.2963f)
                        lineTo(17.2275f, 12.8959f)
                        curveTo(17.3878f, 12.8075f, 17.5214f, 12.6778f, 17.6145f, 12.5202f)
                        curveTo(17.7075f, 12.3626f, 17.7566f, 12.1829f, 17.7566f, 11.9999f)
                        curveTo(17.7566f, 11.8169f, 17.7075f, 11.6372f, 17.6145f, 11.4796f)
                        curveTo(17.5214f, 11.3221f, 17.3878f, 11.1923f, 17.2275f, 11.1039f)
                        close()
                        // This inner triangle runs from the lower left (8.77, 16.41) up to (8.77,
                        // 7.58) and then to the tip at (16.74, 12.02), which is clockwise. Because
                        // it winds opposite to the outer triangle, it is cut out, leaving an
                        // outlined play shape about one unit thick.
                        moveTo(8.769f, 16.4106f)
                        curveTo(8.7653f, 16.4088f, 8.7622f, 16.406f, 8.7602f, 16.4024f)
                        curveTo(8.7582f, 16.3988f, 8.7573f, 16.3946f, 8.7578f, 16.3906f)
                        lineTo(8.7744f, 7.5785f)
                        lineTo(16.7441f, 12.0209f)
                        lineTo(8.769f, 16.4106f)
                        close()
                    }
                }
            }.build()
        // The variable was assigned just above, so the non-null assertion holds here.
        return videoIcon!!
    }
