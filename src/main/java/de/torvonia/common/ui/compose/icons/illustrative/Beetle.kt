/*
 * Builds the beetle illustration lazily as a 24 by 24 vector whose five closed contours form one
 * filled path. The result is kept in a file-private cache, so every later read returns that same
 * instance. The extension getter checks the cache, builds only on a miss, and stores the result
 * before returning it. The preview reads the property inside a Surface.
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
private var cachedBeetle: ImageVector? = null

/**
 * The first read does all the path work and fills cachedBeetle. Later reads return the stored
 * vector, so edits to the path data only show in a process that has not read it yet.
 */
val IllustrativeStyle.Beetle: ImageVector
    get() {
        // Copying the mutable top-level var into a local lets the null check smart-cast it to a
        // non-null ImageVector for the return.
        val imageVector = cachedBeetle
        if (imageVector != null) {
            return imageVector
        }
        // The default size is 24dp by 24dp over a viewport of 24 by 24 units, so one path unit is
        // one dp at default size. Drawn at 48dp, every coordinate below doubles on screen.
        val builder = ImageVector.Builder("Beetle", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
        // Opaque ARGB fill colour. Material Icon tints with the current content colour by default,
        // so this colour shows only when a caller passes an unspecified tint.
        val solidColor = SolidColor(Color(0xFF293033))
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Miter
        // With NonZero winding, the four inner contours show as holes only where they wind
        // opposite to the outer silhouette; one winding the same way would fill solid.
        val pathFillType = PathFillType.NonZero
        val pathBuilder = PathBuilder()
        // The outer silhouette starts at (16.3021, 1.0) and spans x 0.7559 to 23.2437 and y 1.0 to
        // 23.0, leaving under a unit of margin in the viewport. Its points mirror about x = 12;
        // for example, 19.4272 and 4.5724 sum to 24.
        pathBuilder.moveTo(16.3021f, 1.0f)
        pathBuilder.lineTo(17.0096f, 1.7075f)
        pathBuilder.lineTo(14.6571f, 4.0587f)
        pathBuilder.lineTo(14.6606f, 4.0621f)
        pathBuilder.curveTo(15.0253f, 4.4284f, 15.311f, 4.8656f, 15.4999f, 5.3467f)
        pathBuilder.curveTo(15.6889f, 5.8278f, 15.7771f, 6.3425f, 15.7591f, 6.8591f)
        pathBuilder.lineTo(15.753f, 7.1255f)
        pathBuilder.curveTo(16.3324f, 7.5055f, 16.8578f, 7.962f, 17.315f, 8.4827f)
        pathBuilder.lineTo(19.4272f, 6.3706f)
        pathBuilder.lineTo(21.7622f, 7.7712f)
        pathBuilder.lineTo(21.2472f, 8.6286f)
        pathBuilder.lineTo(19.5822f, 7.6297f)
        pathBuilder.lineTo(17.9339f, 9.2776f)
        pathBuilder.curveTo(18.7865f, 10.5358f, 19.3096f, 11.9878f, 19.4554f, 13.5006f)
        pathBuilder.lineTo(21.3512f, 12.4062f)
        pathBuilder.lineTo(23.2437f, 14.3627f)
        pathBuilder.lineTo(22.5252f, 15.0582f)
        pathBuilder.lineTo(21.1757f, 13.6622f)
        pathBuilder.lineTo(19.5034f, 14.627f)
        pathBuilder.lineTo(19.503f, 14.6573f)
        pathBuilder.curveTo(19.4822f, 16.097f, 19.1286f, 17.5124f, 18.4699f, 18.7928f)
        pathBuilder.lineTo(20.8337f, 18.7929f)
        pathBuilder.lineTo(21.4942f, 21.4349f)
        pathBuilder.lineTo(20.5247f, 21.6769f)
        pathBuilder.lineTo(20.0537f, 19.7929f)
        pathBuilder.lineTo(17.8617f, 19.7932f)
        pathBuilder.curveTo(17.2278f, 20.7395f, 16.3796f, 21.5229f, 15.3861f, 22.0798f)
        pathBuilder.curveTo(14.3925f, 22.6367f, 13.2816f, 22.9514f, 12.1435f, 22.9982f)
        pathBuilder.lineTo(11.9941f, 23.0f)
        pathBuilder.lineTo(11.8465f, 22.9986f)
        pathBuilder.curveTo(10.707f, 22.9556f, 9.5939f, 22.6426f, 8.599f, 22.0853f)
        pathBuilder.curveTo(7.604f, 21.528f, 6.7557f, 20.7423f, 6.1239f, 19.793f)
        pathBuilder.lineTo(3.9464f, 19.7929f)
        pathBuilder.lineTo(3.4754f, 21.6769f)
        pathBuilder.lineTo(2.5059f, 21.4349f)
        pathBuilder.lineTo(3.1654f, 18.7929f)
        pathBuilder.lineTo(5.5203f, 18.7928f)
        pathBuilder.curveTo(4.8702f, 17.5179f, 4.5231f, 16.1102f, 4.5059f, 14.6793f)
        pathBuilder.lineTo(4.5049f, 14.6325f)
        pathBuilder.lineTo(2.8239f, 13.6622f)
        pathBuilder.lineTo(1.4744f, 15.0582f)
        pathBuilder.lineTo(0.7559f, 14.3627f)
        pathBuilder.lineTo(2.6484f, 12.4062f)
        pathBuilder.lineTo(4.5574f, 13.5077f)
        pathBuilder.curveTo(4.7086f, 11.9993f, 5.2335f, 10.5523f, 6.0845f, 9.2976f)
        pathBuilder.lineTo(4.4173f, 7.6296f)
        pathBuilder.lineTo(2.7524f, 8.6286f)
        pathBuilder.lineTo(2.2373f, 7.7711f)
        pathBuilder.lineTo(4.5724f, 6.3706f)
        pathBuilder.lineTo(6.7036f, 8.502f)
        pathBuilder.curveTo(7.1544f, 7.988f, 7.6712f, 7.5358f, 8.2405f, 7.1571f)
        pathBuilder.lineTo(8.228f, 6.9426f)
        pathBuilder.curveTo(8.1999f, 6.413f, 8.2835f, 5.8835f, 8.4732f, 5.3882f)
        pathBuilder.curveTo(8.663f, 4.893f, 8.9547f, 4.4433f, 9.3295f, 4.0681f)
        pathBuilder.lineTo(9.4253f, 3.975f)
        pathBuilder.lineTo(7.1571f, 1.7075f)
        pathBuilder.lineTo(7.8636f, 1.0f)
        pathBuilder.lineTo(10.2537f, 3.3891f)
        pathBuilder.curveTo(10.8115f, 3.0993f, 11.4327f, 2.9529f, 12.0613f, 2.9633f)
        pathBuilder.curveTo(12.6898f, 2.9736f, 13.3059f, 3.1403f, 13.8539f, 3.4484f)
        pathBuilder.lineTo(16.3021f, 1.0f)
        pathBuilder.close()
        // Wedge at the bottom centre, from (12.0619, 17.103) down to the tail edge near y 21.5.
        pathBuilder.moveTo(12.0619f, 17.103f)
        pathBuilder.lineTo(9.5115f, 21.5002f)
        pathBuilder.curveTo(10.2848f, 21.8673f, 11.1298f, 22.0585f, 11.9857f, 22.0601f)
        pathBuilder.horizontalLineTo(11.9932f)
        pathBuilder.curveTo(12.8918f, 22.0578f, 13.7775f, 21.847f, 14.5807f, 21.4442f)
        pathBuilder.lineTo(12.0619f, 17.103f)
        pathBuilder.close()
        // Left half of the body, bounded on the right by a near-vertical edge at x about 11.6
        // running from y 6.95 to 15.9.
        pathBuilder.moveTo(5.4447f, 14.5111f)
        pathBuilder.curveTo(5.4161f, 16.6362f, 6.2269f, 18.6868f, 7.7012f, 20.2176f)
        pathBuilder.curveTo(7.994f, 20.5111f, 8.3136f, 20.7765f, 8.6558f, 21.0104f)
        pathBuilder.lineTo(11.6054f, 15.925f)
        pathBuilder.lineTo(11.6173f, 6.9544f)
        pathBuilder.curveTo(8.1833f, 7.1972f, 5.4495f, 10.4953f, 5.4447f, 14.5111f)
        pathBuilder.close()
        // Right-hand counterpart, starting at x 12.6036, so about 0.99 units of fill separates it
        // from the left half.
        pathBuilder.moveTo(12.6036f, 6.9698f)
        pathBuilder.lineTo(12.5914f, 16.05f)
        pathBuilder.lineTo(15.4265f, 20.9367f)
        pathBuilder.curveTo(16.4214f, 20.1862f, 17.2245f, 19.2107f, 17.77f, 18.0901f)
        pathBuilder.curveTo(18.3154f, 16.9695f, 18.5878f, 15.7357f, 18.5647f, 14.4896f)
        pathBuilder.curveTo(18.5931f, 12.3642f, 17.7818f, 10.3135f, 16.3072f, 8.7826f)
        pathBuilder.curveTo(15.3189f, 7.7691f, 14.0103f, 7.1286f, 12.6036f, 6.9698f)
        pathBuilder.close()
        // Head area between y 3.96 and 6.61, closed by curves that run back to its start point.
        pathBuilder.moveTo(10.0366f, 4.7751f)
        pathBuilder.curveTo(9.5472f, 5.2647f, 9.258f, 5.9193f, 9.2256f, 6.6108f)
        pathBuilder.lineTo(9.3232f, 6.567f)
        pathBuilder.curveTo(10.1256f, 6.2148f, 10.9892f, 6.0228f, 11.8652f, 6.0019f)
        pathBuilder.lineTo(12.0146f, 6.0f)
        pathBuilder.horizontalLineTo(12.0236f)
        pathBuilder.lineTo(12.1711f, 6.0016f)
        pathBuilder.curveTo(13.0635f, 6.0214f, 13.9429f, 6.2191f, 14.7579f, 6.5832f)
        pathBuilder.curveTo(14.7266f, 5.8991f, 14.4396f, 5.2516f, 13.9536f, 4.7691f)
        pathBuilder.curveTo(13.4329f, 4.2514f, 12.7281f, 3.9613f, 11.9938f, 3.9625f)
        pathBuilder.curveTo(11.2596f, 3.9636f, 10.5557f, 4.2558f, 10.0366f, 4.7751f)
        pathBuilder.horizontalLineTo(10.0366f)
        pathBuilder.close()
        // Adds all contours as one path filled with solidColor at full alpha. The stroke brush is
        // null and the width 0, so the cap, join and miter-limit-4 arguments apply only to a
        // stroke.
        builder.addPath(pathBuilder.nodes, pathFillType, "", solidColor, 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f)
        val beetle = builder.build()
        // Stored before returning, so the next read returns this object without rebuilding.
        cachedBeetle = beetle
        return beetle
    }

/**
 * Design-time preview. The Surface supplies a content colour that Icon uses as its tint, so the
 * preview shows that colour rather than 0xFF293033.
 */
@Composable
@Preview
@UiComposable
private fun BeetlePreview() {
    Surface {
        Icon(imageVector = IllustrativeStyle.Beetle, contentDescription = null)
    }
}
