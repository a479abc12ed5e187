/*
 * Supplies a 24 by 24 vector image as an extension property on AppIcons.IllustrativeStyle, built
 * once on first read and then served from a file-private cache. The getter checks cachedDualStudy.
 * Only when it is null does it run ImageVector.Builder with a single filled path of four closed
 * subpaths, then store and return the result. Later reads get that same instance, and no code in
 * this file clears the cache, so the path commands run only once. A preview composable reads the
 * property through a Material Icon so the image can be checked in the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * An extension property cannot have a backing field of its own, so the built vector has to live in
 * the separate top-level variable declared at the bottom of the file.
 */
public val AppIcons.IllustrativeStyle.DualStudy: ImageVector
    get() {
        // The `!!` is needed because Kotlin does not smart-cast a mutable top-level var after a
        // null check, even though the value was just seen as non-null on this path.
        if (cachedDualStudy != null) return cachedDualStudy!!
        // Assigning before returning is what makes the cache work, since the next call then takes
        // the early return above. With a 24 by 24 viewport and a 24 dp default size, one viewport
        // unit maps to one dp at default size, and the drawing scales when the icon is sized
        // differently.
        cachedDualStudy =
            Builder(
                name = "DualStudy",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // One path call holds every subpath, so all of them share one solid fill. With the
                // NonZero fill type, an inner subpath leaves a hole only where its winding runs
                // opposite to the contour around it; otherwise its area stays filled.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The first subpath starts here. Each curveTo takes two control points and
                    // then an end point, all absolute within the 0 to 24 viewport. The close() at
                    // the end draws a straight segment back to (18.9066, 12.4115).
                    moveTo(18.9066f, 12.4115f)
                    curveTo(19.333f, 12.9697f, 19.6121f, 13.6262f, 19.718f, 14.3205f)
                    curveTo(19.8239f, 15.0149f, 19.7532f, 15.7247f, 19.5126f, 16.3846f)
                    curveTo(21.2737f, 18.1831f, 22.5093f, 19.4422f, 23.2193f, 20.1621f)
                    lineTo(23.55f, 20.4975f)
                    lineTo(20.7919f, 23.5706f)
                    lineTo(20.4203f, 23.2001f)
                    lineTo(20.2601f, 23.0404f)
                    curveTo(20.12f, 22.9007f, 19.9636f, 22.7445f, 19.7909f, 22.5718f)
                    lineTo(19.4624f, 22.2431f)
                    curveTo(19.347f, 22.1276f, 19.2257f, 22.0061f, 19.0986f, 21.8787f)
                    lineTo(18.8365f, 21.616f)
                    curveTo(18.2066f, 20.9845f, 17.4488f, 20.2235f, 16.5629f, 19.333f)
                    curveTo(15.2592f, 19.89f, 13.3938f, 19.5336f, 12.122f, 18.4375f)
                    curveTo(10.7255f, 17.2345f, 10.3754f, 15.4805f, 11.1624f, 13.625f)
                    curveTo(11.2261f, 13.4754f, 11.3467f, 13.3572f, 11.4975f, 13.2963f)
                    curveTo(11.6484f, 13.2355f, 11.8172f, 13.237f, 11.9669f, 13.3006f)
                    lineTo(12.0617f, 13.3406f)
                    lineTo(12.1699f, 13.4405f)
                    lineTo(14.0657f, 15.3815f)
                    lineTo(15.2747f, 15.0216f)
                    lineTo(15.6198f, 13.8791f)
                    lineTo(13.7046f, 11.9326f)
                    curveTo(13.5927f, 11.8184f, 13.5305f, 11.6647f, 13.5315f, 11.5049f)
                    curveTo(13.5326f, 11.3451f, 13.5967f, 11.1922f, 13.7101f, 11.0795f)
                    curveTo(13.7885f, 11.0014f, 13.8871f, 10.9467f, 13.9949f, 10.9215f)
                    curveTo(16.0497f, 10.4395f, 17.8382f, 10.984f, 18.9066f, 12.4115f)
                    close()
                    // A fresh moveTo starts the second subpath so it does not join the first. It
                    // closes back to (14.9469, 11.7716), the point its final curve already ends
                    // on, so close() adds no visible segment.
                    moveTo(14.9469f, 11.7716f)
                    lineTo(16.7454f, 13.5996f)
                    lineTo(16.0736f, 15.8275f)
                    lineTo(13.7733f, 16.5116f)
                    lineTo(11.8826f, 14.576f)
                    curveTo(11.7015f, 15.1228f, 11.6895f, 15.7115f, 11.8482f, 16.2652f)
                    curveTo(12.007f, 16.8189f, 12.329f, 17.3118f, 12.7723f, 17.6796f)
                    curveTo(13.8192f, 18.5821f, 15.4796f, 18.8646f, 16.3973f, 18.2971f)
                    lineTo(16.7335f, 18.0891f)
                    lineTo(17.0128f, 18.3696f)
                    curveTo(17.9851f, 19.3469f, 18.8113f, 20.1765f, 19.4914f, 20.8585f)
                    lineTo(19.7556f, 21.1235f)
                    curveTo(20.0121f, 21.3805f, 20.2452f, 21.6139f, 20.4549f, 21.8237f)
                    lineTo(20.752f, 22.1206f)
                    lineTo(22.1794f, 20.5301f)
                    curveTo(21.4023f, 19.7406f, 20.1943f, 18.5086f, 18.5554f, 16.8341f)
                    lineTo(18.2936f, 16.5661f)
                    lineTo(18.4766f, 16.2391f)
                    curveTo(18.7182f, 15.7194f, 18.8117f, 15.1432f, 18.7468f, 14.5739f)
                    curveTo(18.682f, 14.0045f, 18.4613f, 13.4641f, 18.109f, 13.0121f)
                    curveTo(17.7447f, 12.5372f, 17.2577f, 12.1708f, 16.7005f, 11.9522f)
                    curveTo(16.1433f, 11.7336f, 15.537f, 11.6711f, 14.9469f, 11.7716f)
                    close()
                    // In the third subpath, horizontalLineTo and verticalLineTo keep the other
                    // coordinate unchanged. From (3.2525, 19.5), the horizontal step reaches
                    // (11.0145, 19.5), and the vertical step after it reaches (11.0145, 20.5).
                    moveTo(4.9998f, 15.0f)
                    lineTo(4.9995f, 14.9995f)
                    lineTo(3.2525f, 14.996f)
                    curveTo(3.5034f, 15.7208f, 3.6297f, 16.483f, 3.626f, 17.25f)
                    curveTo(3.6299f, 18.0157f, 3.5036f, 18.7766f, 3.2525f, 19.5f)
                    horizontalLineTo(11.0145f)
                    verticalLineTo(20.5f)
                    horizontalLineTo(1.693f)
                    lineTo(2.052f, 19.778f)
                    curveTo(2.4373f, 18.9914f, 2.6339f, 18.1258f, 2.626f, 17.25f)
                    curveTo(2.6334f, 16.3724f, 2.4367f, 15.5051f, 2.0515f, 14.7165f)
                    lineTo(1.694f, 13.9925f)
                    lineTo(4.706f, 13.9995f)
                    curveTo(5.0284f, 13.2946f, 5.1835f, 12.5247f, 5.159f, 11.75f)
                    curveTo(5.1836f, 10.975f, 5.0284f, 10.2049f, 4.7055f, 9.5f)
                    lineTo(2.909f, 9.4915f)
                    curveTo(1.81f, 9.289f, 0.5f, 8.562f, 0.5f, 6.25f)
                    curveTo(0.5f, 3.938f, 1.81f, 3.211f, 2.909f, 3.0085f)
                    lineTo(3.0f, 3.0f)
                    horizontalLineTo(19.792f)
                    lineTo(19.4515f, 3.715f)
                    curveTo(19.0801f, 4.508f, 18.8917f, 5.3744f, 18.9f, 6.25f)
                    curveTo(18.8941f, 7.0205f, 19.0386f, 7.7848f, 19.3255f, 8.5f)
                    lineTo(21.062f, 8.504f)
                    curveTo(22.174f, 8.6425f, 23.5f, 9.319f, 23.5f, 11.75f)
                    curveTo(23.5f, 14.181f, 22.174f, 14.8575f, 21.062f, 14.996f)
                    lineTo(20.938f, 14.004f)
                    curveTo(21.608f, 13.92f, 22.5f, 13.595f, 22.5f, 11.75f)
                    curveTo(22.5f, 9.9315f, 21.6345f, 9.59f, 20.9675f, 9.5f)
                    horizontalLineTo(18.684f)
                    lineTo(18.6835f, 9.4995f)
                    lineTo(5.7941f, 9.4999f)
                    curveTo(6.0489f, 10.2222f, 6.1724f, 10.9842f, 6.159f, 11.75f)
                    curveTo(6.1724f, 12.5158f, 6.0489f, 13.2778f, 5.7941f, 14.0001f)
                    lineTo(9.4999f, 14.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(4.9998f)
                    close()
                    // The fourth subpath ends its last curve at (18.2585, 4.0), its own start, so
                    // close() only marks the contour as closed for filling.
                    moveTo(18.2585f, 4.0f)
                    horizontalLineTo(3.047f)
                    curveTo(2.37f, 4.134f, 1.5f, 4.526f, 1.5f, 6.25f)
                    curveTo(1.5f, 7.974f, 2.37f, 8.366f, 3.047f, 8.5f)
                    horizontalLineTo(4.9995f)
                    lineTo(4.9998f, 8.4995f)
                    lineTo(18.2585f, 8.4997f)
                    curveTo(18.0171f, 7.7743f, 17.896f, 7.0144f, 17.9f, 6.25f)
                    curveTo(17.8961f, 5.4855f, 18.0172f, 4.7255f, 18.2585f, 4.0f)
                    close()
                }
            }.build()
        // This reads the cache variable again instead of a local, so the value returned is
        // whatever the variable holds at this point.
        return cachedDualStudy!!
    }

/**
 * By default, Material Icon tints the image with the current content colour. The preview therefore
 * shows the shape in the tint set up by Surface, not in the path's own fill colour.
 */
@Preview
@Composable
private fun DualStudyPreview() {
    androidx.compose.material.Surface {
        androidx.compose.material.Icon(
            imageVector = AppIcons.IllustrativeStyle.DualStudy,
            contentDescription = "Dual Studio",
        )
    }
}

/**
 * This file-private store for the built vector is null until the getter first runs and then holds
 * that one instance. The suppression silences the property-naming inspection for this declaration
 * only.
 */
@Suppress("ObjectPropertyName")
private var cachedDualStudy: ImageVector? = null
