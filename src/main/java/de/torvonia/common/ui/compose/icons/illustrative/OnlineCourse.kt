/*
 * Builds a 24 by 24 vector image on the first read of an extension property and keeps it in a
 * file-level variable, so later reads return the same ImageVector. The builder lays two filled
 * paths in the same opaque color onto a viewport that matches the default size. The first path
 * draws a rounded frame with a stand below it and outlined shapes inside the frame; the second
 * draws a ring. Holes come from subpaths traced in opposite directions under NonZero filling. A
 * private preview shows the icon inside a Surface.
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
 * Holds the built image after the first read and is null until then. Every access to the property
 * shares it, whatever receiver is used, since the getter never reads the receiver.
 */
private var cachedIcon: ImageVector? = null

/**
 * The receiver only places the name under IllustrativeStyle; each read goes through the same cache
 * and yields the same geometry.
 */
val IllustrativeStyle.OnlineCourse: ImageVector
    get() {
        // Returns the cached image early, so the builder below runs only while the cache is still
        // null.
        cachedIcon?.let { return it }

        // Default size and viewport are both 24, so at default size one viewport unit is one dp; a
        // coordinate such as 11.5 lands 11.5 dp from the left edge.
        return ImageVector.Builder(
            name = "OnlineCourse",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With no stroke, the stroke settings below have no visible effect and the shape comes
            // from the fill alone. Under NonZero filling, a subpath traced opposite to an
            // enclosing one cancels its winding and leaves a hole, which is how the frame opening
            // and the cutouts here are formed.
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
                // Outer edge of the frame: it runs left along y 3 from x 22.5 to 1.5, then goes
                // down the left side. Each corner is rounded by a pair of cubic curves with a
                // radius of about one unit, here from (1.5, 3) to (0.5, 4).
                moveTo(22.5f, 3f)
                horizontalLineTo(1.5f)
                curveTo(
                    x1 = 1.2349f,
                    y1 = 3.0003f,
                    x2 = 0.9807f,
                    y2 = 3.1057f,
                    x3 = 0.7932f,
                    y3 = 3.2932f,
                )
                curveTo(
                    x1 = 0.6057f,
                    y1 = 3.4807f,
                    x2 = 0.5003f,
                    y2 = 3.7349f,
                    x3 = 0.5f,
                    y3 = 4f,
                )
                // Left side of the frame, from y 4 down to y 17, before the lower left corner
                // rounds into y 18.
                verticalLineTo(17f)
                curveTo(
                    x1 = 0.5003f,
                    y1 = 17.2651f,
                    x2 = 0.6057f,
                    y2 = 17.5193f,
                    x3 = 0.7932f,
                    y3 = 17.7068f,
                )
                curveTo(
                    x1 = 0.9807f,
                    y1 = 17.8943f,
                    x2 = 1.2349f,
                    y2 = 17.9997f,
                    x3 = 1.5f,
                    y3 = 18f,
                )
                // The bottom edge is interrupted for the stand. A neck 1 unit wide, from x 11.5 to
                // 12.5, drops from y 18 to 20, and a base spans x 7.25 to 16.75 between y 20 and
                // 21, before the edge continues right at y 18.
                horizontalLineTo(11.5f)
                verticalLineTo(20f)
                horizontalLineTo(7.25f)
                verticalLineTo(21f)
                horizontalLineTo(16.75f)
                verticalLineTo(20f)
                horizontalLineTo(12.5f)
                verticalLineTo(18f)
                horizontalLineTo(22.5f)
                curveTo(
                    x1 = 22.7651f,
                    y1 = 17.9997f,
                    x2 = 23.0193f,
                    y2 = 17.8943f,
                    x3 = 23.2068f,
                    y3 = 17.7068f,
                )
                curveTo(
                    x1 = 23.3943f,
                    y1 = 17.5193f,
                    x2 = 23.4997f,
                    y2 = 17.2651f,
                    x3 = 23.5f,
                    y3 = 17f,
                )
                // Right side rises from y 17 to 4, and the last corner returns to the start point
                // at (22.5, 3).
                verticalLineTo(4f)
                curveTo(
                    x1 = 23.4997f,
                    y1 = 3.7349f,
                    x2 = 23.3943f,
                    y2 = 3.4807f,
                    x3 = 23.2068f,
                    y3 = 3.2932f,
                )
                curveTo(
                    x1 = 23.0193f,
                    y1 = 3.1057f,
                    x2 = 22.7651f,
                    y2 = 3.0003f,
                    x3 = 22.5f,
                    y3 = 3f,
                )
                close()
                // A separate closed shape in the lower middle of the frame: an upper arc from x
                // about 5.97 to 15.28 peaking near y 13.5, sides curving down to y 17, and a flat
                // bottom. It is traced clockwise on screen, opposite to the outer edge, so its
                // winding cancels inside the filled band around it and it shows as a cutout.
                moveTo(5.9717f, 14.648f)
                curveTo(
                    x1 = 7.403f,
                    y1 = 13.8837f,
                    x2 = 9.0025f,
                    y2 = 13.4891f,
                    x3 = 10.625f,
                    y3 = 13.5f,
                )
                curveTo(
                    x1 = 12.2478f,
                    y1 = 13.4892f,
                    x2 = 13.8476f,
                    y2 = 13.8839f,
                    x3 = 15.2791f,
                    y3 = 14.6484f,
                )
                curveTo(
                    x1 = 14.9371f,
                    y1 = 15.5946f,
                    x2 = 14.3159f,
                    y2 = 16.4146f,
                    x3 = 13.4978f,
                    y3 = 17f,
                )
                // The flat bottom lies on y 17, the same line as the frame's inner edge, so the
                // cutout meets the filled frame bottom there with no filled strip below it.
                horizontalLineTo(7.7526f)
                curveTo(
                    x1 = 6.9384f,
                    y1 = 16.4104f,
                    x2 = 6.3184f,
                    y2 = 15.5915f,
                    x3 = 5.9717f,
                    y3 = 14.648f,
                )
                close()
                // Starts the inner edge of the frame as one subpath, traced opposite to the outer
                // edge, so whatever it encloses is left unfilled. Anything its boundary detours
                // around stays filled.
                moveTo(19.125f, 17f)
                // Goes up from (19.125, 17) to y 12.5598, then diagonally to (17.5707, 10.8111).
                // The return later comes down at x 18.125, so a strip 1 unit wide between x 18.125
                // and 19.125 stays filled.
                verticalLineTo(12.5598f)
                lineTo(17.5707f, 10.8111f)
                // These eight curves wind around a point near (16.6, 10.5), from its right side
                // over the top and back along the bottom to (16.8267, 11.4796). This keeps a dot
                // of radius about 1 out of the hole, and the dot joins the strip as one filled
                // shape.
                curveTo(
                    x1 = 17.6053f,
                    y1 = 10.711f,
                    x2 = 17.6237f,
                    y2 = 10.6059f,
                    x3 = 17.625f,
                    y3 = 10.5f,
                )
                curveTo(
                    x1 = 17.6248f,
                    y1 = 10.2938f,
                    x2 = 17.5608f,
                    y2 = 10.0928f,
                    x3 = 17.4418f,
                    y3 = 9.9244f,
                )
                curveTo(
                    x1 = 17.3229f,
                    y1 = 9.7561f,
                    x2 = 17.1547f,
                    y2 = 9.6287f,
                    x3 = 16.9605f,
                    y3 = 9.5597f,
                )
                curveTo(
                    x1 = 16.7662f,
                    y1 = 9.4906f,
                    x2 = 16.5554f,
                    y2 = 9.4834f,
                    x3 = 16.3568f,
                    y3 = 9.5389f,
                )
                curveTo(
                    x1 = 16.1583f,
                    y1 = 9.5945f,
                    x2 = 15.9818f,
                    y2 = 9.7101f,
                    x3 = 15.8516f,
                    y3 = 9.8699f,
                )
                curveTo(
                    x1 = 15.7214f,
                    y1 = 10.0297f,
                    x2 = 15.6437f,
                    y2 = 10.2259f,
                    x3 = 15.6294f,
                    y3 = 10.4316f,
                )
                curveTo(
                    x1 = 15.6151f,
                    y1 = 10.6372f,
                    x2 = 15.6647f,
                    y2 = 10.8423f,
                    x3 = 15.7715f,
                    y3 = 11.0186f,
                )
                curveTo(
                    x1 = 15.8783f,
                    y1 = 11.1949f,
                    x2 = 16.0371f,
                    y2 = 11.3339f,
                    x3 = 16.226f,
                    y3 = 11.4164f,
                )
                curveTo(
                    x1 = 16.4149f,
                    y1 = 11.499f,
                    x2 = 16.6247f,
                    y2 = 11.5211f,
                    x3 = 16.8267f,
                    y3 = 11.4796f,
                )
                // Comes back down the other side of the strip at x 18.125 to y 17, then runs left
                // along y 17 to x 14.9865.
                lineTo(18.125f, 12.9402f)
                verticalLineTo(17f)
                horizontalLineTo(14.9865f)
                // Curves up to (16.3589, 14.5322) and steps to (16.1243, 13.9729). The arc through
                // (10.625, 12.5) and the mirrored steps then form the upper edge of the filled
                // band. The band's feet at x 6.2643 and 14.9865 lie outside the earlier cutout's
                // bottom corners at x 7.7526 and 13.4978, so a filled rim remains on each side of
                // it.
                curveTo(
                    x1 = 15.6396f,
                    y1 = 16.3026f,
                    x2 = 16.111f,
                    y2 = 15.455f,
                    x3 = 16.3589f,
                    y3 = 14.5322f,
                )
                lineTo(16.4548f, 14.1631f)
                lineTo(16.1243f, 13.9729f)
                curveTo(
                    x1 = 14.4569f,
                    y1 = 12.9965f,
                    x2 = 12.5572f,
                    y2 = 12.4877f,
                    x3 = 10.625f,
                    y3 = 12.5f,
                )
                curveTo(
                    x1 = 8.6928f,
                    y1 = 12.4877f,
                    x2 = 6.7931f,
                    y2 = 12.9965f,
                    x3 = 5.1257f,
                    y3 = 13.9729f,
                )
                lineTo(4.7952f, 14.1631f)
                lineTo(4.8911f, 14.5322f)
                curveTo(
                    x1 = 5.1392f,
                    y1 = 15.4551f,
                    x2 = 5.6108f,
                    y2 = 16.3027f,
                    x3 = 6.2643f,
                    y3 = 17f,
                )
                // Resumes the inner edge: left along y 17 to x 1.5, up to y 4, right to x 22.5 and
                // down to y 17. Against the outer edge at 0.5, 23.5, 3 and 18, this gives a frame
                // 1 unit thick on every side.
                horizontalLineTo(1.5f)
                verticalLineTo(4f)
                horizontalLineTo(22.5f)
                lineTo(22.5007f, 17f)
                horizontalLineTo(19.125f)
                close()
            }

            // A second path with identical fill settings. Its ring spans x 7.875 to 13.375 and y
            // 5.75 to 11.25, inside the frame's opening and above the band, so it touches none of
            // the first path's filled area.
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
                // Outer circle of the ring, centred at (10.625, 8.5) with radius 2.75. It starts
                // at the top point (10.625, 5.75), heads left and down, and reaches the right
                // point (13.375, 8.5) before returning to the top.
                moveTo(10.625f, 5.75f)
                curveTo(
                    x1 = 10.0811f,
                    y1 = 5.75f,
                    x2 = 9.5494f,
                    y2 = 5.9113f,
                    x3 = 9.0972f,
                    y3 = 6.2135f,
                )
                curveTo(
                    x1 = 8.6449f,
                    y1 = 6.5156f,
                    x2 = 8.2925f,
                    y2 = 6.9451f,
                    x3 = 8.0843f,
                    y3 = 7.4476f,
                )
                curveTo(
                    x1 = 7.8762f,
                    y1 = 7.9501f,
                    x2 = 7.8217f,
                    y2 = 8.503f,
                    x3 = 7.9278f,
                    y3 = 9.0365f,
                )
                curveTo(
                    x1 = 8.0339f,
                    y1 = 9.57f,
                    x2 = 8.2959f,
                    y2 = 10.0599f,
                    x3 = 8.6805f,
                    y3 = 10.4445f,
                )
                curveTo(
                    x1 = 9.0651f,
                    y1 = 10.8291f,
                    x2 = 9.5551f,
                    y2 = 11.0911f,
                    x3 = 10.0885f,
                    y3 = 11.1972f,
                )
                curveTo(
                    x1 = 10.622f,
                    y1 = 11.3033f,
                    x2 = 11.1749f,
                    y2 = 11.2488f,
                    x3 = 11.6774f,
                    y3 = 11.0407f,
                )
                curveTo(
                    x1 = 12.1799f,
                    y1 = 10.8325f,
                    x2 = 12.6094f,
                    y2 = 10.4801f,
                    x3 = 12.9115f,
                    y3 = 10.0278f,
                )
                curveTo(
                    x1 = 13.2137f,
                    y1 = 9.5756f,
                    x2 = 13.375f,
                    y2 = 9.0439f,
                    x3 = 13.375f,
                    y3 = 8.5f,
                )
                curveTo(
                    x1 = 13.3742f,
                    y1 = 7.7709f,
                    x2 = 13.0842f,
                    y2 = 7.0719f,
                    x3 = 12.5686f,
                    y3 = 6.5564f,
                )
                curveTo(
                    x1 = 12.0531f,
                    y1 = 6.0408f,
                    x2 = 11.3541f,
                    y2 = 5.7508f,
                    x3 = 10.625f,
                    y3 = 5.75f,
                )
                close()
                // Inner circle, radius 1.75 around the same centre, starts at the bottom point
                // (10.625, 10.25) and runs the opposite way round. NonZero filling therefore
                // leaves its inside empty, and a ring 1 unit wide remains.
                moveTo(10.625f, 10.25f)
                curveTo(
                    x1 = 10.2789f,
                    y1 = 10.25f,
                    x2 = 9.9405f,
                    y2 = 10.1474f,
                    x3 = 9.6528f,
                    y3 = 9.9551f,
                )
                curveTo(
                    x1 = 9.365f,
                    y1 = 9.7628f,
                    x2 = 9.1407f,
                    y2 = 9.4895f,
                    x3 = 9.0082f,
                    y3 = 9.1697f,
                )
                curveTo(
                    x1 = 8.8758f,
                    y1 = 8.8499f,
                    x2 = 8.8411f,
                    y2 = 8.4981f,
                    x3 = 8.9086f,
                    y3 = 8.1586f,
                )
                curveTo(
                    x1 = 8.9761f,
                    y1 = 7.8191f,
                    x2 = 9.1428f,
                    y2 = 7.5073f,
                    x3 = 9.3876f,
                    y3 = 7.2626f,
                )
                curveTo(
                    x1 = 9.6323f,
                    y1 = 7.0178f,
                    x2 = 9.9441f,
                    y2 = 6.8512f,
                    x3 = 10.2836f,
                    y3 = 6.7836f,
                )
                curveTo(
                    x1 = 10.6231f,
                    y1 = 6.7161f,
                    x2 = 10.9749f,
                    y2 = 6.7508f,
                    x3 = 11.2947f,
                    y3 = 6.8832f,
                )
                curveTo(
                    x1 = 11.6145f,
                    y1 = 7.0157f,
                    x2 = 11.8878f,
                    y2 = 7.24f,
                    x3 = 12.0801f,
                    y3 = 7.5278f,
                )
                curveTo(
                    x1 = 12.2724f,
                    y1 = 7.8155f,
                    x2 = 12.375f,
                    y2 = 8.1539f,
                    x3 = 12.375f,
                    y3 = 8.5f,
                )
                curveTo(
                    x1 = 12.3744f,
                    y1 = 8.964f,
                    x2 = 12.1899f,
                    y2 = 9.4087f,
                    x3 = 11.8618f,
                    y3 = 9.7368f,
                )
                curveTo(
                    x1 = 11.5338f,
                    y1 = 10.0649f,
                    x2 = 11.089f,
                    y2 = 10.2494f,
                    x3 = 10.625f,
                    y3 = 10.25f,
                )
                close()
            }
        }.build().also { cachedIcon = it }
    }

/**
 * Used only for the IDE preview; being private, it cannot be reached from other files.
 */
@Preview
@Composable
private fun OnlineCoursePreview() {
    Surface {
        // Reading the property here fills the cache on first render. A null content description
        // leaves the icon without a label for accessibility services. Icon's default tint comes
        // from the current content color and replaces the path's own fill color when drawn.
        Icon(IllustrativeStyle.OnlineCourse, null)
    }
}
