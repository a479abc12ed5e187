/*
 * Builds a 24 by 24 dp vector image lazily, as an extension property on IllustrativeStyle. On
 * first read the getter assembles four filled paths inside one group, caches the built ImageVector
 * in a file-private var and returns it; later reads return the cached instance. The paths draw two
 * small discs, a thin ring around the whole viewport and a curved band below the discs, all with
 * one solid fill. The ring's open centre depends on its two subpaths winding in opposite
 * directions under the NonZero fill rule. A preview composable shows the result inside a Surface.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Built on first access, then reused.
private var happyCache: ImageVector? = null

public val IllustrativeStyle.Happy: ImageVector
    get() {
        // The cached value is read into a local so that the null check smart-casts it. A mutable
        // top-level var cannot be smart-cast directly.
        val cached = happyCache
        if (cached != null) return cached
        val result = ImageVector.Builder(name = "Happy", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group takes no transform, pivot or clip arguments, so it only gathers the four
            // paths under one node. Its contents draw exactly as they would without it.
            group {
                // Four quarter-circle curves trace a disc of radius 1 centred at (7.75, 9.25).
                path(fill = SolidColor(Color(4280889395)),
                        strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    moveTo(7.75f, 10.25f)
                    curveTo(8.3023f, 10.25f, 8.75f, 9.8023f, 8.75f, 9.25f)
                    curveTo(8.75f, 8.6977f, 8.3023f, 8.25f, 7.75f, 8.25f)
                    curveTo(7.1977f, 8.25f, 6.75f, 8.6977f, 6.75f, 9.25f)
                    curveTo(6.75f, 9.8023f, 7.1977f, 10.25f, 7.75f, 10.25f)
                    close()
                }
                // This disc mirrors the first about x 12, with radius 1 and centre at (16.25,
                // 9.25).
                path(fill = SolidColor(Color(4280889395)),
                        strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    moveTo(16.25f, 10.25f)
                    curveTo(16.8023f, 10.25f, 17.25f, 9.8023f, 17.25f, 9.25f)
                    curveTo(17.25f, 8.6977f, 16.8023f, 8.25f, 16.25f, 8.25f)
                    curveTo(15.6977f, 8.25f, 15.25f, 8.6977f, 15.25f, 9.25f)
                    curveTo(15.25f, 9.8023f, 15.6977f, 10.25f, 16.25f, 10.25f)
                    close()
                }
                path(fill = SolidColor(Color(4280889395)),
                        strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    // The outer circle has radius 11.5 about (12, 12). It starts at the bottom
                    // point (12, 23.5) and runs through left, top and right, which is clockwise on
                    // screen.
                    moveTo(12.0f, 23.5f)
                    curveTo(9.7255f, 23.5f, 7.5021f, 22.8255f, 5.6109f, 21.5619f)
                    curveTo(3.7198f, 20.2983f, 2.2458f, 18.5022f, 1.3754f, 16.4009f)
                    curveTo(0.505f, 14.2995f, 0.2772f, 11.9872f, 0.721f, 9.7565f)
                    curveTo(1.1647f, 7.5257f, 2.26f, 5.4766f, 3.8683f, 3.8683f)
                    curveTo(5.4766f, 2.26f, 7.5257f, 1.1647f, 9.7565f, 0.721f)
                    curveTo(11.9872f, 0.2772f, 14.2995f, 0.505f, 16.4009f, 1.3754f)
                    curveTo(18.5022f, 2.2458f, 20.2983f, 3.7198f, 21.5619f, 5.6109f)
                    curveTo(22.8255f, 7.5021f, 23.5f, 9.7255f, 23.5f, 12.0f)
                    curveTo(23.4965f, 15.0489f, 22.2838f, 17.972f, 20.1279f, 20.1279f)
                    curveTo(17.972f, 22.2838f, 15.0489f, 23.4965f, 12.0f, 23.5f)
                    close()
                    // The inner circle has radius 10.5 and runs the opposite way, from the top
                    // through left, bottom and right. Under NonZero the windings cancel inside it,
                    // leaving a ring 1 unit thick. If this direction is reversed, the whole circle
                    // fills.
                    moveTo(12.0f, 1.5f)
                    curveTo(9.9233f, 1.5f, 7.8932f, 2.1158f, 6.1665f, 3.2696f)
                    curveTo(4.4398f, 4.4233f, 3.094f, 6.0632f, 2.2993f, 7.9818f)
                    curveTo(1.5045f, 9.9004f, 1.2966f, 12.0117f, 1.7018f, 14.0485f)
                    curveTo(2.1069f, 16.0853f, 3.1069f, 17.9562f, 4.5754f, 19.4246f)
                    curveTo(6.0438f, 20.8931f, 7.9148f, 21.8931f, 9.9516f, 22.2983f)
                    curveTo(11.9884f, 22.7034f, 14.0996f, 22.4955f, 16.0182f, 21.7007f)
                    curveTo(17.9368f, 20.906f, 19.5767f, 19.5602f, 20.7304f, 17.8335f)
                    curveTo(21.8842f, 16.1068f, 22.5f, 14.0767f, 22.5f, 12.0f)
                    curveTo(22.4969f, 9.2162f, 21.3896f, 6.5473f, 19.4212f, 4.5788f)
                    curveTo(17.4527f, 2.6104f, 14.7838f, 1.5031f, 12.0f, 1.5f)
                    close()
                }
                path(fill = SolidColor(Color(4280889395)),
                        strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    // The band's outer edge runs from the bottom-centre point (12, 18.7498) up and
                    // left to (5.5469, 14.7114). It is 1 unit thick at the centre, since the inner
                    // edge passes through (12, 17.7498).
                    moveTo(12.0f, 18.7498f)
                    curveTo(10.6523f, 18.7569f, 9.3303f, 18.3812f, 8.1879f, 17.6663f)
                    curveTo(7.0455f, 16.9513f, 6.1296f, 15.9266f, 5.5469f, 14.7114f)
                    // Short straight segments cap each end of the band by joining the outer curve
                    // to the inner one; the right-hand cap appears later.
                    lineTo(6.4531f, 14.2881f)
                    // The inner edge sweeps left to right through (12, 17.7498) and ends at
                    // (17.5469, 14.2881).
                    curveTo(6.961f, 15.3264f, 7.7502f, 16.2014f, 8.7308f, 16.8133f)
                    curveTo(9.7114f, 17.4253f, 10.8441f, 17.7498f, 12.0f, 17.7498f)
                    curveTo(13.1559f, 17.7498f, 14.2886f, 17.4253f, 15.2692f, 16.8133f)
                    curveTo(16.2498f, 16.2014f, 17.039f, 15.3264f, 17.5469f, 14.2881f)
                    // The right-hand cap is followed by the outer curve returning to the start
                    // point, which closes the band.
                    lineTo(18.4531f, 14.7114f)
                    curveTo(17.8704f, 15.9266f, 16.9545f, 16.9513f, 15.8121f, 17.6663f)
                    curveTo(14.6697f, 18.3812f, 13.3477f, 18.7569f, 12.0f, 18.7498f)
                    close()
                }
            }
        }.build()
        // Once assigned here, the cache short-circuits every later read of the property.
        happyCache = result
        return happyCache!!
    }

/**
 * contentDescription is null, so accessibility services treat the preview image as decorative.
 */
@Preview
@Composable
private fun HappyPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Happy, contentDescription = null)
    }
}
