/*
 * Defines the Wardrobe vector icon as an extension property on IllustrativeStyle, with a
 * design-time preview that renders it. On the first read, the getter builds one filled path with a
 * single closed contour in a 24 by 24 viewport. It caches that path in a file-private variable and
 * returns it, and later reads return the cached object. Apart from that variable, nothing in the
 * file holds state.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Shown by the IDE preview renderer. Being private, it adds nothing to the file's public surface.
 */
@Composable
@Preview
private fun WardrobePreview() {
    // Supplies the background and the content color that the preview uses as the icon's default
    // tint.
    Surface {
        // Icon draws the vector at its 24.dp intrinsic size. Lacking a tint argument, it recolors
        // the vector with the content color from Surface. A null contentDescription leaves the
        // image without an accessibility label.
        androidx.compose.material.Icon(
            imageVector = IllustrativeStyle.Wardrobe,
            contentDescription = null,
        )
    }
}

/**
 * Holds the built Wardrobe vector and is null until the getter has run once. Its private top-level
 * scope keeps it separate from the same-named variables in the other icon files.
 */
private var cachedIcon: ImageVector? = null

/**
 * Getter-only extension with no backing field: cachedIcon carries the state, and the receiver is
 * ignored.
 */
val IllustrativeStyle.Wardrobe: ImageVector
    get() {
        // Whenever the vector has already been built, the non-local return from let ends the
        // getter here.
        cachedIcon?.let { return it }
        // One closed outline forms a filled band about one unit thick. It has a flat bar from y
        // 17.02 to 18.02, sloped arms rising from the bar's ends, and a round hook centered near
        // (11.73, 5.87). The hook's inner arc runs from x 10.11 to 13.35 and its outer arc from x
        // 9.11 to 14.35, giving radii of about 1.62 and 2.62 and a ring 1 unit wide. The step from
        // (9.12, 10.07) to (9.60, 10.95) is 1.0 unit long and sets the left arm's thickness.
        cachedIcon = ImageVector.Builder(
            name = "Wardrobe",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Path 1
            addPath(
                pathData = PathBuilder().apply {
                    // M 21.5239, 18.0246
                    moveTo(21.5239f, 18.0246f)
                    // H 2.4773
                    horizontalLineTo(2.4773f)
                    // C 2.0403, 18.0245 1.6156, 17.8795 1.2698, 17.6123
                    curveTo(2.0403f, 18.0245f, 1.6156f, 17.8795f, 1.2698f, 17.6123f)
                    // C 0.924, 17.345 0.6766, 16.9706 0.5663, 16.5477
                    curveTo(0.924f, 17.345f, 0.6766f, 16.9706f, 0.5663f, 16.5477f)
                    // C 0.4561, 16.1248 0.4892, 15.6773 0.6605, 15.2752
                    curveTo(0.4561f, 16.1248f, 0.4892f, 15.6773f, 0.6605f, 15.2752f)
                    // C 0.8318, 14.8732 1.1316, 14.5393 1.513, 14.3258
                    curveTo(0.8318f, 14.8732f, 1.1316f, 14.5393f, 1.513f, 14.3258f)
                    // L 9.1164, 10.0723
                    lineTo(9.1164f, 10.0723f)
                    // L 9.6046, 10.9455
                    lineTo(9.6046f, 10.9455f)
                    // L 2.0013, 15.199
                    lineTo(2.0013f, 15.199f)
                    // C 1.813, 15.3043 1.6651, 15.4691 1.5805, 15.6676
                    curveTo(1.813f, 15.3043f, 1.6651f, 15.4691f, 1.5805f, 15.6676f)
                    // C 1.496, 15.866 1.4796, 16.0869 1.5341, 16.2956
                    curveTo(1.496f, 15.866f, 1.4796f, 16.0869f, 1.5341f, 16.2956f)
                    // C 1.5885, 16.5044 1.7106, 16.6891 1.8813, 16.821
                    curveTo(1.5885f, 16.5044f, 1.7106f, 16.6891f, 1.8813f, 16.821f)
                    // C 2.052, 16.9529 2.2616, 17.0245 2.4773, 17.0245
                    curveTo(2.052f, 16.9529f, 2.2616f, 17.0245f, 2.4773f, 17.0245f)
                    // H 21.5239
                    horizontalLineTo(21.5239f)
                    // C 21.7392, 17.0245 21.9485, 16.953 22.1189, 16.8213
                    curveTo(21.7392f, 17.0245f, 21.9485f, 16.953f, 22.1189f, 16.8213f)
                    // C 22.2894, 16.6897 22.4113, 16.5052 22.4656, 16.2968
                    curveTo(22.2894f, 16.6897f, 22.4113f, 16.5052f, 22.4656f, 16.2968f)
                    // C 22.5199, 16.0884 22.5036, 15.8678 22.4192, 15.6697
                    curveTo(22.5199f, 16.0884f, 22.5036f, 15.8678f, 22.4192f, 15.6697f)
                    // C 22.3347, 15.4716 22.1869, 15.3071 21.999, 15.202
                    curveTo(22.3347f, 15.4716f, 22.1869f, 15.3071f, 21.999f, 15.202f)
                    // L 10.9049, 9.0087
                    lineTo(10.9049f, 9.0087f)
                    // L 11.381, 8.5408
                    lineTo(11.381f, 8.5408f)
                    // C 13.0597, 6.8907 13.3546, 6.4917 13.3546, 5.873
                    curveTo(13.0597f, 6.8907f, 13.3546f, 6.4917f, 13.3546f, 5.873f)
                    // C 13.3546, 5.4426 13.1836, 5.0297 12.8792, 4.7253
                    curveTo(13.3546f, 5.4426f, 13.1836f, 5.0297f, 12.8792f, 4.7253f)
                    // C 12.5748, 4.421 12.162, 4.25 11.7316, 4.25
                    curveTo(12.5748f, 4.421f, 12.162f, 4.25f, 11.7316f, 4.25f)
                    // C 11.3011, 4.25 10.8883, 4.421 10.5839, 4.7253
                    curveTo(11.3011f, 4.25f, 10.8883f, 4.421f, 10.5839f, 4.7253f)
                    // C 10.2795, 5.0297 10.1086, 5.4426 10.1086, 5.873
                    curveTo(10.2795f, 5.0297f, 10.1086f, 5.4426f, 10.1086f, 5.873f)
                    // H 9.1086
                    horizontalLineTo(9.1086f)
                    // C 9.1086, 5.1773 9.3849, 4.5102 9.8768, 4.0183
                    curveTo(9.1086f, 5.1773f, 9.3849f, 4.5102f, 9.8768f, 4.0183f)
                    // C 10.3687, 3.5264 11.0359, 3.25 11.7316, 3.25
                    curveTo(10.3687f, 3.5264f, 11.0359f, 3.25f, 11.7316f, 3.25f)
                    // C 12.4272, 3.25 13.0944, 3.5264 13.5863, 4.0183
                    curveTo(12.4272f, 3.25f, 13.0944f, 3.5264f, 13.5863f, 4.0183f)
                    // C 14.0782, 4.5102 14.3546, 5.1773 14.3546, 5.873
                    curveTo(14.0782f, 4.5102f, 14.3546f, 5.1773f, 14.3546f, 5.873f)
                    // C 14.3546, 6.8267 13.9034, 7.4367 12.5558, 8.785
                    curveTo(14.3546f, 6.8267f, 13.9034f, 7.4367f, 12.5558f, 8.785f)
                    // L 22.4868, 14.3288
                    lineTo(22.4868f, 14.3288f)
                    // C 22.868, 14.5419 23.1678, 14.8754 23.3391, 15.2772
                    curveTo(22.868f, 14.5419f, 23.1678f, 14.8754f, 23.3391f, 15.2772f)
                    // C 23.5104, 15.6789 23.5436, 16.1261 23.4335, 16.5488
                    curveTo(23.5104f, 15.6789f, 23.5436f, 16.1261f, 23.4335f, 16.5488f)
                    // C 23.3234, 16.9714 23.0762, 17.3456 22.7306, 17.6127
                    curveTo(23.3234f, 16.9714f, 23.0762f, 17.3456f, 22.7306f, 17.6127f)
                    // C 22.385, 17.8797 21.9606, 18.0246 21.5239, 18.0246
                    curveTo(22.385f, 17.8797f, 21.9606f, 18.0246f, 21.5239f, 18.0246f)
                    // Z
                    close()
                }.nodes,
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            )

        }.build()
        // The assignment above completes before this return and cachedIcon is never cleared, so
        // the assertion holds and the same instance is handed out each time.
        return cachedIcon!!
    }
