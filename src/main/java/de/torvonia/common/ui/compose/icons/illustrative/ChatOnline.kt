/*
 * Builds a 24 by 24 fill-only vector icon from five closed contours and exposes it as an extension
 * property on AppIcons.IllustrativeStyle. The first read of the property constructs the
 * ImageVector and stores it in a file-private variable, and later reads return that stored
 * instance without rebuilding the paths. A preview function renders the same property inside a
 * Surface for design-time inspection.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
import androidx.compose.material.Icon

/**
 * Stays null until the getter's first build completes; after that it holds the built ImageVector,
 * which every later read returns.
 */
private var cachedIcon: ImageVector? = null

/**
 * Shown only by the IDE's preview tooling; being private and uncalled in this file, it has no
 * effect at runtime, and the Surface supplies a themed background and content color for the tinted
 * icon.
 */
@Preview
@Composable
private fun ChatOnlinePreview() {
    Surface { Icon(imageVector = AppIcons.IllustrativeStyle.ChatOnline, contentDescription = null) }
}

/**
 * Extension getter, so callers write AppIcons.IllustrativeStyle.ChatOnline as if it were a member;
 * the receiver itself is not read in the body.
 */
val AppIcons.IllustrativeStyle.ChatOnline: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level var cannot be smart-cast after a
        // null check; this early return skips all path building on repeat reads.
        if (cachedIcon != null) return cachedIcon!!

        // Intrinsic size and viewport are both 24, so one path unit equals one dp at the default
        // size: the start point (20.6624, 1.7804) lands about 20.66 dp right and 1.78 dp down, and
        // at a 48 dp icon size it lands near 41.3 dp and 3.6 dp. The result of build() is stored
        // by the trailing also before it is returned.
        return ImageVector.Builder(
            name              = "ChatOnline",
            defaultWidth      = 24.dp,
            defaultHeight     = 24.dp,
            viewportWidth     = 24f,
            viewportHeight    = 24f
        ).apply {
            // One path holds all five contours and is filled only: stroke is null and width 0, so
            // cap and join do not change the output. Under NonZero, an inner contour cuts a hole
            // only where it winds opposite to the contour around it. Drawn through Icon with its
            // default tint, this fill color is replaced by the tint.
            path(
                fill              = SolidColor(Color(0xFF293033)),
                fillAlpha         = 1f,
                pathFillType      = PathFillType.NonZero,
                strokeLineCap     = StrokeCap.Butt,
                strokeLineJoin    = StrokeJoin.Miter,
                strokeLineWidth   = 0f,
                stroke            = null
            ) {
                // First contour: each curveTo takes two control points and then the end point, all
                // in absolute coordinates. The lineTo segments near x 5.90 and x 21.99 join curve
                // ends, and close returns to (20.6624, 1.7804).
                moveTo(20.6624f, 1.7804f)
                curveTo(20.252f, 1.3732f, 19.7637f, 1.0503f, 19.2257f, 0.8305f)
                curveTo(18.6877f, 0.6107f, 18.1108f, 0.4984f, 17.5285f, 0.5f)
                horizontalLineTo(17.5279f)
                curveTo(16.7153f, 0.4986f, 15.9181f, 0.7185f, 15.2243f, 1.1355f)
                curveTo(14.5305f, 1.5525f, 13.9671f, 2.1504f, 13.5963f, 2.8632f)
                curveTo(12.5654f, 2.5964f, 11.4816f, 2.6001f, 10.4526f, 2.8739f)
                curveTo(9.4236f, 3.1477f, 8.4851f, 3.682f, 7.7304f, 4.4239f)
                curveTo(6.0151f, 6.1175f, 5.8424f, 7.8975f, 5.8972f, 14.185f)
                lineTo(5.9021f, 14.7242f)
                curveTo(5.9021f, 14.7242f, 7.681f, 14.7381f, 8.2331f, 14.7381f)
                curveTo(13.1992f, 14.7381f, 14.8156f, 14.4508f, 16.3472f, 12.9383f)
                curveTo(17.3531f, 11.9454f, 17.9739f, 10.6363f, 18.1018f, 9.2388f)
                curveTo(18.6999f, 9.2697f, 19.3936f, 9.2814f, 20.2f, 9.2814f)
                curveTo(20.5891f, 9.2814f, 21.0035f, 9.2792f, 21.4432f, 9.2749f)
                lineTo(21.9893f, 9.2701f)
                lineTo(21.9941f, 8.7309f)
                curveTo(22.0333f, 4.2754f, 21.9072f, 3.011f, 20.6624f, 1.7804f)
                close()

                // Second contour: a loop of curves whose points stay between about x 7.0 and 17.03
                // and y 3.76 and 13.68, inside the first contour's extent.
                moveTo(15.5594f, 12.1622f)
                curveTo(14.275f, 13.4319f, 12.9552f, 13.6753f, 7.0056f, 13.6356f)
                curveTo(6.9687f, 7.7844f, 7.2192f, 6.4820f, 8.5177f, 5.1999f)
                curveTo(8.9815f, 4.7442f, 9.5318f, 4.3829f, 10.1372f, 4.1368f)
                curveTo(10.7426f, 3.8907f, 11.3913f, 3.7645f, 12.0462f, 3.7655f)
                curveTo(12.7011f, 3.7665f, 13.3493f, 3.8946f, 13.9540f, 4.1425f)
                curveTo(14.5586f, 4.3905f, 15.1078f, 4.7534f, 15.5702f, 5.2105f)
                curveTo(16.0325f, 5.6677f, 16.3990f, 6.2101f, 16.6487f, 6.8069f)
                curveTo(16.8984f, 7.4036f, 17.0264f, 8.0430f, 17.0254f, 8.6886f)
                curveTo(17.0244f, 9.3341f, 16.8944f, 9.9731f, 16.6429f, 10.5691f)
                curveTo(16.3914f, 11.1651f, 16.0232f, 11.7065f, 15.5594f, 12.1622f)
                horizontalLineTo(15.5594f)
                close()

                // Third contour spans roughly x 14.65 to 20.89 and y 1.6 to 8.19, overlapping the
                // upper right of the first contour.
                moveTo(20.8852f, 8.1816f)
                curveTo(19.7688f, 8.1895f, 18.8506f, 8.1792f, 18.1027f, 8.1382f)
                curveTo(18.0140f, 7.0964f, 17.6479f, 6.0962f, 17.0412f, 5.2387f)
                curveTo(16.4345f, 4.3812f, 15.6088f, 3.6969f, 14.6477f, 3.2549f)
                curveTo(14.9342f, 2.7506f, 15.3524f, 2.3311f, 15.8588f, 2.0397f)
                curveTo(16.3653f, 1.7483f, 16.9415f, 1.5957f, 17.5279f, 1.5977f)
                horizontalLineTo(17.5284f)
                curveTo(17.9645f, 1.5963f, 18.3964f, 1.6804f, 18.7992f, 1.8450f)
                curveTo(19.2019f, 2.0096f, 19.5675f, 2.2515f, 19.8746f, 2.5566f)
                curveTo(20.7309f, 3.4023f, 20.9053f, 4.2829f, 20.8852f, 8.1816f)
                verticalLineTo(8.1816f)
                close()

                // Fourth contour is ten curves that start and end at (10.0556, 19.6667), with
                // points between about x 7.83 and 10.06 and y 18.57 and 20.78, below the first
                // three contours.
                moveTo(10.0556f, 19.6667f)
                curveTo(10.0556f, 19.8833f, 9.9904f, 20.0951f, 9.8683f, 20.2752f)
                curveTo(9.7462f, 20.4553f, 9.5727f, 20.5957f, 9.3696f, 20.6786f)
                curveTo(9.1666f, 20.7615f, 8.9432f, 20.7832f, 8.7277f, 20.7409f)
                curveTo(8.5121f, 20.6987f, 8.3142f, 20.5944f, 8.1588f, 20.4412f)
                curveTo(8.0034f, 20.288f, 7.8976f, 20.0929f, 7.8547f, 19.8804f)
                curveTo(7.8118f, 19.6679f, 7.8338f, 19.4477f, 7.9179f, 19.2476f)
                curveTo(8.002f, 19.0475f, 8.1444f, 18.8764f, 8.3271f, 18.7561f)
                curveTo(8.5099f, 18.6357f, 8.7247f, 18.5715f, 8.9444f, 18.5715f)
                curveTo(9.2391f, 18.5715f, 9.5218f, 18.6869f, 9.7301f, 18.8923f)
                curveTo(9.9385f, 19.0977f, 10.0556f, 19.3763f, 10.0556f, 19.6667f)
                close()

                // Last contour traces the outer edge (x 2 to 15.8889) and the inner edge (x 3.1111
                // to 14.7778) of a rounded frame in one pass, so the band between them is filled.
                // Its right side runs only from y 15.8333 downward, and its top ends at x 12.5556,
                // so those stretches stay open.
                moveTo(15.8889f, 20.7619f)
                verticalLineTo(15.8333f)
                horizontalLineTo(14.7778f)
                verticalLineTo(20.7619f)
                curveTo(14.7773f, 21.1975f, 14.6015f, 21.6151f, 14.2891f, 21.9231f)
                curveTo(13.9766f, 22.2311f, 13.5530f, 22.4043f, 13.1111f, 22.4048f)
                horizontalLineTo(4.7778f)
                curveTo(4.3359f, 22.4043f, 3.9123f, 22.2311f, 3.5998f, 21.9231f)
                curveTo(3.2873f, 21.6151f, 3.1116f, 21.1975f, 3.1111f, 20.7619f)
                verticalLineTo(3.2381f)
                curveTo(3.1116f, 2.8025f, 3.2873f, 2.3849f, 3.5998f, 2.0770f)
                curveTo(3.9123f, 1.7690f, 4.3359f, 1.5957f, 4.7778f, 1.5953f)
                horizontalLineTo(12.5556f)
                verticalLineTo(0.5f)
                horizontalLineTo(4.7778f)
                curveTo(4.0413f, 0.5009f, 3.3353f, 0.7896f, 2.8145f, 1.3029f)
                curveTo(2.2938f, 1.8162f, 2.0009f, 2.5122f, 2.0f, 3.2381f)
                verticalLineTo(20.7619f)
                curveTo(2.0009f, 21.4878f, 2.2938f, 22.1838f, 2.8145f, 22.6971f)
                curveTo(3.3353f, 23.2104f, 4.0413f, 23.4991f, 4.7778f, 23.5f)
                horizontalLineTo(13.1111f)
                curveTo(13.8476f, 23.4991f, 14.5536f, 23.2104f, 15.0743f, 22.6971f)
                curveTo(15.5951f, 22.1838f, 15.8880f, 21.4878f, 15.8889f, 20.7619f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
