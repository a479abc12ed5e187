/*
 * Draws a 24-by-24 illustrative icon as a Compose ImageVector and exposes it as an extension
 * property on AppIcons.IllustrativeStyle. The getter first checks a file-private cache. On a miss
 * it opens one identity group and fills five paths with the same solid color: a ring in the middle
 * and four arrows pointing from it to the left, right, bottom and top edges. It then closes the
 * group, builds the vector and caches it. A private composable shows the result inside a Surface.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built once on first access, then reused.
private var computedIcon: ImageVector? = null

/**
 * Renders the icon inside a Material Surface; contentDescription is null, so accessibility
 * services get no label for it.
 */
@Composable
private fun DiversityPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Diversity, contentDescription = null)
    }
}

/**
 * computedIcon is private at top level, so only this file can see it, and other icon files can
 * declare a cache with the same name without a clash.
 */
val AppIcons.IllustrativeStyle.Diversity: ImageVector
    get() {
        // Reads the cache once into a local so the null check and the return use the same value;
        // after the first build every call returns that same instance.
        val imageVector = computedIcon
        if (imageVector != null) {
            return imageVector
        }
        // Default size is 24 by 24 dp and the viewport is 24 by 24 units, so at default size one
        // path unit maps to one dp; every coordinate below lies between 0.25 and 23.75.
        val builder = ImageVector.Builder("Diversity", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
        // Opens a group with no rotation, unit scale, no translation and no clip path, so it
        // changes nothing visually; the five addPath calls below land in it until clearGroup
        // closes it.
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyPath)
        val solidColor = SolidColor(Color(0xFF293033))
        val strokeLineCap = StrokeCap.Butt
        val strokeLineJoin = StrokeJoin.Miter
        // NonZero matters here: the inner circle below winds the opposite way to the outer one, so
        // its area gets a winding count of zero and stays unfilled.
        val pathFillType = PathFillType.NonZero
        val pathBuilder = PathBuilder()
        // Outer circle of radius 4.5 around (12.041, 11.9238): eight cubic curves run from the top
        // past the left and bottom to the right edge at x 16.541, and back to the start.
        pathBuilder.moveTo(12.041f, 7.4238f)
        pathBuilder.curveTo(11.151f, 7.4238f, 10.281f, 7.6877f, 9.5409f, 8.1822f)
        pathBuilder.curveTo(8.8009f, 8.6767f, 8.2241f, 9.3795f, 7.8836f, 10.2018f)
        pathBuilder.curveTo(7.543f, 11.024f, 7.4538f, 11.9288f, 7.6275f, 12.8017f)
        pathBuilder.curveTo(7.8011f, 13.6746f, 8.2297f, 14.4765f, 8.859f, 15.1058f)
        pathBuilder.curveTo(9.4884f, 15.7351f, 10.2902f, 16.1637f, 11.1631f, 16.3374f)
        pathBuilder.curveTo(12.036f, 16.511f, 12.9408f, 16.4219f, 13.7631f, 16.0813f)
        pathBuilder.curveTo(14.5854f, 15.7407f, 15.2882f, 15.1639f, 15.7826f, 14.4239f)
        pathBuilder.curveTo(16.2771f, 13.6839f, 16.541f, 12.8138f, 16.541f, 11.9238f)
        pathBuilder.curveTo(16.5397f, 10.7308f, 16.0652f, 9.5869f, 15.2216f, 8.7433f)
        pathBuilder.curveTo(14.3779f, 7.8997f, 13.2341f, 7.4251f, 12.041f, 7.4238f)
        pathBuilder.close()
        // Inner circle of radius 3.5 (right edge at x 15.541), drawn from the bottom toward the
        // left and top, against the outer pass; together they leave a ring 1 unit thick.
        pathBuilder.moveTo(12.041f, 15.4238f)
        pathBuilder.curveTo(11.3488f, 15.4238f, 10.6721f, 15.2186f, 10.0965f, 14.834f)
        pathBuilder.curveTo(9.521f, 14.4494f, 9.0723f, 13.9028f, 8.8074f, 13.2632f)
        pathBuilder.curveTo(8.5425f, 12.6237f, 8.4732f, 11.9199f, 8.6083f, 11.241f)
        pathBuilder.curveTo(8.7433f, 10.5621f, 9.0767f, 9.9384f, 9.5661f, 9.4489f)
        pathBuilder.curveTo(10.0556f, 8.9595f, 10.6793f, 8.6261f, 11.3582f, 8.4911f)
        pathBuilder.curveTo(12.0371f, 8.356f, 12.7409f, 8.4253f, 13.3804f, 8.6903f)
        pathBuilder.curveTo(14.02f, 8.9552f, 14.5666f, 9.4038f, 14.9512f, 9.9793f)
        pathBuilder.curveTo(15.3357f, 10.5549f, 15.541f, 11.2316f, 15.541f, 11.9238f)
        pathBuilder.curveTo(15.5399f, 12.8517f, 15.1708f, 13.7413f, 14.5146f, 14.3975f)
        pathBuilder.curveTo(13.8585f, 15.0536f, 12.9689f, 15.4227f, 12.041f, 15.4238f)
        pathBuilder.close()
        // Arguments: nodes, fill type, empty name, fill brush, fill alpha 1, no stroke brush,
        // stroke alpha 1, stroke width 0, cap, join, miter limit 4; with no stroke brush the cap,
        // join and miter values have no visible effect.
        builder.addPath(pathBuilder.nodes, pathFillType, "", solidColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f)
        val solidColor2 = SolidColor(Color(0xFF293033))
        val strokeLineCap2 = StrokeCap.Butt
        val strokeLineJoin2 = StrokeJoin.Miter
        val pathFillType2 = PathFillType.NonZero
        val pathBuilder2 = PathBuilder()
        // Left arrow as one closed outline; the step from (4.6035, 8.8535) to (3.8965, 8.1465) is
        // 0.7071 in both x and y, so each head arm is 1 unit thick, like the shaft.
        pathBuilder2.moveTo(4.6035f, 8.8535f)
        pathBuilder2.lineTo(3.8965f, 8.1465f)
        pathBuilder2.lineTo(0.3965f, 11.6465f)
        // Four short curves round off the tip at x 0.25, y 12.
        pathBuilder2.curveTo(0.35f, 11.6929f, 0.3132f, 11.748f, 0.2881f, 11.8087f)
        pathBuilder2.curveTo(0.2629f, 11.8693f, 0.25f, 11.9343f, 0.25f, 12.0f)
        pathBuilder2.curveTo(0.25f, 12.0657f, 0.2629f, 12.1307f, 0.2881f, 12.1913f)
        pathBuilder2.curveTo(0.3132f, 12.252f, 0.35f, 12.3071f, 0.3965f, 12.3535f)
        pathBuilder2.lineTo(3.8965f, 15.8535f)
        pathBuilder2.lineTo(4.6035f, 15.1465f)
        pathBuilder2.lineTo(1.957f, 12.5f)
        // Shaft from x 1.957 to 6.0 between y 11.5 and 12.5; it stops 1.541 units short of the
        // ring's outer edge at x 7.541.
        pathBuilder2.horizontalLineTo(6.0f)
        pathBuilder2.verticalLineTo(11.5f)
        pathBuilder2.horizontalLineTo(1.957f)
        pathBuilder2.lineTo(4.6035f, 8.8535f)
        pathBuilder2.close()
        builder.addPath(pathBuilder2.nodes, pathFillType2, "", solidColor2, 1.0f, null, 1.0f, 0.0f, strokeLineCap2, strokeLineJoin2, 4.0f)
        val solidColor3 = SolidColor(Color(0xFF293033))
        val strokeLineCap3 = StrokeCap.Butt
        val strokeLineJoin3 = StrokeJoin.Miter
        val pathFillType3 = PathFillType.NonZero
        val pathBuilder3 = PathBuilder()
        // Right arrow mirrors the left one across x 12: shaft from 18 to 22.043, rounded tip at x
        // 23.75.
        pathBuilder3.moveTo(23.6035f, 11.6465f)
        pathBuilder3.lineTo(20.1035f, 8.1465f)
        pathBuilder3.lineTo(19.3965f, 8.8535f)
        pathBuilder3.lineTo(22.043f, 11.5f)
        pathBuilder3.horizontalLineTo(18.0f)
        pathBuilder3.verticalLineTo(12.5f)
        pathBuilder3.horizontalLineTo(22.043f)
        pathBuilder3.lineTo(19.3965f, 15.1465f)
        pathBuilder3.lineTo(20.1035f, 15.8535f)
        pathBuilder3.lineTo(23.6035f, 12.3535f)
        pathBuilder3.curveTo(23.6499f, 12.3071f, 23.6868f, 12.252f, 23.7119f, 12.1913f)
        pathBuilder3.curveTo(23.737f, 12.1307f, 23.75f, 12.0656f, 23.75f, 12.0f)
        pathBuilder3.curveTo(23.75f, 11.9343f, 23.737f, 11.8693f, 23.7119f, 11.8087f)
        pathBuilder3.curveTo(23.6868f, 11.748f, 23.6499f, 11.6929f, 23.6035f, 11.6465f)
        pathBuilder3.close()
        builder.addPath(pathBuilder3.nodes, pathFillType3, "", solidColor3, 1.0f, null, 1.0f, 0.0f, strokeLineCap3, strokeLineJoin3, 4.0f)
        val solidColor4 = SolidColor(Color(0xFF293033))
        val strokeLineCap4 = StrokeCap.Butt
        val strokeLineJoin4 = StrokeJoin.Miter
        val pathFillType4 = PathFillType.NonZero
        val pathBuilder4 = PathBuilder()
        // Bottom arrow is the left arrow turned to point down: shaft x 11.5 to 12.5 from y 18 to
        // 22.043, tip at y 23.75.
        pathBuilder4.moveTo(12.5f, 22.043f)
        pathBuilder4.verticalLineTo(18.0f)
        pathBuilder4.horizontalLineTo(11.5f)
        pathBuilder4.verticalLineTo(22.043f)
        pathBuilder4.lineTo(8.8535f, 19.3965f)
        pathBuilder4.lineTo(8.1465f, 20.1035f)
        pathBuilder4.lineTo(11.6465f, 23.6035f)
        pathBuilder4.curveTo(11.6929f, 23.6499f, 11.748f, 23.6868f, 11.8087f, 23.7119f)
        pathBuilder4.curveTo(11.8693f, 23.737f, 11.9343f, 23.75f, 12.0f, 23.75f)
        pathBuilder4.curveTo(12.0657f, 23.75f, 12.1307f, 23.737f, 12.1913f, 23.7119f)
        pathBuilder4.curveTo(12.252f, 23.6868f, 12.3071f, 23.6499f, 12.3535f, 23.6035f)
        pathBuilder4.lineTo(15.8535f, 20.1035f)
        pathBuilder4.lineTo(15.1465f, 19.3965f)
        pathBuilder4.lineTo(12.5f, 22.043f)
        pathBuilder4.close()
        builder.addPath(pathBuilder4.nodes, pathFillType4, "", solidColor4, 1.0f, null, 1.0f, 0.0f, strokeLineCap4, strokeLineJoin4, 4.0f)
        val solidColor5 = SolidColor(Color(0xFF293033))
        val strokeLineCap5 = StrokeCap.Butt
        val strokeLineJoin5 = StrokeJoin.Miter
        val pathFillType5 = PathFillType.NonZero
        val pathBuilder5 = PathBuilder()
        // Top arrow points up: shaft from y 6 to 1.957, head arms ending at y 4.6035, tip at y
        // 0.25.
        pathBuilder5.moveTo(11.5f, 1.957f)
        pathBuilder5.verticalLineTo(6.0f)
        pathBuilder5.horizontalLineTo(12.5f)
        pathBuilder5.verticalLineTo(1.957f)
        pathBuilder5.lineTo(15.1465f, 4.6035f)
        pathBuilder5.lineTo(15.8535f, 3.8965f)
        pathBuilder5.lineTo(12.3535f, 0.3965f)
        pathBuilder5.curveTo(12.3071f, 0.35f, 12.252f, 0.3132f, 12.1913f, 0.2881f)
        pathBuilder5.curveTo(12.1307f, 0.2629f, 12.0657f, 0.25f, 12.0f, 0.25f)
        pathBuilder5.curveTo(11.9343f, 0.25f, 11.8693f, 0.2629f, 11.8087f, 0.2881f)
        pathBuilder5.curveTo(11.748f, 0.3132f, 11.6929f, 0.35f, 11.6465f, 0.3965f)
        pathBuilder5.lineTo(8.1465f, 3.8965f)
        pathBuilder5.lineTo(8.8535f, 4.6035f)
        pathBuilder5.lineTo(11.5f, 1.957f)
        pathBuilder5.close()
        builder.addPath(pathBuilder5.nodes, pathFillType5, "", solidColor5, 1.0f, null, 1.0f, 0.0f, strokeLineCap5, strokeLineJoin5, 4.0f)
        // Closes the group opened above; it must come after the last addPath so all five paths sit
        // inside it.
        builder.clearGroup()
        val builtIcon = builder.build()
        // Stores the result before returning so later reads skip the whole build.
        computedIcon = builtIcon
        return builtIcon
    }
