/*
 * Lazily builds the co-browsing illustration as a 24 by 24 vector whose five closed contours form
 * one even-odd filled path. It caches the vector in a file-private variable so later reads reuse
 * that instance. Every line in the drawing is a filled band about 1.07 units thick rather than a
 * stroke. A preview renders it inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Built on first access, then reused.
private var cachedCoBrowsing: ImageVector? = null

/**
 * Same pattern as Beetle: the first read builds and stores the vector, and later reads return the
 * cached one.
 */
val IllustrativeStyle.CoBrowsing: ImageVector
    get() {
        // The local copy lets the null check smart-cast the mutable var for the return.
        val imageVector = cachedCoBrowsing
        if (imageVector != null) {
            return imageVector
        }
        // 24dp default size over a 24-unit viewport gives one unit per dp at default size.
        val builder = ImageVector.Builder("CoBrowsing", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
        val solidColor = SolidColor(Color(0xFF293033))
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Miter
        // EvenOdd, unlike Beetle's NonZero: a point is filled when a ray from it crosses an odd
        // number of edges, so a contour nested inside another would cut a hole whatever its
        // winding direction.
        val pathFillType = PathFillType.EvenOdd
        val pathBuilder = PathBuilder()
        // Frame drawn as a band with its outer edge at x 22 and its inner edge at x 20.9306, a
        // width of 1.0694. It runs round the lower corners and the stand, then stops at y 10.3571
        // on the left and at x 19.6446 along the top, leaving the top left open.
        pathBuilder.moveTo(22.0f, 6.6066f)
        pathBuilder.verticalLineTo(13.0946f)
        pathBuilder.curveTo(21.9995f, 13.5301f, 21.8304f, 13.9477f, 21.5297f, 14.2557f)
        pathBuilder.curveTo(21.229f, 14.5637f, 20.8212f, 14.737f, 20.3959f, 14.7374f)
        // The stand has a neck from x 14.2727 to 15.342 and a base from 11.781 to 17.8337,
        // dropping to y 16.9286.
        pathBuilder.horizontalLineTo(15.342f)
        pathBuilder.verticalLineTo(15.8333f)
        pathBuilder.horizontalLineTo(17.8337f)
        pathBuilder.verticalLineTo(16.9286f)
        pathBuilder.horizontalLineTo(11.781f)
        pathBuilder.verticalLineTo(15.8333f)
        pathBuilder.horizontalLineTo(14.2727f)
        pathBuilder.verticalLineTo(14.7374f)
        pathBuilder.horizontalLineTo(9.2182f)
        pathBuilder.curveTo(8.793f, 14.737f, 8.3852f, 14.5637f, 8.0845f, 14.2557f)
        pathBuilder.curveTo(7.7838f, 13.9477f, 7.6146f, 13.5301f, 7.6142f, 13.0946f)
        pathBuilder.verticalLineTo(10.3571f)
        pathBuilder.horizontalLineTo(8.6835f)
        pathBuilder.verticalLineTo(13.0946f)
        pathBuilder.curveTo(8.6836f, 13.2398f, 8.74f, 13.379f, 8.8403f, 13.4817f)
        pathBuilder.curveTo(8.9405f, 13.5844f, 9.0765f, 13.6421f, 9.2182f, 13.6422f)
        pathBuilder.horizontalLineTo(20.3959f)
        pathBuilder.curveTo(20.5377f, 13.6421f, 20.6737f, 13.5844f, 20.7739f, 13.4817f)
        pathBuilder.curveTo(20.8742f, 13.379f, 20.9305f, 13.2398f, 20.9306f, 13.0946f)
        pathBuilder.verticalLineTo(6.6066f)
        pathBuilder.curveTo(20.9305f, 6.4614f, 20.8742f, 6.3221f, 20.7739f, 6.2194f)
        pathBuilder.curveTo(20.6737f, 6.1168f, 20.5377f, 6.0591f, 20.3959f, 6.0589f)
        pathBuilder.horizontalLineTo(19.6446f)
        pathBuilder.verticalLineTo(4.9637f)
        pathBuilder.horizontalLineTo(20.3959f)
        pathBuilder.curveTo(20.8212f, 4.9642f, 21.229f, 5.1374f, 21.5297f, 5.4454f)
        pathBuilder.curveTo(21.8304f, 5.7534f, 21.9995f, 6.171f, 22.0f, 6.6066f)
        pathBuilder.close()
        // Round dot centred near (8.68, 19.67) with a radius of about 1.07, built from cubic
        // curves.
        pathBuilder.moveTo(8.6835f, 18.5715f)
        pathBuilder.curveTo(8.472f, 18.5715f, 8.2653f, 18.6357f, 8.0894f, 18.7561f)
        pathBuilder.curveTo(7.9136f, 18.8764f, 7.7765f, 19.0475f, 7.6956f, 19.2476f)
        pathBuilder.curveTo(7.6146f, 19.4477f, 7.5935f, 19.6679f, 7.6347f, 19.8804f)
        pathBuilder.curveTo(7.676f, 20.0929f, 7.7778f, 20.288f, 7.9274f, 20.4412f)
        pathBuilder.curveTo(8.077f, 20.5943f, 8.2675f, 20.6987f, 8.4749f, 20.7409f)
        pathBuilder.curveTo(8.6824f, 20.7832f, 8.8974f, 20.7615f, 9.0928f, 20.6786f)
        pathBuilder.curveTo(9.2882f, 20.5957f, 9.4552f, 20.4553f, 9.5727f, 20.2752f)
        pathBuilder.curveTo(9.6902f, 20.0951f, 9.7529f, 19.8833f, 9.7529f, 19.6667f)
        pathBuilder.curveTo(9.7529f, 19.3763f, 9.6403f, 19.0977f, 9.4397f, 18.8923f)
        pathBuilder.curveTo(9.2392f, 18.6869f, 8.9672f, 18.5715f, 8.6835f, 18.5715f)
        pathBuilder.close()
        // Tall rounded outline from x 2.0 to 15.3671 and y 0.5 to 23.5, with the same 1.0694 band
        // width (3.0694 minus 2.0). Its top edge stops at x 7.6142 and its right wall runs only
        // from y 18.5714 down.
        pathBuilder.moveTo(12.6937f, 23.5f)
        pathBuilder.horizontalLineTo(4.6734f)
        pathBuilder.curveTo(3.9646f, 23.4991f, 3.2851f, 23.2104f, 2.784f, 22.6971f)
        pathBuilder.curveTo(2.2828f, 22.1838f, 2.0008f, 21.4878f, 2.0f, 20.7619f)
        pathBuilder.verticalLineTo(3.2381f)
        pathBuilder.curveTo(2.0008f, 2.5122f, 2.2828f, 1.8162f, 2.784f, 1.3029f)
        pathBuilder.curveTo(3.2851f, 0.7896f, 3.9646f, 0.5009f, 4.6734f, 0.5f)
        pathBuilder.horizontalLineTo(7.6142f)
        pathBuilder.verticalLineTo(1.5952f)
        pathBuilder.horizontalLineTo(4.6734f)
        pathBuilder.curveTo(4.2481f, 1.5957f, 3.8404f, 1.7689f, 3.5397f, 2.0769f)
        pathBuilder.curveTo(3.239f, 2.3849f, 3.0698f, 2.8025f, 3.0694f, 3.2381f)
        pathBuilder.verticalLineTo(20.7619f)
        pathBuilder.curveTo(3.0698f, 21.1975f, 3.239f, 21.6151f, 3.5397f, 21.9231f)
        pathBuilder.curveTo(3.8404f, 22.231f, 4.2481f, 22.4043f, 4.6734f, 22.4048f)
        pathBuilder.horizontalLineTo(12.6937f)
        pathBuilder.curveTo(13.119f, 22.4043f, 13.5267f, 22.231f, 13.8274f, 21.9231f)
        pathBuilder.curveTo(14.1281f, 21.6151f, 14.2973f, 21.1975f, 14.2977f, 20.7619f)
        pathBuilder.verticalLineTo(18.5714f)
        pathBuilder.horizontalLineTo(15.3671f)
        pathBuilder.verticalLineTo(20.7619f)
        pathBuilder.curveTo(15.3663f, 21.4878f, 15.0843f, 22.1838f, 14.5832f, 22.6971f)
        pathBuilder.curveTo(14.082f, 23.2104f, 13.4025f, 23.4991f, 12.6937f, 23.5f)
        pathBuilder.close()
        // Curved arrow with its tip at (8.0756, 3.6088). Because y grows downward, the tip points
        // up. The head arms reach 2.1612 units either side of the tip: 10.2368 minus 8.0756, and
        // 8.0756 minus 5.9144.
        pathBuilder.moveTo(11.7557f, 9.0716f)
        pathBuilder.curveTo(10.9447f, 8.9528f, 10.1962f, 8.5586f, 9.6299f, 7.9523f)
        pathBuilder.curveTo(9.0636f, 7.3461f, 8.7123f, 6.5627f, 8.6322f, 5.7277f)
        pathBuilder.lineTo(9.4807f, 6.5966f)
        pathBuilder.lineTo(10.2368f, 5.8223f)
        pathBuilder.lineTo(8.0756f, 3.6088f)
        pathBuilder.lineTo(5.9144f, 5.8223f)
        pathBuilder.lineTo(6.6705f, 6.5966f)
        pathBuilder.lineTo(7.5545f, 5.6912f)
        pathBuilder.curveTo(7.6291f, 6.7974f, 8.0716f, 7.8439f, 8.8084f, 8.6563f)
        pathBuilder.curveTo(9.5452f, 9.4688f, 10.5316f, 9.9979f, 11.6032f, 10.1556f)
        // The arc's lowest point, about y 10.207, sits 0.15 units above the frame's left wall top
        // at y 10.3571. The two contours therefore do not overlap, and even-odd filling leaves
        // both solid.
        pathBuilder.curveTo(11.8316f, 10.1897f, 12.0622f, 10.2068f, 12.293f, 10.207f)
        pathBuilder.curveTo(12.912f, 10.2071f, 13.525f, 10.0819f, 14.0967f, 9.8387f)
        pathBuilder.curveTo(14.6684f, 9.5955f, 15.1875f, 9.239f, 15.6243f, 8.7898f)
        pathBuilder.lineTo(14.8703f, 8.0133f)
        pathBuilder.curveTo(14.4684f, 8.4272f, 13.9771f, 8.7386f, 13.4361f, 8.9224f)
        pathBuilder.curveTo(12.8951f, 9.1063f, 12.3195f, 9.1574f, 11.7557f, 9.0716f)
        pathBuilder.close()
        // Second arrow, with its tip at (16.4828, 7.0951) below its arms, so it points down. It
        // has the same 2.1612 half-width head (18.644 minus 16.4828).
        pathBuilder.moveTo(17.8879f, 4.1072f)
        pathBuilder.lineTo(17.0054f, 5.0111f)
        pathBuilder.curveTo(16.941f, 4.0791f, 16.6152f, 3.1859f, 16.0672f, 2.439f)
        pathBuilder.curveTo(15.5192f, 1.6919f, 14.7723f, 1.1229f, 13.9162f, 0.8001f)
        pathBuilder.curveTo(13.0602f, 0.4773f, 12.1313f, 0.4144f, 11.2412f, 0.6192f)
        pathBuilder.curveTo(10.3511f, 0.8239f, 9.5376f, 1.2875f, 8.8985f, 1.9542f)
        pathBuilder.lineTo(9.6619f, 2.7211f)
        pathBuilder.curveTo(10.1497f, 2.211f, 10.7695f, 1.854f, 11.4485f, 1.692f)
        pathBuilder.curveTo(12.1274f, 1.53f, 12.8374f, 1.5698f, 13.4951f, 1.8066f)
        pathBuilder.curveTo(14.1528f, 2.0434f, 14.7309f, 2.4674f, 15.1616f, 3.0289f)
        pathBuilder.curveTo(15.5923f, 3.5904f, 15.8576f, 4.2661f, 15.9265f, 4.9766f)
        pathBuilder.lineTo(15.0776f, 4.1072f)
        pathBuilder.lineTo(14.3216f, 4.8816f)
        pathBuilder.lineTo(16.4828f, 7.0951f)
        pathBuilder.lineTo(18.644f, 4.8816f)
        pathBuilder.lineTo(17.8879f, 4.1072f)
        pathBuilder.close()
        // One path for all five contours, filled at full alpha with a null stroke brush and zero
        // stroke width.
        builder.addPath(pathBuilder.nodes, pathFillType, "", solidColor, 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f)
        val coBrowsing = builder.build()
        // Cached before return, so the next read skips the build.
        cachedCoBrowsing = coBrowsing
        return coBrowsing
    }

/**
 * Preview inside a Surface, whose content colour becomes the Icon tint and replaces the 0xFF293033
 * fill in what is shown.
 */
@Composable
@Preview
@UiComposable
private fun CoBrowsingPreview() {
    Surface {
        Icon(imageVector = IllustrativeStyle.CoBrowsing, contentDescription = null)
    }
}
